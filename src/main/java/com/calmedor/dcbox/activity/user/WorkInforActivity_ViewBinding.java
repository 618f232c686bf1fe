/*
 * Binds the fifteen annotated views of WorkInforActivity by id, from either a given root view or
 * the window's decor view, and nulls every one of them on unbind. The base binding is built first
 * and released last, so the inherited fields are available throughout the lifetime of this
 * binding's own fields.
 */
package com.calmedor.dcbox.activity.user;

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

public class WorkInforActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private WorkInforActivity target;

  @UiThread
  public WorkInforActivity_ViewBinding(WorkInforActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkInforActivity_ViewBinding(WorkInforActivity target, View source) {
    // The base binding is built before this class's fields are assigned, keeping the parent's
    // views bound first.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted field name appears in that error, so renaming a field in the activity means updating
    // its string here too.
    target.ll_header_layout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'll_header_layout'", LinearLayout.class);
    target.ll_bottom_layout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'll_bottom_layout'", LinearLayout.class);
    target.tv_company_type = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tv_company_type'", TextView.class);
    target.ll_no_work = Utils.findRequiredViewAsType(source, R.id.ll_no_work, "field 'll_no_work'", LinearLayout.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", ClerEdiText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClerEdiText.class);
    target.tv_company_phone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tv_company_phone'", ClerEdiText.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvemploymenttype = Utils.findRequiredViewAsType(source, R.id.tv_employment_type, "field 'tvemploymenttype'", TextView.class);
    target.tvPayday = Utils.findRequiredViewAsType(source, R.id.tv_payday, "field 'tvPayday'", TextView.class);
    target.tvMonthly = Utils.findRequiredViewAsType(source, R.id.tv_monthly, "field 'tvMonthly'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.relateuploadcamera = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera, "field 'relateuploadcamera'", RelativeLayout.class);
    // The evidence image field is bound to the view with id iv_id_back, so layout changes must
    // keep that id on the image view.
    target.ivWorkEvidence = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'ivWorkEvidence'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkInforActivity target = this.target;
    // A second unbind call throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to views, so the activity's views can be released
    // after unbinding.
    target.ll_header_layout = null;
    target.ll_bottom_layout = null;
    target.tv_company_type = null;
    target.ll_no_work = null;
    target.et_company_name = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tv_company_phone = null;
    target.tvProfession = null;
    target.tvemploymenttype = null;
    target.tvPayday = null;
    target.tvMonthly = null;
    target.tvJob = null;
    target.relateuploadcamera = null;
    target.ivWorkEvidence = null;

    // The base class is unbound last, mirroring the construction order.
    super.unbind();
  }
}
