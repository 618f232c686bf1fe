/*
 * Paging body for the bank card list that sets only the two fields inherited from pagerequest.
 */
package com.calmedor.dcbox.mvp.request;

public class bankCardListRequest extends pagerequest {
    public bankCardListRequest(int currentPage, int countPerPage) {
        this.currentPage = currentPage;
        this.countPerPage = countPerPage;
    }

}
