/*
 * Collects a user's personal details on one form screen and submits them as a single request.
 * initData reads the record id and the current step from the launching intent, preloads the first
 * social account type and loads any saved agreement from the session. initView selects the
 * matching step indicator and asks UsPresenter for the credit authorization agreement. Tapping a
 * choice field opens a picker, and submituserinfo checks the fields in a fixed order, stopping at
 * the first failure with a toast, then builds a PersonalInfoRequest that takes each choice's value
 * from its view's tag. onSuccess tells results apart by action string: a submit result is passed
 * to CreditPresenter.autoStep and the screen closes, while an agreement result shows the agreement
 * link.
 */
package com.calmedor.dcbox.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeehelper.SelCollectionHelper;
import com.calmedor.dcbox.mirupeeutil.RegexUtils;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.AddressMode;
import com.calmedor.dcbox.mode.AgreementBean;
import com.calmedor.dcbox.mode.AgreementMode;
import com.calmedor.dcbox.mode.SelectItem;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;
import com.calmedor.dcbox.mvp.request.PersonalInfoRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class PInfortionActivity extends baseTitleActivity implements View.OnClickListener {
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
    TextView tv_social_media_account_type;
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
    @BindView(R.id.tv_next)
    TextView tvnext;
    /**
     * Record id from the intent's "id" extra, 0 when the extra is absent; it is copied into the
     * request at submit.
     */
    private int id;
    /**
     * Which of the five step indicators is selected, from the "step" extra with default 1; a value
     * outside 1 to 5 selects none of them.
     */
    private int step;
    /**
     * Starts as the session's saved agreement and is replaced when the agreement request succeeds;
     * the agreement link opens only while it holds a non-empty agreement address.
     */
    private AgreementMode agreementMode;
    @BindView(R.id.tv_credit_authorization_agreement)
    TextView tv_credit_authorization_agreement;
    @Override
    protected int getLayoutId() {
        return R.layout.act_personal_information;
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        step = getIntent().getIntExtra("step",1);

        // Preselects the first social account type, both text and tag, so the submit step has a
        // type key even if the user never opens that picker; get(0) needs the helper to return a
        // non-empty list.
        List<SelectItem> socialAccountType = SelCollectionHelper.getSocialAccountType(this);
        tv_social_media_account_type.setText(socialAccountType.get(0).getShowContent());
        tv_social_media_account_type.setTag(socialAccountType.get(0).getKey());
        agreementMode = Session.getInstance(this).getAgreement();
    }

    @Override
    protected void initView() {
        setTitleText(R.string.personal_information);
        // Only the indicator for the current step is marked selected; the others keep their
        // default state.
        switch (step){
            case 1:
                tvstep1.setSelected(true);
                break;
            case 2:
                tvstep2.setSelected(true);
                break;
            case 3:
                tvstep3.setSelected(true);
                break;
            case 4:
                tvstep4.setSelected(true);
                break;
            case 5:
                tvstep5.setSelected(true);
                break;
        }
        // The result comes back through onSuccess, which matches it by the
        // "credit_authorization_agreement" action.
        getPresenter(UsPresenter.class).getagreementdata("credit_authorization_agreement","credit_authorization_agreement");
    }
    @Override
    public void onClick(View v) {
        // Closes the soft keyboard before any picker, page or request starts, whichever view was
        // tapped.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_birthday:
                showdatepicker(tvbirthday);
                break;
            case R.id.tv_gender:
                selectgender();
                break;
            case R.id.tv_marital_status:
                selectmaritalstatus();
                break;
            case R.id.tv_many_children:
                selectchildrennum();
                break;
            case R.id.tv_religious:
                selectreligious();
                break;
            case R.id.tv_education:
                selectedulevel();
                break;
            case R.id.tv_residential_type:
                selectresidentialtype();
                break;
            case R.id.tv_social_media_account_type:
                selectsocialaccounttype();
                break;
            case R.id.tv_current_address:
                selectaddress();
                break;
            case R.id.tv_residence_duration:
                selectresidenceduration();
                break;
            case R.id.tv_next:
                submituserinfo();
                break;
            case R.id.tv_credit_authorization_agreement:
                // Opens the agreement page only when a non-empty agreement address is known;
                // otherwise the tap does nothing.
                if(agreementMode!=null&& !TextUtils.isEmpty(agreementMode.getCredit_authorization_agreement())){
                    WebViewIsTitleActivity.startWebView(this,agreementMode.getCredit_authorization_agreement(),getString(R.string.credit_authorization_agreement_personal),true);
                }
                break;
        }
    }


    @Override
    protected void initListeners() {
        // Only the picker fields, the next button and the agreement link use this listener; the
        // edit fields are typed into directly and need no click handling.
        tvreligious.setOnClickListener(this);
        tvmanychildren.setOnClickListener(this);
        tvmaritalstatus.setOnClickListener(this);
        tvgender.setOnClickListener(this);
        tvbirthday.setOnClickListener(this);
        tveducation.setOnClickListener(this);
        tvresidentialtype.setOnClickListener(this);
        tv_social_media_account_type.setOnClickListener(this);
        tvcurrentaddress.setOnClickListener(this);
        tvresidenceduration.setOnClickListener(this);
        tvnext.setOnClickListener(this);
        tv_credit_authorization_agreement.setOnClickListener(this);
    }


    /**
     * Two-level picker of region and sub-region. options2Items.get(i) holds the children of
     * options1Items.get(i), so both lists must be filled in the same loop to keep their indexes
     * aligned.
     */
    private void selectaddress() {
        List<AddressMode> address = SelCollectionHelper.getAddress(this);
        // Returns early when isCorrect rejects the address list, so no picker opens and the field
        // keeps its old value.
        if (!isCorrect(address)) return;
        List<String> options1Items = new ArrayList<>();
        List<List<String>> options2Items = new ArrayList<>();
        for (AddressMode addressMode : address) {
            options1Items.add(addressMode.getName());
            List<String> children = new ArrayList<>();
            for (AddressMode.ChildrenBean child : addressMode.getChildren()) {
                children.add(child.getName());
            }
            options2Items.add(children);
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The two picked names are joined with one space, for example region "A" and
                // sub-region "B" give "A B"; the same string goes into the tag, which submit sends
                // as the address.
                String address = options1Items.get(options1) + " " + options2Items.get(options1).get(option2);
                tvcurrentaddress.setText(address);
                tvcurrentaddress.setTag(address);
            }
        }).build();
        pvCustomOptions.setPicker(options1Items, options2Items);
        pvCustomOptions.show();
    }

    /**
     * Like the other select methods below, opens no picker when the helper returns null;
     * selectItem receives the list and the view that shows the chosen entry.
     */
    private void selectchildrennum() {
        List<SelectItem> childrenNum = SelCollectionHelper.getChildrenNum(this);
        if (childrenNum != null) {
            selectItem(childrenNum, tvmanychildren);
        }
    }

    private void selectreligious() {
        List<SelectItem> religious = SelCollectionHelper.getreligious(this);
        if (religious != null) {
            selectItem(religious, tvreligious);
        }
    }

    private void selectedulevel() {
        List<SelectItem> educationLevel = SelCollectionHelper.getEducationLevel(this);
        if (educationLevel != null) {
            selectItem(educationLevel, tveducation);
        }
    }

    private void selectresidentialtype() {
        List<SelectItem> residencetype = SelCollectionHelper.getresidencetype(this);
        if (residencetype != null) {
            selectItem(residencetype, tvresidentialtype);
        }
    }

    private void selectsocialaccounttype() {
        List<SelectItem> socialAccountType = SelCollectionHelper.getSocialAccountType(this);
        if (socialAccountType != null) {
            selectItem(socialAccountType, tv_social_media_account_type);
        }
    }

    private void selectmaritalstatus() {
        List<SelectItem> maritalstatus = SelCollectionHelper.getmaritalstatus(this);
        if (maritalstatus != null) {
            selectItem(maritalstatus, tvmaritalstatus);
        }
    }

    private void selectgender() {
        List<SelectItem> gender = SelCollectionHelper.getgender(this);
        if (gender != null) {
            selectItem(gender, tvgender);
        }
    }

    private void selectresidenceduration() {
        List<SelectItem> residenceduration = SelCollectionHelper.getresidenceduration(this);
        if (residenceduration != null) {
            selectItem(residenceduration, tvresidenceduration);
        }
    }

    /**
     * The picker opens at the date 25 years before today and allows only 1 January 1900 up to
     * today, since Calendar months count from 0; a pick such as 7 March 1999 is shown as
     * "1999-03-07", and that text is what submit sends as the birthday.
     */
    private void showdatepicker(TextView textview) {
        Calendar today = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -25);
        Calendar earliestDate = Calendar.getInstance();
        earliestDate.set(1900, 0, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, (date, view) -> {
            textview.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
        }).setDate(startDate).setRangDate(earliestDate, today).build();
        pvTime.show();
    }

    private void submituserinfo() {
        // The tap is tracked before any check, so it is logged even when validation stops the
        // submit.
        appTrack("personinfo_next");
        if (TextUtils.isEmpty(etname.getText().toString())) {
            showToast(R.string.full_name_into);
            return;
        } else if (TextUtils.isEmpty(tvbirthday.getText().toString())) {
            showToast(R.string.date_of_birth_info);
            return;
        } else if (TextUtils.isEmpty(tvgender.getText().toString()) || tvgender.getTag() == null) {
            showToast(R.string.gender_info);
            return;
        } else if (TextUtils.isEmpty(tvmaritalstatus.getText().toString()) || tvmaritalstatus.getTag() == null) {
            showToast(R.string.marital_status_info);
            return;
        } else if (TextUtils.isEmpty(tvmanychildren.getText().toString()) || tvmanychildren.getTag() == null) {
            showToast(R.string.children_num_info);
            return;
        }  else if (TextUtils.isEmpty(tveducation.getText().toString()) || tveducation.getTag() == null) {
            showToast(R.string.education_info);
            return;
        } else if (TextUtils.isEmpty(etfathername.getText().toString())) {
            showToast(R.string.father_name_info);
            return;
        } else if (TextUtils.isEmpty(etmothername.getText().toString())) {
            showToast(R.string.mother_name_info);
            return;
        } else if (TextUtils.isEmpty(tvresidentialtype.getText().toString()) || tvresidentialtype.getTag() == null) {
            showToast(R.string.residential_type_info);
            return;
        } else if (TextUtils.isEmpty(tvemailaddress.getText().toString())) {
            showToast(R.string.email_address_info);
            return;
        } else if (!RegexUtils.isEmail(tvemailaddress.getText())) {
            showToast(R.string.email_address_regex);
            return;
        } else if (TextUtils.isEmpty(etsocialmediaaccount.getText())) {
            showToast(R.string.social_media_account_info);
            return;
        } else if (TextUtils.isEmpty(tvcurrentaddress.getText().toString()) || tvcurrentaddress.getTag() == null) {
            showToast(R.string.current_address_info);
            return;
        } else if (TextUtils.isEmpty(etdetailedaddress.getText().toString())) {
            showToast(R.string.current_detailed_address_info);
            return;
        } else if (TextUtils.isEmpty(etcurrentaddresspincode.getText().toString())) {
            showToast(R.string.current_address_pin_code);
            return;
        } else if (TextUtils.isEmpty(tvresidenceduration.getText().toString())) {
            showToast(R.string.residence_duration_info);
            return;
        } else {
            // The progress shown here is hidden in onHttpFinish once the request ends, whether it
            // succeeded or not.
            showProgress();
            PersonalInfoRequest params = new PersonalInfoRequest();
            params.setId(id);
            params.setFullName(etname.getText().toString());
            String birthday = tvbirthday.getText().toString();
            params.setBirthday(birthday);
            params.setGender((String) tvgender.getTag());
            params.setMaritalStatus((String) tvmaritalstatus.getTag());
            params.setChildrenNumber((String) tvmanychildren.getTag());
            params.setReligious((String) tvreligious.getTag());
            params.setEducationLevel((String) tveducation.getTag());
            params.setFatherName(etfathername.getText().toString());
            params.setMotherMaidenName(etmothername.getText().toString());
            params.setResidentialType((String) tvresidentialtype.getTag());
            params.setEmailNum(tvemailaddress.getText().toString());
            // The social account is sent as the selected type key together with the typed account
            // name.
            params.setSocial((String) tv_social_media_account_type.getTag(), etsocialmediaaccount.getText().toString());
            params.setAddress((String) tvcurrentaddress.getTag());
            params.setAddressDetail(etdetailedaddress.getText().toString());
            params.setCurrentAddressPinCode(etcurrentaddresspincode.getText().toString());
            params.setResidenceDuration((String) tvresidenceduration.getTag());

            // The result arrives in onSuccess under this same action string.
            getPresenter(CreditPresenter.class).submitpersonalinformation("action_submit_personal_information", params);
        }
    }



    public static boolean isWebOutOnClickTime() {
        long timeD = System.currentTimeMillis() - 0;
        return timeD == 0;
    }
    /**
     * Multiplies the seconds by 1000 and formats them in GMT so the local time zone
     * adds no offset. For example, 3661 gives "01:01:01".
     */
    public static String formatSeconds(long seconds) {
        //秒数转成时分秒
        SimpleDateFormat dateFormat=new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

        return dateFormat.format(seconds*1000);
    }

    @Override
    public void onHttpFinish(String action) {
        //异步请求结束之后需要执行的方法
        hideProgress();
    }

    @Override
    public void onSuccess(String action, Object object) {
        // On a successful submit, autoStep receives the returned auth status before this form
        // closes.
        if (action.equals("action_submit_personal_information")) {
            UserAuthStatus bean = (UserAuthStatus) object;
            getPresenter(CreditPresenter.class).autoStep(this, bean);
            finish();
        }
        // A new AgreementMode holding only the credit authorization agreement replaces the one
        // from the session; the link becomes visible only when that value is non-empty and is
        // never hidden again here.
        if (action.equals("credit_authorization_agreement")) {
            agreementMode = new AgreementMode();
            agreementMode.setCredit_authorization_agreement(((AgreementBean) object).getCredit_authorization_agreement());
            if(agreementMode!=null&&!TextUtils.isEmpty(agreementMode.getCredit_authorization_agreement())){
                tv_credit_authorization_agreement.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Step indicators; initView selects the one that matches step.
     */
    @BindView(R.id.tv_step1)
    TextView tvstep1;
    @BindView(R.id.tv_step2)
    TextView tvstep2;
    @BindView(R.id.tv_step3)
    TextView tvstep3;
    @BindView(R.id.tv_step4)
    TextView tvstep4;
    @BindView(R.id.tv_step5)
    TextView tvstep5;
}
