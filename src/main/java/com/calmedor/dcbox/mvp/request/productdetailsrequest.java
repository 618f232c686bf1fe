/*
 * Request holding a borrow channel id plus scope and time limit as strings; the constructor sets
 * all three and a setter can replace each.
 */
package com.calmedor.dcbox.mvp.request;

/**
 * @Description: 产品详情请求
 */
public class productdetailsrequest {
    private int borrowChannelId;
    /**
     * Kept as text, so whatever form the caller passes is forwarded unchanged, with no range or
     * format check here.
     */
    private String scopeLoan;
    private String timeLimit;

    public productdetailsrequest(int borrowChannelId,String scopeLoan,String timeLimit){
        this.borrowChannelId=borrowChannelId;
        this.scopeLoan=scopeLoan;
        this.timeLimit=timeLimit;
    }

    public int getBorrowChannelId() {
        return borrowChannelId;
    }

    public String getScopeLoan() {
        return scopeLoan;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setBorrowChannelId(int borrowChannelId) {
        this.borrowChannelId = borrowChannelId;
    }

    public void setScopeLoan(String scopeLoan) {
        this.scopeLoan = scopeLoan;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }
}
