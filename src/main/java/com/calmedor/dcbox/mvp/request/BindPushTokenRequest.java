/*
 * Holds the four push and device identifiers that Gson serializes as params for the three
 * push-token calls, each under its field name.
 */
package com.calmedor.dcbox.mvp.request;

public class BindPushTokenRequest {
    private String pushId;
    private String firebasePushId;
    private String firebaseDeviceId;
    private String uniqueId;


    public BindPushTokenRequest(String pushId, String firebasePushId, String firebaseDeviceId, String uniqueId) {
        this.pushId = pushId;
        this.firebasePushId = firebasePushId;
        this.firebaseDeviceId = firebaseDeviceId;
        this.uniqueId = uniqueId;
    }
}
