/*
 * Holds an evidence submission for one order as three strings: the evidence data, the order's id
 * and the recipient account number. Each is stored and returned unchanged by its own setter and
 * getter, so a field never set stays null.
 */
package com.calmedor.dcbox.mvp.request;

/**
 * Gson writes these fields as plain strings, with no checks here.
 */
public class EvidenceRequest {

    private String evidenceData;
    private String orderGid;
    private String recipientAccountNo;

    public String getEvidenceData() {
        return evidenceData;
    }

    public String getOrderGid() {
        return orderGid;
    }

    public String getRecipientAccountNo() {
        return recipientAccountNo;
    }

    public void setEvidenceData(String evidenceData) {
        this.evidenceData = evidenceData;
    }

    public void setOrderGid(String orderGid) {
        this.orderGid = orderGid;
    }

    public void setRecipientAccountNo(String recipientAccountNo) {
        this.recipientAccountNo = recipientAccountNo;
    }
}
