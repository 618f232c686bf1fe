/*
 * Attaches KYCI's view fields to views under a root view and clears them again, layered on
 * baseTitleActivity_ViewBinding. The constructor must run before the activity uses any of these
 * fields. Unbind nulls them all and then lets the base class clear its own; a second unbind
 * throws.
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

public class KYCI_ViewBinding extends baseTitleActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, and its null state guards against unbinding
   * twice.
   */
  private KYCI target;

  @UiThread
  public KYCI_ViewBinding(KYCI target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KYCI_ViewBinding(KYCI target, View source) {
    // The base binding runs on the same root before these lookups.
    super(target, source);

    this.target = target;

    // Every lookup throws if the id is absent under source or the view has another class. So
    // act_kyc_information, the layout KYCI returns, must keep each of these ids with a matching
    // view type.
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'headerLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.idFrontImageView = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'idFrontImageView'", ImageView.class);
    target.uploadCameraFrontLayout = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_front, "field 'uploadCameraFrontLayout'", RelativeLayout.class);
    target.idBackImageView = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'idBackImageView'", ImageView.class);
    target.relateuploadcameraback = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_back, "field 'relateuploadcameraback'", RelativeLayout.class);
    // aadhaarEditText and tvpancardnum must be ClerEdiText views in the layout for these casts to
    // succeed.
    target.aadhaarEditText = Utils.findRequiredViewAsType(source, R.id.tv_aadhaar_id, "field 'aadhaarEditText'", ClerEdiText.class);
    target.panCardImageView = Utils.findRequiredViewAsType(source, R.id.iv_pan_card, "field 'panCardImageView'", ImageView.class);
    target.relateuploadcamerapan = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_pan, "field 'relateuploadcamerapan'", RelativeLayout.class);
    target.tvpancardnum = Utils.findRequiredViewAsType(source, R.id.tv_pan_card_num, "field 'tvpancardnum'", ClerEdiText.class);
    target.faceImageView = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'faceImageView'", ImageView.class);
    target.relateuploadcameraface = Utils.findRequiredViewAsType(source, R.id.relate_upload_camera_face, "field 'relateuploadcameraface'", RelativeLayout.class);
    target.nextTextView = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'nextTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    KYCI target = this.target;
    // Reached when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the view tree.
    target.headerLayout = null;
    target.bottomLayout = null;
    target.idFrontImageView = null;
    target.uploadCameraFrontLayout = null;
    target.idBackImageView = null;
    target.relateuploadcameraback = null;
    target.aadhaarEditText = null;
    target.panCardImageView = null;
    target.relateuploadcamerapan = null;
    target.tvpancardnum = null;
    target.faceImageView = null;
    target.relateuploadcameraface = null;
    target.nextTextView = null;

    // The base fields are cleared after this class's own.
    super.unbind();
  }
}
