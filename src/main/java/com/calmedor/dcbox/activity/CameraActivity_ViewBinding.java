/*
 * Wires the twelve view fields of CameraActivity from a root view and clears them on unbind. The
 * constructor looks up each field by ID, with its type checked. unbind works once and nulls every
 * field it set.
 */
package com.calmedor.dcbox.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // The one-argument form uses the window's decor view as the search root, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not the given class. The
    // quoted text is only the description used in that error.
    target.msurfaceview = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'msurfaceview'", SurfaceView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'layout'", LinearLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'imageView'", ImageView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'linearLayout'", LinearLayout.class);
    target.flashLight = Utils.findRequiredViewAsType(source, R.id.flash_light, "field 'imageView1'", ImageView.class);
    target.takeBtn = Utils.findRequiredViewAsType(source, R.id.take, "field 'imageView2'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close, "field 'imageView3'", ImageView.class);
    target.llLeftTake = Utils.findRequiredViewAsType(source, R.id.ll_left_take, "field 'linearLayout1'", LinearLayout.class);
    target.ivphoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivphoto'", ImageView.class);
    target.llRightTake = Utils.findRequiredViewAsType(source, R.id.ll_right_take, "field 'linearLayout2'", LinearLayout.class);
    target.ivsavephoto = Utils.findRequiredViewAsType(source, R.id.iv_save_photo, "field 'ivsavephoto'", ImageView.class);
    target.iv_cancel_save_photo = Utils.findRequiredViewAsType(source, R.id.iv_cancel_save_photo, "field 'iv_cancel_save_photo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind throws because the next line clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msurfaceview = null;
    target.llLeft = null;
    target.ivImg = null;
    target.llRight = null;
    target.flashLight = null;
    target.takeBtn = null;
    target.closeBtn = null;
    target.llLeftTake = null;
    target.ivphoto = null;
    target.llRightTake = null;
    target.ivsavephoto = null;
    target.iv_cancel_save_photo = null;
  }
}
