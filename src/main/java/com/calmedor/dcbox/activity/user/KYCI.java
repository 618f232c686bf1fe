/*
 * Shows the user's stored identity data in read-only form. On start it shows a progress indicator
 * and asks UsPresenter for identity info under the action "action_get_identity_info". The reply
 * comes back through onSuccess, which hands it to builduserinfo to fill the images and ID numbers,
 * and onHttpFinish hides the indicator. The header and bottom layouts are hidden and both number
 * fields are disabled. The camera upload layouts bound here get no listener in this class.
 */
package com.calmedor.dcbox.activity.user;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.IdentityInfoMode;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;
import com.calmedor.dcbox.net.glide.GlideApp;

public class KYCI extends baseTitleActivity implements View.OnClickListener {
    @BindView(R.id.ll_header_layout)
    LinearLayout headerLayout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.iv_id_front)
    ImageView idFrontImageView;
    @BindView(R.id.relate_upload_camera_front)
    RelativeLayout uploadCameraFrontLayout;
    @BindView(R.id.iv_id_back)
    ImageView idBackImageView;
    @BindView(R.id.relate_upload_camera_back)
    RelativeLayout relateuploadcameraback;
    @BindView(R.id.tv_aadhaar_id)
    ClerEdiText aadhaarEditText;
    @BindView(R.id.iv_pan_card)
    ImageView panCardImageView;
    @BindView(R.id.relate_upload_camera_pan)
    RelativeLayout relateuploadcamerapan;
    @BindView(R.id.tv_pan_card_num)
    ClerEdiText tvpancardnum;
    @BindView(R.id.iv_face)
    ImageView faceImageView;
    @BindView(R.id.relate_upload_camera_face)
    RelativeLayout relateuploadcameraface;
    @BindView(R.id.tv_next)
    TextView nextTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.act_kyc_information;
    }

    /**
     * Fills only the views whose value passes isCorrect and leaves the rest as the layout defines
     * them. Images load through GlideApp straight into each ImageView.
     */
    private void builduserinfo(IdentityInfoMode.ResultBean resultBean) {

        if (isCorrect(resultBean.getIdcardFrontUrl())) {
            GlideApp.with(this).load(resultBean.getIdcardFrontUrl()).into(idFrontImageView);
            // When there is a front ID image, faceImageView is also switched to the gou_selected
            // mipmap. Nothing else in this class sets faceImageView.
            faceImageView.setImageDrawable(getResources().getDrawable(R.mipmap.gou_selected));
        }

        if (isCorrect(resultBean.getIdcardBackUrl())) {
            GlideApp.with(this).load(resultBean.getIdcardBackUrl()).into(idBackImageView);
        }

        if (isCorrect(resultBean.getIdNumber())) {
            aadhaarEditText.setText(resultBean.getIdNumber());
        }

        if (isCorrect(resultBean.getPanCardUrl())) {
            GlideApp.with(this).load(resultBean.getPanCardUrl()).into(panCardImageView);
        }

        if (isCorrect(resultBean.getPanCard())) {
            tvpancardnum.setText(resultBean.getPanCard());
        }
    }

    @Override
    protected void initData() {
        showProgress();
        // This action string must match the one checked in onSuccess, or the result is dropped.
        getPresenter(UsPresenter.class).getidentityinfo("action_get_identity_info");
    }

    @Override
    protected void initView() {
        setTitleText(R.string.kyc_information);
        headerLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        // Disabled so the fetched numbers cannot be edited on this screen.
        aadhaarEditText.setEnabled(false);
        tvpancardnum.setEnabled(false);
    }

    @Override
    public void onError(String type, String error) {
        super.onError(type, error);
    }

    @Override
    public void onHttpFinish(String action) {
        // The progress indicator is hidden here rather than in onSuccess.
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
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(String type, Object success) {
        // Other action types are ignored.
        if (type.equals("action_get_identity_info")) {
            // The cast assumes the presenter delivers an IdentityInfoMode.ResultBean for this
            // action. Any other type throws ClassCastException.
            builduserinfo((IdentityInfoMode.ResultBean) success);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and up events return false, so the activity reports them as unhandled. Other
        // actions get the default handling.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return false;
            case MotionEvent.ACTION_UP:
                return false;
            default:
                return super.onTouchEvent(event);
        }
    }
}
