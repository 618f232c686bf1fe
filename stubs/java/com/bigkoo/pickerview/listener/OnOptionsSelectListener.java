/*
 * Stand-in for Android-PickerView, which no registry serves here: called with the indexes the
 * user picked in an OptionsPickerView, one per level.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
