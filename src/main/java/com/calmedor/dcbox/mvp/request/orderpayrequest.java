/*
 * Carries one member card repay log id, fixed at construction, for an order payment.
 */
package com.calmedor.dcbox.mvp.request;

public class orderpayrequest {
    private int memberCardRepayLogId;

    public orderpayrequest(int memberCardRepayLogId) {
        this.memberCardRepayLogId = memberCardRepayLogId;
    }
}
