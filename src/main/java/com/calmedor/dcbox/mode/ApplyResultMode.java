/*
 * Carries a result made of text amounts and terms, a banner link, a description and an int
 * countdown, filled and read through setters and getters only.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class ApplyResultMode implements Serializable {
    /**
     * amount, loanTerm and monthlyInterest are strings, so any arithmetic needs the caller to
     * parse them first; a null or non-numeric value would fail there, not here.
     */
    private String amount;
    private String bannerUrl;
    /**
     * Defaults to 0 when never set.
     */
    private int countDown;
    private String describe;
    private String loanTerm;
    private String monthlyInterest;

    public String getAmount() {
        return amount;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public int getCountDown() {
        return countDown;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLoanTerm() {
        return loanTerm;
    }

    public String getMonthlyInterest() {
        return monthlyInterest;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setLoanTerm(String loanTerm) {
        this.loanTerm = loanTerm;
    }

    public void setMonthlyInterest(String monthlyInterest) {
        this.monthlyInterest = monthlyInterest;
    }
}
