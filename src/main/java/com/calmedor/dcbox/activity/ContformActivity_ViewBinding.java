/*
 * Binds ContformActivity's step labels and two contact groups, each holding two people, plus the
 * next button. It builds on the base title binding. The base constructor binds first, and unbind
 * clears this class's fields before calling the base unbind last.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class ContformActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private ContformActivity target;

  @UiThread
  public ContformActivity_ViewBinding(ContformActivity target) {
    // The decor view is the search root here, so the binding needs the content view to be inflated
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContformActivity_ViewBinding(ContformActivity target, View source) {
    // The base class binds its own shared title views from the same root before this class adds
    // its fields.
    super(target, source);

    // This copy of the target lets unbind clear this subclass's fields and detect a second call.
    this.target = target;

    // The five step labels are bound in order. Any missing ID or wrong view class throws with the
    // quoted description.
    target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'textView'", TextView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'textView1'", TextView.class);
    target.tv_step3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'textView2'", TextView.class);
    target.tv_step4 = Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'textView3'", TextView.class);
    target.tv_step5 = Utils.findRequiredViewAsType(source, R.id.tv_step5, "field 'textView4'", TextView.class);
    // Each person uses three views: a label, a name editor of type ClerEdiText, and a phone field
    // bound as a plain TextView. The order is relative one, relative two, other one, other two.
    target.tv_relative_person_one = Utils.findRequiredViewAsType(source, R.id.tv_relative_person_one, "field 'textView5'", TextView.class);
    target.et_relative_name_one = Utils.findRequiredViewAsType(source, R.id.et_relative_name_one, "field 'editText'", ClerEdiText.class);
    target.et_relative_phone_num_one = Utils.findRequiredViewAsType(source, R.id.et_relative_phone_num_one, "field 'textView6'", TextView.class);
    target.tv_relative_person_two = Utils.findRequiredViewAsType(source, R.id.tv_relative_person_two, "field 'textView7'", TextView.class);
    target.et_relative_name_two = Utils.findRequiredViewAsType(source, R.id.et_relative_name_two, "field 'text'", ClerEdiText.class);
    target.et_relative_phone_num_two = Utils.findRequiredViewAsType(source, R.id.et_relative_phone_num_two, "field 'et_relative_phone_num_two'", TextView.class);
    target.tv_other_person_one = Utils.findRequiredViewAsType(source, R.id.tv_other_person_one, "field 'tv_other_person_one'", TextView.class);
    target.et_other_name_one = Utils.findRequiredViewAsType(source, R.id.et_other_name_one, "field 'et_other_name_one'", ClerEdiText.class);
    target.et_other_phone_num_one = Utils.findRequiredViewAsType(source, R.id.et_other_phone_num_one, "field 'et_other_phone_num_one'", TextView.class);
    target.tv_other_person_two = Utils.findRequiredViewAsType(source, R.id.tv_other_person_two, "field 'tv_other_person_two'", TextView.class);
    target.et_other_name_two = Utils.findRequiredViewAsType(source, R.id.et_other_name_two, "field 'et_other_name_two'", ClerEdiText.class);
    target.et_other_phone_num_two = Utils.findRequiredViewAsType(source, R.id.et_other_phone_num_two, "field 'et_other_phone_num_two'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    ContformActivity target = this.target;
    // Nulling the target on the next line makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step1 = null;
    target.tv_step2 = null;
    target.tv_step3 = null;
    target.tv_step4 = null;
    target.tv_step5 = null;
    target.tv_relative_person_one = null;
    target.et_relative_name_one = null;
    target.et_relative_phone_num_one = null;
    target.tv_relative_person_two = null;
    target.et_relative_name_two = null;
    target.et_relative_phone_num_two = null;
    target.tv_other_person_one = null;
    target.et_other_name_one = null;
    target.et_other_phone_num_one = null;
    target.tv_other_person_two = null;
    target.et_other_name_two = null;
    target.et_other_phone_num_two = null;
    target.tv_next = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
