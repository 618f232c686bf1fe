/*
 * Wraps a list of ResultBean entries, each carrying a loan amount, loan days, interest, fees, GST
 * values, overdue charges, a repayment amount, a status and time strings. setResult stores the
 * list reference and getResult returns that same list, so the list is shared rather than copied.
 * Derived figures such as interest, fees and the in-hand amount are stored beside their ratios
 * rather than computed here. As a result, nothing keeps the amounts and ratios consistent with
 * each other.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class MainMode extends BaseBean implements Serializable {

    /**
     * Null until setResult is called. An empty list and a null list are distinct states, and
     * callers must tell them apart before iterating.
     */
    private List<ResultBean> result;

    /**
     * Keeps the caller's list itself, so later adds or removes on that list show up through
     * getResult.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @Override
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * A static nested class, so entries can be created without a MainMode. Primitive fields read
     * 0, 0.0 or false when never set, which cannot be told apart from a real zero.
     */
    public static class ResultBean implements Serializable {
        private int id;
        private int loanDays;
        /**
         * Amounts are doubles, so values such as 0.1 are not exact in binary. For example, 0.1 +
         * 0.2 evaluates to 0.30000000000000004, so sums of these fields can carry such tiny errors
         * into display or comparison.
         */
        private double loanAmount;
        private double interest;
        private double inHandAmount;
        /**
         * An int rather than a boolean, and nothing here limits it to 0 or 1.
         */
        private int loginAvail;
        private double interestRatio;
        private double serviceFee;
        private double registrationFeeRatio;
        private double registrationFee;
        private double overDue;
        private int status;
        private double repaymentAmount;
        private double overDueRatio;
        private double overDueMaxRatio;
        private double overDueMax;
        /**
         * ctime and utime are kept as strings and never parsed here, so their format is whatever
         * the setter received.
         */
        private String ctime;
        private String utime;
        private String remark;
        private double serviceRatio;
        /**
         * A flag separate from the gst and gstFee amounts. Nothing ties them together, so a true
         * flag with a 0.0 fee can be represented.
         */
        private boolean haveGst;
        private double gst;
        private double gstFee;

        public String getCtime() {
            return ctime;
        }

        public double getGst() {
            return gst;
        }

        public double getGstFee() {
            return gstFee;
        }

        public int getId() {
            return id;
        }

        public double getInHandAmount() {
            return inHandAmount;
        }

        public double getInterest() {
            return interest;
        }

        public double getInterestRatio() {
            return interestRatio;
        }

        public double getLoanAmount() {
            return loanAmount;
        }

        public int getLoanDays() {
            return loanDays;
        }

        public int getLoginAvail() {
            return loginAvail;
        }

        public double getOverDue() {
            return overDue;
        }

        public double getOverDueMax() {
            return overDueMax;
        }

        public double getOverDueMaxRatio() {
            return overDueMaxRatio;
        }

        public double getOverDueRatio() {
            return overDueRatio;
        }

        public double getRegistrationFee() {
            return registrationFee;
        }

        public double getRegistrationFeeRatio() {
            return registrationFeeRatio;
        }

        public String getRemark() {
            return remark;
        }

        public double getRepaymentAmount() {
            return repaymentAmount;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public double getServiceRatio() {
            return serviceRatio;
        }

        public int getStatus() {
            return status;
        }

        public String getUtime() {
            return utime;
        }

        /**
         * A boolean getter named isHaveGst, so bean introspection exposes the property as haveGst,
         * matching the field name.
         */
        public boolean isHaveGst() {
            return haveGst;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public void setGst(double gst) {
            this.gst = gst;
        }

        public void setGstFee(double gstFee) {
            this.gstFee = gstFee;
        }

        public void setHaveGst(boolean haveGst) {
            this.haveGst = haveGst;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInHandAmount(double inHandAmount) {
            this.inHandAmount = inHandAmount;
        }

        public void setInterest(double interest) {
            this.interest = interest;
        }

        public void setInterestRatio(double interestRatio) {
            this.interestRatio = interestRatio;
        }

        public void setLoanAmount(double loanAmount) {
            this.loanAmount = loanAmount;
        }

        public void setLoanDays(int loanDays) {
            this.loanDays = loanDays;
        }

        public void setLoginAvail(int loginAvail) {
            this.loginAvail = loginAvail;
        }

        public void setOverDue(double overDue) {
            this.overDue = overDue;
        }

        public void setOverDueMax(double overDueMax) {
            this.overDueMax = overDueMax;
        }

        public void setOverDueMaxRatio(double overDueMaxRatio) {
            this.overDueMaxRatio = overDueMaxRatio;
        }

        public void setOverDueRatio(double overDueRatio) {
            this.overDueRatio = overDueRatio;
        }

        public void setRegistrationFee(double registrationFee) {
            this.registrationFee = registrationFee;
        }

        public void setRegistrationFeeRatio(double registrationFeeRatio) {
            this.registrationFeeRatio = registrationFeeRatio;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRepaymentAmount(double repaymentAmount) {
            this.repaymentAmount = repaymentAmount;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public void setServiceRatio(double serviceRatio) {
            this.serviceRatio = serviceRatio;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUtime(String utime) {
            this.utime = utime;
        }
    }
}
