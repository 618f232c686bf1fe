/*
 * Wraps a ResultBean with an idNumber, a panCard value, and URLs for the ID card front and back
 * and for the PAN card image, all held as strings. setResult stores the bean, and getResult
 * returns it typed as ResultBean.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class IdentityInfoMode extends BaseBean implements Serializable {

    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public ResultBean getResult() {
        return result;
    }

    /**
     * A non-static inner class: each instance keeps a reference to its enclosing IdentityInfoMode,
     * so one must exist before this can be created.
     */
    public class ResultBean implements Serializable {
        /**
         * Kept as a string, so leading zeros and separators survive unchanged.
         */
        private String idNumber;
        private String idcardBackUrl;
        private String idcardFrontUrl;
        private String panCard;
        private String panCardUrl;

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
}
