/*
 * Binds the login screen's views into the fields of a LoginActivity and clears them again. The
 * one-argument constructor searches the activity's whole window, and the two-argument form
 * searches any root view it is given. Both fill all fifteen fields at once, and unbind nulls the
 * same fields so the activity stops holding the views. This binding stands alone rather than
 * extending a base binding, so it has no superclass fields to bind or release.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; setting it back to null is what marks the binding as
   * released.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the top of the window's view tree, so every view in the inflated layout
    // can be found from it. The window must already hold the content, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class ends in an exception whose
    // message carries the quoted field description, so the layout and these types must stay in
    // step.
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEditText'", ClerEdiText.class);
    target.rlmobilenumber = Utils.findRequiredViewAsType(source, R.id.rl_mobile_number, "field 'rlmobilenumber'", LinearLayout.class);
    target.etpsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etpsd'", ClerEdiText.class);
    target.iveye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'iveye'", TextView.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'passwordLayout'", RelativeLayout.class);
    target.rlpassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlpassword'", LinearLayout.class);
    target.smsTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_sms, "field 'smsTitleTextView'", TextView.class);
    target.smsEditText = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'smsEditText'", EditText.class);
    target.tv_send_sms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tv_send_sms'", TextView.class);
    target.rlsms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rlsms'", RelativeLayout.class);
    target.btnlogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnlogin'", Button.class);
    target.btnsignin = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnsignin'", Button.class);
    target.tv_forget_psd = Utils.findRequiredViewAsType(source, R.id.tv_forget_psd, "field 'tv_forget_psd'", TextView.class);
    target.tv_login_type = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tv_login_type'", TextView.class);
    target.tvGetVoice = Utils.findRequiredViewAsType(source, R.id.txt_get_voice, "field 'tvGetVoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call to unbind fails at the check above, because the first call already set this
    // field to null before clearing the views.
    this.target = null;

    target.phoneEditText = null;
    target.rlmobilenumber = null;
    target.etpsd = null;
    target.iveye = null;
    target.passwordLayout = null;
    target.rlpassword = null;
    target.smsTitleTextView = null;
    target.smsEditText = null;
    target.tv_send_sms = null;
    target.rlsms = null;
    target.btnlogin = null;
    target.btnsignin = null;
    target.tv_forget_psd = null;
    target.tv_login_type = null;
    target.tvGetVoice = null;
  }
}
