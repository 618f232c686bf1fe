/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves here: the refresh layout as its
 * listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends the refresh animation after the given delay in milliseconds.
     */
    RefreshLayout finishRefresh(int delayed);
}
