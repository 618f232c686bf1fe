/*
 * Carries the two strings of an app version query, both fixed when it is built.
 */
package com.calmedor.dcbox.mvp.request;

public class appVersionRequest {
    private String type;
    private String appType;

    public appVersionRequest(String type, String appType) {
        this.type = type;
        this.appType = appType;
    }
}
