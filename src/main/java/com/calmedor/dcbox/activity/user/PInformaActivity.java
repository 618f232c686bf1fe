/*
 * Shows a read-only copy of the user's personal information. On start it shows a progress
 * indicator and asks the user presenter for the data under the tag action_get_personal_info. The
 * result comes back through onSuccess with that tag, is cast and written into the views, and
 * onHttpFinish hides the progress indicator. A static helper also cuts a centred square from a
 * view's drawing cache.
 */
package com.calmedor.dcbox.activity.user;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.PersInfoMode;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;

public class PInformaActivity extends baseTitleActivity {

    @BindView(R.id.ll_header_layout)
    LinearLayout llheaderlayout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llbottomlayout;
    @BindView(R.id.et_name)
    ClerEdiText etname;
    @BindView(R.id.tv_birthday)
    TextView tvbirthday;
    @BindView(R.id.tv_gender)
    TextView tvgender;
    @BindView(R.id.tv_marital_status)
    TextView tvmaritalstatus;
    @BindView(R.id.tv_many_children)
    TextView tvmanychildren;
    @BindView(R.id.tv_religious)
    TextView tvreligious;
    @BindView(R.id.tv_education)
    TextView tveducation;
    @BindView(R.id.et_father_name)
    ClerEdiText etfathername;
    @BindView(R.id.et_mother_name)
    ClerEdiText etmothername;
    @BindView(R.id.tv_residential_type)
    TextView tvresidentialtype;
    @BindView(R.id.tv_email_address)
    ClerEdiText tvemailaddress;
    @BindView(R.id.tv_social_media_account_type)
    TextView tvsocialmediaaccounttype;
    @BindView(R.id.et_social_media_account)
    ClerEdiText etsocialmediaaccount;
    @BindView(R.id.tv_current_address)
    TextView tvcurrentaddress;
    @BindView(R.id.et_detailed_address)
    ClerEdiText etdetailedaddress;
    @BindView(R.id.et_current_address_pin_code)
    ClerEdiText etcurrentaddresspincode;
    @BindView(R.id.tv_residence_duration)
    TextView tvresidenceduration;
    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_information;
    }


    @Override
    protected void initData() {
        showProgress();
        // The tag passed here is the key onSuccess compares against, so both strings must match.
        getPresenter(UsPresenter.class).getPersonalInfo("action_get_personal_info");
    }

    @Override
    protected void initView() {
        setTitleText(R.string.personal_information);
        // Hiding these two layouts and disabling each editable field below keeps the user from
        // changing any value.
        llheaderlayout.setVisibility(View.GONE);
        llbottomlayout.setVisibility(View.GONE);
        etname.setEnabled(false);
        etfathername.setEnabled(false);
        etmothername.setEnabled(false);
        tvemailaddress.setEnabled(false);
        etsocialmediaaccount.setEnabled(false);
        etdetailedaddress.setEnabled(false);
        etcurrentaddresspincode.setEnabled(false);
    }

    @Override
    public void onSuccess(String tag, Object result) {
        // Results under any other tag are ignored.
        if ("action_get_personal_info".equals(tag)) {
            // The cast assumes the presenter delivers a ResultBean for this tag; any other type
            // throws a ClassCastException here.
            PersInfoMode.ResultBean data = (PersInfoMode.ResultBean) result;
            builduserinfo(data);
        }
    }

    private void builduserinfo(PersInfoMode.ResultBean data) {
        // Each value is written only when isCorrect accepts it; otherwise the view keeps whatever
        // text the layout gave it.
        if (isCorrect(data.getFullName()))
            etname.setText(data.getFullName());
        if (isCorrect(data.getBirthday()))
            tvbirthday.setText(data.getBirthday());
        if (isCorrect(data.getGender()))
            tvgender.setText(data.getGender());
        if (isCorrect(data.getMaritalStatus()))
            tvmaritalstatus.setText(data.getMaritalStatus());
        if (isCorrect(data.getChildrenNumber()))
            tvmanychildren.setText(data.getChildrenNumber());
        if (isCorrect(data.getReligious()))
            tvreligious.setText(data.getReligious());
        if (isCorrect(data.getEducationLevel()))
            tveducation.setText(data.getEducationLevel());
        if (isCorrect(data.getFatherName()))
            etfathername.setText(data.getFatherName());
        if (isCorrect(data.getMotherName()))
            etmothername.setText(data.getMotherName());
        if (isCorrect(data.getResidentialType()))
            tvresidentialtype.setText(data.getResidentialType());
        if (isCorrect(data.getEmailNum()))
            tvemailaddress.setText(data.getEmailNum());
        if (isCorrect(data.getAddress()))
            tvcurrentaddress.setText(data.getAddress());
        if (isCorrect(data.getAddressDetail()))
            etdetailedaddress.setText(data.getAddressDetail());
        if (isCorrect(data.getCurrentAddressPinCode()))
            etcurrentaddresspincode.setText(data.getCurrentAddressPinCode());

        // Only one social account is shown: the first non-empty one in the order Line, Facebook,
        // Zalo, Skype, Ins, Viber, Other. Example: with both a Facebook and a Skype value set,
        // Facebook is shown; with none set, both views keep their layout text.
        if (!TextUtils.isEmpty(data.getSocialLine())) {
            tvsocialmediaaccounttype.setText("Line");
            etsocialmediaaccount.setText(data.getSocialLine());
        } else if (!TextUtils.isEmpty(data.getSocialFacebook())) {
            tvsocialmediaaccounttype.setText("Facebook");
            etsocialmediaaccount.setText(data.getSocialFacebook());
        } else if (!TextUtils.isEmpty(data.getSocialZalo())) {
            tvsocialmediaaccounttype.setText("Zalo");
            etsocialmediaaccount.setText(data.getSocialZalo());
        } else if (!TextUtils.isEmpty(data.getSocialSkype())) {
            tvsocialmediaaccounttype.setText("Skype");
            etsocialmediaaccount.setText(data.getSocialSkype());
        } else if (!TextUtils.isEmpty(data.getSocialIns())) {
            tvsocialmediaaccounttype.setText("Ins");
            etsocialmediaaccount.setText(data.getSocialIns());
        } else if (!TextUtils.isEmpty(data.getSocialViber())) {
            tvsocialmediaaccounttype.setText("Viber");
            etsocialmediaaccount.setText(data.getSocialViber());
        } else if (!TextUtils.isEmpty(data.getSocialOther())) {
            tvsocialmediaaccounttype.setText("Other");
            etsocialmediaaccount.setText(data.getSocialOther());
        }

        // Unlike the fields above, this value is set without an isCorrect check, so it replaces
        // the layout text whatever it holds.
        tvresidenceduration.setText(data.getResidenceDuration());
    }

    @Override
    public void onHttpFinish(String tag) {
        // Ends the progress indicator started in initData.
        hideProgress();
    }

    public static Bitmap cropCenterBitmap(View v) {
        // The cache must be enabled and built before getDrawingCache returns a rendering of the
        // view.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap srcBitmap = v.getDrawingCache();

        int w = v.getWidth();
        int h = v.getHeight();

        // A view of zero width or height yields null.
        if (w == 0 || h == 0)
            return null;

        int wh = w > h ? h : w;// 裁切后所取的正方形宽

        // The square's side comes from the view size, but the offsets come from the cache bitmap
        // size. Example: a 200x100 view with a 200x100 cache gives wh 100, retx 50 and rety 0,
        // which is the middle 100x100 square.
        int retx = (srcBitmap.getWidth() - wh) / 2;
        int rety = (srcBitmap.getHeight() - wh) / 2;

        Bitmap bm = Bitmap.createBitmap(srcBitmap, retx, rety, wh, wh); // 得到新图像

        // The square is cut before the cache is destroyed here.
        v.destroyDrawingCache();

        return bm;
    }
}
