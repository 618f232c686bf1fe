/*
 * Collects bank account details and submits them through CreditPresenter: the full name, card
 * number, IFSC code and a bank picked from QXBankActivity. The name is prefilled from Session, and
 * the step label chosen by the "step" extra is shown selected. The bank picker returns its choice
 * through onActivityResult with request code 5000. When the submit action succeeds, the returned
 * UserAuthStatus is passed to ApplyRActivity and this screen closes.
 */
package com.calmedor.dcbox.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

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

import java.text.SimpleDateFormat;
import java.util.Date;

public class BankCardSimpleInfoActivity extends baseTitleActivity implements View.OnClickListener {

    @BindView(R.id.tv_step1)
    TextView tvstep1;

    @BindView(R.id.tv_step2)
    TextView tvstep2;

    @BindView(R.id.tv_step3)
    TextView tvstep3;

    @BindView(R.id.tv_full_name)
    ClerEdiText tv_full_name;

    @BindView(R.id.tv_bank)
    TextView tv_bank;

    @BindView(R.id.et_card_num)
    ClerEdiText et_card_num;

    @BindView(R.id.et_ifsc)
    ClerEdiText et_ifsc;

    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * bankId comes from the "id" extra (0 when absent) and is sent as the request id; stepIndex
     * comes from "step" (3 when absent).
     */
    private int bankId, stepIndex;

    public static String convertToString(Long time) {
        Date date = new Date(time);
        // Formats in the device's default time zone and locale; for example, 0 gives 1970-01-01
        // 00:00:00 when that zone is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void initData() {
        bankId = getIntent().getIntExtra("id", 0);
        stepIndex = getIntent().getIntExtra("step", 3);
        // The stored name is copied in only when it passes isCorrect; otherwise the field stays as
        // laid out.
        if (isCorrect(Session.getInstance(this).getName())) {
            tv_full_name.setText(Session.getInstance(this).getName());
        }
    }

    @Override
    protected void initListeners() {
        tv_bank.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bank:
                //选择银行卡
                choosesupportbank();
                break;
            case R.id.tv_next:
                //提交银行卡
                tijiao();
                break;
        }
    }

    /**
     * tv_bank's context menu is shown, and a watcher is added to the name field, only if tvstep3's
     * context menu was shown; all three watcher callbacks are empty.
     */
    public void setName() {
        if (tvstep3.showContextMenu()) {
            tv_bank.showContextMenu();
            tv_full_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {


                }

            });
        }
    }


    private void tijiao() {
        // Fields are checked in order and only the first failure shows a toast, so the user fixes
        // one field at a time.
        if (!isCorrect(tv_full_name.getText().toString())) {
            showToast(R.string.please_input);
        } else if (!isCorrect(et_card_num.getText().toString())) {
            showToast(R.string.please_select);
        } else if (!isCorrect(et_ifsc.getText().toString())) {
            showToast(R.string.please_input);
        } else if (!isCorrect(tv_bank.getText().toString()) || tv_bank.getTag() == null) {
            showToast(R.string.please_select);
        } else {
            showProgress();
            addBankRequest addBankRequest = new addBankRequest();
            // The request id is the bankId from the intent, and the bank is sent by the name shown
            // in tv_bank.
            addBankRequest.setId(bankId);
            addBankRequest.setUserName(tv_full_name.getText().toString());
            addBankRequest.setBankNum(et_card_num.getText().toString());
            addBankRequest.setIfscCode(et_ifsc.getText().toString());
            addBankRequest.setBankName(tv_bank.getText().toString());
            getPresenter(CreditPresenter.class).submitbankcard("action_submit_bank_card", addBankRequest);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the bank picker is used; a cancel or an empty result keeps
        // the previous choice.
        if (resultCode == RESULT_OK) {
            if (requestCode == 5000) {
                if (data != null) {
                    BankList.Bank bank = (BankList.Bank) data.getSerializableExtra("bank");
                    if (bank != null) {
                        tv_bank.setText(bank.getBankName());
                        // The bank id is kept in the tag so that tijiao can tell a picked bank
                        // from an unset field.
                        tv_bank.setTag(bank.getId());
                    }
                }
            }
        }
    }

    //选择银行
    private void choosesupportbank() {
        startActivityForResult(new Intent(this, QXBankActivity.class), 5000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_bank_info_simple;
    }

    @Override
    public void onSuccess(String action, Object result) {
        // Other actions are ignored here, and their progress is still hidden by onHttpFinish.
        if (action.equals("action_submit_bank_card")) {
            hideProgress();
            UserAuthStatus authStatus = (UserAuthStatus) result;
            Intent intent = new Intent(this, ApplyRActivity.class);
            intent.putExtra("result", authStatus);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onHttpFinish(String action) {
        // Hides the progress that tijiao showed, for whatever action finished.
        hideProgress();
    }

    @Override
    protected void initView() {
        setTitleText(R.string.banktitle);
        // Values other than 1, 2 or 3 leave every step label unselected.
        switch (stepIndex) {
            case 1:
                tvstep1.setSelected(true);
                break;
            case 2:
                tvstep2.setSelected(true);
                break;
            case 3:
                tvstep3.setSelected(true);
                break;
        }
    }
}
