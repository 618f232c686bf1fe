/*
 * Paging request holding a page number, page size, a pageState string and an int type; pages
 * default to 1 with 50 per page unless the three-argument constructor or a setter replaces them.
 */
package com.calmedor.dcbox.mvp.request;

public class borrowChannelRequest {
    private int currentPage = 1;
    private int countPerPage = 50;
    private String pageState;
    /**
     * No constructor sets this, so it stays 0 until setType is called.
     */
    private int type;

    public borrowChannelRequest(String pageState) {
        this.pageState = pageState;
    }

    public int getCountPerPage() {
        return countPerPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getPageState() {
        return pageState;
    }

    public int getType() {
        return type;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageState(String pageState) {
        this.pageState = pageState;
    }

    public void setType(int type) {
        this.type = type;
    }

    public borrowChannelRequest(int currentPage, int countPerPage, String pageState) {
        this.currentPage = currentPage;
        this.countPerPage = countPerPage;
        this.pageState = pageState;
    }

}
