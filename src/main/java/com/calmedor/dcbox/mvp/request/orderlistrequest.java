/*
 * Paged request with no fields of its own; the constructor sets only the inherited page fields.
 */
package com.calmedor.dcbox.mvp.request;

/**
 * @Description: 订单列表请求
 */
public class orderlistrequest extends pagerequest{

        public orderlistrequest(int currentPage,int countPerPage){
            this.currentPage=currentPage;
            this.countPerPage=countPerPage;
        }
}
