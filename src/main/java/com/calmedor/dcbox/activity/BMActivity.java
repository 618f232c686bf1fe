/*
 * Shows a loan amount screen built from the ApplyResultMode passed as the "result" extra. It
 * prints the amount, loads an optional banner image, and asks PubPresenter for scroll captions
 * that fill a vertical text banner once onSuccess delivers them. The back arrow and the hardware
 * Back key open the same confirm dialog, so the user leaves through its leave button. The
 * get-money button opens MCListActivity and closes this screen. The text banner runs only while
 * the screen is visible.
 */
package com.calmedor.dcbox.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeadapter.TextBannerAdapter;
import com.calmedor.dcbox.mirupeebase.baseActivity;
import com.calmedor.dcbox.mode.ApplyResultMode;
import com.calmedor.dcbox.mode.BorrowMoneyMode;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.net.glide.GlideApp;
import com.youth.banner.Banner;

/**
 * 借款
 */
public class BMActivity extends baseActivity implements View.OnClickListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txt_borrow_money_money)
    TextView txt_borrow_money_money;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_banner)
    ImageView iv_banner;

    /**
     * Created on the first leave request and reused after that, so repeated Back presses show one
     * dialog instead of stacking new ones.
     */
    private AlertDialog alertDialog;
    public BorrowMoneyMode moneyMode;

    @Override
    protected int getLayoutId() {
        return R.layout.act_borrow_money;
    }

    @Override
    protected void initView() {
        tv_title.setText(R.string.borrow_money);
    }

    @Override
    protected void initData() {
        ApplyResultMode applyResultMode = (ApplyResultMode) getIntent().getSerializableExtra("result");
        // finish() only schedules closing and does not return, so the lines below still run; that
        // is why the banner check repeats the null test.
        if (applyResultMode != null)
            txt_borrow_money_money.setText("Rs " + applyResultMode.getAmount());
        else finish();

        if(applyResultMode != null && !TextUtils.isEmpty(applyResultMode.getBannerUrl())){
            GlideApp.with(this).load(applyResultMode.getBannerUrl()).into(iv_banner);
        }

        // The back arrow is wired here by hand, while the get-money button gets its listener from
        // the generated binding through @OnClick; both end in onClick.
        rl_left.setOnClickListener(this);
        showProgress();
        // Only onSuccess hides this progress, since onHttpFinish here does nothing.
        getPresenter(PubPresenter.class).getscrollcaption("action_get_scroll_caption", 8, 1, 50);
    }

    @Override
    protected void initListeners() {

    }


    @Override
    public void onSuccess(String action, Object result) {
        hideProgress();
        // Every result is cast to BorrowMoneyMode, whatever the action; the banner is built only
        // when the model and its subtitleList are both present.
        moneyMode = (BorrowMoneyMode) result;
        if (moneyMode != null) {
            if (moneyMode.subtitleList != null) {
                initTextBanner();
            }
        }
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Override
    public void onStart(String action, boolean show) {
        super.onStart(action, show);
    }


    private void initTextBanner() {
        // Captions scroll vertically on their own loop and swipes are ignored, so the text changes
        // only on the timer.
        banner.setAdapter(new TextBannerAdapter(moneyMode.subtitleList))
                .setOrientation(Banner.VERTICAL)
                .setUserInputEnabled(false)
                .isAutoLoop(true)
                .start();
    }

    @Override
    @OnClick(R.id.txt_get_money_now)
    public void onClick(View v) {
        // txt_get_money_now opens MCListActivity and ends this screen, while rl_left asks before
        // leaving.
        switch (v.getId()) {
            case R.id.txt_get_money_now:
                startActivity(new Intent(this, MCListActivity.class));
                finish();
                break;
            case R.id.rl_left:
               showLeaveDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 离开页面时的确认弹窗
     */
    private void showLeaveDialog() {
        // A builder is made on every call but is used to create the dialog only the first time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        if (alertDialog == null) {
            alertDialog = builder.create();
        }
        // The dialog ignores outside touches and Back, so it closes only through its two buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        // The custom layout is put into the window after show(), because the AlertDialog installs
        // its own content on first show and would replace it if set earlier; the buttons are then
        // looked up and rebound on each call.
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialo_borw);

        TextView back_Tv = window.findViewById(R.id.tv_back);
        TextView continue_Tv = window.findViewById(R.id.tv_continue);

        back_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leave finishes the activity, while continue only closes the dialog and keeps the
                // user here.
                BMActivity.this.finish();
                alertDialog.dismiss();
            }
        });

        continue_Tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the leave dialog and is consumed, so only the dialog's leave button finishes
        // the screen. Other keys go on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLeaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Start and stop pair with visibility, so the auto-loop does not run while the screen is
        // hidden.
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }

    public static int px2dip(Context context, float pxValue) {
        // Rounds to the nearest dp: at density 2.0, 75 px gives 75 / 2 + 0.5 = 38.0, so 38.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        // Truncates rather than rounds: 10 dp at density 2.625 gives 26.25, returned as 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

}
