/*
 * Hosts three bottom tabs (borrow, my loans, mine) as fragments in one container and switches
 * between them by hiding and showing, not by replacing. initData marks the first entry and opens
 * tab 0. The next onStart then asks PubPresenter for the app version and the system configuration,
 * and the replies come back through onSuccess, keyed by the same action strings. The position
 * field is shared by the click handler, the Handler, the session Observer callback and onSuccess,
 * so each of them knows which fragment to refresh. Push-notification extras are read on both a
 * cold start and onNewIntent, and Razorpay and Cashfree payment results are passed to the orders
 * fragment.
 */
package com.calmedor.dcbox;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.crashlytics.android.Crashlytics;
import com.gocashfree.cashfreesdk.CFPaymentService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.orhanobut.logger.Logger;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.calmedor.dcbox.activity.MCDetailActivity;
import com.calmedor.dcbox.activity.MCListActivity;
import com.calmedor.dcbox.activity.user.LoginActivity;
import com.calmedor.dcbox.fragment.DingDanFragment;
import com.calmedor.dcbox.fragment.MineFragment;
import com.calmedor.dcbox.fragment.ShouYeFragment;
import com.calmedor.dcbox.mirupeebase.BindEventBus;
import com.calmedor.dcbox.mirupeebase.baseActivity;
import com.calmedor.dcbox.mirupeeevent.UpdatePushTokenEvent;
import com.calmedor.dcbox.mirupeeevent.loginEvent;
import com.calmedor.dcbox.mirupeeutil.appUtils;
import com.calmedor.dcbox.mirupeeview.popupwindow.VersionWindow;
import com.calmedor.dcbox.mode.AppVersion;
import com.calmedor.dcbox.mode.NotifyInfo;
import com.calmedor.dcbox.mode.OrderList;
import com.calmedor.dcbox.mode.SystemConfiguration;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;

import io.fabric.sdk.android.Fabric;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer to receive session notifications, and PaymentResultWithDataListener so
 * Razorpay can report payment results to this activity.
 */
@BindEventBus
@RequiresApi(api = Build.VERSION_CODES.M)
public class MainActivity extends baseActivity implements View.OnClickListener, Observer, PaymentResultWithDataListener {
    /**
     * Time of the previous back press. Because it starts at 0, the first press always shows the
     * toast instead of exiting.
     */
    private static long lastClickTime;
    @BindView(R.id.ll_borrow)
    LinearLayout llborrow;//找钱

    @BindView(R.id.ll_mine)
    LinearLayout llmine;//我的
    @BindView(R.id.ll_my_loans)
    LinearLayout llmyloans;
    @BindView(R.id.content)
    FrameLayout frameLayout;

    private ShouYeFragment shouYeFragment;
    private DingDanFragment dingDanFragment;
    private MineFragment mineFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index of the current tab: 0 borrow, 1 my loans, 2 mine. It uses the same numbering as
     * setSelection, which does not set this field, so every caller sets it first.
     */
    private int position = 0;
    private VersionWindow versionWindow;
    private AppVersion appVersion;
    /**
     * Set by initData and cleared by onStart after the one-time version and configuration
     * requests.
     */
    private boolean isFirstEnterApp = false;

