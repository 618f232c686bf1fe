/*
 * Presenter base that resolves its service interface T from a class token at construction, holds a
 * BaseView, and runs requests through fetch. fetch subscribes on the io scheduler, delivers on the
 * Android main thread, binds the stream to the view's lifecycle, and forwards each HttpObserver
 * event to the view with the caller's tag, so one view can tell its requests apart. A view must be
 * bound with bindIView before fetch, because fetch calls view.bindToLifecycle while building the
 * chain; onDestory clears both view and service.
 */
package com.calmedor.dcbox.mvp;

import android.annotation.SuppressLint;

import com.calmedor.dcbox.net.AdvanceNetServiceHelper;
import com.calmedor.dcbox.net.HttpObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Same flow as BasePresenter, but services come from AdvanceNetServiceHelper.
 */
public class AdvancePresenter<T> {
    protected BaseView view;

    /**
     * Created once in the constructor and set to null by onDestory, so subclasses must not use it
     * after that.
     */
    protected T service;

    public AdvancePresenter(Class<T> clazz) {
        service = AdvanceNetServiceHelper.getAPI(clazz);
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
     * The method's own T shadows the class's T, so any service interface can be requested, not
     * just the one held in service; each call goes back to AdvanceNetServiceHelper.
     */
    public <T> T getService(Class<T> clazz) {
        return AdvanceNetServiceHelper.getAPI(clazz);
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
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.<T>bindToLifecycle())
                .subscribe(new HttpObserver<T>() {
                    @Override
                    public void onError(int code, String msg) {
                        // Each callback checks view again because onDestory may null it while a
                        // request is still running.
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

    static class FallbackValueOnError implements Function {
        Object fallbackValue;

        FallbackValueOnError() {
        }

        @Override
        public Object apply(Object o) throws Exception {
            return apply((Throwable) o);
        }

        public Object apply(Throwable throwable) throws Exception {
            return this.fallbackValue;
        }
    }

    static class NewInstanceOnError implements Function {
        Class fallbackClass;

        NewInstanceOnError() {
        }

        @Override
        public Object apply(Object o) throws Exception {
            return apply((Throwable) o);
        }

        public Object apply(Throwable throwable) throws Exception {
            return this.fallbackClass.newInstance();
        }
    }

    static class ObserverCallback implements Callback {
        Observer observer;
        AdvancePresenter presenter;

        ObserverCallback() {
        }

        @Override
        public void onFailure(Call call, Throwable th) {
            this.presenter.bindLifecycle(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    observer.onError(th);
                }
            });
        }

        @Override
        public void onResponse(Call call, Response response) {
            this.presenter.bindLifecycle(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    observer.onNext(response.body());
                }
            });
        }
    }
}
