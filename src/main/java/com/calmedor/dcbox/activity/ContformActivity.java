/*
 * Collects four contacts, two relatives and two others, and submits them as one request. Tapping a
 * relationship label opens a picker list. next() reads the chosen relationship from each label's
 * view tag, so a label without a tag counts as not yet picked. The launching Intent supplies the
 * record id sent with the request and the step marker to highlight. After the server accepts the
 * request, the returned auth status goes to CreditPresenter.autoStep to move on, and this screen
 * closes.
 */
package com.calmedor.dcbox.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeehelper.SelCollectionHelper;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.SelectItem;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.request.contactInfoRequest;

import java.util.List;

/**
 * Contact step of the five-step flow: two relatives and two other contacts, each with a
 * relationship, a name and a phone number.
 */
public class ContformActivity extends baseTitleActivity implements View.OnClickListener {
    /**
     * Step markers along the top; initView selects at most the one that matches step.
     */
    @BindView(R.id.tv_step1)
    TextView tv_step1;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    @BindView(R.id.tv_step3)
    TextView tv_step3;
    @BindView(R.id.tv_step4)
    TextView tv_step4;
    @BindView(R.id.tv_step5)
    TextView tv_step5;
    /**
     * Relationship labels hold the chosen relationship key as their tag. It is that tag, not the
     * text shown, that next() checks and sends.
     */
    @BindView(R.id.tv_relative_person_one)
    TextView tv_relative_person_one;
    @BindView(R.id.et_relative_name_one)
    ClerEdiText et_relative_name_one;
    /**
     * Phone fields are read as plain text, and the only check on them is that they are not empty
     * after trimming.
     */
    @BindView(R.id.et_relative_phone_num_one)
    TextView et_relative_phone_num_one;
    @BindView(R.id.tv_relative_person_two)
    TextView tv_relative_person_two;
    @BindView(R.id.et_relative_name_two)
    ClerEdiText et_relative_name_two;
    @BindView(R.id.et_relative_phone_num_two)
    TextView et_relative_phone_num_two;
    @BindView(R.id.tv_other_person_one)
    TextView tv_other_person_one;
    @BindView(R.id.et_other_name_one)
    ClerEdiText et_other_name_one;
    @BindView(R.id.et_other_phone_num_one)
    TextView et_other_phone_num_one;
    @BindView(R.id.tv_other_person_two)
    TextView tv_other_person_two;
    @BindView(R.id.et_other_name_two)
    ClerEdiText et_other_name_two;
    @BindView(R.id.et_other_phone_num_two)
    TextView et_other_phone_num_two;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Both come from the launching Intent; id defaults to 0 and step defaults to 2.
     */
    private int id;
    private int step;

