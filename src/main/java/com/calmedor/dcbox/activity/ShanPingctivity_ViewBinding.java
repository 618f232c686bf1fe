/*
 * Binds the splash activity's skip text view and its click handler to the view with that id, and
 * releases both on unbind.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;

public class ShanPingctivity_ViewBinding implements Unbinder {
  private ShanPingctivity target;

  private View skipView;

  @UiThread
  public ShanPingctivity_ViewBinding(ShanPingctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShanPingctivity_ViewBinding(final ShanPingctivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_splash_skip, "field 'mtxtskip' and method 'skip'");
    target.mtxtskip = Utils.castView(view, R.id.tv_splash_skip, "field 'mtxtskip'", TextView.class);
    skipView = view;
    // Debounced, so a burst of taps sends a single skip call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanPingctivity target = this.target;
    // unbind works once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtxtskip = null;

    // Removing the listener stops the view from calling skip on the released activity.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
