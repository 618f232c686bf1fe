/*
 * Shows the account tab: name, phone and loan limit, plus entries for profile, bank cards,
 * messages, about and logout. getData first fills the labels from the cached Session, then asks
 * the server for fresh user info, which is written back to Session before it is displayed. Without
 * a token the tab shows a "Log in" state, and every entry except about opens the login screen.
 * Logging out clears Session only after the server replies, then posts loginEvent(false). This
 * fragment also receives that event, and any login event, and redraws itself.
 */
package com.calmedor.dcbox.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.activity.AboutActivity;
import com.calmedor.dcbox.activity.user.BAActivity;
import com.calmedor.dcbox.activity.user.LoginActivity;
import com.calmedor.dcbox.activity.user.MessageCActivity;
import com.calmedor.dcbox.activity.user.MyProfileActivity;
import com.calmedor.dcbox.mirupeebase.BindEventBus;
import com.calmedor.dcbox.mirupeebase.baseNoFragment;
import com.calmedor.dcbox.mirupeeevent.loginEvent;
import com.calmedor.dcbox.mirupeeutil.LoanUtil;
import com.calmedor.dcbox.mode.YHuInfoMode;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;
import com.calmedor.dcbox.mvp.request.UserRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 *
 */
@BindEventBus
public class MineFragment extends baseNoFragment implements View.OnClickListener {

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvLoanLimit;
    private TextView tvLogout;

    /**
     * Fragments are recreated through this public no-argument constructor.
     */
    public MineFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {
        super.initData();
        tvName = rootView.findViewById(R.id.tv_name);
        tvPhone = rootView.findViewById(R.id.tv_phone);
        tvLoanLimit = rootView.findViewById(R.id.tv_loan_limit);
        tvLogout = rootView.findViewById(R.id.tv_logout);
        // Called from initData so that the first load happens after the views above are bound.
        getData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        rootView.findViewById(R.id.ll_user_info).setOnClickListener(this);
        rootView.findViewById(R.id.ll_my_profile).setOnClickListener(this);
        rootView.findViewById(R.id.ll_bank_management).setOnClickListener(this);
        rootView.findViewById(R.id.ll_message_center).setOnClickListener(this);
        rootView.findViewById(R.id.ll_about_us).setOnClickListener(this);
        tvLogout.setOnClickListener(this);
    }

    /**
     * MainActivity calls this before the fragment is attached; nothing happens until the view
     * exists, and initData then loads. Without a token only the logged-out state is shown.
     */
    public void getData() {
        // Both are null until the fragment is attached and its view inflated; returning early
        // keeps the label fields from being used before findViewById has run.
        if (activity == null || rootView == null)
            return;
        Session session = Session.getInstance(activity);
        if (TextUtils.isEmpty(session.getToken())) {
            showLoggedOut();
            return;
        }
        // The cached values appear at once, and getUserInfo replaces them when its reply arrives.
        tvName.setText(session.getName());
        tvPhone.setText(session.getPhone());
        tvLoanLimit.setText(getString(R.string.currency) + LoanUtil.parseDoubleNumber(session.getUserLoanLimit()));
        showView(tvLogout);
        getPresenter(UsPresenter.class).getUserInfo("action_get_user_info");
    }

    private void showLoggedOut() {
        // The text is hard-coded here, not taken from a string resource.
        tvName.setText("Log in");
        tvPhone.setText("");
        tvLoanLimit.setText("");
        hideView(tvLogout);
    }

    @Override
    public void onClick(View v) {
        // Every entry needs a session; without one the login screen opens instead.
        if (TextUtils.isEmpty(Session.getInstance(activity).getToken())) {
            // ll_user_info has no case below, so it only does something when logged out, where it
            // opens the login screen.
            if (v.getId() != R.id.ll_about_us) {
                startActivity(LoginActivity.class);
                return;
            }
        }
        switch (v.getId()) {
            case R.id.ll_my_profile:
                startActivity(MyProfileActivity.class);
                break;
            case R.id.ll_bank_management:
                startActivity(BAActivity.class);
                break;
            case R.id.ll_message_center:
                startActivity(MessageCActivity.class);
                break;
            case R.id.ll_about_us:
                startActivity(AboutActivity.class);
                break;
            case R.id.tv_logout:
                logout();
                break;
            default:
                break;
        }
    }

    /**
     * The session is cleared once the server has ended it: loginEvent(false) is what MainActivity
     * and the orders tab react to.
     */
    private void logout() {
        getPresenter(UsPresenter.class).logOut("action_log_out", new UserRequest());
    }

    @Override
    public void onStart(String action, boolean isShowDialog) {
    }

    @Override
    public void onSuccess(String action, Object data) {
        switch (action) {
            case "action_get_user_info":
                YHuInfoMode.ResultBean userInfo = (YHuInfoMode.ResultBean) data;
                if (userInfo == null) {
                    return;
                }
                Session session = Session.getInstance(activity);
                // The name is read later by the bank card screens.
                session.setName(userInfo.getFullName());
                // The limit is saved first, and the label below is built from the value read back
                // from Session.
                session.setUserLoanLimit(userInfo.getLoanLimit());
                tvName.setText(userInfo.getFullName());
                // A missing or invalid phone leaves the cached one on screen.
                if (isCorrect(userInfo.getPhone())) {
                    tvPhone.setText(userInfo.getPhone());
                }
                tvLoanLimit.setText(getString(R.string.currency) + LoanUtil.parseDoubleNumber(session.getUserLoanLimit()));
                break;
            case "action_log_out":
                appTrack("logout_success");
                // Session is cleared before the event goes out, so subscribers that read Session
                // find no token.
                Session.getInstance(activity).logout();
                EventBus.getDefault().post(new loginEvent(false));
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(loginEvent event) {
        if (event == null) {
            return;
        }
        // A login reloads from Session and the server, while a logout only resets the labels.
        if (event.isLogin) {
            getData();
        } else {
            showLoggedOut();
        }
    }
}
