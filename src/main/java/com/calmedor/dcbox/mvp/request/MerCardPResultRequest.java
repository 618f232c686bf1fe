/*
 * Holds the fields of a payment result: one group prefixed cashfree, one prefixed razorpay, plus
 * id and payWay. Every field has a plain getter and setter with no checks or conversions. The
 * amount is a String even though the sample in the block comment shows 21, so it goes out as
 * quoted text. Under Gson's default null handling, only the string fields a caller sets reach the
 * JSON.
 */
package com.calmedor.dcbox.mvp.request;

public class MerCardPResultRequest {
    /**
     * cashfreeOrderAmount : 21
     * cashfreeOrderId : string
     * cashfreePaymentMode : string
     * cashfreeReferenceId : string
     * cashfreeSignature : string
     * cashfreeTxMsg : string
     * cashfreeTxStatus : string
     * cashfreeTxTime : string
     * id : 1
     * payWay : string
     * razorpayPaymentId : string
     * razorpaySignature : string
     */

    private String cashfreeOrderAmount;
    private String cashfreeOrderId;
    private String cashfreePaymentMode;
    private String cashfreeReferenceId;
    private String cashfreeSignature;
    private String cashfreeTxMsg;
    private String cashfreeTxStatus;
    /**
     * Transaction time is a plain string, with no date parsing or format check.
     */
    private String cashfreeTxTime;
    /**
     * Unlike the unset strings, this int is always serialized, as 0 when no setter was called.
     */
    private int id;
    /**
     * payWay is free text; nothing in this class ties its value to which group of fields is
     * filled.
     */
    private String payWay;
    /**
     * The Razorpay fields sit beside the Cashfree ones in one class, so one body can carry either
     * set; the unused set stays null and is left out of the JSON.
     */
    private String razorpayPaymentId;
    private String razorpaySignature;

    public String getCashfreeOrderAmount() {
        return cashfreeOrderAmount;
    }

    public String getCashfreeOrderId() {
        return cashfreeOrderId;
    }

    public String getCashfreePaymentMode() {
        return cashfreePaymentMode;
    }

    public String getCashfreeReferenceId() {
        return cashfreeReferenceId;
    }

    public String getCashfreeSignature() {
        return cashfreeSignature;
    }

    public String getCashfreeTxMsg() {
        return cashfreeTxMsg;
    }

    public String getCashfreeTxStatus() {
        return cashfreeTxStatus;
    }

    public String getCashfreeTxTime() {
        return cashfreeTxTime;
    }

    public int getId() {
        return id;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getRazorpayPaymentId() {
        return razorpayPaymentId;
    }

    public String getRazorpaySignature() {
        return razorpaySignature;
    }

    public void setCashfreeOrderAmount(String cashfreeOrderAmount) {
        this.cashfreeOrderAmount = cashfreeOrderAmount;
    }

    public void setCashfreeOrderId(String cashfreeOrderId) {
        this.cashfreeOrderId = cashfreeOrderId;
    }

    public void setCashfreePaymentMode(String cashfreePaymentMode) {
        this.cashfreePaymentMode = cashfreePaymentMode;
    }

    public void setCashfreeReferenceId(String cashfreeReferenceId) {
        this.cashfreeReferenceId = cashfreeReferenceId;
    }

    public void setCashfreeSignature(String cashfreeSignature) {
        this.cashfreeSignature = cashfreeSignature;
    }

    public void setCashfreeTxMsg(String cashfreeTxMsg) {
        this.cashfreeTxMsg = cashfreeTxMsg;
    }

    public void setCashfreeTxStatus(String cashfreeTxStatus) {
        this.cashfreeTxStatus = cashfreeTxStatus;
    }

    public void setCashfreeTxTime(String cashfreeTxTime) {
        this.cashfreeTxTime = cashfreeTxTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setRazorpayPaymentId(String razorpayPaymentId) {
        this.razorpayPaymentId = razorpayPaymentId;
    }

    public void setRazorpaySignature(String razorpaySignature) {
        this.razorpaySignature = razorpaySignature;
    }
}
