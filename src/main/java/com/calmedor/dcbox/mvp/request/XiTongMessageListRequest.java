/*
 * Paging body that sets only the two fields inherited from pagerequest and adds nothing else.
 */
package com.calmedor.dcbox.mvp.request;

public class XiTongMessageListRequest extends pagerequest {
    public XiTongMessageListRequest(int currentPage, int countPerPage) {
        this.currentPage = currentPage;
        this.countPerPage = countPerPage;
    }
}
