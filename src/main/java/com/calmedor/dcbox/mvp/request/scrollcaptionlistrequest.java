/*
 * Paged request that adds a public int type; the constructor fills it along with the inherited
 * currentPage and countPerPage.
 */
package com.calmedor.dcbox.mvp.request;

/**
 * @Description: 首页轮播栏目列表请求
 */
public class scrollcaptionlistrequest extends pagerequest{
    public int type;

    public scrollcaptionlistrequest(int type,int currentPage,int countPerPage){
        this.type=type;
        this.currentPage=currentPage;
        this.countPerPage=countPerPage;
    }
}
