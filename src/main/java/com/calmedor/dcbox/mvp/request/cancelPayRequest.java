package com.calmedor.dcbox.mvp.request;

/**
 * id is the repay log id of the payment being cancelled.
 */
public class cancelPayRequest {
    private int id;

    public cancelPayRequest(int id) {
        this.id = id;
    }
}
