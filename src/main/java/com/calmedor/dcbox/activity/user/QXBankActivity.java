/*
 * A searchable bank picker that hands the chosen or typed bank name back to the screen that opened
 * it. initData shows a progress indicator and asks PubPresenter for the bank list. onSuccess
 * stores the reply in bankList and copies its banks into data, the list that backs the adapter.
 * Typing in the search box re-filters data through getSeListName. When nothing matches, the row
 * for entering a bank name appears. Confirming that row returns a new Bank with the typed name and
 * closes the screen. imageToBase64 is a separate static helper that is not used by the rest of the
 * class.
 */
package com.calmedor.dcbox.activity.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeadapter.SBankAdapter;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;
import com.calmedor.dcbox.mode.BankList;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The choice goes back through setResult, so this screen must be started for a result. The caller
 * reads the "bank" extra.
 */
public class QXBankActivity extends baseTitleActivity {

    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.select_edittext)
    ClerEdiText select_edittext;
    @BindView(R.id.rl_add_bank_name)
    RelativeLayout rl_add_bank_name;
    @BindView(R.id.et_bank_name)
    ClerEdiText et_bank_name;
    @BindView(R.id.tv_add_bank)
    TextView tv_add_bank;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Built in initData over data. Every refresh changes data in place and then calls
     * notifyDataSetChanged, rather than giving the adapter a new list.
     */
    private SBankAdapter sBankAdapter;
    /**
     * Null until the bank-list request succeeds. getSeListName filters against it, so searches
     * made before then match nothing.
     */
    private BankList bankList;
    /**
     * The list handed to the adapter, holding whatever the list view currently shows. It is
     * created in initData, so afterTextChanged and onSuccess both need initData to have run first.
     */
    private List<BankList.Bank> data;

    @Override
    protected void initListeners() {
        tv_add_bank.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        select_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Suppose the banks are "Axis" and "State Bank". Typing "ax" leaves data as [Axis]
                // and hides the add row. Typing "zz" leaves data empty and shows the add row.
                if(s.toString().length() > 0){
                    data.clear();
                    if(getSeListName(s.toString()) !=null){
                        // getSeListName never returns null, so only the size test decides which
                        // branch runs.
                        if(getSeListName(s.toString()).size() > 0){
                            rl_add_bank_name.setVisibility(View.GONE);
                            data.addAll(getSeListName(s.toString()));
                            sBankAdapter.notifyDataSetChanged();
                        }else {
                            // No bank matches, so data stays cleared and the row for typing a
                            // custom bank name is shown.
                            rl_add_bank_name.setVisibility(View.VISIBLE);
                            sBankAdapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    // Clearing the search hides the add row and restores every loaded bank,
                    // because an empty string matches all names.
                    rl_add_bank_name.setVisibility(View.GONE);
                    data.clear();
                    data.addAll(getSeListName(""));
                    sBankAdapter.notifyDataSetChanged();
                }
                Log.d("***********",s.toString());
            }
        });
    }

    /**
     * Case-insensitive substring match on bank name, kept in list order. An empty s matches every
     * bank. Always returns a new list, never null; it is empty while no bank list has come.
     */
    public List<BankList.Bank> getSeListName(String s) {
        List<BankList.Bank> list = new ArrayList<BankList.Bank>();
        // While no list has been received, an empty list is returned, and a non-empty search then
        // shows the add row.
        if (bankList == null || bankList.getList() == null)
            return list;
        for(BankList.Bank bank : bankList.getList()) {
            // Both sides are lowercased, so "AXIS" and "axis" match each other.
            if(bank.getBankName().toLowerCase().contains(s.toLowerCase())) {
                list.add(bank);
            }
        }
        return list;
    }

    @Override
    protected void initData() {
        // The progress indicator is hidden again in onSuccess, and only for the
        // "action_get_bank_list" reply.
        showProgress();
        getPresenter(PubPresenter.class).getbanklist("action_get_bank_list");
        data = new ArrayList<>();
        // The adapter and data are created after the request is sent. onSuccess and the text
        // watcher then fill data in place.
        sBankAdapter = new SBankAdapter(this,data);
        listView.setAdapter(sBankAdapter);
    }

    @Override
    protected void initView() {
        setTitleText(R.string.choose_bank);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_bank_listview;
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                rl_add_bank_name.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_add_bank:
                // The launching intent is reused as the result, so any extras the caller passed in
                // go back along with "bank".
                Intent intent = getIntent();
                BankList.Bank bank = new BankList.Bank();
                // The text is used exactly as typed, with no trimming or length check.
                bank.setBankName(et_bank_name.getText().toString());
                intent.putExtra("bank",bank);
                // RESULT_OK together with finish() returns control to the caller, carrying the new
                // Bank.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String action, Object data) {
        // Replies for other actions are ignored here.
        if ("action_get_bank_list".equals(action)) {
            hideProgress();
            // bankList is stored before the isCorrect check, so later searches filter this reply
            // even when the check fails and data is left untouched.
            bankList = (BankList) data;
            if (isCorrect(bankList.getList())) {
                this.data.clear();
                this.data.addAll(bankList.getList());
                this.sBankAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns null when path is empty or when reading throws an IOException. Otherwise it returns
     * the file's bytes in Base64. Base64.DEFAULT inserts line breaks into long output.
     */
    public static String imageToBase64(String path){
        if(TextUtils.isEmpty(path)){
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // The buffer is sized from available() and filled with a single read call.
        try{
            is = new FileInputStream(path);
            //create a byte array of the length of the file
            data = new byte[is.available()];

            //read the data into the byte array
            is.read(data);

            //Base64 encode the byte array
            result = Base64.encodeToString(data, Base64.DEFAULT);
        }
        catch(IOException fnfe){
            fnfe.printStackTrace();
        }
        finally {
            // The stream is closed whether or not the read succeeded. An error while closing is
            // only printed.
            if(null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
