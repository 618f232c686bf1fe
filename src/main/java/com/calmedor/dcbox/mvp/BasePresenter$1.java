package com.calmedor.dcbox.mvp;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapts a Retrofit callback to an Observer. Delivery runs on the main thread through
 * bindLifecycle and is skipped when no view is bound.
 */
class BasePresenter$1 implements Callback {
    Observer observer;
    BasePresenter presenter;

    BasePresenter$1() {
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
                // The body is passed as-is. Retrofit returns null here for non-successful HTTP
                // responses.
                observer.onNext(response.body());
            }
        });
    }
}
