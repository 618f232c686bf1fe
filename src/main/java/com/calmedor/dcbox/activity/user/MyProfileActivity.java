/*
 * Shows a profile menu of four sections, each opening its own detail screen through the base
 * activity's startActivity helper, chosen by view id. Two static helpers also turn a view into a
 * bitmap and cut a centred square out of a bitmap. Neither helper depends on the activity's state.
 */
package com.calmedor.dcbox.activity.user;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;

public class MyProfileActivity extends baseTitleActivity implements View.OnClickListener {
    @BindView(R.id.cl_personal_information)
    ConstraintLayout clpersonalinformation;
    @BindView(R.id.cl_contact_information)
    ConstraintLayout clcontactinformation;
    @BindView(R.id.cl_work_information)
    ConstraintLayout clworkinformation;
    @BindView(R.id.cl_kyc_information)
    ConstraintLayout clkycinformation;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_profile;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // All four sections share one listener, the activity, so each id registered here needs a
        // case in onClick.
        clpersonalinformation.setOnClickListener(this);
        clcontactinformation.setOnClickListener(this);
        clworkinformation.setOnClickListener(this);
        clkycinformation.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.my_profile);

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
    public void onStart(String tag, boolean usePd) {
        super.onStart(tag, usePd);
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
        switch (v.getId()) {
            case R.id.cl_personal_information:
                startActivity(PInformaActivity.class);
                break;
            case R.id.cl_contact_information:
                startActivity(CITionActivity.class);
                break;
            case R.id.cl_work_information:
                startActivity(WorkInforActivity.class);
                break;
            case R.id.cl_kyc_information:
                startActivity(KYCI.class);
            default:
                break;
        }
    }

    // 截获控件图标，传递图标

    public static Bitmap getScreenPhoto(View v) {
        // The drawing cache must be enabled and built before getDrawingCache gives a rendering of
        // the view.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();

        int width = v.getWidth();
        int height = v.getHeight();

        // A view that has not been laid out has zero size, and the method then returns null
        // instead of cutting an empty region.
        if (width == 0 || height == 0)
            return null;

        // The region is taken from the cache before destroyDrawingCache runs below, because the
        // cached bitmap is released there.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);

        v.destroyDrawingCache();
        return bitmap;
    }

    // 对图标进行裁剪
    public static Bitmap cropCenterBitmap(Bitmap srcBitmap) {

        int w = srcBitmap.getWidth();
        int h = srcBitmap.getHeight();

        // An empty bitmap yields null, which callers must check before using the result.
        if (w == 0 || h == 0)
            return null;

        int wh = w > h ? h : w;// 裁切后所取的宽高

        // Odd differences round down: a 301x300 source gives retX 0 and retY 0, so the extra
        // column on the right is dropped.
        int retY = (h - wh) / 2;
        int retX = (w - wh) / 2;

        // Example: a 400x300 source gives wh 300, so the region starts at (50,0) and is
        // 300x300.
        Bitmap bm = Bitmap.createBitmap(srcBitmap, retX, retY, wh, wh); // 得到新图像
        return bm;
    }

}
