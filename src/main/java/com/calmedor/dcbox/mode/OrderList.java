/*
 * Carries a list of orders. Each Order is a flat record of one purchase: its card, prices, payment
 * account, timing and several status codes. The outer object only holds the list reference, and
 * the static nested Order only stores values; no method converts, checks or combines anything.
 * Both classes implement Serializable, so an OrderList and its orders can be written through Java
 * serialization as long as the stored List implementation is serializable too.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialized form's identifier follows the class's members
 * and changes whenever a field is added, removed or retyped.
 */
public class OrderList implements Serializable {

    /**
     * Null until setList runs. The setter keeps the passed list itself and getList hands back that
     * same object, so both sides share one mutable list.
     */
    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }

    /**
     * Static nested class, so an Order needs no enclosing OrderList; it can be built or
     * deserialized on its own through the implicit no-argument constructor.
     */
    public static class Order implements Serializable {
        /**
         * auditStatus, repayStatus and status are raw ints with no named states, and any value is
         * accepted. An unset one reads as 0, the same as an explicit 0.
         */
        private int auditStatus;
        /**
         * auditTime, ctime, etime, ptime and utime are held as text, so any ordering or duration
         * arithmetic first needs parsing outside this class.
         */
        private String auditTime;
        private int buyNum;
        /**
         * Amounts such as cardAmount, payPrice, priceCurrent, priceOrigin and taxRate are Strings,
         * which keeps whatever digits were given without floating-point rounding. Summing or
         * comparing them needs an explicit parse, for example new BigDecimal("12.50").
         */
        private String cardAmount;
        private String cardDesc;
        private String cardName;
        private int creditType;
        private String ctime;
        private String currency;
        private int durationAudit;
        private String etime;
        private int id;
        /**
         * An int here, while OrderDetails.Product stores memberCardId as a String.
         */
        private int memberCardId;
        private String orderBaseGid;
        private String orderNo;
        private String payAccountNo;
        private String payBankName;
        private String payBankNo;
        private String payChannel;
        private String payName;
        private String payNo;
        private String payPrice;
        private String priceCurrent;
        private String priceOrigin;
        private String ptime;
        private String remark;
        private int repayStatus;
        /**
         * seconds and durationAudit are plain ints whose unit this class does not fix. Nothing
         * counts them down or derives them from the time strings.
         */
        private int seconds;
        private int status;
        private String taxRate;
        /**
         * userId is a long while id and memberCardId are int, so an id above 2147483647 fits here
         * but would not fit the int fields.
         */
        private long userId;
        private String utime;
        /**
         * Declared last but exposed through isAvailableStatus, the boolean getter form. It
         * defaults to false when never set.
         */
        private boolean availableStatus;

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public boolean isAvailableStatus() {
            return availableStatus;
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

        public String getCtime() {
            return ctime;
        }

        public String getCurrency() {
            return currency;
        }

        public int getDurationAudit() {
            return durationAudit;
        }

        public String getEtime() {
            return etime;
        }

        public int getId() {
            return id;
        }

        public int getMemberCardId() {
            return memberCardId;
        }

        public String getOrderBaseGid() {
            return orderBaseGid;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayAccountNo() {
            return payAccountNo;
        }

        public String getPayBankName() {
            return payBankName;
        }

        public String getPayBankNo() {
            return payBankNo;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayNo() {
            return payNo;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPriceCurrent() {
            return priceCurrent;
        }

        public String getPriceOrigin() {
            return priceOrigin;
        }

        public String getPtime() {
            return ptime;
        }

        public String getRemark() {
            return remark;
        }

        public int getRepayStatus() {
            return repayStatus;
        }

        public int getSeconds() {
            return seconds;
        }

        public int getStatus() {
            return status;
        }

        public String getTaxRate() {
            return taxRate;
        }

        public long getUserId() {
            return userId;
        }

        public String getUtime() {
            return utime;
        }

        /**
         * Setters overwrite with no checks: a later call replaces the earlier value, and null
         * clears any String field.
         */
        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setAvailableStatus(boolean availableStatus) {
            this.availableStatus = availableStatus;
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

        public void setCreditType(int creditType) {
            this.creditType = creditType;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDurationAudit(int durationAudit) {
            this.durationAudit = durationAudit;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMemberCardId(int memberCardId) {
            this.memberCardId = memberCardId;
        }

        public void setOrderBaseGid(String orderBaseGid) {
            this.orderBaseGid = orderBaseGid;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayAccountNo(String payAccountNo) {
            this.payAccountNo = payAccountNo;
        }

        public void setPayBankName(String payBankName) {
            this.payBankName = payBankName;
        }

        public void setPayBankNo(String payBankNo) {
            this.payBankNo = payBankNo;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPriceCurrent(String priceCurrent) {
            this.priceCurrent = priceCurrent;
        }

        public void setPriceOrigin(String priceOrigin) {
            this.priceOrigin = priceOrigin;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRepayStatus(int repayStatus) {
            this.repayStatus = repayStatus;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTaxRate(String taxRate) {
            this.taxRate = taxRate;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
