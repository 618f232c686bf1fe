/*
 * String constants naming the fields of an event record: application id, business type, timestamp,
 * event type, info, detail and elapsed milliseconds.
 */
package ai.advance.event;

public class EventKey {

    public static final String KEY_APP_ID = "applicationId";
    public static final String KEY_BIZ_TYPE = "bizType";
    public static final String KEY_EVENT_TIME_STAMP = "eventTimestamp";
    public static final String KEY_EVENT_TYPE = "eventType";
    public static final String KEY_INFO = "info";
    public static final String KEY_DETAIL = "detail";
    public static final String KEY_EVENT_COST_IN_MILLISECONDS = "eventCostInMilliSeconds";
}
