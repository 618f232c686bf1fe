/*
 * Fragment base that turns off lazy loading, so initData runs directly in onViewCreated.
 */
package com.calmedor.dcbox.mirupeebase;

import android.content.Context;

import com.calmedor.dcbox.MyApplication;

/**
 * 不使用懒加载的Fragment基类，继承自{@link baseFragment}
 */
public abstract class baseNoFragment extends baseFragment {

    /**
     * 不使用懒加载，在onViewCreated()中直接执行initData()
     *
     * @return false
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        // baseFragment.onCreateView inflates this id, so a subclass overrides it with its real
        // layout.
        return 0;
    }


    /**
     * 直接返回父类的Context
     *
     * @return Context   null/Context
     */
    @Override
    public Context getAppContext() {
        return super.getAppContext();
    }

    /**
     * 直接返回父类的Application
     *
     * @return Application
     */
    @Override
    public MyApplication getMyApplication() {
        return super.getMyApplication();
    }

}
