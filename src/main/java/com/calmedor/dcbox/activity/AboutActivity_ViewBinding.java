/*
 * Connects AboutActivity's layout to its fields and click handler. The constructor looks up each
 * view by id, assigns the six view fields, and routes clicks on seven views to
 * AboutActivity.onClick. The clickable views are kept in fields so that unbind can detach their
 * listeners and null every reference, which may happen only once.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View rlLeftView;

  private View rlUpdateView;

  private View aboutUsAboutView;

  private View aboutUsContactUsView;

  private View aboutUsPrivacyStatementView;

  private View aboutUsRefundPolicyView;

  private View aboutUsTermsOfServiceView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root for id lookups, so the layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView calls throw IllegalStateException when an id is missing or the
    // view has the wrong type, and this description names the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'rl_left' and method 'onClick'");
    target.rl_left = Utils.castView(view, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    rlLeftView = view;
    // The debouncing listener turns a burst of rapid taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rl_update' and method 'onClick'");
    target.rl_update = Utils.castView(view, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_update_tips = Utils.findRequiredViewAsType(source, R.id.tv_update_tips, "field 'tv_update_tips'", TextView.class);
    target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
    target.tv_app_version_number = Utils.findRequiredViewAsType(source, R.id.tv_app_version_number, "field 'tv_app_version_number'", TextView.class);
    // These five rows have no field in the activity; only their click listener is set.
    view = Utils.findRequiredView(source, R.id.txt_about_us_about, "method 'onClick'");
    aboutUsAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about_us_contact_us, "method 'onClick'");
    aboutUsContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about_us_privacy_statement, "method 'onClick'");
    aboutUsPrivacyStatementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about_us_refund_policy, "method 'onClick'");
    aboutUsRefundPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about_us_terms_of_service, "method 'onClick'");
    aboutUsTermsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the activity can no longer be reached from this binding.
    this.target = null;

    target.tv_title = null;
    target.rl_left = null;
    target.rl_update = null;
    target.tv_update_tips = null;
    target.tv_app_version = null;
    target.tv_app_version_number = null;

    // Removing the listeners releases the anonymous classes that hold the final target reference.
    rlLeftView.setOnClickListener(null);
    rlLeftView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
    aboutUsAboutView.setOnClickListener(null);
    aboutUsAboutView = null;
    aboutUsContactUsView.setOnClickListener(null);
    aboutUsContactUsView = null;
    aboutUsPrivacyStatementView.setOnClickListener(null);
    aboutUsPrivacyStatementView = null;
    aboutUsRefundPolicyView.setOnClickListener(null);
    aboutUsRefundPolicyView = null;
    aboutUsTermsOfServiceView.setOnClickListener(null);
    aboutUsTermsOfServiceView = null;
  }
}
