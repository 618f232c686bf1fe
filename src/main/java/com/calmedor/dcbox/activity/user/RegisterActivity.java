/*
 * A phone registration screen. The user gets an SMS or voice code, sets a password, accepts the
 * privacy terms, and signs up. Code requests go through PubPresenter, and registration goes
 * through UsPresenter. Every reply arrives in onSuccess or onError, keyed by its action string. A
 * successful code request starts a 60-second countdown that disables its button. The SMS send time
 * is saved in Session so that initView can resume the remaining countdown if the screen is
 * reopened. A successful registration saves the token and phone in Session, posts a loginEvent,
 * and closes the screen.
 */
package com.calmedor.dcbox.activity.user;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.activity.WebViewIsTitleActivity;
import com.calmedor.dcbox.mirupeebase.baseActivity;
import com.calmedor.dcbox.mirupeeevent.loginEvent;
import com.calmedor.dcbox.mirupeeutil.RegexUtils;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.AgreementBean;
import com.calmedor.dcbox.mode.AgreementMode;
import com.calmedor.dcbox.mode.YHuMode;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;
import com.calmedor.dcbox.mvp.request.UserRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends baseActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    ClerEdiText etPhone;
    @BindView(R.id.rl_mobile_number)
    LinearLayout rlmobilenumber;
    @BindView(R.id.tv_title_sms)
    TextView tvTitleSms;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    @BindView(R.id.txt_get_voice)
    TextView tvGetVoice;
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.et_set_psd)
    ClerEdiText etSetPsd;
    @BindView(R.id.rl_psw)
    RelativeLayout rlPsw;
    @BindView(R.id.et_confirm_psd)
    ClerEdiText etconfirmpsd;
    @BindView(R.id.rl_confirm_psw)
    RelativeLayout rlconfirmpsw;
    @BindView(R.id.rl_confirm_password)
    LinearLayout rlconfirmpassword;
    @BindView(R.id.btn_submit)
    Button btnsubmit;
    @BindView(R.id.rl_set_password)
    LinearLayout rlsetpassword;
    @BindView(R.id.tv_user_privacy)
    TextView tv_user_privacy;
    @BindView(R.id.cb_user_privacy)
    CheckBox cb_user_privacy;

    private String phoneNumber;
    /**
     * -1 means no SMS countdown has run yet, 0 means the last one has finished, and any other
     * value is the seconds left. togetcode reads this to decide when to call setSendOTPClickCount.
     */
    private long smsCountdownSeconds = -1;
    private int clickGetCodeCount = 0;
    /**
     * Incremented before each voice request and sent with it, so the first request sends 1.
     */
    private int clickGetVoiceCodeCount = 0;
    private CountDownTimer countDownTimer;
    private CountDownTimer mTimerVoice;
    private long currentTimerVoice ;
    private AgreementMode agreementMode;

    /**
     * Returns the active network's info, or null when context is null or no network is active.
     */
    public static NetworkInfo getnetworkInfo(Context context) {
        if (context == null) {
            return null;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {

                return networkInfo;
            }
            return null;
        }
    }

    private void startCountDownVoice(long time) {
        // onTick converts the remaining milliseconds to whole seconds by integer division. For
        // example, 59500 ms shows "59s". The button stays unclickable until onFinish restores its
        // label.
        mTimerVoice = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                currentTimerVoice = millisUntilFinished / 1000;
                tvGetVoice.setText(currentTimerVoice + "s");
                tvGetVoice.setClickable(false);

            }

            @Override
            public void onFinish() {
                currentTimerVoice = 0;
                tvGetVoice.setText(R.string.send_sms_voice);
                tvGetVoice.setClickable(true);
            }
        }.start();
    }

    private void startcountdown(long seconds) {
        // Works like the voice timer. It also publishes the remaining seconds in
        // smsCountdownSeconds, and onFinish sets that field to 0.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                smsCountdownSeconds = millisUntilFinished / 1000;
                tvSendSms.setText(smsCountdownSeconds + "s");
                tvSendSms.setClickable(false);
            }

            @Override
            public void onFinish() {
                smsCountdownSeconds = 0;
                tvSendSms.setText(R.string.send_sms);
                tvSendSms.setClickable(true);
            }
        }.start();

    }

    private void toGetVoiceCode() {
        String phone = etPhone.getText().toString().trim();
        if (!RegexUtils.checkPhone(phone)) {
            showToast(R.string.hint_mobile_number);
            return;
        }
        showProgress();
        clickGetVoiceCodeCount++;
        // The country code goes as "91", and the number goes as "91" followed by the trimmed
        // input.
        getPresenter(PubPresenter.class).sms_voice("action_send_sms_voice", "91", "91" + phone, clickGetVoiceCodeCount);
        // Disabled while the request is pending. onSuccess's countdown or onError re-enables it.
        tvGetVoice.setClickable(false);
    }

    private void togetcode() {
        String phone = etPhone.getText().toString().trim();
        if (!RegexUtils.checkPhone(phone)) {
            showToast(R.string.hint_mobile_number);
            return;
        }
        clickGetCodeCount++;
        //已经有一定的次数重置后台发送验证码
        if (smsCountdownSeconds == 0) {
            Session.getInstance().setSendOTPClickCount();
        }
        showProgress();
        // The count sent comes from Session, not from clickGetCodeCount.
        getPresenter(PubPresenter.class).sms_register("action_sms_verify", "91", "91" + phone, Session.getInstance().getSendOTPClickCount());
        tvSendSms.setClickable(false);
    }

    private void toregister() {
        phoneNumber = etPhone.getText().toString().trim();
        String sms = etSms.getText().toString().trim();
        String password = etSetPsd.getText().toString().trim();
        String confirmpassword = etconfirmpsd.getText().toString().trim();

        // The checks run in order, and the first failure shows its toast and stops. A 5-character
        // password such as "abc12" is rejected with hint_password, and anything from 6 to 20
        // characters after trimming passes.
        if (!RegexUtils.checkPhone(phoneNumber)) {
            showToast(R.string.hint_mobile_number);
            return;
        }
        if (TextUtils.isEmpty(sms)) {
            showToast(R.string.please_input);
            return;
        }
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            showToast(R.string.hint_password);
            return;
        }
        // Both entries are trimmed before comparing, so trailing spaces do not cause a mismatch.
        if (!password.equals(confirmpassword)) {
            showToast(R.string.psd_different);
            return;
        }
        if (!cb_user_privacy.isChecked()) {
            showToast(R.string.user_privacy);
            return;
        }
        appTrack("register_button");
        /**
         * 注册接口所需参数
         * @param phone
         * @param code
         * @param password
         * @param xgPushToken
         * @param firebasePushToken
         */
        UserRequest userRequest = new UserRequest("91", "91" + phoneNumber, sms, password,
                ((MyApplication) getApplication()).getXGPushToken(), ((MyApplication) getApplication()).getFirebasePushToken());
        // phoneNumber was saved above, so onSuccess can store it in Session once registration
        // succeeds.
        showProgress();
        getPresenter(UsPresenter.class).register("action_register", userRequest);
    }

    @Override
    protected void initListeners() {
        btnsubmit.setOnClickListener(this);
        tvSendSms.setOnClickListener(this);
        tv_user_privacy.setOnClickListener(this);
        tvGetVoice.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        agreementMode = Session.getInstance(this).getAgreement();
    }

    @Override
    protected void initView() {
        // Set in onSuccess when an SMS code request succeeds. 0 means no send has been recorded.
        long sentAt = Session.getInstance(this).getRegisterOTPClickTime();
        if (sentAt != 0L) {
            long now = System.currentTimeMillis();
            long elapsed = now - sentAt;
            if (elapsed < 1000 * 60) {
                // This resumes only the part of the minute that is left. A send 15.9 s ago gives
                // 15 whole seconds, so the countdown resumes at 45.
                startcountdown(60 - (now - sentAt) / 1000);
                tvSendSms.setClickable(false);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actiy_regist;
    }

    @Override
    public void onHttpFinish(String action) {

    }

    /**
     * Copies the stream 100 bytes at a time until read returns 0 or -1, then returns every byte
     * read. The stream is left open for the caller to close.
     */
    public byte[] input2byte(InputStream inStream) throws IOException {
        ByteArrayOutputStream swapStream = new ByteArrayOutputStream();
        byte[] buff = new byte[100];
        int rc = 0;
        while ((rc = inStream.read(buff, 0, 100)) > 0) {
            swapStream.write(buff, 0, rc);
        }
        byte[] in2b = swapStream.toByteArray();
        return in2b;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                toregister();
                break;
            case R.id.tv_send_sms:
                togetcode();
                break;
            case R.id.txt_get_voice:
                toGetVoiceCode();
                break;
            case R.id.tv_user_privacy:
                // The reply arrives in onSuccess under "privacy_statement" and opens the statement
                // in a web view.
                getPresenter(UsPresenter.class).getagreementdata("privacy_statement", "privacy_statement");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Canceled here so that ticks and onFinish do not update views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mTimerVoice != null) {
            mTimerVoice.cancel();
        }
    }

    @Override
    public void onError(String action, String msg) {
        // Only the two code requests restore their buttons here. A failed registration leaves the
        // form as it is.
        super.onError(action, msg);
        switch (action) {
            case "action_sms_verify":
                tvSendSms.setText(R.string.send_sms);
                tvSendSms.setClickable(true);
                break;

            case "action_send_sms_voice":
                tvGetVoice.setText(R.string.send_sms_voice);
                tvGetVoice.setClickable(true);
                break;
        }
    }

    @Override
    public void onSuccess(String action, Object data) {
        // Called for every action, including the privacy request, which never showed progress.
        hideProgress();
        switch (action) {
            case "action_sms_verify":
                startcountdown(60);
                // The send time is recorded on success rather than on tap. initView uses it to
                // resume the countdown.
                Session.getInstance(this).setRegisterOTPClickTime(System.currentTimeMillis());
                break;
            case "action_register":
                appTrack("register_success");
                showToast(R.string.login_successfully);
                YHuMode yHuMode = (YHuMode) data;
                // The server's id is stored as the session token, and then notifyGetUserinfo and
                // loginEvent notify the rest of the app.
                Session.getInstance(activity).setToken(yHuMode.getId());
                Session.getInstance(activity).setPhone(phoneNumber);
                Session.getInstance(activity).notifyGetUserinfo();
                EventBus.getDefault().post(new loginEvent(true));
                finish();
                break;
            case "action_send_sms_voice":
                showToast(R.string.send_successfully);
                // No send time is saved for voice codes, so this countdown is not resumed if the
                // screen is reopened.
                startCountDownVoice(60);
                break;
            case "privacy_statement":
                WebViewIsTitleActivity.startWebView(this, ((AgreementBean) data).getPrivacy_statement(), getString(R.string.about_us_privacy_statement), true);
                break;

        }
    }
}
