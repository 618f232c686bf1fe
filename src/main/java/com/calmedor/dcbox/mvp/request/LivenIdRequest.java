/*
 * Pairs a numeric id with a liveness id string for a request body; the setters let both values
 * change after construction.
 */
package com.calmedor.dcbox.mvp.request;

public class LivenIdRequest {
    private int id;
    private String livenessId;

    public LivenIdRequest(int id, String livenessId) {
        this.id = id;
        this.livenessId = livenessId;
    }

    public int getId() {
        return id;
    }

    public String getLivenessId() {
        return livenessId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLivenessId(String livenessId) {
        this.livenessId = livenessId;
    }
}
