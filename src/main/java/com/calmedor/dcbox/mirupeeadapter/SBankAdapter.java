package com.calmedor.dcbox.mirupeeadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.myListAdapter;
import com.calmedor.dcbox.mode.BankList;
import com.calmedor.dcbox.net.glide.GlideApp;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * Shows the bank choices as rows of logo and name, built on myListAdapter, which provides the
 * list, the inflater and the context. Tapping a row ends the hosting Activity with RESULT_OK and
 * returns the chosen bank in the "bank" extra of that Activity's own intent, so the context must
 * be an Activity. getFormatSize is a shared byte-count formatter that ProductAdapter also uses.
 */
public class SBankAdapter extends myListAdapter<BankList.Bank> {
    public SBankAdapter(Context context, List<BankList.Bank> list) {
        super(context, list);
    }

    /**
     * Divides by 1024 step by step, stops at the first unit where the value is below 1024, and
     * rounds half up to two decimals; anything under 1024 bytes gives "0K". For example, 1536
     * bytes is 1.5 KB and gives "1.50K", and 3,145,728 bytes gives "3.00M".
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Going through Double.toString makes the BigDecimal start from the printed decimal
            // value of the double rather than its binary expansion.
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
            String resultSize = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString() + "K";
            return resultSize;
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mb));
            String resultSize = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString() + "M";
            return resultSize;
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
            String resultSize = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
            return resultSize;
        } else {
            BigDecimal bigDecimal = new BigDecimal(tb);
            String resultSize = bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
            return resultSize;
        }
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public BankList.Bank getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void setDatas(List<BankList.Bank> arrayList) {

        super.setDatas(arrayList);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final bankHolder holder;
        // tList and layoutInflater come from myListAdapter. The bank is fetched here, as a final
        // local, so the click listener below can capture it.
        final BankList.Bank bank = tList.get(position);

        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_bk, null);
            holder = new bankHolder(view);
            view.setTag(holder);
        } else {
            holder = (bankHolder ) view.getTag();

        }
        TextView tv_bank_name = (TextView )holder.getView(R.id.tv_bank_name);
        ImageView iv_bank_logo = (ImageView )holder.getView(R.id.iv_bank_logo);

        Uri uri = Uri.parse(bank.getLogoUrl());
        // A failed load shows the app logo instead.
        GlideApp.with(context).load(uri)
                .error(R.mipmap.logo)
                .into(iv_bank_logo);
        tv_bank_name.setText(bank.getBankName());
        // A new listener is set on each bind so that a recycled row always returns the bank it
        // currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the Activity's own intent is reused as the result data, any extras it
                // was started with are returned too, alongside "bank".
                Activity activity = (Activity) context;
                Intent intent = activity.getIntent();
                intent.putExtra("bank",bank);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        });
        return view;
    }

    /**
     * Keeps the row view and looks up children on each call, so it saves only the tag lookup, not
     * the findViewById calls.
     */
    static  class bankHolder{
        View itemView;//代表item视图
        bankHolder(View view){
            itemView=view;
        }
        //得到控件的引用
        private View getView(int id){
            return itemView.findViewById(id);
        }
    }
}
