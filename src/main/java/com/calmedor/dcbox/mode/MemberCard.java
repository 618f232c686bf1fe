/*
 * Describes one member card: name, description, current, original and real pay prices, card
 * amount, tax rate, lock state, VIP flag, buy count, credit type and an optional audit duration.
 * Prices, amount and tax rate are strings stored without parsing, so any arithmetic on them needs
 * a conversion outside this class.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class MemberCard implements Serializable {
    private String cardDesc;
    private String cardName;
    private String priceCurrent;
    private String priceOrigin;
    private String realPayPrice;
    private int id;
    /**
     * An int flag, and no value range is enforced here.
     */
    private int isLock;
    private String cardAmount;
    private String taxRate;
    /**
     * The field is named isCardVip, but its accessors are isCardVip and setCardVip. Bean
     * introspection therefore names the property cardVip, while binding by field name uses
     * isCardVip.
     */
    private boolean isCardVip;
    /**
     * A boxed Integer, unlike the other numbers, so it can be null. Unboxing a null value into an
     * int throws NullPointerException.
     */
    private Integer durationAudit;
    private int buyNum;
    private int creditType;

    public int getBuyNum() {
        return buyNum;
    }

    public String getCardAmount() {
        return cardAmount;
    }

    public String getCardDesc() {
        return cardDesc;
    }

    public String getCardName() {
        return cardName;
    }

    public int getCreditType() {
        return creditType;
    }

    public Integer getDurationAudit() {
        return durationAudit;
    }

    public int getId() {
        return id;
    }

    public int getIsLock() {
        return isLock;
    }

    public String getPriceCurrent() {
        return priceCurrent;
    }

    public String getPriceOrigin() {
        return priceOrigin;
    }

    public String getRealPayPrice() {
        return realPayPrice;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public boolean isCardVip() {
        return isCardVip;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setCardAmount(String cardAmount) {
        this.cardAmount = cardAmount;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardVip(boolean cardVip) {
        isCardVip = cardVip;
    }

    public void setCreditType(int creditType) {
        this.creditType = creditType;
    }

    public void setDurationAudit(Integer durationAudit) {
        this.durationAudit = durationAudit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setPriceCurrent(String priceCurrent) {
        this.priceCurrent = priceCurrent;
    }

    public void setPriceOrigin(String priceOrigin) {
        this.priceOrigin = priceOrigin;
    }

    public void setRealPayPrice(String realPayPrice) {
        this.realPayPrice = realPayPrice;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
