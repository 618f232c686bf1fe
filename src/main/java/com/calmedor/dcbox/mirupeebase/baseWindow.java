/*
 * A PopupWindow base that keeps its host Activity, so it can look up strings and show centred
 * toasts. It also has helpers that test whether a list or string has content.
 */
package com.calmedor.dcbox.mirupeebase;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.calmedor.dcbox.mirupeeutil.toastUtils;

import java.util.List;

public class baseWindow extends PopupWindow {
	public Activity activity;

	public baseWindow(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * True only for a non-null list with at least one element.
	 */
	public boolean isCorrect(List list) {
		return list != null && list.size() > 0;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * activity must be non-null here. An id whose string is empty shows no toast.
	 */
	public void showToast(int resId) {
		String content = activity.getString(resId);
		if(!TextUtils.isEmpty(content)) {
			toastUtils.showToastCenter(activity, content);
		}
	}
	
	/**
	 * Checks only that the string is non-empty.
	 */
	public boolean isCorrect(String text) {
		return !TextUtils.isEmpty(text);
	}
	
	public void showToast(String content) {
		if(!TextUtils.isEmpty(content)) {
			toastUtils.showToastCenter(activity, content);
		}
	}
}
