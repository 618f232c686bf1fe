/*
 * Attaches FPasswordActivity's view fields to views in its layout and detaches them again, on top
 * of the fields handled by baseTitleActivity_ViewBinding. The constructor fills every field by
 * looking up an id under a root view, and unbind clears the same fields. Construction must come
 * before unbind, and unbind can run only once per binding.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class FPasswordActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  /**
   * Holds the activity while it is bound. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FPasswordActivity target;

  @UiThread
  public FPasswordActivity_ViewBinding(FPasswordActivity target) {
    // With no root view given, the lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FPasswordActivity_ViewBinding(FPasswordActivity target, View source) {
    // The base binding runs first on the same root, then this class adds its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or if the view is not of the given
    // class. The quoted string names the field in that message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClerEdiText.class);
    target.rlmobilenumber = Utils.findRequiredViewAsType(source, R.id.rl_mobile_number, "field 'rlmobilenumber'", LinearLayout.class);
    target.tvTitleSms = Utils.findRequiredViewAsType(source, R.id.tv_title_sms, "field 'tvTitleSms'", TextView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    target.tvSendSms = Utils.findRequiredViewAsType(source, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    target.rlSms = Utils.findRequiredViewAsType(source, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
    target.etSetPsd = Utils.findRequiredViewAsType(source, R.id.et_set_psd, "field 'etSetPsd'", ClerEdiText.class);
    target.rlPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'rlPsw'", RelativeLayout.class);
    target.etConfirmPsd = Utils.findRequiredViewAsType(source, R.id.et_confirm_psd, "field 'etConfirmPsd'", ClerEdiText.class);
    target.rlConfirmPsw = Utils.findRequiredViewAsType(source, R.id.rl_confirm_psw, "field 'rlConfirmPsw'", RelativeLayout.class);
    target.rlconfirmpassword = Utils.findRequiredViewAsType(source, R.id.rl_confirm_password, "field 'rlconfirmpassword'", LinearLayout.class);
    target.btnsubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnsubmit'", Button.class);
    target.rlsetpassword = Utils.findRequiredViewAsType(source, R.id.rl_set_password, "field 'rlsetpassword'", LinearLayout.class);
    // The field tvGetVoice is bound to the id txt_get_voice, so renaming either side means
    // changing this line too.
    target.tvGetVoice = Utils.findRequiredViewAsType(source, R.id.txt_get_voice, "field 'tvGetVoice'", TextView.class);
  }

  @Override
  public void unbind() {
    FPasswordActivity target = this.target;
    // A second unbind call ends here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree.
    target.etPhone = null;
    target.rlmobilenumber = null;
    target.tvTitleSms = null;
    target.etSms = null;
    target.tvSendSms = null;
    target.rlSms = null;
    target.etSetPsd = null;
    target.rlPsw = null;
    target.etConfirmPsd = null;
    target.rlConfirmPsw = null;
    target.rlconfirmpassword = null;
    target.btnsubmit = null;
    target.rlsetpassword = null;
    target.tvGetVoice = null;

    // The base class clears its own fields last.
    super.unbind();
  }
}
