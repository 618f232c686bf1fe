/*
 * Resets a forgotten password. The user enters a phone number, requests an SMS or voice code, then
 * submits the code with a new password entered twice. onClick routes to toGetCode, toGetVoiceCode
 * or tomodify, each of which validates input and calls PubPresenter or UsPresenter with an action
 * string. onSuccess and onError match on that string to start 60-second countdowns, re-enable the
 * send buttons or finish the screen. The SMS send time is saved in Session, so initView can resume
 * an unfinished countdown when the screen is reopened.
 */
package com.calmedor.dcbox.activity.user;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeutil.RegexUtils;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;
import com.calmedor.dcbox.mvp.request.UserRequest;

public class FPasswordActivity extends baseTitleActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    ClerEdiText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.et_set_psd)
    ClerEdiText etSetPsd;
    @BindView(R.id.rl_psw)
    RelativeLayout rlPsw;
    @BindView(R.id.et_confirm_psd)
    ClerEdiText etConfirmPsd;
    @BindView(R.id.rl_confirm_psw)
    RelativeLayout rlConfirmPsw;
    @BindView(R.id.btn_submit)
    Button btnsubmit;
    @BindView(R.id.tv_title_sms)
    TextView tvTitleSms;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;
    private CountDownTimer countDownTimer;
    private CountDownTimer mTimerVoice;
    /**
     * Starts at -1, so the first SMS request, made before any countdown has finished, does not
     * increase the Session click count; onFinish sets it to 0.
     */
    private long smsCountdownSeconds = -1;
    private int clickGetCodeCount = 0;
    private int clickGetVoiceCodeCount = 0;
    /**
     * Whole seconds left on the voice countdown, and 0 once it has ended.
     */
    private long currentTimerVoice;
    @BindView(R.id.txt_get_voice)
    TextView tvGetVoice;
    @BindView(R.id.rl_confirm_password)
    LinearLayout rlconfirmpassword;
    @BindView(R.id.rl_mobile_number)
    LinearLayout rlmobilenumber;
    @BindView(R.id.rl_set_password)
    LinearLayout rlsetpassword;

    /**
     * The side is the smaller of the two dimensions. The region is that side square and centred.
     * For example, 200x100 gives side 100 and a 100x100 region at (50, 0). A zero dimension
     * returns null.
     */
    public static Bitmap cropCenterBitmap(Bitmap oldBitmap) {
        // 1.获取位图的宽高
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();

        // 安全校验
        if (width == 0 || height == 0)
            return null;
        // 2.按两边的较小值剪切位图
        if (width >= height)
            width = height;
        else
            height = width;

        // 3.起点X坐标
        int cropStartX = (oldBitmap.getWidth() - width) / 2;
        // 4.起点Y坐标
        int cropStartY = (oldBitmap.getHeight() - height) / 2;

        // 5.生成剪切后的位图
        Bitmap crop_bitmap = Bitmap.createBitmap(oldBitmap, cropStartX,
                cropStartY, width, height);

        return crop_bitmap;
    }

    /**
     * Copies the view's width by height area from its drawing cache into a new bitmap. A view with
     * a zero width or height returns null.
     */
    public static Bitmap getScreenPhoto(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();// 从界面层获取一个Bitmap图像
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0)
            return null;
        Bitmap finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        view.destroyDrawingCache();
        return finalBitmap;
    }

    /**
     * Works like startcountdown but for the voice button: it shows the remaining seconds and keeps
     * the button unclickable until onFinish restores its label.
     */
    private void startCountDownVoice(long second) {
        long millisInFuture = second * 1000;
        long countDownInterval = 1000;
        mTimerVoice = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45,300 ms left is shown as "45s".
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
        };
        mTimerVoice.start();
    }

    /**
     * Counts down the given number of seconds on the SMS button, ticking once a second. The button
     * shows a label such as "12s" and stays unclickable; onFinish restores the send label and sets
     * smsCountdownSeconds to 0.
     */
    private void startcountdown(long second) {
        long millisInFuture = second * 1000;
        long countDownInterval = 1000;
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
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
        };
        countDownTimer.start();
    }

    private void toGetCode() {


        final String phonenum = etPhone.getText().toString().trim();
        if (!RegexUtils.checkPhone(phonenum)) {
            showToast(R.string.hint_mobile_number);
            return;
        }

        clickGetCodeCount++;
        // Only a request made after an earlier countdown has run out (value 0) increases the
        // Session click count, which is then sent with the request.
        if (smsCountdownSeconds == 0) {
            Session.getInstance().setSendOTPClickCount();
        }
        showProgress();
        // "91" is sent as its own argument and is also put before the digits of the number. The
        // response comes back under "action_sms_verify".
        getPresenter(PubPresenter.class).sms_forgot_password("action_sms_verify", "91", "91" + phonenum, Session.getInstance().getSendOTPClickCount());
    }

    private void toGetVoiceCode() {


        String phone = etPhone.getText().toString().trim();
        if (!RegexUtils.checkPhone(phone)) {
            showToast(R.string.hint_mobile_number);
            return;
        }

        showProgress();

        clickGetVoiceCodeCount++;
        getPresenter(PubPresenter.class).sms_voice("action_send_sms_voice", "91", "91" + phone, clickGetVoiceCodeCount);

        // The button stays unclickable until onError re-enables it, or until onSuccess starts the
        // voice countdown, which re-enables it when it finishes.
        tvGetVoice.setClickable(false);
    }

    private void tomodify() {
        final String phonenum = etPhone.getText().toString().trim();
        String msg = etSms.getText().toString().trim();
        String pwd = etSetPsd.getText().toString().trim();
        String cfmPwd = etConfirmPsd.getText().toString().trim();

        // The checks run in field order and stop at the first failure, each showing its own toast.
        if (!RegexUtils.checkPhone(phonenum)) {
            showToast(R.string.hint_mobile_number);
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            showToast(R.string.hint_sms);
            return;
        }
        // Length is counted after trimming, so 6 to 20 characters pass: "abc12" (5 characters)
        // fails and "abc123" (6) passes.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6 || pwd.length() > 20) {
            showToast(R.string.hint_password);
            return;
        }

        if (!pwd.equals(cfmPwd)) {
            showToast(R.string.psd_different);
            return;
        }

        // Along with the prefixed phone number, the code and the new password, the request carries
        // the two push tokens kept by MyApplication.
        UserRequest userRequest = new UserRequest("91", "91" + phonenum, msg,
                pwd, ((MyApplication) getApplication()).getXGPushToken(), ((MyApplication) getApplication()).getFirebasePushToken());
        showProgress();
        getPresenter(UsPresenter.class).forgetpassword("action_forgot_password", userRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_forgot_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        btnsubmit.setOnClickListener(this);
        tvSendSms.setOnClickListener(this);
        tvGetVoice.setOnClickListener(this);


    }


    @Override
    protected void initView() {

        setTitleText(R.string.forgot_password);

        // If an SMS was sent less than 60 s ago, the countdown resumes for the time left. For
        // example, a send 15,700 ms ago gives 15 whole seconds, so 60 - 15 = 45 s remain.
        long lasttime = Session.getInstance(this).getForgetPasswordOTPClickTime();
        if (lasttime != 0 && System.currentTimeMillis() - lasttime < 60 * 1000) {
            startcountdown(60 - (System.currentTimeMillis() - lasttime) / 1000);
            tvSendSms.setClickable(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_get_voice:
                toGetVoiceCode();

                break;
            case R.id.tv_send_sms:

                toGetCode();
                break;

            case R.id.btn_submit:
                tomodify();
                break;
        }
    }

    @Override
    public void onHttpFinish(String action) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling the timers stops their callbacks from updating views after the activity is
        // destroyed.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (null != mTimerVoice) {
            mTimerVoice.cancel();
        }
    }

    @Override
    public void onError(String action, String msg) {
        super.onError(action, msg);

        // A failed send restores the label and clickability of the button that started it, so the
        // user can try again.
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
    public void onSuccess(String action, Object result) {
        // Progress is hidden here on every success, since onHttpFinish above does nothing.
        hideProgress();
        switch (action) {

            case "action_forgot_password":
                showToast(R.string.modify_successfully);
                finish();
                break;

            case "action_sms_verify":
                startcountdown(60);
                // The send time is stored so that initView can resume the countdown if the screen
                // is reopened within 60 s.
                Session.getInstance(this).setForgetPasswordOTPClickTime(System.currentTimeMillis());
                break;

            case "action_send_sms_voice":
                showToast(R.string.send_successfully);
                startCountDownVoice(60);
                break;

        }
    }
}
