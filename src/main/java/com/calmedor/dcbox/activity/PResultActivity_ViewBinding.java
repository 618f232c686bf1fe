/*
 * Butter Knife binding that fills PResultActivity's five view fields. The one-argument constructor
 * uses the window's decor view as the search root. The two-argument constructor lets the base
 * binding run first, then looks up each id with findRequiredViewAsType, which throws when a view
 * is missing or of the wrong type. unbind nulls the fields and then calls the base unbind.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class PResultActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private PResultActivity target;

  @UiThread
  public PResultActivity_ViewBinding(PResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PResultActivity_ViewBinding(PResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_review_time = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tv_review_time'", TextView.class);
    target.iv_renwu = Utils.findRequiredViewAsType(source, R.id.iv_renwu, "field 'iv_renwu'", ImageView.class);
    target.txtCreditReport = Utils.findRequiredViewAsType(source, R.id.txt_credit_report, "field 'txtCreditReport'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.txtReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'txtReturn'", TextView.class);
  }

  @Override
  public void unbind() {
    PResultActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_review_time = null;
    target.iv_renwu = null;
    target.txtCreditReport = null;
    target.tvNext = null;
    target.txtReturn = null;

    super.unbind();
  }
}
