/*
 * Binds no fields in FeActivity. It only routes clicks on the next view to the activity's onClick,
 * and unbind detaches that listener before calling the base unbind.
 */
package com.calmedor.dcbox.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class FeActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private FeActivity target;

  private View txtNextView;

  @UiThread
  public FeActivity_ViewBinding(FeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeActivity_ViewBinding(final FeActivity target, View source) {
    super(target, source);

    this.target = target;

    // No field is assigned, so the view is used only as the click source.
    View view = Utils.findRequiredView(source, R.id.txt_next, "method 'onClick'");
    txtNextView = view;
    // The listener is debounced, so repeated taps do not start the next screen more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listener is removed before the base unbind runs.
    txtNextView.setOnClickListener(null);
    txtNextView = null;

    super.unbind();
  }
}
