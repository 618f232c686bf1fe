/*
 * Butterknife binding for RegisterActivity. The constructor finds each of the sixteen annotated
 * views by id under the given root and assigns it to the matching field of the activity. unbind()
 * sets every one of those fields back to null and can be called only once. The class implements
 * Unbinder directly, with no base class binding, so this class alone binds and clears all of the
 * activity's views.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Holds the activity until unbind runs. A null target therefore marks the bindings as already
 * cleared.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the lookup root, so ids are searched throughout the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    // target is set before any lookup, so it is already in place for unbind if a lookup below
    // fails.
    this.target = target;

    // Each lookup requires the view to exist under that id with the stated type. Otherwise binding
    // fails, and the quoted field name shows which view was at fault.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClerEdiText.class);
    target.rlmobilenumber = Utils.findRequiredViewAsType(source, R.id.rl_mobile_number, "field 'rlmobilenumber'", LinearLayout.class);
    target.tvTitleSms = Utils.findRequiredViewAsType(source, R.id.tv_title_sms, "field 'tvTitleSms'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // tvSendSms and tvGetVoice, bound here, are the buttons whose text and clickability the
    // activity's countdown timers change.
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    target.rlSms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
    target.etSetPsd = Utils.findRequiredViewAsType(source, R.id.et_set_psd, "field 'etSetPsd'", ClerEdiText.class);
    target.rlPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'rlPsw'", RelativeLayout.class);
    target.etconfirmpsd = Utils.findRequiredViewAsType(source, R.id.et_confirm_psd, "field 'etconfirmpsd'", ClerEdiText.class);
    target.rlconfirmpsw = Utils.findRequiredViewAsType(source, R.id.rl_confirm_psw, "field 'rlconfirmpsw'", RelativeLayout.class);
    target.rlconfirmpassword = Utils.findRequiredViewAsType(source, R.id.rl_confirm_password, "field 'rlconfirmpassword'", LinearLayout.class);
    target.btnsubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnsubmit'", Button.class);
    target.rlsetpassword = Utils.findRequiredViewAsType(source, R.id.rl_set_password, "field 'rlsetpassword'", LinearLayout.class);
    target.tv_user_privacy = Utils.findRequiredViewAsType(source, R.id.tv_user_privacy, "field 'tv_user_privacy'", TextView.class);
    target.cb_user_privacy = Utils.findRequiredViewAsType(source, R.id.cb_user_privacy, "field 'cb_user_privacy'", CheckBox.class);
    // The order of lookups does not matter, because each field is assigned independently.
    target.tvGetVoice = Utils.findRequiredViewAsType(source, R.id.txt_get_voice, "field 'tvGetVoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the activity holds no references to views once they are unbound.
    target.etPhone = null;
    target.rlmobilenumber = null;
    target.tvTitleSms = null;
    target.etSms = null;
    target.tvSendSms = null;
    target.rlSms = null;
    target.etSetPsd = null;
    target.rlPsw = null;
    target.etconfirmpsd = null;
    target.rlconfirmpsw = null;
    target.rlconfirmpassword = null;
    target.btnsubmit = null;
    target.rlsetpassword = null;
    target.tv_user_privacy = null;
    target.cb_user_privacy = null;
    target.tvGetVoice = null;
  }
}
