package com.calmedor.dcbox.mvp;

import android.annotation.SuppressLint;

import com.calmedor.dcbox.net.HttpObserver;
import com.calmedor.dcbox.net.NtSvieHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类
 */
public class BasePresenter<T> {
    protected BaseView view;

    protected T service;

    public BasePresenter(Class<T> clazz) {
        String s = getClass().getSimpleName();
        // Services come from NtSvieHelper; AdvancePresenter differs only in using AdvNetSerHelper.
        service = NtSvieHelper.getAPI(clazz);
    }

    @SuppressLint("CheckResult")
    final void bindLifecycle(Consumer consumer) {
        if (view == null)//未绑定View时不回调
            return;
        Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindToLifecycle())
                .subscribe(consumer);
    }

    @SuppressLint("CheckResult")
    public void bindIView(BaseView view) {
        this.view = view;
    }

    /**
     * This T shadows the class T, so any service type can be requested.
     */
    public <T> T getService(Class<T> clazz) {
        return NtSvieHelper.getAPI(clazz);
    }

    /**
     * After this, bindLifecycle and the fetch callbacks stop reaching the view.
     */
    public void onDestory() {
        view = null;
        service = null;
    }

    /**
     * 默认抽取的Http 结果回调
     *
     * @param tag
     * @param observable
     * @param <T>
     */
    protected <T> void fetch(final String tag, Observable<T> observable) {
        // view is dereferenced while the chain is built, so bindIView must be called before fetch.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.<T>bindToLifecycle())
                .subscribe(new HttpObserver<T>() {
                    @Override
                    public void onError(int code, String msg) {
                        // These checks cover onDestory clearing view while a request is still
                        // running.
                        if (view != null)
                            view.onError(tag, msg);
                    }

                    @Override
                    public void onFinish() {
                        if (view != null)
                            view.onHttpFinish(tag);
                    }

                    @Override
                    public void onStart() {
                        if (view != null)
                            view.onStart(tag, true);
                    }

                    @Override
                    public void onSuccess(T t) {
                        if (view != null)
                            view.onSuccess(tag, t);
                    }
                });
    }
}
