/*
 * Runs the bank-card step of a multi-step flow: initData reads the record id and step number from
 * the launch intent and prefills the name from Session, and initView highlights the matching step
 * label. Tapping the bank field opens QXBankActivity for a result under code 5000; the bank it
 * returns fills the text and leaves its id in the view tag. Tapping next checks the fields in
 * order, shows progress and sends an addBankRequest, and the dialog closes in onHttpFinish. A
 * successful reply goes to the presenter's autoStep, then this screen finishes.
 */
package com.calmedor.dcbox.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.activity.user.QXBankActivity;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.BankList;
import com.calmedor.dcbox.mode.UserAuthStatus;
import com.calmedor.dcbox.mvp.presenter.CreditPresenter;
import com.calmedor.dcbox.mvp.request.addBankRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bank card form. It collects the full name, card number and IFSC, plus a bank picked from a
 * separate list, then submits them through CreditPresenter.
 */
public class YinHCardInformationActivity extends baseTitleActivity implements View.OnClickListener {


    @BindView(R.id.tv_step1)
    TextView step1Text;
    @BindView(R.id.tv_step2)
    TextView step2Text;
    @BindView(R.id.tv_step3)
    TextView tvstep3;
    @BindView(R.id.tv_step4)
    TextView tvstep4;
    @BindView(R.id.tv_step5)
    TextView tvstep5;


    @BindView(R.id.tv_full_name)
    ClerEdiText tv_full_name;
    @BindView(R.id.tv_bank)
    TextView bankText;
    @BindView(R.id.tv_next)
    TextView nextText;

    @BindView(R.id.et_card_num)
    ClerEdiText cardNumEdit;
    @BindView(R.id.et_ifsc)
    ClerEdiText ifscEdit;
    /**
     * Record id from the launch intent, 0 when absent, sent unchanged as the request id.
     */
    private int id;
    /**
     * Progress step to highlight; it is 5 when the intent carries none.
     */
    private int step;



    private void choosesupportbank() {
        Intent intent = new Intent(YinHCardInformationActivity.this, QXBankActivity.class);
        // Code 5000 must match the check in onActivityResult, or the picked bank is ignored.
        startActivityForResult(intent, 5000);
    }


    /**
     * Returns true as soon as any one character of the class occurs anywhere in data; \s is in the
     * class, so plain whitespace also counts. The pattern is compiled anew on each call.
     */
    public static boolean isMatchSpecialCharacter(String data) {
        String regEx = "[`~$%^&*()|{}';'//[//]<>/~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？\\-\\s*]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(data);
        return matcher.find();
    }

    public static void showLongText(Context context, String text) {
        // A null context skips the toast without error; showShortText does the same.
        if (context != null)
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showShortText(Context context, String text) {
        if (context != null)
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 提交银行卡信息
     */
    private void submitNext() {

        // Each check shows a toast and returns, so only the first failing field is reported and
        // nothing is sent.
        if (!isCorrect(tv_full_name.getText().toString())) {//完整姓名
            showToast(R.string.please_input);
            return;
        }

        if (!isCorrect(cardNumEdit.getText().toString())) {
            showToast(R.string.please_select);
            return;
        }

        if (!isCorrect(ifscEdit.getText().toString())) {
            showToast(R.string.please_input);
            return;
        }

        // The bank needs both text and the tag set in onActivityResult, so text without a bank
        // picked from the list is rejected.
        if (!isCorrect(bankText.getText().toString()) || bankText.getTag() == null) {
            showToast(R.string.please_select);
            return;
        }



        // This progress dialog stays up until onHttpFinish hides it.
        showProgress();
        addBankRequest request = new addBankRequest();
        request.setId(id);
        request.setUserName(tv_full_name.getText().toString());
        request.setBankNum(cardNumEdit.getText().toString());
        request.setIfscCode(ifscEdit.getText().toString());
        // Only the bank name is sent; the id in the tag serves only as the selection check above.
        request.setBankName(bankText.getText().toString());

        getPresenter(CreditPresenter.class).submitbankcard("action_submit_bank_card", request);

    }

    @Override
    protected void initListeners() {

        bankText.setOnClickListener(this);
        nextText.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("id", 0);
        step = this.getIntent().getIntExtra("step", 5);

        // Prefills the name only when the stored value passes isCorrect; otherwise the field keeps
        // its layout content.
        if (isCorrect(Session.getInstance(YinHCardInformationActivity.this).getName())) {
            tv_full_name.setText(Session.getInstance(YinHCardInformationActivity.this).getName());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bank_information;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.banktitle);

        // Values outside 1 to 5 match no case and leave every label unselected.
        switch (step){
            case 1:
                step1Text.setSelected(true);
                break;
            case 2:
                step2Text.setSelected(true);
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


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, other request codes and a null intent; a missing bank extra
        // also leaves the field as it was.
        if(resultCode == RESULT_OK && requestCode == 5000 && null != data) {
            BankList.Bank bank = (BankList.Bank) data.getSerializableExtra("bank");
            if(null != bank) {
                bankText.setText(bank.getBankName());
                bankText.setTag(bank.getId());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bank:
                choosesupportbank();
                break;
            case R.id.tv_next:
                submitNext();
                break;
        }
    }

    @Override
    public void onError(final String action, String msg) {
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
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void onSuccess(String method, Object object) {
        // Other actions are ignored; the cast expects a UserAuthStatus for this action.
        if (method.equals("action_submit_bank_card")) {
            UserAuthStatus rsp = (UserAuthStatus) object;
            getPresenter(CreditPresenter.class).autoStep(this, rsp);
            finish();
        }
    }
}
