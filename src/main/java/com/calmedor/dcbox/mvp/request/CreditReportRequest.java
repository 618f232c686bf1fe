/*
 * Holds one member card log id for a Gson request body.
 */
package com.calmedor.dcbox.mvp.request;

public class CreditReportRequest {
    private int memberCardLogId;

    public CreditReportRequest(int memberCardLogId) {
        this.memberCardLogId = memberCardLogId;
    }
}
