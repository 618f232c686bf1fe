/*
 * Copies the KYC screen's views from the inflated layout into fields of a KYCTJ activity, and
 * later sets those fields back to null. The constructor runs the base binding first, then looks up
 * each id under the given root view. unbind clears this class's fields and then the base class's
 * fields. A binding can be unbound only once, because the cleared target reference is what marks
 * it as spent.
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

/**
 * One instance belongs to one KYCTJ, and it keeps that activity only until unbind runs.
 */
public class KYCTJ_ViewBinding extends baseTitleActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, so a null value means this binding has already
   * been unbound.
   */
  private KYCTJ target;

  @UiThread
  public KYCTJ_ViewBinding(KYCTJ target) {
    // The decor view is the root of the whole window, so every id inside the content view can be
    // found from it. This form must run after setContentView; before that, the required lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KYCTJ_ViewBinding(KYCTJ target, View source) {
    // The base binding fills the inherited title fields before this class binds its own, so base
    // views are ready first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.tvstep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvstep1'", TextView.class);
    target.tvstep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvstep2'", TextView.class);
    target.tvstep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tvstep3'", TextView.class);
    target.tvstep4 = Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tvstep4'", TextView.class);
    target.tvstep5 = Utils.findRequiredViewAsType(source, R.id.tv_step5, "field 'tvstep5'", TextView.class);
    target.llidcard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llidcard'", LinearLayout.class);
    target.llpancard = Utils.findRequiredViewAsType(source, R.id.ll_pan_card, "field 'llpancard'", LinearLayout.class);
    target.llfaceverity = Utils.findRequiredViewAsType(source, R.id.ll_face_verity, "field 'llfaceverity'", LinearLayout.class);
    target.iv_id_front = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'iv_id_front'", ImageView.class);
    target.relateuploadcamerafront = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_front, "field 'relateuploadcamerafront'", RelativeLayout.class);
    target.iv_id_back = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'iv_id_back'", ImageView.class);
    target.relateuploadcameraback = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_back, "field 'relateuploadcameraback'", RelativeLayout.class);
    // The field name and the view id differ here, so renaming either one means updating this
    // pairing by hand.
    target.et_aadhaar_id = Utils.findRequiredViewAsType(source, R.id.tv_aadhaar_id, "field 'et_aadhaar_id'", ClerEdiText.class);
    target.iv_pan_card = Utils.findRequiredViewAsType(source, R.id.iv_pan_card, "field 'iv_pan_card'", ImageView.class);
    target.relateuploadcamerapan = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_pan, "field 'relateuploadcamerapan'", RelativeLayout.class);
    target.tvpancardnum = Utils.findRequiredViewAsType(source, R.id.tv_pan_card_num, "field 'tvpancardnum'", ClerEdiText.class);
    target.ivface = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivface'", ImageView.class);
    target.relateuploadcameraface = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_face, "field 'relateuploadcameraface'", RelativeLayout.class);
    target.tvnext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvnext'", TextView.class);
    // These three status images use img_id_card_* ids that do not match their field names, so look
    // them up by id and not by name.
    target.mimgidcardfrontuploadstatus = Utils.findRequiredViewAsType(source, R.id.img_id_card_front, "field 'mimgidcardfrontuploadstatus'", ImageView.class);
    target.mimgidcardbackuploadstatus = Utils.findRequiredViewAsType(source, R.id.img_id_card_back, "field 'mimgidcardbackuploadstatus'", ImageView.class);
    target.mimgidcardpanuploadstatus = Utils.findRequiredViewAsType(source, R.id.img_id_card_pan, "field 'mimgidcardpanuploadstatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    KYCTJ target = this.target;
    // A second call fails loudly instead of doing nothing, which exposes a double unbind in the
    // lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if a later step throws, this binding
    // still counts as spent.
    this.target = null;

    target.tvstep1 = null;
    target.tvstep2 = null;
    target.tvstep3 = null;
    target.tvstep4 = null;
    target.tvstep5 = null;
    target.llidcard = null;
    target.llpancard = null;
    target.llfaceverity = null;
    target.iv_id_front = null;
    target.relateuploadcamerafront = null;
    target.iv_id_back = null;
    target.relateuploadcameraback = null;
    target.et_aadhaar_id = null;
    target.iv_pan_card = null;
    target.relateuploadcamerapan = null;
    target.tvpancardnum = null;
    target.ivface = null;
    target.relateuploadcameraface = null;
    target.tvnext = null;
    target.mimgidcardfrontuploadstatus = null;
    target.mimgidcardbackuploadstatus = null;
    target.mimgidcardpanuploadstatus = null;

    // The base fields are released last, which reverses the order in which the constructor bound
    // them.
    super.unbind();
  }
}