    /**
     * Message 0 reapplies the tab stored in position; any other what value is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    switch (position) {
                        case 0:
                            position = 0;
                            tabSelected(llborrow);
                            setSelection(0);
                            break;

                        case 1:
                            position = 1;
                            tabSelected(llmyloans);
                            setSelection(1);
                            break;

                        case 2:
                            //我的
                            position = 2;
                            tabSelected(llmine);
                            setSelection(2);
                            break;

                    }

                    break;

            }
        }


    };

    /**
     * Returns a Calendar in the default time zone, set to the given epoch milliseconds.
     */
    public static Calendar getCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone; for example, 0
     * gives "1970-01-01 00:00:00" when the zone is UTC.
     */
    public static String formatDateTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeMillis));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the session, so update() receives its NotifyInfo messages.
        session.addObserver(this);
        tabSelected(llborrow);
        Fabric.with(this, new Crashlytics());
        // A cold start from a notification carries the same extras as onNewIntent.
        intentAction();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only once after each initData, not on every return to the foreground.
        if (isFirstEnterApp) {
            getPresenter(PubPresenter.class).getAppVersion("action_get_app_version");
            getPresenter(PubPresenter.class).getSystemConfiguration("action_get_system_configuration");
            isFirstEnterApp = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected void initListeners() {
        llborrow.setOnClickListener(this);
        llmyloans.setOnClickListener(this);
        llmine.setOnClickListener(this);
    }

    public void exit() {
        application.closeAllActivity();
        System.exit(0);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void finish() {
        // Drops pending handler messages, so no tab switch runs while the activity is finishing.
        handler.removeCallbacksAndMessages(null);
        super.finish();
    }

    @Override
    protected void initData() {
        initFirebasePush();
        isFirstEnterApp = true;
        setSelection(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only Cashfree's request code is handled here, and its extras bundle is passed to the
        // orders fragment, which must already exist.
        if (requestCode == CFPaymentService.REQ_CODE) {
            if (data != null) {

                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    dingDanFragment.onCashFreePaymentResult(bundle);
                }
            }

        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {

        // After the activity is recreated, the fragment manager re-attaches the fragments it
        // saved. Keeping the first instance of each type means setSelection shows that instance
        // instead of adding a second copy.
        if (shouYeFragment == null && (fragment instanceof ShouYeFragment)) {
            shouYeFragment = (ShouYeFragment) fragment;

        } else if (dingDanFragment == null && (fragment instanceof DingDanFragment)) {
            dingDanFragment = (DingDanFragment) fragment;

        } else if (mineFragment == null && (fragment instanceof MineFragment)) {
            mineFragment = (MineFragment) fragment;

        }
    }

    @Override
    public void onClick(View v) {
        // Each branch sets position, marks the tab and shows its fragment, in the same way the
        // Handler does.
        switch (v.getId()) {
            case R.id.ll_borrow:
                position = 0;
                tabSelected(llborrow);
                setSelection(0);
                break;


            case R.id.ll_mine:
                //我的
                position = 2;
                tabSelected(llmine);
                setSelection(2);
                break;

            case R.id.ll_my_loans:
                position = 1;
                tabSelected(llmyloans);
                setSelection(1);
                break;


            default:
                break;
        }
    }

    /**
     * Clears all three tabs and then selects and disables the chosen one, so tapping the active
     * tab again does nothing.
     */
    private void tabSelected(LinearLayout ll) {
        llborrow.setSelected(false);
        llborrow.setEnabled(true);

        llmyloans.setSelected(false);
        llmyloans.setEnabled(true);

        llmine.setSelected(false);
        llmine.setEnabled(true);

        ll.setSelected(true);
        ll.setEnabled(false);
    }

    /**
     * Hides every fragment that exists, then adds or shows the requested one and calls its
     * getData, so selecting a tab always reloads it. commitAllowingStateLoss lets the commit run
     * even after the activity state has been saved, for example from a network callback.
     */
    public void setSelection(int position) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideallfragments(fragmentTransaction);
        switch (position) {
            case 0:

                if (shouYeFragment == null) {
                    // 如果fragment为空，则创建一个并添加到界面上
                    shouYeFragment = new ShouYeFragment();
                    fragmentTransaction.add(R.id.content, shouYeFragment);
                } else {
                    // 如果fragment不为空，则直接将它显示出来
                    fragmentTransaction.show(shouYeFragment);
                }
                shouYeFragment.getData();
                break;


            case 1:
                if (dingDanFragment == null) {
                    // 如果fragment为空，则创建一个并添加到界面上
                    dingDanFragment = new DingDanFragment();
                    fragmentTransaction.add(R.id.content, dingDanFragment);
                } else {
                    // 如果fragment不为空，则直接将它显示出来
                    fragmentTransaction.show(dingDanFragment);
                }
                // With no session token, the orders fragment is still shown and loaded, and
                // LoginActivity opens after 500 ms.
                if (TextUtils.isEmpty(Session.getInstance(this).getToken())) {

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startActivity(LoginActivity.class);
                        }
                    }, 500);

                }
                dingDanFragment.getData();
                break;

            case 2:
                if (mineFragment == null) {
                    // 如果fragment为空，则创建一个并添加到界面上
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.content, mineFragment);
                } else {
                    // 如果fragment不为空，则直接将它显示出来
                    fragmentTransaction.show(mineFragment);
                }
                mineFragment.getData();
                break;
            default:
                break;
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides only the fragments that have been created; the rest are still null.
     */
    private void hideallfragments(FragmentTransaction transaction) {
        if (shouYeFragment != null) {
            transaction.hide(shouYeFragment);
        }

        if (dingDanFragment != null) {
            transaction.hide(dingDanFragment);
        }

        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }

    /**
     * Goes through the my-loans tab's click listener, so the order tab is chosen the same way a
     * tap would choose it.
     */
    public void switchOrder() {
        llmyloans.performClick();
    }

    @Override
    public void update(Observable observable, Object data) {
        // The data is cast to NotifyInfo and each key is checked separately. Any exception is
        // printed and not rethrown.
        try {
            NotifyInfo notifyInfo = (NotifyInfo) data;
            if (notifyInfo.equalsKey(Constant.NOTIFY_GOTO_LOGIN)) {
                startActivity(new Intent(this, LoginActivity.class));
            }
            if (notifyInfo.equalsKey(Constant.NOTIFY_GOTO_LOAN)) {
                position = 0;
                tabSelected(llborrow);
                setSelection(0);
            }
            if (notifyInfo.equalsKey(Constant.NOTIFY_USER_INFO)) {
                // Reloads only the fragment for the current tab.
                if (position == 0) {
                    shouYeFragment.getData();
                } else if (position == 1) {
                    dingDanFragment.getData();
                } else if (position == 2) {
                    mineFragment.getData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so intentAction reads the new notification's extras and not
        // the ones from launch.
        setIntent(intent);
        intentAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdatePushTokenEvent e) {
        // Sends both push tokens and the unique ID only when the session token is empty.
        if (TextUtils.isEmpty(Session.getInstance(this).getToken())) {
            getPresenter(UsPresenter.class).postUpdatePushToken("action_post_update_push_token", MyApplication.xgPushToken, MyApplication.firebasePushToken, Session.getInstance(this).getUniqueID());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断是否双击返回键
            try {
                long currentTime = System.currentTimeMillis();
                // Two presses less than 1000 ms apart exit the app. For example, a press at 5000
                // ms stores 5000, a press at 5600 ms (difference 600) exits, but a press at 6200
                // ms (difference 1200) shows the toast again. Returning true keeps the first press
                // from closing the activity.
                if (currentTime - lastClickTime < 1000) {
                    exit();
                } else {
                    lastClickTime = currentTime;
                    showToast("Press again to exit the app");
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void sendPushToken() {
        if (TextUtils.isEmpty(Session.getInstance(this).getToken())) {
            getPresenter(UsPresenter.class).postbindpushtoken("action_post_bind_push_token", MyApplication.xgPushToken, MyApplication.firebasePushToken, Session.getInstance(this).getUniqueID());
        }
    }

    private void initFirebasePush() {
        // The token arrives asynchronously. If the task fails, it is logged and nothing is sent.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Logger.d("pushlog getInstanceId failed", task.getException());
                            return;
                        }
                        // Get new Instance ID token
                        MyApplication.firebasePushToken = task.getResult().getToken();
                        Log.d("111111", MyApplication.firebasePushToken);
                        sendPushToken();
                    }
                });
    }

    private void intentAction() {
        // Reads the "intent", "method", "memberCardId" and "cardName" extras. memberCardId must be
        // a decimal integer string, because it goes through Integer.parseInt. A missing cardName
        // becomes "Member".
        Intent intent = getIntent();
        String intentName = intent.getStringExtra("intent");
        String method = intent.getStringExtra("method");

        String memberCardId = intent.getStringExtra("memberCardId");
        String cardName = intent.getStringExtra("cardName");

        OrderList.Order member = null;
        if (!TextUtils.isEmpty(memberCardId)) {
            member = new OrderList.Order();
            member.setMemberCardId(Integer.parseInt(memberCardId));
            if (!TextUtils.isEmpty(cardName)) {
                member.setCardName(cardName);
            } else {
                member.setCardName("Member");
            }
        }
        // Without an "intent" extra, no routing happens.
        if (!TextUtils.isEmpty(intentName)) {
            intentClick(intentName, method, member);
        }
    }

    private void intentClick( String intentName, String method, OrderList.Order order) {
        // The "authStep" method shows progress and fetches the user's auth status. The reply is
        // handled under "action_get_user_auth" in onSuccess.
        if (!TextUtils.isEmpty(method) && method.equals("authStep")) {
            showProgress();
            getPresenter(CreditPresenter.class).getuserauthstatus("action_get_user_auth");
        }

        // Names are matched by their suffix, so both a simple name and a fully qualified name
        // match. The checks are independent, so more than one can run.
        if (intentName.endsWith("MemberCardDetailActivity")) {
            Intent intenttemp = new Intent(getActivity(), MCDetailActivity.class);
            // SINGLE_TOP reuses the target activity when it is already on top, instead of stacking
            // a new one.
            intenttemp.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (order != null)
                intenttemp.putExtra("order", order);
            startActivity(intenttemp);
        }
        if (intentName.endsWith("MemberCardListActivity")) {
            Intent intenttemp = new Intent(getActivity(), MCListActivity.class);
            intenttemp.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intenttemp);
        }
        if (intentName.endsWith("LoginActivity")) {
            startActivity(LoginActivity.class);
        }
        if (intentName.endsWith("OrderFragment")) {
            switchOrder();
        }
    }

    @Override
    public void onSuccess(String action, Object obj) {
        // The cases match the action strings given to the presenters in onStart and intentClick.
        switch (action) {
            case "action_get_system_configuration":
                SystemConfiguration systemConfiguration = (SystemConfiguration) obj;
                if (systemConfiguration != null) {
                    ((MyApplication) getApplication()).setSystemConfiguration(systemConfiguration);
                }
                // The configuration is stored only when non-null, and the current tab is
                // re-selected either way so it reloads.
                setSelection(position);
                break;
            case "action_get_user_auth":
                hideProgress();
                getPresenter(CreditPresenter.class).autoStep(this, (UserAuthStatus) obj);
                break;
            case "action_get_app_version":
                appVersion = (AppVersion) obj;
                if (null != appVersion) {
                    // The result compares the server's version with VERSION_NAME. It is stored on
                    // the application before the update window is shown.
                    boolean updateAvailable = appUtils.checkVersion(appVersion.getVersionNum(), BuildConfig.VERSION_NAME);
                    ((MyApplication) getApplication()).setUpdateAvailable(updateAvailable);
                    if (updateAvailable) {
                        shownewversion();
                    }

                }
                break;

            default:

                break;
        }
    }

    /**
     * Builds the version window only once and reuses it afterwards. Showing it dims the activity
     * window to alpha 0.4, and dismissing it restores alpha 1.0. On dismissal, a getForced() value
     * of 0 closes all activities and exits the process.
     */
    private void shownewversion() {
        if (null == versionWindow) {
            versionWindow = new VersionWindow(this, appVersion, new VersionWindow.OnCallBack() {
                @Override
                public void callBack(VersionWindow v) {
                    //确定
                    if (appVersion.isGp()) {
                        // Tries the Play Store package first, and falls back to the browser when
                        // no activity can handle the intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(appVersion.getAppUrl()));
                        intent.setPackage("com.android.vending");
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        } else {
                            goBrowser(appVersion.getAppUrl());
                        }
                    } else {
                        goBrowser(appVersion.getAppUrl());
                    }

                }
            });
        }
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.alpha = 0.4F;
        getWindow().setAttributes(localLayoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        versionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
                localLayoutParams.alpha = 1.0F;
                getWindow().setAttributes(localLayoutParams);

                if (appVersion.getForced() == 0) {
                    exit();
                }
            }
        });
        versionWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Opens the URL with a generic VIEW intent, using FLAG_ACTIVITY_NEW_TASK.
     */
    private void goBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(loginEvent e) {
        // A null event is ignored, and an event with isLogin false logs the session out.
        if (e == null)
            return;
        if (!e.isLogin) {
            Session.getInstance(this).logout();
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        // Both payment callbacks go to the orders fragment, which must already have been created.
        dingDanFragment.onPaymentSuccess(s, paymentData);
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        dingDanFragment.onPaymentError(i, s, paymentData);
    }

    @Override
    public void onHttpFinish(String action) {

    }
}