    @Override
    protected int getLayoutId() {
        return R.layout.act_contform;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // id goes back unchanged in the request, and is 0 when the Intent does not carry it.
        this.id = intent.getIntExtra("id", 0);
        this.step = intent.getIntExtra("step", 2);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.contact_information);
        // A step outside 1 to 5 leaves every marker unselected.
        switch (this.step) {
            case 1:
                tv_step1.setSelected(true);
                break;
            case 2:
                tv_step2.setSelected(true);
                break;
            case 3:
                tv_step3.setSelected(true);
                break;
            case 4:
                tv_step4.setSelected(true);
                break;
            case 5:
                tv_step5.setSelected(true);
                break;
        }
    }

    @Override
    protected void initListeners() {
        tv_relative_person_one.setOnClickListener(this);
        tv_relative_person_two.setOnClickListener(this);
        tv_other_person_one.setOnClickListener(this);
        tv_other_person_two.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Closes the soft keyboard before a picker opens or the form is checked.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_relative_person_one:
                // The relationship already picked for the other relative is left out.
                selectrelative(tv_relative_person_one, (String) tv_relative_person_two.getTag());
                break;
            case R.id.tv_relative_person_two:
                // The same exclusion in reverse, so each relative's picker leaves out whatever the
                // other relative currently holds.
                selectrelative(tv_relative_person_two, (String) tv_relative_person_one.getTag());
                break;
            case R.id.tv_other_person_one:
                // Other contacts get the full friend list with no exclusion, so both may end up
                // with the same relationship.
                selectfriend(tv_other_person_one);
                break;
            case R.id.tv_other_person_two:
                selectfriend(tv_other_person_two);
                break;
            case R.id.tv_next:
                next();
                break;
            default:
                break;
        }
    }

    /**
     * When the helper returns a null list, no picker opens and the label keeps its current tag.
     */
    private void selectrelative(TextView textView, String excludedRelationship) {
        List<SelectItem> list = SelCollectionHelper.getrelativerelationship(this, excludedRelationship);
        if (list != null) {
            selectItem(list, textView);
        }
    }

    private void selectfriend(TextView textView) {
        List<SelectItem> list = SelCollectionHelper.getfriendrelationship(this);
        if (list != null) {
            selectItem(list, textView);
        }
    }

    /**
     * Every relationship, name and phone is required; the first missing one stops with a toast.
     */
    private void next() {
        // The three arrays line up by index: 0 and 1 are the relatives, 2 and 3 the other
        // contacts.
        TextView[] relationships = {tv_relative_person_one, tv_relative_person_two, tv_other_person_one, tv_other_person_two};
        TextView[] names = {et_relative_name_one, et_relative_name_two, et_other_name_one, et_other_name_two};
        TextView[] phones = {et_relative_phone_num_one, et_relative_phone_num_two, et_other_phone_num_one, et_other_phone_num_two};
        // Checks run contact by contact, and within each contact the relationship comes before the
        // name and the name before the phone. For example, if relative one is complete and
        // relative two has a relationship but a blank name, the please_input toast appears and
        // nothing is sent. Text made only of whitespace trims to empty and fails as well.
        for (int i = 0; i < 4; i++) {
            if (relationships[i].getTag() == null) {
                showToast(R.string.please_select);
                return;
            }
            if (TextUtils.isEmpty(names[i].getText().toString().trim())) {
                showToast(R.string.please_input);
                return;
            }
            if (TextUtils.isEmpty(phones[i].getText().toString().trim())) {
                showToast(R.string.please_input);
                return;
            }
        }
        // Tracking and the progress dialog start only after all twelve fields pass.
        appTrack("contact_next");
        showProgress();
        // Relative one and two fill the contactRelative and contact1Relative slots; the other
        // contacts fill contactFriend and contact1Friend. Relationships are sent as keys.
        contactInfoRequest request = new contactInfoRequest();
        request.setId(this.id);
        request.setContactRelativeRelationship((String) tv_relative_person_one.getTag());
        request.setContactRelativeFullname(et_relative_name_one.getText().toString().trim());
        request.setContactRelativePhone(et_relative_phone_num_one.getText().toString().trim());
        // The same fixed area code string "91" goes with each of the four phones.
        request.setContactRelativeAreacode("91");
        request.setContact1RelativeRelationship((String) tv_relative_person_two.getTag());
        request.setContact1RelativeFullname(et_relative_name_two.getText().toString().trim());
        request.setContact1RelativePhone(et_relative_phone_num_two.getText().toString().trim());
        request.setContact1RelativeAreacode("91");
        request.setContactFriendRelationship((String) tv_other_person_one.getTag());
        request.setContactFriendFullname(et_other_name_one.getText().toString().trim());
        request.setContactFriendPhone(et_other_phone_num_one.getText().toString().trim());
        request.setContactFriendAreacode("91");
        request.setContact1FriendRelationship((String) tv_other_person_two.getTag());
        request.setContact1FriendFullname(et_other_name_two.getText().toString().trim());
        request.setContact1FriendPhone(et_other_phone_num_two.getText().toString().trim());
        request.setContact1FriendAreacode("91");
        // The action string must match the case in onSuccess, because that case is where the
        // progress dialog is hidden.
        getPresenter(CreditPresenter.class).submitcontactinformation("action_submit_contact_information", request);
    }

    @Override
    public void onSuccess(String action, Object obj) {
        switch (action) {
            case "action_submit_contact_information":
                hideProgress();
                UserAuthStatus status = (UserAuthStatus) obj;
                // autoStep chooses the next screen from the returned status. finish() follows, so
                // this form is removed from the back stack.
                getPresenter(CreditPresenter.class).autoStep(this, status);
                finish();
                break;
        }
    }

    @Override
    public void onHttpFinish(String tag) {
    }
}
