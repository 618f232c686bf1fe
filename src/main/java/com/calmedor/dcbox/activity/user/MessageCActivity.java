/*
 * Shows a message-center screen with two clickable rows that both open the same list screen,
 * telling it by an integer extra which kind of list to show. The layout resource and the title
 * come from the overrides of the base title activity. The activity itself is the click listener
 * and routes each click by view id.
 */
package com.calmedor.dcbox.activity.user;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;

public class MessageCActivity extends baseTitleActivity implements View.OnClickListener {

    @BindView(R.id.rl_billing_message)
    RelativeLayout rlbillingmessage;
    @BindView(R.id.rl_announcement_message)
    RelativeLayout rlannouncementmessage;
    @BindView(R.id.rl_bill)
    RelativeLayout rlbill;
    @BindView(R.id.rl_announcement)
    RelativeLayout rlannouncement;

    @Override
    protected int getLayoutId() {
        return R.layout.act_message_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // The activity itself handles these clicks, so onClick must have a case for each id
        // registered here.
        rlbillingmessage.setOnClickListener(this);
        rlannouncementmessage.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.message_center);
    }

    @Override
    public void onSuccess(String tag, Object result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(String tag, String message) {
        super.onError(tag, message);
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
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onHttpFinish(String tag) {

    }

    @Override
    public void onClick(View v) {
        // The intent is built before the id is known; for an id not listed below it is dropped
        // without being started.
        Intent intent = new Intent(this, XinXiListActivity.class);
        switch (v.getId()) {
            case R.id.rl_billing_message:
                // Example: a tap on the billing row starts the list screen with type 0 and the
                // announcement row with type 1, so the receiving screen must read the same key and
                // values.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;

            case R.id.rl_announcement_message:
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
