/*
 * Wraps a ResultBean holding one orderGid string. getResult overrides the BaseBean method to
 * return it as ResultBean, or null before setResult runs.
 */
package com.calmedor.dcbox.mode;

import java.io.Serializable;

public class LoanRequestMode extends BaseBean {

    private ResultBean result;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String orderGid;

        public String getOrderGid() {
            return orderGid;
        }

        public void setOrderGid(String orderGid) {
            this.orderGid = orderGid;
        }
    }
}
