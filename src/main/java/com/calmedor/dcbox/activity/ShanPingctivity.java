/*
 * Splash screen that first asks the user to agree to the privacy statement and terms, then runs a
 * one-second countdown and moves on to the guide or main screen. onCreate shows a non-cancelable
 * consent dialog unless the stored agreement flag is set. Disagreeing closes all activities and
 * exits the process; agreeing with the checkbox ticked saves the flag and starts the countdown.
 * Links inside the dialog text request agreement content through UsPresenter, and onSuccess opens
 * the returned page in a web view. The countdown and the skip button both end in nextto, and the
 * skipped flag stops the timer from navigating again after a skip.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmedor.dcbox.MainActivity;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.baseActivity;
import com.calmedor.dcbox.mirupeeutil.permissionDialog;
import com.calmedor.dcbox.mirupeeutil.toastUtils;
import com.calmedor.dcbox.mode.AgreementBean;
import com.calmedor.dcbox.mode.AgreementMode;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;

public class ShanPingctivity extends baseActivity {
    /**
     * Created by startCountDown and cancelled on skip and in onDestroy, so it cannot fire after
     * leaving the screen.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_splash_skip)
    TextView mtxtskip;
    /**
     * Set by skip before it navigates; onFinish checks it so only one path opens the next screen.
     */
    private boolean skipped = false;
    private AgreementMode magreementbean;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The consent prompt appears only while the session's agree flag is unset; after
        // agreement, later launches go straight to the countdown.
        if (!Session.getInstance(this).getIsAgree()) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(getResources().getString(R.string.permission_agree));

            ClickableSpan privacyStatement = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    getPresenter(UsPresenter.class).getagreementdata("privacy_statement", "privacy_statement");
                }
            };

            ClickableSpan termsOfService = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    getPresenter(UsPresenter.class).getagreementdata("terms_of_service", "terms_of_service");
                }
            };

            // The offsets are fixed character positions in the permission_agree string: 29 to 42
            // link to the privacy statement and 48 to 65 to the terms, with end indexes exclusive.
            // Editing or translating that string must keep these ranges in place, and setSpan
            // throws when an end lies past the text length.
            spannableStringBuilder.setSpan(privacyStatement, 29, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(termsOfService, 48, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The same two ranges are coloured so the clickable parts stand out.
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary));
            spannableStringBuilder.setSpan(foregroundColorSpan, 29, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 48, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final permissionDialog dialog = new permissionDialog(this).builder();
            dialog.setMsg(getResources().getString(R.string.permission_info)).setInfoSpannableStringBuilder(spannableStringBuilder)
                    .setNegativeButton(getResources().getString(R.string.disagree), R.color.color_666666, view -> {
                        // Disagreeing closes every tracked activity and then ends the process, so
                        // the app cannot be used without consent.
                        application.closeAllActivity();
                        System.exit(0);
                    }).setPositiveButton(getResources().getString(R.string.agree), R.color.white, view -> {
                // Tapping agree without ticking the checkbox keeps the dialog open and shows a
                // hint; setCancelable(false) leaves no other way out.
                if (dialog.isAgreeChecked()) {
                    dialog.dismiss();
                    Session.getInstance(this).setIsAgree(true);
                    startCountDown(1);
                } else {
                    toastUtils.showToastCenter(this, this.getResources().getString(R.string.permission_agree_info));
                }
            }).setCancelable(false).show();
        } else {
            startCountDown(1);
        }
    }


    private void startCountDown(long number) {
        // With number 1 the timer lasts 1000 ms and ticks every 1000 ms. Integer division
        // truncates the remaining time, so 999 ms left shows "skip 0".
        countDownTimer = new CountDownTimer(number * 1000, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {

                int count = (int) (millisUntilFinished / 1000);

                mtxtskip.setText("skip " + count);

            }

/*时间结束回调*/

            @Override

            public void onFinish() {
                //这里要判断 如果这里跳转则进不去 点击调过的方法，onClick方法了

                if (!skipped) {
                    // Runs only when the user has not already skipped.
                    nextto();

                }

            }

        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actty_splash;
    }

    @Override
    public void onSuccess(String type, Object bean) {
        // Maps the request tag to a page: privacy_statement gives 0 and terms_of_service gives 1.
        // Any other type leaves -1, and nothing opens.
        int page = -1;
        switch (type) {

            case "privacy_statement":
                page = 0;
                break;
            case "terms_of_service":
                page = 1;
                break;
        }
        switch (page) {
            case 0:
                // The bean is cast to AgreementBean, so the presenter must deliver that type for
                // these two tags.
                WebViewIsTitleActivity.startWebView(this, ((AgreementBean) bean).getPrivacy_statement(), getString(R.string.about_us_privacy_statement), true);
                break;
            case 1:
                WebViewIsTitleActivity.startWebView(this, ((AgreementBean) bean).getTerms_of_service(), getString(R.string.about_us_terms_of_service), true);
                break;
        }
    }

    @Override
    public void onError(String type, String message) {
        super.onError(type, message);
    }

    @Override
    public void onStart(String httpName, boolean flag) {

    }

    @Override
    public void onHttpFinish(String httpName) {

    }

    private void nextto() {
        // An empty first-in flag leads to the guide screen; any other value leads to the main
        // screen. Launch extras are forwarded in both cases, and the splash closes.
        if (Session.getInstance(this).getIsFirstIn().equals("")) {
            Intent intent = new Intent(this, YinDaoActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
        }
        // The splash closes after either launch, so pressing back does not return to it.
        finish();
    }


    /*点击跳过*/
    @OnClick(R.id.tv_splash_skip)
    public void skip(View view) {
        // Set before cancelling and navigating, so a finish callback that is already queued still
        // sees the skip.
        skipped = true;

        if (countDownTimer != null) {

            countDownTimer.cancel();

        }
        nextto();

    }


    @Override

    protected void onDestroy() {

        super.onDestroy();

        // Null when the consent dialog is still open and no timer has been started.
        if (countDownTimer != null) {

            countDownTimer.cancel();

        }

    }


    @Override

    protected void onPause() {

        super.onPause();



    }


}
