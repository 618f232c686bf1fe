/*
 * Handles phone login in two ways, by SMS code or by password, and also sends requests for SMS and
 * voice codes. Phone numbers are checked with RegexUtils.checkPhone and sent with the fixed area
 * code "91" in front. Requests go through UsPresenter or PubPresenter with an action string, and
 * replies come back to onSuccess or onError keyed by that same string. Each code button is
 * disabled when its request is sent, and re-enabled on error or when its 60-second countdown ends.
 * The time of the last successful SMS-code send is kept in Session, so a reopened screen resumes
 * whatever countdown is left.
 */
package com.calmedor.dcbox.activity.user;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.baseActivity;
import com.calmedor.dcbox.mirupeeevent.loginEvent;
import com.calmedor.dcbox.mirupeeutil.RegexUtils;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.YHuMode;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;
import com.calmedor.dcbox.mvp.request.UserRequest;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends baseActivity implements View.OnClickListener {

    @BindView(R.id.rl_mobile_number)
    LinearLayout rlmobilenumber;

    @BindView(R.id.rl_password)
    LinearLayout rlpassword;

    @BindView(R.id.et_phone)
    ClerEdiText phoneEditText;

    @BindView(R.id.et_sms)
    EditText smsEditText;

    @BindView(R.id.et_psd)
    ClerEdiText etpsd;

    @BindView(R.id.iv_eye)
    TextView iveye;

    @BindView(R.id.btn_login)
    Button btnlogin;

    @BindView(R.id.btn_sign_in)
    Button btnsignin;

    @BindView(R.id.tv_forget_psd)
    TextView tv_forget_psd;

    @BindView(R.id.tv_title_sms)
    TextView smsTitleTextView;

    @BindView(R.id.rl_sms)
    RelativeLayout rlsms;

    @BindView(R.id.tv_login_type)
    TextView tv_login_type;

    @BindView(R.id.tv_send_sms)
    TextView tv_send_sms;

    @BindView(R.id.txt_get_voice)
    TextView tvGetVoice;

    @BindView(R.id.rl_psw)
    RelativeLayout passwordLayout;

    /**
     * True while the password is shown as plain text. It starts false, matching the masking set in
     * initView.
     */
    private boolean passwordVisible;
    /**
     * Seconds left on the SMS countdown. It is -1 before any countdown in this instance, positive
     * while one is running, and 0 once one has finished.
     */
    private long currenttimer = -1;
    /**
     * False means SMS-code login and true means password login; switchlogintype flips it.
     */
    private boolean psdlogintype = false;
    /**
     * The number from the last login attempt, which onSuccess saves to Session after a successful
     * login. The code-request methods use their own local variable instead.
     */
    private String phoneNumber;

    private CountDownTimer countDownTimer;

    private CountDownTimer mTimerVoice;
    private long currentTimerVoice;

    private int clickGetCodeCount = 0;
    /**
     * Incremented before each voice request and sent with it, so the first request sends 1.
     */
    private int clickGetVoiceCodeCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    /**
     * Builds one UserRequest and picks the login call from psdlogintype. An invalid number, or an
     * empty code or password, shows a hint toast and sends nothing.
     */
    private void loginNex() {
        appTrack("login_button");
        UserRequest user = new UserRequest();
        user.setAreaCode("91");
        user.setPushId(((MyApplication) getApplication()).getXGPushToken());
        user.setFirebasePushId(((MyApplication) getApplication()).getFirebasePushToken());

        // Kept in the field so onSuccess can save the same number once the response arrives.
        phoneNumber = phoneEditText.getText().toString().trim();
        if (!RegexUtils.checkPhone(phoneNumber)) {
            showToast(R.string.hint_mobile_number);
            return;
        } else {
            // The account number is the area code joined to the digits, so the input 9000000000
            // becomes 919000000000.
            user.setAccountNo("91" + phoneNumber);
        }
        if (psdlogintype) {

            String psd = etpsd.getText().toString().trim();
            if (TextUtils.isEmpty(psd)) {
                showToast(R.string.hint_password);
                return;
            } else {
                user.setPassword(psd);
                showProgress();
                getPresenter(UsPresenter.class).loginpassword("action_password", user);
            }
        } else {
            String sms = smsEditText.getText().toString().trim();
            if (TextUtils.isEmpty(sms)) {
                showToast(R.string.hint_sms);
                return;
            } else {
                user.setCode(sms);
                showProgress();
                getPresenter(UsPresenter.class).loginsms("action_verification", user);
            }

        }
    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);

    }

    @Override
    protected void initData() {

    }

    /**
     * Works like startcountdown but drives the voice-code link instead of the SMS button.
     */
    private void startCountDownVoice(long timer) {

        // The total length is timer seconds, with one tick per second.
        mTimerVoice = new CountDownTimer(timer * 1000, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,600 ms left shows as "59s".
                currentTimerVoice = millisUntilFinished / 1000;
                tvGetVoice.setText(currentTimerVoice + "s");
                tvGetVoice.setClickable(false);
            }

            //倒计时结束
            @Override
            public void onFinish() {
                currentTimerVoice = 0;
                tvGetVoice.setText(R.string.send_sms_voice);
                tvGetVoice.setClickable(true);
            }
        };
        mTimerVoice.start();
    }

    /**
     * Starts a fresh countdown of the given number of seconds on the SMS button. It keeps
     * currenttimer in step so togetcode can tell whether a countdown has run out.
     */
    private void startcountdown(long timer) {

        countDownTimer = new CountDownTimer(timer * 1000, 1 * 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                currenttimer = millisUntilFinished / 1000;
                tv_send_sms.setText(currenttimer + "s");
                tv_send_sms.setClickable(false);
            }

            //倒计时结束
            @Override
            public void onFinish() {
                // Zero marks a finished countdown; togetcode checks for it to bump the Session
                // click count on the next request.
                currenttimer = 0;
                tv_send_sms.setText(R.string.send_sms);
                tv_send_sms.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * Starting from SMS mode, the first call shows the password row and hides the SMS row and the
     * voice link. The label then offers the other mode.
     */
    private void switchlogintype() {
        psdlogintype = !psdlogintype;
        if (psdlogintype) {
            showView(rlpassword);
            hideView(rlsms);
            hideView(tvGetVoice);
            tv_login_type.setText(R.string.login_type_sms);
        } else {
            showView(rlsms);
            hideView(rlpassword);
            showView(tvGetVoice);
            tv_login_type.setText(R.string.login_type_psd);
        }
    }

    @Override
    protected void initListeners() {
        btnlogin.setOnClickListener(this);
        btnsignin.setOnClickListener(this);
        tv_send_sms.setOnClickListener(this);
        tv_forget_psd.setOnClickListener(this);
        tv_login_type.setOnClickListener(this);
        iveye.setOnClickListener(this);
        tvGetVoice.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        etpsd.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // A stored time of zero skips the countdown resume.
        long client_click_time = Session.getInstance(this).getLoginOTPClickTime();
        if (client_click_time != 0) {
            long click_time = System.currentTimeMillis() - client_click_time;
            if (click_time < 60000) {
                // Remaining seconds of a 60-second window. For example, a code sent 25,400 ms ago
                // gives 25,400 / 1000 = 25, which leaves a 35-second countdown.
                long currentTimer = 60 - click_time / 1000;

                tv_send_sms.setClickable(false);
                startcountdown(currentTimer);
            }
        }
    }

    /**
     * For a valid number, sends a voice-code request with the running count. The link stays
     * disabled until onError or the countdown's end re-enables it.
     */
    private void toGetVoiceCode() {
        String phoneNumber = phoneEditText.getText().toString().trim();
        if (!RegexUtils.checkPhone(phoneNumber)) {
            showToast(R.string.hint_mobile_number);
            return;
        } else {
            showProgress();
            clickGetVoiceCodeCount++;
            getPresenter(PubPresenter.class).sms_voice("action_send_sms_voice", "91", "91" + phoneNumber,clickGetVoiceCodeCount);

            tvGetVoice.setClickable(false);
        }
    }

    private void togetcode() {
        String phoneNumber = phoneEditText.getText().toString().trim();
        if (!RegexUtils.checkPhone(phoneNumber)) {
            showToast(R.string.hint_mobile_number);
            return;
        } else {
            showProgress();
            clickGetCodeCount++;
            // This only happens after a countdown in this screen has ended; with the initial value
            // of -1 the Session count stays as it is.
            if (currenttimer == 0) {
                Session.getInstance().setSendOTPClickCount();
            }
            // The count sent here is the one kept in Session, not clickGetCodeCount.
            getPresenter(PubPresenter.class).sms_login("action_sms_verify", "91", "91" + phoneNumber,Session.getInstance().getSendOTPClickCount());

            tv_send_sms.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                loginNex();
                break;
            case R.id.iv_eye:
                // Each branch puts the cursor back at the end of the text after swapping the
                // transformation method.
                if (passwordVisible) {
                    etpsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iveye.setText(R.string.show);
                    passwordVisible = false;

                    etpsd.setSelection(etpsd.getText().length());
                } else {
                    etpsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iveye.setText(R.string.hide);
                    passwordVisible = true;
                    etpsd.setSelection(etpsd.getText().length());
                }
                break;
            case R.id.btn_sign_in:
                // Registration replaces this screen, while the forgotten-password screen opens on
                // top of it.
                appTrack("login_to_register_button");
                startActivity(RegisterActivity.class);
                finish();
                break;
            case R.id.tv_forget_psd:
                startActivity(FPasswordActivity.class);
                break;
            case R.id.tv_login_type:
                switchlogintype();
                break;
            case R.id.tv_send_sms:
                togetcode();
                break;
            case R.id.txt_get_voice:
                toGetVoiceCode();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from updating the views of a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != mTimerVoice) {
            mTimerVoice.cancel();
        }
    }

    @Override
    public void onError(String type, String error) {
        super.onError(type, error);

        // Resets only the button whose request failed, so the user can ask again. A failed login
        // changes no button here.
        switch (type) {
            case "action_sms_verify":
                tv_send_sms.setText(R.string.send_sms);
                tv_send_sms.setClickable(true);
                break;
            case "action_send_sms_voice":
                tvGetVoice.setText(R.string.send_sms_voice);
                tvGetVoice.setClickable(true);
                break;
        }
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(String type, Object success) {
        hideProgress();
        switch (type) {
            case "action_verification":
            case "action_password":
                appTrack("login_success");
                showToast(R.string.login_successfully);
                // The cast assumes both login actions deliver a YHuMode, whose id is saved as the
                // session token.
                YHuMode userMode = (YHuMode) success;
                Session.getInstance(activity).setToken(userMode.getId());
                Session.getInstance(activity).setPhone(phoneNumber);
                // Session is updated before loginEvent is posted, so listeners already see the new
                // token and phone.
                Session.getInstance(activity).notifyGetUserinfo();
                EventBus.getDefault().post(new loginEvent(true));
                finish();
                break;
            case "action_send_sms_voice":
                showToast(R.string.send_successfully);
                startCountDownVoice(60);
                break;
            case "action_sms_verify":
                showToast(R.string.send_successfully);
                startcountdown(60);
                // Only the SMS path stores its send time, so only its countdown is resumed by
                // initView when the screen reopens.
                Session.getInstance(this).setLoginOTPClickTime(System.currentTimeMillis());
                break;
        }
    }
}
