/*
 * Typed response bean: it extends BaseBean and overrides getResult to return the nested ResultBean
 * stored by setResult, so callers holding a YHuInfoMode get the typed payload without casting.
 * ResultBean holds int, String, boolean and Object fields plus a list of CreditStepsBean entries,
 * each a step string with an int done value. The nested classes also implement Serializable, which
 * Java serialization of the outer object requires for its fields.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;
import java.util.List;

public class YHuInfoMode extends BaseBean implements Serializable {

    /**
     * Null until setResult is called; getResult returns it as is.
     */
    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * This is a valid override only because ResultBean is the same as, or a subtype of, the return
     * type BaseBean declares for getResult.
     */
    @Override
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private int loanLimit;
        private String statusCredit;
        /**
         * dueDays, dueAmount and dueDate are typed Object, so they hold whatever value is stored,
         * including null; callers must check the runtime type before casting.
         */
        private Object dueDays;
        private String areaCode;
        private String statusLoan;
        private String fullName;
        private Object dueAmount;
        private Object dueDate;
        private String phone;
        private boolean userMsgIsReaded;
        /**
         * Null until setCreditSteps is called. The setter keeps the caller's list by reference, so
         * later changes to that list show through getCreditSteps.
         */
        private List<CreditStepsBean> creditSteps;

        public String getAreaCode() {
            return areaCode;
        }

        public List<CreditStepsBean> getCreditSteps() {
            return creditSteps;
        }

        public Object getDueAmount() {
            return dueAmount;
        }

        public Object getDueDate() {
            return dueDate;
        }

        public Object getDueDays() {
            return dueDays;
        }

        public String getFullName() {
            return fullName;
        }

        public int getLoanLimit() {
            return loanLimit;
        }

        public String getPhone() {
            return phone;
        }

        public String getStatusCredit() {
            return statusCredit;
        }

        public String getStatusLoan() {
            return statusLoan;
        }

        public boolean isUserMsgIsReaded() {
            return userMsgIsReaded;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setCreditSteps(List<CreditStepsBean> creditSteps) {
            this.creditSteps = creditSteps;
        }

        public void setDueAmount(Object dueAmount) {
            this.dueAmount = dueAmount;
        }

        public void setDueDate(Object dueDate) {
            this.dueDate = dueDate;
        }

        public void setDueDays(Object dueDays) {
            this.dueDays = dueDays;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setLoanLimit(int loanLimit) {
            this.loanLimit = loanLimit;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setStatusCredit(String statusCredit) {
            this.statusCredit = statusCredit;
        }

        public void setStatusLoan(String statusLoan) {
            this.statusLoan = statusLoan;
        }

        public void setUserMsgIsReaded(boolean userMsgIsReaded) {
            this.userMsgIsReaded = userMsgIsReaded;
        }

        public static class CreditStepsBean implements Serializable {
            /**
             * done is an int, not a boolean; nothing here limits it to particular values.
             */
            private int done;
            private String step;

            public int getDone() {
                return done;
            }

            public String getStep() {
                return step;
            }

            public void setDone(int done) {
                this.done = done;
            }

            public void setStep(String step) {
                this.step = step;
            }
        }
    }
}
