/*
 * Abstract RxJava Observer that turns stream events into callbacks: onStart on subscribe, onFinish
 * first on each value or error, then onSuccess or onError(code, message). Values wrapped in
 * BaseBean are split by status code, and throwables are sorted into the Error categories by
 * message text and HTTP status. The Disposable saved in onSubscribe is released in onError and
 * onComplete.
 */
package com.calmedor.dcbox.net;

import android.content.Context;
import android.util.TypedValue;

import com.calmedor.dcbox.Constant;
import com.calmedor.dcbox.mirupeeevent.loginEvent;
import com.calmedor.dcbox.mode.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class HttpObserver<T> implements Observer<T>{

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        onStart();
    }

    @Override
    public void onNext(T t) {
        onFinish();
        if (t instanceof BaseBean) {
            // A code listed in Constant.requestCode passes the whole BaseBean to onSuccess, even
            // if it is 200; any other non-200 code goes to onError; a plain 200 unwraps
            // getResult().
            if (Arrays.asList(Constant.requestCode).contains(((BaseBean) t).getStatus().getCode())) {
                onSuccess(t);
            } else if (((BaseBean) t).getStatus().getCode() != 200) {
                onError(((BaseBean) t).getStatus().getCode(), ((BaseBean) t).getStatus().getMessage());
            } else {
                onSuccess(((BaseBean<T>) t).getResult());
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFinish();
        // If the message is null, the contains checks below throw and the catch reports APP_ERROR
        // with a null message.
        String message = e.getMessage();
        try {
            if (e != null) {
                // Message text is checked before the exception type, so an HttpException whose
                // message contains "timeout" is reported as HTTP_ERROR.
                if (isHttpError(message)) {
                    onError(Error.HTTP_ERROR, message);
                } else if (e instanceof HttpException) {
                    HttpException httpException = (HttpException) e;
                    //如果当前错误需要业务操作，则拦截掉
                    if (!isCanHandle(httpException)) {
                        onError(Error.SERVER_ERROR, httpException.response().errorBody().string());
                    }
                } else if (message.contains("body is null")) {
                    // Treated as a success with no payload, so onSuccess must accept null.
                    onSuccess(null);
                } else {
                    onError(Error.UNKNOW, message);
                }
            }
        } catch (Throwable throwable) {
            onError(Error.APP_ERROR, message);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    //判断是否操作错误码
    private boolean isCanHandle(HttpException httpException) {
        // Each listed status reports its own message and returns true, so the raw error body is
        // skipped; 401 also posts loginEvent(false) on the default EventBus.
        switch (httpException.code()) {
            //未登陆
            case 401:
                onError(Error.SERVER_ERROR, "account or password error");
                EventBus.getDefault().post(new loginEvent(false));
                return true;
            //请求参数异常
            case 400:
                onError(Error.SERVER_ERROR, "params error");
                return true;

            //服务内部异常,2种情况兼容
            case 500:
            case 404:
                onError(Error.SERVER_ERROR, "server exception");
                return true;

            case 405:
                onError(Error.SERVER_ERROR, "request error");
                return true;
            //处理其他异常

            default:
                return false;
        }
    }

    //是否http异常
    private boolean isHttpError(String message) {
        // Matching is case-sensitive, so "failed" alone would miss "Failed to connect to host";
        // the separate entry catches it.
        String[] httpError = new String[]{"timeout", "java.net.ConnectException", "java.net.SocketTimeoutException", "failed", "Failed to connect to", "stream was reset", "Unable to resolve host", "SSL handshake time out", "time out"};
        for (String anHttpError : httpError) {
            if (message.contains(anHttpError)) {
                return true;
            }
        }
        return false;
    }

    public abstract void onStart();

    public abstract void onFinish();

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String message);

    public static float px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (pxValue / scale);
    }

    public static int sp2px(Context context, float spValue) {
        // The SP unit scales by font scale as well as density, and the cast truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }
}
