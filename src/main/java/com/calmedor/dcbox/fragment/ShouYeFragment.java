/*
 * Home tab: shows the cached loan limit, loads a recommendation pager and starts the apply flow.
 * getData requests the banner flag. When the flag is on, the public or the signed-in
 * recommendation list follows, depending on the token, and both replies fill the ViewPager the
 * same way. The apply button needs a token, then fetches the auth status and lets
 * CreditPresenter.autoStep route to the current step. A ToActivityEvent with isBuy set opens the
 * member card list.
 */
package com.calmedor.dcbox.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.activity.MCListActivity;
import com.calmedor.dcbox.activity.user.LoginActivity;
import com.calmedor.dcbox.mirupeeadapter.RecAdapter;
import com.calmedor.dcbox.mirupeebase.BindEventBus;
import com.calmedor.dcbox.mirupeebase.baseNoFragment;
import com.calmedor.dcbox.mirupeeevent.ToActivityEvent;
import com.calmedor.dcbox.mirupeeutil.LoanUtil;
import com.calmedor.dcbox.mode.HomeBannerMode;
import com.calmedor.dcbox.mode.Recommend;
import com.calmedor.dcbox.mode.RecommendList;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.presenter.ProdPresenter;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 *
 */
@BindEventBus
public class ShouYeFragment extends baseNoFragment implements View.OnClickListener {

    private ViewPager vpBanner;
    private TextView tvLoanLimit;
    private TextView tvApply;

    /**
     * Fragments are recreated through this public no-argument constructor.
     */
    public ShouYeFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        super.initData();
        vpBanner = rootView.findViewById(R.id.vp_banner);
        tvLoanLimit = rootView.findViewById(R.id.tv_loan_limit);
        tvApply = rootView.findViewById(R.id.tv_apply);
        // Runs after the views are bound, so the guard in getData passes.
        getData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvApply.setOnClickListener(this);
    }

    /**
     * MainActivity calls this before the fragment is attached; nothing happens until the view
     * exists, and initData then loads.
     */
    public void getData() {
        if (activity == null || rootView == null)
            return;
        // The limit comes only from Session; this tab does not fetch it itself.
        tvLoanLimit.setText(getString(R.string.currency) + LoanUtil.parseDoubleNumber(Session.getInstance(activity).getUserLoanLimit()));
        // Each call requests the banner flag again, so every reload can replace the pager
        // contents.
        getPresenter(PubPresenter.class).gethomebanner("action_get_home_banner");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_apply) {
            // Without a token the login screen opens and no request is sent.
            if (TextUtils.isEmpty(Session.getInstance(activity).getToken())) {
                startActivity(LoginActivity.class);
                return;
            }
            appTrack("home_apply");
            // The dialog is hidden in the action_get_user_auth case of onSuccess.
            showProgress();
            getPresenter(CreditPresenter.class).getuserauthstatus("action_get_user_auth");
        }
    }

    @Override
    public void onStart(String action, boolean isShowDialog) {
    }

    @Override
    public void onSuccess(String action, Object data) {
        switch (action) {
            case "action_get_home_banner":
                HomeBannerMode banner = (HomeBannerMode) data;
                // Only the exact string "true" turns the banner on; null data, "false" or any
                // other value hides the pager.
                if (banner == null || !"true".equals(banner.needHomeBanner1)) {
                    hideView(vpBanner);
                } else if (TextUtils.isEmpty(Session.getInstance(activity).getToken())) {
                    getPresenter(PubPresenter.class).getrecommendlist("action_get_recommend_list");
                } else {
                    // The signed-in user's list, same shape as the public one.
                    getPresenter(ProdPresenter.class).gethomeproductrecommendedlist("action_get_home_recommended");
                }
                break;
            case "action_get_recommend_list":
            case "action_get_home_recommended":
                RecommendList recommendList = (RecommendList) data;
                List<Recommend> recommends = recommendList == null ? null : recommendList.getRecommendedLunbo();
                // RecAdapter needs at least one item.
                if (isCorrect(recommends)) {
                    // A new adapter is set on each reply and replaces any earlier list.
                    vpBanner.setAdapter(new RecAdapter(activity, recommends));
                    showView(vpBanner);
                } else {
                    hideView(vpBanner);
                }
                break;
            case "action_get_user_auth":
                hideProgress();
                // Routes to the current step; a finished verification posts ToActivityEvent.
                getPresenter(CreditPresenter.class).autoStep(activity, (UserAuthStatus) data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToActivityEvent event) {
        // Events without isBuy are ignored here.
        if (event == null || !event.isBuy) {
            return;
        }
        // Verification is done, so the member cards come next.
        startActivity(MCListActivity.class);
    }
}
