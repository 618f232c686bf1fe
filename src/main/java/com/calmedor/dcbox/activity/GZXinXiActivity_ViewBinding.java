/*
 * ButterKnife binding that looks up each annotated view of GZXinXiActivity by id in a root view,
 * assigns it to the matching field, and clears those fields on unbind. Field names and ids do not
 * always agree: iv_work_photo is bound from iv_id_back and et_company_phone from tv_company_phone,
 * so a layout change must keep those ids.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class GZXinXiActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private GZXinXiActivity target;

  @UiThread
  public GZXinXiActivity_ViewBinding(GZXinXiActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GZXinXiActivity_ViewBinding(GZXinXiActivity target, View source) {
    // The base binding runs first and binds the fields that the title base class declares.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    target.tv_step3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_step3'", TextView.class);
    target.tv_step4 = Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tv_step4'", TextView.class);
    target.tv_step5 = Utils.findRequiredViewAsType(source, R.id.tv_step5, "field 'tv_step5'", TextView.class);
    target.tv_company_type = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    target.ll_no_work = Utils.findRequiredViewAsType(source, R.id.ll_no_work, "field 'll_no_work'", LinearLayout.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", ClerEdiText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.etaddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etaddress'", ClerEdiText.class);
    // The view with id tv_company_phone must be a ClerEdiText, or this cast fails when the
    // activity is bound.
    target.et_company_phone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'et_company_phone'", ClerEdiText.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
    target.tv_employment_type = Utils.findRequiredViewAsType(source, R.id.tv_employment_type, "field 'tv_employment_type'", TextView.class);
    target.tvpayday = Utils.findRequiredViewAsType(source, R.id.tv_payday, "field 'tvpayday'", TextView.class);
    target.tvmonthly = Utils.findRequiredViewAsType(source, R.id.tv_monthly, "field 'tvmonthly'", TextView.class);
    target.relate_upload_camera = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera, "field 'relate_upload_camera'", RelativeLayout.class);
    target.iv_work_photo = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'iv_work_photo'", ImageView.class);
    target.tvjob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvjob'", TextView.class);
    target.tvnext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvnext'", TextView.class);
  }

  /**
   * A second unbind throws, because target is cleared before the fields are nulled. Nulling the
   * fields drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    GZXinXiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_step1 = null;
    target.tv_step2 = null;
    target.tv_step3 = null;
    target.tv_step4 = null;
    target.tv_step5 = null;
    target.tv_company_type = null;
    target.ll_no_work = null;
    target.et_company_name = null;
    target.tv_address = null;
    target.etaddress = null;
    target.et_company_phone = null;
    target.tv_profession = null;
    target.tv_employment_type = null;
    target.tvpayday = null;
    target.tvmonthly = null;
    target.relate_upload_camera = null;
    target.iv_work_photo = null;
    target.tvjob = null;
    target.tvnext = null;

    // The base class's own bindings are cleared last, after this subclass's fields.
    super.unbind();
  }
}
