/*
 * Contract between presenter and screen: tagged start, success, error and finish callbacks, plus
 * the ActivityEvent lifecycle whose transformer presenters compose into their requests.
 */
package com.calmedor.dcbox.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public interface BaseView extends LifecycleProvider<ActivityEvent> {
    void onStart(String tag, boolean mask);

    void onSuccess(String tag, Object obj);

    void onError(String tag, String message);

    void onHttpFinish(String tag);

}
