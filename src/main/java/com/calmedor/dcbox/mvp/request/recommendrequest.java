/*
 * Carries one int type, fixed at construction, for a recommendation request.
 */
package com.calmedor.dcbox.mvp.request;

public class recommendrequest {
    private int type;

    public recommendrequest(int type) {
        this.type = type;
    }
}
