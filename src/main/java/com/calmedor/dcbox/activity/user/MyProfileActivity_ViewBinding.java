/*
 * Binds the four profile section layouts of MyProfileActivity after the base title binding has
 * bound its views. On unbind it clears them before handing release back to the base binding.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class MyProfileActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private MyProfileActivity target;

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Without a given root, lookups start at the activity window's decor view, so the layout must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.clpersonalinformation = Utils.findRequiredViewAsType(source, R.id.cl_personal_information, "field 'clpersonalinformation'", ConstraintLayout.class);
    target.clcontactinformation = Utils.findRequiredViewAsType(source, R.id.cl_contact_information, "field 'clcontactinformation'", ConstraintLayout.class);
    target.clworkinformation = Utils.findRequiredViewAsType(source, R.id.cl_work_information, "field 'clworkinformation'", ConstraintLayout.class);
    target.clkycinformation = Utils.findRequiredViewAsType(source, R.id.cl_kyc_information, "field 'clkycinformation'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // A second unbind fails because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clpersonalinformation = null;
    target.clcontactinformation = null;
    target.clworkinformation = null;
    target.clkycinformation = null;

    // Super is called last so the base fields are cleared after this class's fields.
    super.unbind();
  }
}
