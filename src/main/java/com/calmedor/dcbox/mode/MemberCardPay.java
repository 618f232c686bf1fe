/*
 * Holds payment details for a member card order: order and channel identifiers, currency, a
 * cftoken string, pay price, repay status, two ids and a user email. Each accessor reads or writes
 * one field directly, with no validation or conversion.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class MemberCardPay implements Serializable {
    private String orderChannelGid;
    private String currency;
    private String cftoken;
    private String orderBaseGid;
    /**
     * A string, not a number, so the price is passed along exactly as received.
     */
    private String payPrice;
    private int repayStatus;
    private int id;
    private int memberCardLogId;
    /**
     * Starts with a non-null default string, which getUserEmail returns until setUserEmail
     * replaces it. Passing null to the setter makes the getter return null.
     */
    private String userEmail="user@mail.example";

    public String getCftoken() {
        return cftoken;
    }

    public String getCurrency() {
        return currency;
    }

    public int getId() {
        return id;
    }

    public int getMemberCardLogId() {
        return memberCardLogId;
    }

    public String getOrderBaseGid() {
        return orderBaseGid;
    }

    public String getOrderChannelGid() {
        return orderChannelGid;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public int getRepayStatus() {
        return repayStatus;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setCftoken(String cftoken) {
        this.cftoken = cftoken;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberCardLogId(int memberCardLogId) {
        this.memberCardLogId = memberCardLogId;
    }

    public void setOrderBaseGid(String orderBaseGid) {
        this.orderBaseGid = orderBaseGid;
    }

    public void setOrderChannelGid(String orderChannelGid) {
        this.orderChannelGid = orderChannelGid;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setRepayStatus(int repayStatus) {
        this.repayStatus = repayStatus;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
