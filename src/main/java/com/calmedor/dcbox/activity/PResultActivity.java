/*
 * Shows the outcome page after a payment and decides where the user goes next. initData reads the
 * intent extras: an optional order shows the next button, a non-zero creditType shows the credit
 * report link, and a positive durationAudit in minutes starts a once-per-second review countdown.
 * When that countdown ends, it opens MCDetailActivity with the order, or closes the page through
 * finishActivity, which posts RepaymentEvent. A credit report config request fills
 * creditReportUrl, and the credit report click needs that URL before it opens an encrypted web
 * view link.
 */
package com.calmedor.dcbox.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeevent.RepaymentEvent;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mode.CreditReportBean;
import com.calmedor.dcbox.mode.OrderList;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.request.CreditReportRequest;
import com.calmedor.dcbox.mvp.request.baseRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class PResultActivity extends baseTitleActivity implements View.OnClickListener {
    @BindView(R.id.tv_review_time)
    TextView tv_review_time;
    @BindView(R.id.iv_renwu)
    ImageView iv_renwu;
    @BindView(R.id.txt_credit_report)
    TextView txtCreditReport;
    @BindView(R.id.tv_next)
    TextView    tvNext;
    @BindView(R.id.tv_return)
    TextView    txtReturn;

    /**
     * Optional order from the intent; when non-null it makes the next button visible, and both
     * that button and the end of the review countdown open MCDetailActivity with it.
     */
    private OrderList.Order order;
    private String          ordergid;
    /**
     * countDownTimer locks the next button for a few seconds and auditCountDownTimer drives the
     * review clock; onDestroy cancels whichever was created.
     */
    private CountDownTimer countDownTimer, auditCountDownTimer;
    private long           currentTimer;
    private int            orderId;
    private int            creditType;
    /**
     * Review duration in milliseconds, converted from the minutes in the durationAudit extra.
     */
    private long           durationaudit;
    /**
     * Set only by a successful credit report config response with a non-empty link; while it is
     * null or empty, the credit report click does nothing.
     */
    private String         creditReportUrl;

    /**
     * Both the down and up events of the back key return true before the base class sees them, so
     * neither onBackPressed nor finish runs from that key.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is swallowed on this page
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acity_repay_result;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.repayment_submit_result);
    }
    /**
     * Counts down from duration in one-second ticks and writes the remaining time as H:MM:SS; for
     * example, 3,725,000 ms gives 1 hour, a remainder of 125,000 ms, 2 minutes and 5 seconds,
     * shown as 1:02:05.
     */
    private void durationAudit(long duration) {
        auditCountDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.d("****", millisUntilFinished + "");
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long remainder = millisUntilFinished - hours * 1000 * 60 *
                        60;
                long minutes = remainder / (1000 * 60);
                long seconds = (remainder - minutes * 1000 * 60) / 1000;
                String minuteText = minutes > 9 ? "" + minutes : "0" + minutes;
                String secondText = seconds > 9 ? "" + seconds : "0" + seconds;
                tv_review_time.setText(hours + ":" + minuteText + ":" + secondText);
            }

            @Override
            public void onFinish() {
                // With no order the page closes via finishActivity, which posts RepaymentEvent;
                // with an order it opens the detail page and calls plain finish, which posts no
                // event.
                if(order==null){
                    finishActivity();
                }else {
                    Intent intent = new Intent(PResultActivity.this, MCDetailActivity.class);
                    intent.putExtra("order", order);
                    startActivity(intent);
                    finish();
                }
            }
        };
        auditCountDownTimer.start();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        ordergid = intent.getStringExtra("orderGid");
        order = (OrderList.Order) intent.getSerializableExtra("order");
        if (order != null) {
            tvNext.setVisibility(View.VISIBLE);
        }
        orderId = intent.getIntExtra("orderId", 0);
        creditType = intent.getIntExtra("creditType", 0);
        // Any non-zero creditType shows the credit report link; zero, also the default when the
        // extra is missing, leaves the link's layout visibility unchanged.
        if (creditType != 0) {
            txtCreditReport.setVisibility(View.VISIBLE);
        }
        // A 30-minute extra becomes 30 * 60 * 1000 = 1,800,000 ms; a missing extra gives 0, which
        // hides the clock and starts no review timer.
        durationaudit = intent.getIntExtra("durationAudit", 0) * 60 * 1000;
        Log.d("**********", durationaudit + "");
        if (durationaudit > 0) {
            tv_review_time.setVisibility(View.VISIBLE);
            durationAudit(durationaudit);
        } else {
            tv_review_time.setVisibility(View.INVISIBLE);
        }
        // When the order gid passes isCorrect, the next button stays disabled for 5 seconds.
        if (isCorrect(ordergid)) {
            startCountDown(5);
        }
        // The config result comes back through onSuccess under this same action string.
        getPresenter(PubPresenter.class).getCreditReportConfig("action_get_credit_report_config");
    }

    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED; a read-only mount
     * reports MEDIA_MOUNTED_READ_ONLY and gives false.
     */
    public static boolean isExitsSdcard() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    protected void initListeners() {
        tvNext.setOnClickListener(this);
        txtCreditReport.setOnClickListener(this);
        txtReturn.setOnClickListener(this);
    }

    @Override
    protected void finishActivity() {
        EventBus.getDefault().post(new RepaymentEvent(true));
        super.finishActivity();
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Override
    public void onStart(String action, boolean showLoading) {
        super.onStart(action, showLoading);
    }

    @Override
    public void onSuccess(String action, Object object) {
        // Other actions are ignored; an empty or missing email link leaves any earlier URL in
        // place.
        if (action.equals("action_get_credit_report_config")) {
            CreditReportBean reportConfig = (CreditReportBean) object;
            if (reportConfig != null && !TextUtils.isEmpty(reportConfig.getEmail_link())) {
                creditReportUrl = reportConfig.getEmail_link();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // With no order, the next button does nothing.
                if (order != null) {
                    Intent intent = new Intent(PResultActivity.this, MCDetailActivity.class);
                    intent.putExtra("order", order);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_return:
                finishActivity();
                break;
            case R.id.txt_credit_report:
                if (!TextUtils.isEmpty(creditReportUrl)) {
                    Gson gson = new Gson();
                    // The request JSON carries the action name, the session token and the orderId;
                    // it is AES-encrypted and appended to the config link as the data query
                    // parameter before the web view opens.
                    String reqJson = gson.toJson(new baseRequest("getUserCreditReport", Session.getInstance(MyApplication.getAppContext()).getToken(), new CreditReportRequest(orderId)));
                    WebViewIsTitleActivity.startWebView(PResultActivity.this,
                            creditReportUrl + "?data=" + AESEncryption.encrypt(reqJson, "REPLACE_WITH_32_CHAR_AES_KEY_000"),
                            "CreditReport", false);
                    // Closes with plain finish, so no RepaymentEvent is posted on this path.
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops ticks and onFinish callbacks from touching views or
        // starting activities after the page is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (auditCountDownTimer != null) {
            auditCountDownTimer.cancel();
        }
    }

    /**
     * Keeps the next button disabled for the given number of seconds.
     */
    private void startCountDown(final long timer) {
        // The button is disabled and given the disabled background first; with timer 5 the
        // CountDownTimer runs 5,000 ms, and onFinish re-enables it with the theme background,
        // while ticks do nothing.
        tvNext.setEnabled(false);
        tvNext.setBackgroundResource(R.drawable.sp_shape_global_disable_button);
        countDownTimer = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                currentTimer = 0;
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.sp_shape_global_theme_button);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }


    /**
     * This is a blocking network call, so it must run off the main thread. The connect timeout is
     * 5 seconds. A non-200 response returns null, and undecodable data also yields null from
     * BitmapFactory. The stream is closed and the connection released either way.
     */
    public static Bitmap getBitmap(String path) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
        conn.setConnectTimeout(5000);
        conn.setRequestMethod("GET");
        try {
            // Only status 200 decodes an image; any other final status, such as 404, returns null
            // after the finally block disconnects.
            if (conn.getResponseCode() == 200) {
                try (InputStream inputStream = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(inputStream);
                }
            }
            return null;
        } finally {
            conn.disconnect();
        }
    }
}
