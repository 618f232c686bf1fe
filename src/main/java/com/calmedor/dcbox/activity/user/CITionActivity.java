/*
 * Shows the user's stored contacts read-only. initData shows progress and asks UsPresenter for the
 * contact info, onSuccess passes the result to builduserinfo, and onHttpFinish hides the progress
 * again. initView hides the header and bottom layouts and disables the four name fields. Four
 * contacts are filled in, each as a relationship, a name and a masked phone number.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeutil.desensitizationUtil;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.ContactInfoMode;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;

public class CITionActivity extends baseTitleActivity {

    @BindView(R.id.ll_header_layout)
    LinearLayout llHeaderLayout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.tv_other_person_one)
    TextView tvotherpersonone;
    @BindView(R.id.et_relative_name_one)
    ClerEdiText et_relative_name_one;
    @BindView(R.id.et_relative_phone_num_one)
    TextView et_relative_phone_num_one;
    @BindView(R.id.tv_other_person_two)
    TextView tvotherpersontwo;
    @BindView(R.id.et_relative_name_two)
    ClerEdiText etrelativenametwo;
    @BindView(R.id.et_relative_phone_num_two)
    TextView etrelativephonenumtwo;
    @BindView(R.id.tv_relative_person_one)
    TextView tvrelativepersonone;
    @BindView(R.id.et_other_name_one)
    ClerEdiText etOtherNameOne;
    @BindView(R.id.et_other_phone_num_one)
    TextView etOtherPhoneNumOne;
    @BindView(R.id.tv_relative_person_two)
    TextView tvrelativepersontwo;
    @BindView(R.id.et_other_name_two)
    ClerEdiText etOtherNameTwo;
    @BindView(R.id.et_other_phone_num_two)
    TextView etotherphonenumtwo;

    @Override
    protected int getLayoutId() {
        return R.layout.act_contact_information;
    }

    @Override
    protected void initData() {
        showProgress();
        getPresenter(UsPresenter.class).getContactInfo("action_get_contact_info");
    }

    @Override
    protected void initView() {
        setTitleText(R.string.contact_information);
        llHeaderLayout.setVisibility(View.GONE);
        llBottomLayout.setVisibility(View.GONE);
        // Disabling the name fields keeps the loaded values from being edited; the phone fields
        // are plain TextViews.
        et_relative_name_one.setEnabled(false);
        etrelativenametwo.setEnabled(false);
        etOtherNameOne.setEnabled(false);
        etOtherNameTwo.setEnabled(false);
    }

    @Override
    public void onError(String action, String msg) {
        super.onError(action, msg);
    }

    @Override
    public void onHttpFinish(String action) {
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
    public void onStart(String action, boolean interruption) {
        super.onStart(action, interruption);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onSuccess(String action, Object result) {
        if (action.equals("action_get_contact_info")) {
            // The result is cast without a check, so this action has to deliver a
            // ContactInfoMode.ResultBean.
            builduserinfo((ContactInfoMode.ResultBean) result);
        }
    }

    /**
     * Each view is written only when isCorrect accepts its value, so a rejected value leaves the
     * view's existing text in place. ContactRelative fills the first relative row and
     * Contact1Relative the second.
     */
    private void builduserinfo(ContactInfoMode.ResultBean result) {
        if (isCorrect(result.getContactRelativeRelationship())) {
            tvrelativepersonone.setText(result.getContactRelativeRelationship());
        }
        if (isCorrect(result.getContactRelativeFullname())) {
            et_relative_name_one.setText(result.getContactRelativeFullname());
        }

        // A phone number is shown only if both the area code and the number pass isCorrect. Only
        // the number itself is displayed, after passing through desensitizationUtil.mobileEncrypt.
        if (isCorrect(result.getContactRelativeAreacode()) && isCorrect(result.getContactRelativePhone())) {

            et_relative_phone_num_one.setText(desensitizationUtil.mobileEncrypt(result.getContactRelativePhone()));
        }

        if (isCorrect(result.getContact1RelativeRelationship())) {
            tvrelativepersontwo.setText(result.getContact1RelativeRelationship());
        }
        if (isCorrect(result.getContact1RelativeFullname())) {
            etrelativenametwo.setText(result.getContact1RelativeFullname());
        }

        if (isCorrect(result.getContact1RelativeAreacode()) && isCorrect(result.getContact1RelativePhone())) {

            etrelativephonenumtwo.setText(desensitizationUtil.mobileEncrypt(result.getContact1RelativePhone()));
        }

        // The friend entries go to the views named "other": ContactFriend fills the first of those
        // rows and Contact1Friend the second.
        if (isCorrect(result.getContactFriendRelationship())) {
            tvotherpersonone.setText(result.getContactFriendRelationship());
        }
        if (isCorrect(result.getContactFriendFullname())) {
            etOtherNameOne.setText(result.getContactFriendFullname());
        }

        if (isCorrect(result.getContactFriendAreacode()) && isCorrect(result.getContactFriendPhone())) {
            etOtherPhoneNumOne.setText(desensitizationUtil.mobileEncrypt(result.getContactFriendPhone()));
        }

        if (isCorrect(result.getContact1FriendRelationship())) {
            tvotherpersontwo.setText(result.getContact1FriendRelationship());
        }
        if (isCorrect(result.getContact1FriendFullname())) {
            etOtherNameTwo.setText(result.getContact1FriendFullname());
        }

        if (isCorrect(result.getContact1FriendAreacode()) && isCorrect(result.getContact1FriendPhone())) {

            etotherphonenumtwo.setText(desensitizationUtil.mobileEncrypt(result.getContact1FriendPhone()));
        }
    }

}
