package com.calmedor.dcbox.mirupeeevent;

public class bodyLiveSuccessEvent {

    private String livenessId;

    private boolean aBoolean;

    /**
     * This constructor leaves livenessId null. Use the two-argument form or setLivenessId when an
     * id exists.
     */
    public bodyLiveSuccessEvent(boolean aBoolean){
        this.aBoolean = aBoolean;
    }

    public String getLivenessId() {
        return livenessId;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setLivenessId(String livenessId) {
        this.livenessId = livenessId;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public bodyLiveSuccessEvent(boolean aBoolean, String livenessId){
        this.aBoolean = aBoolean;
        this.livenessId = livenessId;
    }
}
