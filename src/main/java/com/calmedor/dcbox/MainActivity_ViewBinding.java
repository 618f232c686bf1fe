/*
 * Fills four layout fields of a MainActivity from a root view and clears them again. Each id
 * lookup through Utils.findRequiredViewAsType throws if the view is absent or not of the expected
 * class, so the constructor fails rather than leaving a field null.
 */
package com.calmedor.dcbox;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.content, "field 'frameLayout'", FrameLayout.class);
        target.llborrow = Utils.findRequiredViewAsType(source, R.id.ll_borrow, "field 'llborrow'", LinearLayout.class);
        target.llmyloans = Utils.findRequiredViewAsType(source, R.id.ll_my_loans, "field 'llmyloans'", LinearLayout.class);
        target.llmine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llmine'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind call throw.
        this.target = null;

        target.frameLayout = null;
        target.llborrow = null;
        target.llmyloans = null;
        target.llmine = null;
    }
}
