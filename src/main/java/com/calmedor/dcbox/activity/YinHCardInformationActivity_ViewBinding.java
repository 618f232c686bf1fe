/*
 * Binds the bank-card screen's five step labels, name, card-number and IFSC fields, bank picker
 * and next button by id on top of the base title binding, and clears them on unbind.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class YinHCardInformationActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private YinHCardInformationActivity target;

  @UiThread
  public YinHCardInformationActivity_ViewBinding(YinHCardInformationActivity target) {
    // Uses the decor view as the search root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YinHCardInformationActivity_ViewBinding(YinHCardInformationActivity target, View source) {
    // The base binding runs first, and unbind reverses the order by clearing these fields before
    // super.unbind.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not the given type; the quoted name
    // appears only in that error.
    target.step1Text = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'textView'", TextView.class);
    target.step2Text = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'textView1'", TextView.class);
    target.tvstep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tvstep3'", TextView.class);
    target.tvstep4 = Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tvstep4'", TextView.class);
    target.tvstep5 = Utils.findRequiredViewAsType(source, R.id.tv_step5, "field 'tvstep5'", TextView.class);
    target.tv_full_name = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_full_name'", ClerEdiText.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'textView2'", TextView.class);
    target.nextText = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'textView3'", TextView.class);
    target.cardNumEdit = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'clearEditText'", ClerEdiText.class);
    target.ifscEdit = Utils.findRequiredViewAsType(source, R.id.et_ifsc, "field 'clearEditText1'", ClerEdiText.class);
  }

  @Override
  public void unbind() {
    YinHCardInformationActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step1Text = null;
    target.step2Text = null;
    target.tvstep3 = null;
    target.tvstep4 = null;
    target.tvstep5 = null;
    target.tv_full_name = null;
    target.bankText = null;
    target.nextText = null;
    target.cardNumEdit = null;
    target.ifscEdit = null;

    super.unbind();
  }
}
