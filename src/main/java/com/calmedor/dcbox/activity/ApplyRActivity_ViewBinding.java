/*
 * Binds ApplyRActivity's result views and Next button after the base title binding has run. Next
 * clicks go through a debouncing listener to onClick. unbind clears this class's fields and
 * listener first, then calls super.unbind, so the title bindings are released last.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.MyMeterView;

public class ApplyRActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  /**
   * Held apart from the superclass's own target so this class can clear the fields it set.
   */
  private ApplyRActivity target;

  private View txtNextView;

  @UiThread
  public ApplyRActivity_ViewBinding(ApplyRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRActivity_ViewBinding(final ApplyRActivity target, View source) {
    // The superclass binds the title bar views first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.mtxtapplyresultamount = Utils.findRequiredViewAsType(source, R.id.txt_apply_result_amount, "field 'mtxtapplyresultamount'", MyMeterView.class);
    target.mtxtapplyresulttitle = Utils.findRequiredViewAsType(source, R.id.txt_apply_result_title, "field 'mtxtapplyresulttitle'", TextView.class);
    target.mTxtApplyResultDesc = Utils.findRequiredViewAsType(source, R.id.txt_apply_result_desc, "field 'mTxtApplyResultDesc'", TextView.class);
    target.mTxtApplyResultCountDown = Utils.findRequiredViewAsType(source, R.id.txt_apply_result_count_down, "field 'mTxtApplyResultCountDown'", TextView.class);
    // txt_next is both a field and the only click target bound in this class.
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'mtxtnext' and method 'onClick'");
    target.mtxtnext = Utils.castView(view, R.id.txt_next, "field 'mtxtnext'", TextView.class);
    txtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A missing id makes the lookup throw IllegalStateException, naming the field.
    target.mLytApplyResultInfo = Utils.findRequiredViewAsType(source, R.id.lyt_apply_result_info, "field 'mLytApplyResultInfo'", LinearLayout.class);
    target.mTxtMonths = Utils.findRequiredViewAsType(source, R.id.txt_months, "field 'mTxtMonths'", TextView.class);
    target.mTxtMonthlyInterest = Utils.findRequiredViewAsType(source, R.id.txt_monthly_interest, "field 'mTxtMonthlyInterest'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyRActivity target = this.target;
    // Throws on a second call, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtxtapplyresultamount = null;
    target.mtxtapplyresulttitle = null;
    target.mTxtApplyResultDesc = null;
    target.mTxtApplyResultCountDown = null;
    target.mtxtnext = null;
    target.mLytApplyResultInfo = null;
    target.mTxtMonths = null;
    target.mTxtMonthlyInterest = null;

    txtNextView.setOnClickListener(null);
    txtNextView = null;

    // Called last so the base title fields are cleared after this class's own.
    super.unbind();
  }
}
