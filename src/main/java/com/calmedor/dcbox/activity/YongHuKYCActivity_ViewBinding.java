/*
 * Binds YongHuKYCActivity's views by id on top of the base title binding: two step labels, front
 * and back ID images with their upload containers, the aadhaar number field, the PAN image,
 * container, number field and section, the face-verify section with its container and image, the
 * next button and three upload-status icons. unbind clears the same fields and then lets the base
 * class clear its own.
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

public class YongHuKYCActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private YongHuKYCActivity target;

  @UiThread
  public YongHuKYCActivity_ViewBinding(YongHuKYCActivity target) {
    // Searches from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YongHuKYCActivity_ViewBinding(YongHuKYCActivity target, View source) {
    // Base views are bound before this class's fields; unbind clears in the reverse order.
    super(target, source);

    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, naming the quoted
    // field, so the layout must hold all eighteen views.
    target.stepOneText = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'textView'", TextView.class);
    target.stepTwoText = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'textView1'", TextView.class);
    // Front, back and PAN each get an ImageView and a RelativeLayout container, bound as separate
    // fields.
    target.iv_id_front = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'iv_id_front'", ImageView.class);
    target.relate_upload_camera_front = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_front, "field 'relate_upload_camera_front'", RelativeLayout.class);
    target.idBackImageView = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'imageView'", ImageView.class);
    target.relate_upload_camera_back = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_back, "field 'relate_upload_camera_back'", RelativeLayout.class);
    target.et_aadhaar_id = Utils.findRequiredViewAsType(source, R.id.tv_aadhaar_id, "field 'et_aadhaar_id'", ClerEdiText.class);
    target.panImageView = Utils.findRequiredViewAsType(source, R.id.iv_pan_card, "field 'imageView1'", ImageView.class);
    target.relate_upload_camera_pan = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_pan, "field 'relate_upload_camera_pan'", RelativeLayout.class);
    target.panNumberEditText = Utils.findRequiredViewAsType(source, R.id.tv_pan_card_num, "field 'clearEditText1'", ClerEdiText.class);
    target.ll_pan_card = Utils.findRequiredViewAsType(source, R.id.ll_pan_card, "field 'll_pan_card'", LinearLayout.class);
    target.ll_face_verity = Utils.findRequiredViewAsType(source, R.id.ll_face_verity, "field 'll_face_verity'", LinearLayout.class);
    target.relate_upload_camera_face = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_face, "field 'relate_upload_camera_face'", RelativeLayout.class);
    target.ivFace = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'ivFace'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The three status icons use img_id_card_* ids, apart from the iv_* images bound above.
    target.mimgidcardfrontuploadstatus = Utils.findRequiredViewAsType(source, R.id.img_id_card_front, "field 'mimgidcardfrontuploadstatus'", ImageView.class);
    target.mimgidcardbackuploadstatus = Utils.findRequiredViewAsType(source, R.id.img_id_card_back, "field 'mimgidcardbackuploadstatus'", ImageView.class);
    target.mimgidcardpanuploadstatus = Utils.findRequiredViewAsType(source, R.id.img_id_card_pan, "field 'mimgidcardpanuploadstatus'", ImageView.class);
  }

  @Override
  public void unbind() {
    YongHuKYCActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepOneText = null;
    target.stepTwoText = null;
    target.iv_id_front = null;
    target.relate_upload_camera_front = null;
    target.idBackImageView = null;
    target.relate_upload_camera_back = null;
    target.et_aadhaar_id = null;
    target.panImageView = null;
    target.relate_upload_camera_pan = null;
    target.panNumberEditText = null;
    target.ll_pan_card = null;
    target.ll_face_verity = null;
    target.relate_upload_camera_face = null;
    target.ivFace = null;
    target.tvNext = null;
    target.mimgidcardfrontuploadstatus = null;
    target.mimgidcardbackuploadstatus = null;
    target.mimgidcardpanuploadstatus = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
