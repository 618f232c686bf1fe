/*
 * Paged request for one member card: the constructor stores the card id and writes the page number
 * and page size into the inherited pagerequest fields.
 */
package com.calmedor.dcbox.mvp.request;

/**
 * class describe:
 * 订单详情请求
 */
public class orderdetailsrequest extends pagerequest{
    //默认的是0
    private int memberCardId;

    public  orderdetailsrequest(int memberCardId,int currentPage,int countPerPage){
        this.memberCardId=memberCardId;
        this.currentPage=currentPage;
        this.countPerPage=countPerPage;
    }

    public int getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(int memberCardId) {
        this.memberCardId = memberCardId;
    }
}
