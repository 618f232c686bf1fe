/*
 * Wraps a ResultBean with an order channel id, a repay link and two untyped fields, storeCode and
 * storeShoplink. getResult overrides the BaseBean method to return it as ResultBean.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class OnlRepayMode extends BaseBean {

    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public ResultBean getResult() {
        return result;
    }

    /**
     * A static nested class, so it can be created without an OnlRepayMode instance.
     */
    public static class ResultBean implements Serializable {

        private String orderChannelGid;
        /**
         * Typed Object, as is storeShoplink, so any value can be stored. Callers must check the
         * runtime type before casting, or a ClassCastException follows.
         */
        private Object storeCode;
        private String repayLink;
        private Object storeShoplink;

        public String getOrderChannelGid() {
            return orderChannelGid;
        }

        public Object getStoreCode() {
            return storeCode;
        }

        public String getRepayLink() {
            return repayLink;
        }

        public Object getStoreShoplink() {
            return storeShoplink;
        }

        public void setOrderChannelGid(String orderChannelGid) {
            this.orderChannelGid = orderChannelGid;
        }

        public void setStoreCode(Object storeCode) {
            this.storeCode = storeCode;
        }

        public void setRepayLink(String repayLink) {
            this.repayLink = repayLink;
        }

        public void setStoreShoplink(Object storeShoplink) {
            this.storeShoplink = storeShoplink;
        }
    }
}
