/*
 * Wraps android.util.Log in two families of logging calls. The sdk calls are tagged with the
 * shared prefix plus "-sdk", and the debug calls with the prefix, "-debug-" and the caller's tag.
 * Each family is gated by its own flag in GdCommonJar, read on every call, and every call also
 * drops null or empty messages.
 */
package ai.advance.common.utils;

import ai.advance.common.GdCommonJar;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {
    private static String getPrefix() {
        return GdCommonJar.LOG_PREFIX;
    }

    // ==========以下为sdk核心模块日志==========

    public static void sdkLog(final String msg) {
        if (sdkLogEnable() && msgNotEmpty(msg)) {
            // Only the level changes across these four methods; the tag is always the prefix plus
            // "-sdk".
            Log.d(getPrefix() + "-sdk", msg);
        }
    }

    public static void sdkLogE(final String msg) {
        if (sdkLogEnable() && msgNotEmpty(msg)) {
            Log.e(getPrefix() + "-sdk", msg);
        }
    }

    public static void sdkLogI(final String msg) {
        if (sdkLogEnable() && msgNotEmpty(msg)) {
            Log.i(getPrefix() + "-sdk", msg);
        }
    }

    public static void sdkLogW(final String msg) {
        if (sdkLogEnable() && msgNotEmpty(msg)) {
            Log.w(getPrefix() + "-sdk", msg);
        }
    }

    private static boolean sdkLogEnable() {
        return GdCommonJar.SDK_LOG_ENABLE;
    }

    private static boolean msgNotEmpty(final String msg) {
        return !TextUtils.isEmpty(msg);
    }

    // ========== 以下为DEBUG日志，仅供开发调试使用==========

    public static void debug(final String tag, final String msg) {
        if (debugLogEnable() && msgNotEmpty(msg)) {
            Log.d(getPrefix() + "-debug-" + tag, msg);
        }
    }

    public static void debugE(final String tag, final String msg) {
        if (debugLogEnable() && msgNotEmpty(msg)) {
            Log.e(getPrefix() + "-debug-" + tag, msg);
        }
    }

    public static void debugI(final String tag, final String msg) {
        if (debugLogEnable() && msgNotEmpty(msg)) {
            Log.i(getPrefix() + "-debug-" + tag, msg);
        }
    }

    public static void debugW(final String tag, final String msg) {
        if (debugLogEnable() && msgNotEmpty(msg)) {
            Log.w(getPrefix() + "-debug-" + tag, msg);
        }
    }

    private static boolean debugLogEnable() {
        return GdCommonJar.DEBUG_LOG_ENABLE;
    }

}
