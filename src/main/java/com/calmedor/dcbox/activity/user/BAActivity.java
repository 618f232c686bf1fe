/*
 * Shows the user's bank cards in a list. initData builds a list whose first item is a BankCard
 * made with 1 and hands it to BankKaAdapter. Each onResume asks UsPresenter for the cards, and
 * onSuccess then refills that same list and has the adapter redraw. The intent extra fromPath
 * decides whether the adapter gets setFromPath(1). Two static helpers merge byte arrays and total
 * the size of a list of files.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeadapter.BankKaAdapter;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mode.BankCardList;
import com.calmedor.dcbox.mvp.presenter.UsPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BAActivity extends baseTitleActivity implements View.OnClickListener {

    @BindView(R.id.list)
    ListView listView;

    private List<BankCardList.BankCard> bankCards;
    private BankKaAdapter bankKaAdapter ;

    /**
     * Returns a new array holding first followed by second, e.g. [1, 2] and [3] give [1, 2, 3].
     * Neither argument may be null.
     */
    public static byte[] byteMerger(byte[] first, byte[] second) {
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    /**
     * 取指定文件列表的大小
     */
    public static String getSomeFileSize(List<String> filePathList) {
        double size = 0;
        // Paths that do not exist on disk are skipped, so an empty list or a list of missing files
        // yields "0.00KB".
        for (String filePath : filePathList) {
            File file = new File(filePath);
            if (file.exists()) {
                size += file.length();
            }
        }
        double megabytes = size / 1048576; // 返回单位是MB
        // Only totals above 1 MB are shown in MB, anything else in KB, both with two decimals in
        // the default locale. For example, 3,145,728 bytes gives "3.00MB", while exactly 1,048,576
        // bytes gives 1.0, which is not above 1, so the result is "1024.00KB".
        return megabytes > 1 ? String.format("%.2f", megabytes) + "MB" : String.format("%.2f", size / 1024) + "KB"; // 返回单位是KB
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_listview;
    }

    @Override
    protected void initData() {

        // A missing extra reads as 0, and only the value 1 is passed on to the adapter below.
        int fromPath = getIntent().getIntExtra("fromPath",0);

        bankCards = new ArrayList<>() ;

        BankCardList.BankCard bankCard = new BankCardList.BankCard(1) ;
        bankCards.add(bankCard) ;

        bankKaAdapter = new BankKaAdapter(this,bankCards) ;

        if (fromPath == 1){
            bankKaAdapter.setFromPath(1);
        }

        listView.setAdapter(bankKaAdapter) ;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.bank_management);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onHttpFinish(String action) {
        hideProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity returns to the foreground, so the cards are requested
        // afresh each time, with arguments 1 and 50; the reply comes back in onSuccess under this
        // same action string.
        getPresenter(UsPresenter.class).getBankCardList("action_get_bank_card_list",1,50) ;
    }

    @Override
    public void onSuccess(String action, Object result) {
        if (action.equals("action_get_bank_card_list")) {
            BankCardList bankCardList = (BankCardList) result ;
            // When isCorrect rejects the returned list, the current items stay as they are.
            // Otherwise the list is cleared and rebuilt with the same leading BankCard(1) ahead of
            // the fetched cards, as in initData.
            if (isCorrect(bankCardList.getList())) {
                bankCards.clear();
                BankCardList.BankCard bankCard = new BankCardList.BankCard(1) ;
                bankCards.add(bankCard) ;
                bankCards.addAll(bankCardList.getList()) ;
                bankKaAdapter.notifyDataSetChanged();
            }
        }
    }
}
