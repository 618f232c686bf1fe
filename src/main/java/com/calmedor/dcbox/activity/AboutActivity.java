/*
 * Shows the About screen: the installed version name, an update hint, and links that fetch policy
 * pages. Clicks arrive in onClick. The back row finishes the screen, the update row asks
 * PubPresenter for the latest app version, and each policy link asks UsPresenter for one agreement
 * page. Each reply comes back to onSuccess under the same action string the request used. A
 * version reply that appUtils.checkVersion accepts opens a VersionWindow popup, whose button sends
 * the user to the Play Store or a browser. isUpdateAvailable is copied from the application in
 * initView and controls whether the update row sends a request at all.
 */
package com.calmedor.dcbox.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.baseActivity;
import com.calmedor.dcbox.mirupeeutil.appUtils;
import com.calmedor.dcbox.mirupeeview.popupwindow.VersionWindow;
import com.calmedor.dcbox.mode.AgreementBean;
import com.calmedor.dcbox.mode.AgreementMode;
import com.calmedor.dcbox.mode.AppVersion;
import com.calmedor.dcbox.mode.SystemConfiguration;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;

public class AboutActivity extends baseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;

    @BindView(R.id.rl_update)
    RelativeLayout rl_update;
    @BindView(R.id.tv_update_tips)
    TextView tv_update_tips;
    @BindView(R.id.tv_app_version)
    TextView tv_app_version;
    @BindView(R.id.tv_app_version_number)
    TextView tv_app_version_number;
    /**
     * Last AppVersion delivered to onSuccess; the popup callbacks read this field when they run,
     * not when the window is built.
     */
    private AppVersion version;
    /**
     * Built on the first call to showNewVersionDialog and reused on every later call.
     */
    private VersionWindow myVersionWindow;
    /**
     * Copied from MyApplication in initView; true shows the update tip and lets the update row
     * send a request.
     */
    private boolean isUpdateAvailable;
    private AgreementMode agreement;

    @Override
    protected int getLayoutId() {
        return R.layout.act_about_us;
    }

    /**
     * Reads this package's versionName from PackageManager; any exception gives an empty string,
     * so the labels then read just "v" and "product update()".
     */
    private String getVersionNameText() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hands url to any app that handles ACTION_VIEW, started in a new task.
     */
    private void goBrowser(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Spells an int in Chinese numerals by cutting it into four-digit sections from the right,
     * spelling each with sectionTrans and appending 万 or 亿. For example, 10005 gives section 5 as
     * 五, then section 1 gets 零 in front and becomes 一万, giving 一万零五. A negative number skips the
     * loop and returns an empty string.
     */
    public static String numberToChinese(int number) {
        StringBuilder result = null;
        if (number == 0) {
            return "零";
        }
        result = new StringBuilder("");
        String[] sectionUnits = {"", "万", "亿"};
        // An int has at most three four-digit sections (2147483647 splits as 21, 4748, 3647), so
        // unit never goes past index 2.
        int unit = 0;
        boolean needZero = false;
        while (number > 0) {
            int section = number % 10000;
            if (needZero) {
                result.insert(0, "零");
            }
            String str = sectionTrans(section);
            // An all-zero section adds no unit, so 100000000 gives 一亿 rather than 一亿万.
            result.insert(0, section != 0 ? str + sectionUnits[unit] : str);
            // Worked out from the section just written; the zero is placed in front of it when the
            // next higher section is handled.
            needZero = section > 0 && section < 1000;
            number /= 10000;
            unit++;
        }

        // Drops the leading 一 from short results, so 10 becomes 十 and 15 becomes 十五.
        if ((result.length() == 2 || result.length() == 3) && result.toString().contains("一十")) {
            result.delete(0, 1);
        }
        // Longer results that still start with 一十, such as 150000 giving 一十五万, become 十五万.
        if (result.indexOf("一十") == 0) {
            result = new StringBuilder(result.toString().replaceFirst("一十", "十"));
        }
        return result.toString();
    }

    /**
     * Spells 0 to 9999 from the lowest digit up, adding 十, 百 or 千 after each nonzero digit. flag
     * drops trailing zeros and collapses a run of inner zeros into one 零. For 1010, the last 0 is
     * skipped, 一十 is written, one 零 goes in for the hundreds, then 一千 is added, giving 一千零一十. An
     * input of 0 returns an empty string.
     */
    public static String sectionTrans(int number) {
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = {"", "十", "百", "千"};
        StringBuilder result = new StringBuilder();

        int num = number;
        int unit = 0;
        // Starting true means zeros at the low end write nothing until a nonzero digit has been
        // seen.
        boolean flag = true;
        while (num > 0) {
            if (num % 10 == 0) {
                if (!flag) {
                    flag = true;
                    result.insert(0, digits[0]);
                }
            } else {
                flag = false;
                result.insert(0, digits[num % 10] + units[unit]);
            }
            unit++;
            num /= 10;
        }
        return result.toString();
    }

    /**
     * Shows the update popup centred on the decor view and dims this window to 40% alpha while it
     * is up.
     */
    private void showNewVersionDialog() {
        if (null == myVersionWindow) {
            myVersionWindow = new VersionWindow(this, version, new VersionWindow.OnCallBack() {
                @Override
                public void callBack(VersionWindow window) {
                    // A Play release opens in the Play Store app if one can handle the intent;
                    // otherwise, and for every other version, the url opens through goBrowser.
                    if (AboutActivity.this.version.isGp()) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(AboutActivity.this.version.getAppUrl()));//Url 就是你要打开的网址
                        intent.setPackage("com.android.vending");
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);

                        } else {
                            goBrowser(AboutActivity.this.version.getAppUrl());
                        }
                    }else {
                        goBrowser(AboutActivity.this.version.getAppUrl());
                    }
                }
            });
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Set again on every call; it restores full alpha when the popup closes.
        myVersionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
                //直接关闭app
                if (version.getForced() == 0) {
                    // With getForced returning 0, closing the popup ends the whole app.
                    exit();
                }
            }
        });
        findViewById(android.R.id.content).getRootView();
        myVersionWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    /**
     * Closes every activity through the application object, then ends the process with status 0,
     * so no code after this call runs.
     */
    public void exit() {
        application.closeAllActivity();
        System.exit(0);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        agreement = Session.getInstance(this).getAgreement();
    }

    @Override
    protected void initView() {
        tv_title.setText(R.string.about_us);
        rl_left.setOnClickListener(this);
        rl_update.setOnClickListener(this);
        tv_app_version_number.setText("v" + getVersionNameText());
        tv_app_version.setText("product update(" + getVersionNameText() + ")");
        // Read once here, so a later change in MyApplication is not seen until initView runs
        // again.
        isUpdateAvailable = ((MyApplication) getApplication()).isUpdateAvailable();
        if (isUpdateAvailable) {
            tv_update_tips.setVisibility(View.VISIBLE);
        } else {
            tv_update_tips.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Also reached through the generated binding for all seven ids listed here.
     */
    @OnClick({R.id.rl_left, R.id.rl_update, R.id.txt_about_us_about, R.id.txt_about_us_contact_us, R.id.txt_about_us_privacy_statement, R.id.txt_about_us_refund_policy, R.id.txt_about_us_terms_of_service})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_update:
                if (isUpdateAvailable) {
                    // The action string must match the case in onSuccess that handles the reply.
                    getPresenter(PubPresenter.class).getAppVersion("action_get_app_version");
                } else {
                    showToast("Is the latest version");
                }
                break;
            case R.id.txt_about_us_about:

                // Each agreement request passes its page name as the first argument, and onSuccess
                // switches on that same string to choose the getter and title. Renaming one side
                // means renaming the other.
                getPresenter(UsPresenter.class).getagreementdata("about", "about");
                break;
            case R.id.txt_about_us_contact_us:
                getPresenter(UsPresenter.class).getagreementdata("contact_us", "contact_us");
                break;
            case R.id.txt_about_us_privacy_statement:
                getPresenter(UsPresenter.class).getagreementdata("privacy_statement", "privacy_statement");
                break;
            case R.id.txt_about_us_refund_policy:
                getPresenter(UsPresenter.class).getagreementdata("refund_policy", "refund_policy");
                break;
            case R.id.txt_about_us_terms_of_service:
                getPresenter(UsPresenter.class).getagreementdata("terms_of_service", "terms_of_service");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Override
    public void onSuccess(String action, Object object) {
        // Dispatches on the action string of the request; each case casts object to the type that
        // action returns, so a different type would throw ClassCastException.
        switch (action) {
            case "action_get_system_configuration":
                SystemConfiguration configuration = (SystemConfiguration) object;
                // A null configuration leaves the one held by MyApplication unchanged.
                if (configuration != null) {
                    MyApplication myApplication = (MyApplication) getApplication();
                    myApplication.setSystemConfiguration(configuration);
                }
                break;
            case "action_get_app_version":
                version = (AppVersion) object;
                // The popup is shown only when appUtils.checkVersion returns true for the server
                // version against the installed one. A null response shows nothing.
                if (version != null && appUtils.checkVersion(version.getVersionNum(), getVersionNameText())) {
                    showNewVersionDialog();
                }

                break;
            case "about":
                AgreementBean about = (AgreementBean) object;
                // Each agreement case opens WebViewIsTitleActivity only when the bean and its
                // matching url are non-empty; otherwise the click shows nothing.
                if (about != null && !TextUtils.isEmpty(about.getAbout())) {
                    WebViewIsTitleActivity.startWebView(this, about.getAbout(), getString(R.string.about_us_about), true);
                }

                break;
            case "contact_us":
                AgreementBean contact_us = (AgreementBean) object;
                if (contact_us != null && !TextUtils.isEmpty(contact_us.getContact_us())) {
                    WebViewIsTitleActivity.startWebView(this, contact_us.getContact_us(), getString(R.string.about_us_contact_us), true);

                }

                break;
            case "privacy_statement":
                AgreementBean privacy_statement = (AgreementBean) object;
                if (privacy_statement != null && !TextUtils.isEmpty(privacy_statement.getPrivacy_statement())) {
                    WebViewIsTitleActivity.startWebView(this, privacy_statement.getPrivacy_statement(), getString(R.string.about_us_privacy_statement), true);


                }
                break;
            case "refund_policy":
                AgreementBean refund_policy = (AgreementBean) object;
                if (refund_policy != null && !TextUtils.isEmpty(refund_policy.getRefund_policy())) {
                    WebViewIsTitleActivity.startWebView(this, refund_policy.getRefund_policy(), getString(R.string.about_us_refund_policy), true);
                }

                break;
            case "terms_of_service":
                AgreementBean terms_of_service = (AgreementBean) object;
                if (terms_of_service != null && !TextUtils.isEmpty(terms_of_service.getTerms_of_service())) {
                    WebViewIsTitleActivity.startWebView(this, terms_of_service.getTerms_of_service(), getString(R.string.about_us_terms_of_service), true);
                }

                break;
            default:
                break;
        }
    }

}
