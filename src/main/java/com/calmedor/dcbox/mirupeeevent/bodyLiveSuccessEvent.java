/*
 * Carries a success flag and, if one is supplied, a liveness id. Both values have setters and can
 * change after construction.
 */
package com.calmedor.dcbox.mirupeeevent;

public class bodyLiveSuccessEvent {

    private String livenessId;

    private boolean success;

    /**
     * With this constructor livenessId stays null until setLivenessId is called.
     */
    public bodyLiveSuccessEvent(boolean success){
        this.success = success;
    }

    public String getLivenessId() {
        return livenessId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setLivenessId(String livenessId) {
        this.livenessId = livenessId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public bodyLiveSuccessEvent(boolean success, String livenessId){
        this.success = success;
        this.livenessId = livenessId;
    }
}
