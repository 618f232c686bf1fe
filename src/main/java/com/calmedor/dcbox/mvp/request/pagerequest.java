package com.calmedor.dcbox.mvp.request;

/**
 * Paging fields shared by the list requests; subclasses fill both in their constructors.
 */
public class pagerequest {
    protected int currentPage;
    protected int countPerPage;
}
