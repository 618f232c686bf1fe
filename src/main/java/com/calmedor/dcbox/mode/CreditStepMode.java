/*
 * Wraps a ResultBean carrying nextStep and statusCredit strings. setResult stores it, and
 * getResult returns it through an override of the BaseBean method with a narrower return type.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class CreditStepMode extends BaseBean {

    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public ResultBean getResult() {
        return result;
    }

    /**
     * A static nested class, so it can be created without a CreditStepMode instance. Both fields
     * stay null until set.
     */
    public static class ResultBean implements Serializable {
        private String nextStep;
        private String statusCredit;

        public String getNextStep() {
            return nextStep;
        }

        public String getStatusCredit() {
            return statusCredit;
        }

        public void setNextStep(String nextStep) {
            this.nextStep = nextStep;
        }

        public void setStatusCredit(String statusCredit) {
            this.statusCredit = statusCredit;
        }
    }
}
