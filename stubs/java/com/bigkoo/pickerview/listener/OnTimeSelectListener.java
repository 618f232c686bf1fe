/*
 * Stand-in for Android-PickerView, which no registry serves here: called with the date the user
 * picked in a TimePickerView.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
