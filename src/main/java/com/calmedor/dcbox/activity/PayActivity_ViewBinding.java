/*
 * Butter Knife binding for PayActivity. Its two-argument constructor lets the base binding run
 * first, looks up six view fields with findRequiredViewAsType, then finds the UPI row, the card
 * row and the buy button and routes each one's clicks to PayActivity.onClick through a
 * DebouncingOnClickListener. Those three views are kept in fields because unbind must remove their
 * listeners. unbind clears the target first, nulls the view fields, detaches the listeners and
 * then calls the base unbind; a second call throws IllegalStateException.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class PayActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private PayActivity target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View lytPayUpiView;
  private View lytPayCardView;
  private View txtBuyView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // The window's decor view is the root that every id is looked up from.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtCreditReportFees = Utils.findRequiredViewAsType(source, R.id.txt_credit_report_fees, "field 'mTxtCreditReportFees'", TextView.class);
    target.mTxtTax = Utils.findRequiredViewAsType(source, R.id.txt_tax, "field 'mTxtTax'", TextView.class);
    target.mTxtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'mTxtTotal'", TextView.class);
    target.mImgPayUPI = Utils.findRequiredViewAsType(source, R.id.img_pay_upi, "field 'mImgPayUPI'", ImageView.class);
    target.mImgPayCard = Utils.findRequiredViewAsType(source, R.id.img_pay_card, "field 'mImgPayCard'", ImageView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    View view;
    // findRequiredView throws if the id is absent, and its message names the onClick method.
    view = Utils.findRequiredView(source, R.id.lyt_pay_upi, "method 'onClick'");
    lytPayUpiView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_pay_card, "method 'onClick'");
    lytPayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buy, "method 'onClick'");
    txtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCreditReportFees = null;
    target.mTxtTax = null;
    target.mTxtTotal = null;
    target.mImgPayUPI = null;
    target.mImgPayCard = null;
    target.mWebView = null;

    // Removing the listeners drops their references to the target activity.
    lytPayUpiView.setOnClickListener(null);
    lytPayUpiView = null;
    lytPayCardView.setOnClickListener(null);
    lytPayCardView = null;
    txtBuyView.setOnClickListener(null);
    txtBuyView = null;

    super.unbind();
  }
}
