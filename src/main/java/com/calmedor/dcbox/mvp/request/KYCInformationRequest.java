/*
 * Carries a KYC submission: an int record id, the ID number, the PAN card number and string URLs
 * of the uploaded card images. Each field has one setter and one getter that store and return the
 * value unchanged, so a field is only as valid as the screen that set it.
 */
package com.calmedor.dcbox.mvp.request;

/**
 * Field names are the JSON keys. The numbers are strings so that leading zeros and letters
 * survive.
 */
public class KYCInformationRequest {

    /**
     * Always serialized; it defaults to 0 when unset.
     */
    private int id;
    private String idNumber;
    private String idcardBackUrl;
    /**
     * Front and back image URLs are separate fields, so a flow that sets only one side leaves the
     * other null.
     */
    private String idcardFrontUrl;
    private String panCard;
    private String panCardUrl;

    public int getId() {
        return id;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdcardBackUrl() {
        return idcardBackUrl;
    }

    public String getIdcardFrontUrl() {
        return idcardFrontUrl;
    }

    public String getPanCard() {
        return panCard;
    }

    public String getPanCardUrl() {
        return panCardUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdcardBackUrl(String idcardBackUrl) {
        this.idcardBackUrl = idcardBackUrl;
    }

    public void setIdcardFrontUrl(String idcardFrontUrl) {
        this.idcardFrontUrl = idcardFrontUrl;
    }

    public void setPanCard(String panCard) {
        this.panCard = panCard;
    }

    public void setPanCardUrl(String panCardUrl) {
        this.panCardUrl = panCardUrl;
    }
}
