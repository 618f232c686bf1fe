/*
 * Binds YinDaoActivity's pager, dot row and two text buttons by view id, and sets those fields
 * back to null on unbind.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;

public class YinDaoActivity_ViewBinding implements Unbinder {
  private YinDaoActivity target;

  @UiThread
  public YinDaoActivity_ViewBinding(YinDaoActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinDaoActivity_ViewBinding(YinDaoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'viewPager'", ViewPager.class);
    target.dotContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'dotContainer'", LinearLayout.class);
    target.skipText = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'textView'", TextView.class);
    target.guideText = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'textView1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YinDaoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotContainer = null;
    target.skipText = null;
    target.guideText = null;
  }
}
