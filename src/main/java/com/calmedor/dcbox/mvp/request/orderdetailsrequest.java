package com.calmedor.dcbox.mvp.request;

/**
 * class describe:
 * 订单详情请求
 */
public class orderdetailsrequest extends pagerequest{
    //默认的是0
    private int memberCardId;

    public  orderdetailsrequest(int memberCardId,int CurrentPage,int CountPerPage){
        this.memberCardId=memberCardId;
        this.currentPage=CurrentPage;
        this.countPerPage=CountPerPage;
    }

    public int getMemberCardId() {
        return memberCardId;
    }

    public void setMemberCardId(int memberCardId) {
        this.memberCardId = memberCardId;
    }
}
