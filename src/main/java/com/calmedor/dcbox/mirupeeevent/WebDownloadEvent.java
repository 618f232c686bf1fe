package com.calmedor.dcbox.mirupeeevent;

/**
 * Posted when a download started from a web page ends, successfully or not.
 */
public class WebDownloadEvent {

    public boolean isSuccess;

    public WebDownloadEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
