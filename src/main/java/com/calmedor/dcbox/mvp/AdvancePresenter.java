package com.calmedor.dcbox.mvp;

import android.annotation.SuppressLint;

import com.calmedor.dcbox.net.AdvNetSerHelper;
import com.calmedor.dcbox.net.HttpObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Same flow as BasePresenter, but services come from AdvNetSerHelper.
 */
public class AdvancePresenter<T> {
    protected BaseView view;

    protected T service;

    public AdvancePresenter(Class<T> clazz) {
        String s = getClass().getSimpleName();
        service = AdvNetSerHelper.getAPI(clazz);
    }

    @SuppressLint("CheckResult")
    final void bindLifecycle(Consumer consumer) {
        if (view == null)//未绑定View时不回调
            return;
        // The emitted true is only a one-shot trigger; the consumers shown ignore the value.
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
     * This T shadows the class T, so any service type can be requested, not just the held one.
     */
    public <T> T getService(Class<T> clazz) {
        return AdvNetSerHelper.getAPI(clazz);
    }

    /**
     * After this, bindLifecycle and the fetch callbacks stop reaching the view, because view is
     * null.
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
        // view is read when the chain is built, so bindIView must run before fetch.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.<T>bindToLifecycle())
                .subscribe(new HttpObserver<T>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The numeric code is dropped; the view receives only tag and msg.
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
