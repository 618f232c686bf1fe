/*
 * Shows the user's stored work information in read-only form. initView hides the header and bottom
 * layouts and disables the three editable fields. initData shows progress and asks UsPresenter for
 * the data under "action_get_work_info". onSuccess casts the response to ResultBean and hands it
 * to builduserinfo, which fills only the fields that have values. onHttpFinish hides the progress.
 * Two unrelated static helpers check whether a service class is running and whether a string has a
 * URL shape.
 */
package com.calmedor.dcbox.activity.user;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.GZuoInfoMode;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WorkInforActivity extends baseTitleActivity implements View.OnClickListener {

    @BindView(R.id.ll_header_layout)
    LinearLayout ll_header_layout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout ll_bottom_layout;
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;
    @BindView(R.id.ll_no_work)
    LinearLayout ll_no_work;
    @BindView(R.id.et_company_name)
    ClerEdiText et_company_name;//公司名称
    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.et_address)
    ClerEdiText etAddress;//详细地址
    @BindView(R.id.tv_company_phone)
    ClerEdiText tv_company_phone;//公司电话
    @BindView(R.id.tv_profession)
    TextView tvProfession;//职业
    @BindView(R.id.tv_employment_type)
    TextView tvemploymenttype;//员工类型
    @BindView(R.id.tv_payday)
    TextView tvPayday;//发工资时间
    @BindView(R.id.tv_monthly)
    TextView tvMonthly;//月收入
    @BindView(R.id.tv_job)
    TextView tvJob;//工作时长
    @BindView(R.id.relate_upload_camera)
    RelativeLayout relateuploadcamera;//上传
    @BindView(R.id.iv_id_back)
    ImageView ivWorkEvidence;//工作证明

    @Override
    protected int getLayoutId() {
        return R.layout.act_work_informan;
    }

    /**
     * Each view is set only when its value passes isCorrect, so a missing value leaves whatever
     * the layout already shows.
     */
    private void builduserinfo(GZuoInfoMode.ResultBean bean) {
        if (isCorrect(bean.getCompanyType())) {
            tv_company_type.setText(bean.getCompanyType());
        }
        // The detail fields are filled unless the company type is present and equal to "nowork".
        // In that case the fields are skipped and ll_no_work is hidden instead.
        if (!isCorrect(bean.getCompanyType()) || !bean.getCompanyType().equals("nowork")) {


            if (isCorrect(bean.getCompanyName())) {
                et_company_name.setText(bean.getCompanyName());
            }
            if (isCorrect(bean.getWorkAddress())) {
                tvAddress.setText(bean.getWorkAddress());
            }
            if (isCorrect(bean.getWorkAddressDetail())) {
                etAddress.setText(bean.getWorkAddressDetail());
            }
            if (isCorrect(bean.getOfficePhone())) {
                tv_company_phone.setText(bean.getOfficePhone());
            }
            //职业
            if (isCorrect(bean.getWorkCareer())) {
                tvProfession.setText(bean.getWorkCareer());
            }
            //员工类型
            if (isCorrect(bean.getEmploymentType())) {
                tvemploymenttype.setText(bean.getEmploymentType());
            }

            if (isCorrect(bean.getPayDay())) {
                tvPayday.setText(bean.getPayDay());
            }
            if (isCorrect(bean.getMonthlyIncome())) {
                tvMonthly.setText(bean.getMonthlyIncome());
            }
            if (isCorrect(bean.getWorkDuration())) {
                tvJob.setText(bean.getWorkDuration());
            }
            if (isCorrect(bean.getWorkEvidenceUrl())) {
                // Glide loads the evidence image asynchronously into ivWorkEvidence, tied to this
                // activity's lifecycle.
                GlideApp.with(activity).load(bean.getWorkEvidenceUrl()).into(ivWorkEvidence);
            }
        } else {
            ll_no_work.setVisibility(View.GONE);
        }

    }

    /**
     * Compares className against the class names of at most 30 running services reported by
     * ActivityManager. Returns true on the first exact match, and false when the list is empty or
     * nothing matches.
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }


    public static boolean isTrueURL(String url) {
        String reg = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(url);
        return matcher.matches();
    }


    @Override
    protected void initData() {
        // Progress shown here is hidden in onHttpFinish.
        showProgress();
        getPresenter(UsPresenter.class).getworkinfo("action_get_work_info");
    }


    @Override
    protected void initView() {
        setTitleText(R.string.work_information);
        // The header and bottom layouts are hidden, and the text fields are disabled, so the
        // screen only displays data.
        ll_header_layout.setVisibility(View.GONE);

        ll_bottom_layout.setVisibility(View.GONE);

        et_company_name.setEnabled(false);
        etAddress.setEnabled(false);
        tv_company_phone.setEnabled(false);
    }

    /**
     * Delegates to the base class so its error handling still runs for this screen's request.
     */
    @Override
    public void onError(String tag, String msg) {
        super.onError(tag, msg);
    }

    @Override
    public void onHttpFinish(String tag) {
        hideProgress();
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
    public void onStart(String tag, boolean isLoadmMore) {
        super.onStart(tag, isLoadmMore);
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onSuccess(String tag, Object obj) {
        // The cast assumes the presenter delivers a GZuoInfoMode.ResultBean for this tag; any
        // other type would throw ClassCastException here.
        if (tag.equals("action_get_work_info")) {
            builduserinfo((GZuoInfoMode.ResultBean) obj);
        }
    }


}
