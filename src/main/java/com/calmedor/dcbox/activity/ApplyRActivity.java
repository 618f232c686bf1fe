/*
 * Shows the result of a credit application after a countdown. initData posts the user's credit
 * info through UsPresenter, and onSuccess stores the ApplyResultMode and starts a CountDownTimer
 * from its countdown seconds. When the timer ends, onFinish fills in the amount meter, the texts
 * and the optional term and interest, then sets isResultReady. That flag is the only thing that
 * lets Next open BMActivity with the result.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeview.MyMeterView;
import com.calmedor.dcbox.mode.ApplyResultMode;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApplyRActivity extends baseTitleActivity implements View.OnClickListener {

    /**
     * 判断是否为空 null 或 ""，包括一个或多个空格 均为空
     */
    public static boolean isEmpty(String str) {

        // 若字符串为 null 或者为 "" 则为空
        if (str == null || "".equals(str)) {
            return true;
        }

        // 依次循环字符串，判断是否为多个空格
        for (int i = 0; i < str.length(); i++) {
            char chr = str.charAt(i);
            // Only space, tab, CR and LF count as blank; any other character, including other
            // whitespace such as a non-breaking space, makes the string non-empty.
            if (chr != ' ' && chr != '\t' && chr != '\r' && chr != '\n') {

                return false;
            }
        }

        return true;
    }
    public static boolean isMobileNum(String num) {
        // Matches exactly eleven digits starting with 1, with no spaces, signs or prefix allowed.
        Pattern p = Pattern.compile("^(1)\\d{10}$");
        Matcher m = p.matcher(num);
        return m.matches();
    }
    @BindView(R.id.txt_apply_result_amount)
    MyMeterView mtxtapplyresultamount;
    @BindView(R.id.txt_apply_result_title)
    TextView mtxtapplyresulttitle;
    @BindView(R.id.txt_apply_result_desc)
    TextView mTxtApplyResultDesc;
    @BindView(R.id.txt_apply_result_count_down)
    TextView mTxtApplyResultCountDown;
    @BindView(R.id.txt_next)
    TextView mtxtnext;

    @BindView(R.id.lyt_apply_result_info)
    LinearLayout mLytApplyResultInfo;
    @BindView(R.id.txt_months)
    TextView mTxtMonths;
    @BindView(R.id.txt_monthly_interest)
    TextView mTxtMonthlyInterest;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;
    private ApplyResultMode resultMode;
    /**
     * Stays false until the countdown finishes; Next clicks before then are ignored.
     */
    private boolean isResultReady = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_apply_result;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // The progress indicator is hidden again in onSuccess.
        showProgress();
        getPresenter(UsPresenter.class).postusercreditinfo("action_post_credit_info");
    }

    @Override
    protected void initView() {
        setTitleText(R.string.apply_submit_result);
    }

    @OnClick(R.id.txt_next)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_next:
                if (isResultReady) {
                    next();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFinish(String action) {

    }

    /**
     * Starts BMActivity with the result as the "result" extra when a result exists, and closes
     * this screen in both cases.
     */
    private void next() {
        if (null != resultMode) {
            Intent intent = new Intent(this, BMActivity.class);
            intent.putExtra("result", resultMode);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from running against this destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startCountDown(long second) {
        // second is turned into milliseconds with a one-second tick, so 5 gives a 5000 ms
        // countdown.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, so 4990 ms shows as 4s.
                long seconds = millisUntilFinished / 1000;
                mTxtApplyResultCountDown.setText(seconds + "s");
            }

            @Override
            public void onFinish() {
                mTxtApplyResultCountDown.setVisibility(View.GONE);
                mtxtapplyresultamount.setVisibility(View.VISIBLE);
                mtxtapplyresulttitle.setText(R.string.apply_result_estimated_amount);
                mTxtApplyResultDesc.setText(R.string.apply_result_desc_success);
                // getAmount must parse as an int; the meter receives it in thousands with the
                // remainder dropped, so "25000" gives 25 and "2500" gives 2.
                mtxtapplyresultamount.setPercentData(Integer.parseInt(resultMode.getAmount()) / 1000, new DecelerateInterpolator());
                mtxtnext.setTextColor(getResources().getColor(R.color.white));
                mtxtnext.setBackgroundResource(R.drawable.sp_shape_global_theme_button);
                isResultReady = true;
                mTxtApplyResultCountDown.setText("550 m");
                if (!TextUtils.isEmpty(resultMode.getLoanTerm()) && !TextUtils.isEmpty(resultMode.getMonthlyInterest())) {
                    //如果返回的期限和利息不为空 就展示出来
                    mLytApplyResultInfo.setVisibility(View.VISIBLE);
                    mTxtMonths.setText(resultMode.getLoanTerm());
                    mTxtMonthlyInterest.setText(resultMode.getMonthlyInterest());
                }
            }
        };
        countDownTimer.start();

    }

    @Override
    public void onStart(String action, boolean isMaster) {
        super.onStart(action, isMaster);
    }

    @Override
    public void onSuccess(String action, Object object) {
        hideProgress();
        // onFinish reads resultMode again later, so it must stay set until the timer ends.
        resultMode = (ApplyResultMode) object;
        // With a countdown of 0 or less, the timer finishes at once, so the result shows and Next
        // acts straight away.
        if (resultMode.getCountDown() > 0) {
            startCountDown(resultMode.getCountDown());

        } else {
            startCountDown(0);
        }
    }
}
