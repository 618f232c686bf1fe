/*
 * Runs a callback on the Android main thread: doOnUiThread wraps the task in a one-item
 * Observable, subscribes on the io scheduler and delivers the item to the main thread, where
 * doOnUIThread is called.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("CheckResult")
public class rxSchedulerUtils {
    public interface UITask<T>{
        void doOnUIThread();
    }
    public static<T> void doOnUiThread(UITask<T> task){
        Observable.just(task).
                unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UITask::doOnUIThread);
    }
}
