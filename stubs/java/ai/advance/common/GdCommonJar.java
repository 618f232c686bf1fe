/*
 * Stand-in for the advance.ai SDK's common code, which no registry serves here: the log settings
 * LogUtil reads. SDK logs are on, debug logs off.
 */
package ai.advance.common;

public class GdCommonJar {

    public static String LOG_PREFIX = "advance";
    public static boolean SDK_LOG_ENABLE = true;
    public static boolean DEBUG_LOG_ENABLE = false;
}
