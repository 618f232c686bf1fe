/*
 * Collects a user's personal details on one form and submits them through CreditPresenter. Intent
 * extras give the user id and the step to highlight. The option fields open lists from
 * SelCollectionHelper, and the birthday field opens a date picker. On next, submituserinfo checks
 * the required fields in a fixed order and stops at the first empty or malformed one with a toast.
 * It then builds a PersonalInfoRequest from field texts and view tags. onSuccess routes by the
 * returned status and closes the screen, and onHttpFinish hides the progress shown before the
 * request.
 */
package com.calmedor.dcbox.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeehelper.SelCollectionHelper;
import com.calmedor.dcbox.mirupeeutil.RegexUtils;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.SelectItem;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.request.PersonalInfoRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Personal information
 */


public class UserProfileActivity extends baseTitleActivity implements View.OnClickListener {
    @BindView(R.id.tv_step1)
    TextView tv_step1;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_gender)
    TextView tvgender;
    @BindView(R.id.tv_marital_status)
    TextView tv_marital_status;
    @BindView(R.id.tv_many_children)
    TextView tvmanychildren;
    @BindView(R.id.tv_religious)
    TextView tvreligious;
    @BindView(R.id.tv_education)
    TextView tv_education;
    @BindView(R.id.tv_next)
    TextView tvnext; //Click Next

    @BindView(R.id.tv_social_media_account_type)
    TextView tv_social_media_account_type;
    @BindView(R.id.et_social_media_account)
    ClerEdiText etsocialmediaaccount;
    @BindView(R.id.tv_email_address)
    ClerEdiText tvemailaddress;


    @BindView(R.id.et_first_name)
    ClerEdiText etFirstName;
    @BindView(R.id.et_middle_name)
    ClerEdiText etMiddleName;
    @BindView(R.id.et_last_name)
    ClerEdiText etLastName;

    @BindView(R.id.edt_pan_card_num)
    ClerEdiText edtPanCardNum;

    @BindView(R.id.edt_aadhaar_id)
    ClerEdiText edtAadhaarId;


    /**
     * Progress step from the intent, default 1; initView marks tv_step1 for 1 and tv_step2 for 2,
     * while 0 or any other value marks neither.
     */
    private int step;
    /**
     * User id from the "id" extra, 0 when absent, and sent as the request id.
     */
    private int userId;
    /**
     * Both ID values are read from the form in submituserinfo just before their checks, so they
     * hold the last read text even when validation then stops.
     */
    private String idNumber;
    private String panCardNum;

    /**
     * Returns the class name of the top activity of the current task.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) limits the list to the most recent task, so index 0 reads that task's
        // top activity.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (runningTaskInfos != null)
            return runningTaskInfos.get(0).topActivity.getClassName();
        else
            return "";
    }

    @Override
    protected void initListeners() {
        // Every option field and the next button route to onClick on this activity; the name,
        // email, ID and social account fields are typed inputs with no listener.
        tvreligious.setOnClickListener(this);
        tvmanychildren.setOnClickListener(this);
        tv_marital_status.setOnClickListener(this);
        tv_social_media_account_type.setOnClickListener(this);

        tvgender.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_education.setOnClickListener(this);
        tvnext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("id", 0);
        // A caller that passes no step gets 1, the first step marker.
        step = getIntent().getIntExtra("step", 1);
        List<SelectItem> itemList = SelCollectionHelper.getSocialAccountType(this);
        // Preselects the first social account type and stores its key in the tag, so submit has a
        // key even if the user never opens that picker.
        tv_social_media_account_type.setText(itemList.get(0).getShowContent());
        tv_social_media_account_type.setTag(itemList.get(0).getKey());


    }

    @Override
    protected int getLayoutId() {
        return R.layout.acti_user_profile;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.personal_information);
        switch (step) {
            case 0:
                break;
            case 1:
                tv_step1.setSelected(true);
                break;
            case 2:
                tv_step2.setSelected(true);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Closes the soft keyboard on every click, including next, before the branch runs.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_religious:
                selectReligious();
                break;
            case R.id.tv_social_media_account_type:
                selectsocialaccounttype();
                break;
            case R.id.tv_many_children:
                selectchildrennum();
                break;
            case R.id.tv_marital_status:
                selectmaritalstatus();
                break;
            case R.id.tv_birthday: //Date of birth
                showdatepicker(tv_birthday);
                break;
            case R.id.tv_gender: //gender
                selectgender();
                break;
            case R.id.tv_education: //Education
                selectEDULevel();
                break;
            case R.id.tv_next: //Click Next
                submituserinfo();
                break;
        }
    }

    /**
      * School Period
      */

    private void selectEDULevel() {
        // Each option method like this one skips the picker when the helper returns null, leaving
        // the field's text and tag unchanged.
        List<SelectItem> itemList = SelCollectionHelper.getEducationLevel(this);
        if (itemList != null) {
            selectItem(itemList, tv_education);
        }
    }

    /**
      * Religion
      */

    private void selectReligious() {
        List<SelectItem> itemList = SelCollectionHelper.getreligious(this);
        if (itemList != null) {
            selectItem(itemList, tvreligious);
        }
    }

    /**
      * Number of children
      */

    private void selectchildrennum() {
        List<SelectItem> itemList = SelCollectionHelper.getChildrenNum(this);
        if (itemList != null) {
            selectItem(itemList, tvmanychildren);
        }
    }

    /**
      * gender
      */

    private void selectgender() {
        List<SelectItem> itemList = SelCollectionHelper.getgender(this);
        if (itemList != null)
            selectItem(itemList, tvgender);
    }

    /**
      * marital status
      */

    private void selectmaritalstatus() {
        List<SelectItem> itemList = SelCollectionHelper.getmaritalstatus(this);
        if (itemList != null)
            selectItem(itemList, tv_marital_status);
    }

    /**
     * social account type
     */

    private void selectsocialaccounttype() {
        // Same list that initData takes its default from, so picking here can replace that default
        // key.
        List<SelectItem> itemList = SelCollectionHelper.getSocialAccountType(this);
        if (itemList != null)
            selectItem(itemList, tv_social_media_account_type);
    }

    /**
      * Choice of date
      */

    private void showdatepicker(final TextView object) {
        Calendar today = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // The picker opens 25 years before today; if today falls in year Y, it opens on today's
        // month and day in year Y-25.
        startDate.add(Calendar.YEAR,-25);
        Calendar earliestDate = Calendar.getInstance();
        // Calendar months count from zero, so month 0 here is January, and this is the earliest
        // day the picker allows; today is the latest.
        earliestDate.set(1900,0,1);
        //时间选择器
        new TimePickerBuilder(this, (date, v) -> {
            // Formats with zero padding, e.g. day 5 of month 3 becomes ...-03-05; submit sends
            // this text as the birthday.
            object.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
        }).setDate(startDate).setRangDate(earliestDate,today).build().show();
    }

    /**
      * Submit personal information
      */

    private void submituserinfo() {
        // The tracking event fires on every tap of next, before validation, so failed attempts are
        // counted too.
        appTrack("personinfo_next");
        //Last name
        if (TextUtils.isEmpty(etLastName.getText().toString())) {
            showToast(R.string.last_name_into);
            return;
        }

        //birthdate
        if (TextUtils.isEmpty(tv_birthday.getText().toString())) {
            showToast(R.string.date_of_birth_info);
            return;
        }
        //pan card
        panCardNum = edtPanCardNum.getText().toString();
        idNumber = edtAadhaarId.getText().toString();
        if (TextUtils.isEmpty(panCardNum)) {
            showToast(R.string.pan_card_number_info);
            return;
        }
        //aadhaar card
        if (TextUtils.isEmpty(idNumber)) {
            showToast(R.string.aadhaar_id_number_info);
            return;
        }
        //email
        if (TextUtils.isEmpty(tvemailaddress.getText().toString())) {
            showToast(R.string.email_address_info);
            return;
        }
        //email regex
        if (!RegexUtils.isEmail(tvemailaddress.getText())) {
            showToast(R.string.email_address_regex);
            return;
        }

        //social account
        if (TextUtils.isEmpty(etsocialmediaaccount.getText())) {
            showToast(R.string.social_media_account_info);
            return;
        }


        // Progress appears only once every check has passed; onHttpFinish hides it.
        showProgress();
        PersonalInfoRequest pir = new PersonalInfoRequest();
        pir.setId(userId);
        // First and middle names are optional, and their setters are called only when the text is
        // non-empty.
        if (!TextUtils.isEmpty(etFirstName.getText().toString())) {
            pir.setFirstName(etFirstName.getText().toString());
        }
        if (!TextUtils.isEmpty(etMiddleName.getText().toString())) {
            pir.setMiddleName(etMiddleName.getText().toString());
        }
        pir.setLastName(etLastName.getText().toString());
        pir.setBirthday(tv_birthday.getText().toString());
        // Option values are the views' tags cast to String; a view whose tag was never set gives
        // null here.
        pir.setGender((String) tvgender.getTag());
        pir.setMaritalStatus((String) tv_marital_status.getTag());
        pir.setChildrenNumber((String) tvmanychildren.getTag());
        pir.setReligious((String) tvreligious.getTag());
        pir.setEducationLevel((String) tv_education.getTag());
        pir.setPanCard(panCardNum);
        pir.setIdNumber(idNumber);
        pir.setEmailNum(tvemailaddress.getText().toString());
        pir.setSocial((String) tv_social_media_account_type.getTag(), etsocialmediaaccount.getText().toString());
        //完善个人信息
        getPresenter(CreditPresenter.class).submitpersonalinformation("action_submit_personal_information", pir);
    }

    @Override
    public void onSuccess(String type, Object obj) {
        // Only the submit action is handled, and replies for any other action are ignored.
        if (type.equals("action_submit_personal_information")) {
            UserAuthStatus personalInfoResponse = (UserAuthStatus) obj;
            // Status 0 hands the response to the presenter to move on; any other status opens
            // ApplyRActivity with the whole response in the "result" extra. Either way this screen
            // then finishes.
            if (personalInfoResponse.getStatus() == 0) {
                getPresenter(CreditPresenter.class).autoStep(this,
                        personalInfoResponse);
            } else {
                //其它
                Intent intent = new Intent(this, ApplyRActivity.class);
                intent.putExtra("result", personalInfoResponse);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onHttpFinish(String action) {
        // Runs when a request ends and hides the progress shown in submituserinfo.
        hideProgress();
    }
}
