/*
 * Paging body for the user message list call, setting only the two fields inherited from
 * pagerequest.
 */
package com.calmedor.dcbox.mvp.request;

public class YongHuMessageListRequest extends pagerequest {
    public YongHuMessageListRequest(int currentPage, int countPerPage) {
        this.currentPage = currentPage;
        this.countPerPage = countPerPage;
    }
}
