/*
 * Binds the title-bar views of a baseTitleActivity by looking up each id under a root view and
 * writing the result into the activity's fields. unbind sets them back to null. The one-argument
 * constructor uses the window's decor view as that root, so the activity's layout must already be
 * set.
 */
package com.calmedor.dcbox.mirupeebase;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;

public class baseTitleActivity_ViewBinding implements Unbinder {
  private baseTitleActivity target;

  @UiThread
  public baseTitleActivity_ViewBinding(baseTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public baseTitleActivity_ViewBinding(baseTitleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    baseTitleActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.rlRight = null;
    target.rlLeft = null;
    target.tvLeft = null;
  }
}
