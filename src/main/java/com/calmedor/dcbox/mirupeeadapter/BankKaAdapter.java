/*
 * Binds a list of bank cards to a ListView with two row layouts. Rows whose type equals TYPEADD
 * show an add-card entry that opens TianJiaCardActivity, and the rest show the card's name and
 * number. The frompath flag decides whether card rows can be picked: when it is 1, tapping the
 * select label puts the card into the hosting Activity's intent as the "bank" extra, sets
 * RESULT_OK and finishes, so in that mode the context must be an Activity. Each row type keeps its
 * own holder in the view tag, and getViewTypeCount makes the list recycle rows only within a type.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.activity.user.TianJiaCardActivity;
import com.calmedor.dcbox.mirupeebase.myListAdapter;
import com.calmedor.dcbox.mode.BankCardList;

import java.util.List;

public class BankKaAdapter extends myListAdapter<BankCardList.BankCard> {

    /**
     * A model type of 1 selects the add row; every other value, not only 0, maps to TYPEBANK.
     */
    private final int TYPEADD = 1;
    private final int TYPEBANK = 0;

    public int getFrompath() {
        return frompath;
    }

    public void setFrompath(int frompath) {
        this.frompath = frompath;
    }

    /**
     * 0 by default. Either setFrompath or setFromPath sets it, and only the value 1 turns on
     * selection.
     */
    private int frompath = 0;

    public BankKaAdapter(Context context, List<BankCardList.BankCard> datas) {
        super(context, datas);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: two cards followed by one entry of type 1 yield view types 0, 0, 1, and
        // convertView for the last row only ever comes from another add row.
        if (tList.get(position).getType() == TYPEADD) {
            return TYPEADD;
        } else {
            return TYPEBANK;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final BankCardList.BankCard bankCard = tList.get(position);
        BankHolder bankHolder = null;
        AddHolder addHolder = null;
        int viewType = getItemViewType(position);
        if (viewType == TYPEBANK) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_bk, null);
                bankHolder = new BankHolder(convertView);
                convertView.setTag(bankHolder);
            } else {
                // The tag is a BankHolder because convertView came from a row of the same view
                // type.
                bankHolder = (BankHolder) convertView.getTag();
            }
            // The holder keeps only the row root, so each of these lookups runs findViewById on
            // every bind.
            ImageView ivBank = (ImageView) bankHolder.getView(R.id.iv_bank_logo);
            TextView tvBankname = (TextView) bankHolder.getView(R.id.tv_bank_name);
            TextView tvBankNum = (TextView) bankHolder.getView(R.id.tv_bank_num);
            TextView tvBankSelect = (TextView) bankHolder.getView(R.id.tv_select);
            tvBankname.setText(bankCard.getBankName());
            tvBankNum.setText(bankCard.getBankNum());
            // When frompath is not 1 this block does nothing, leaving the select label as the
            // inflated layout or an earlier binding set it.
            if (frompath == 1) {
                tvBankSelect.setVisibility(View.VISIBLE);
                tvBankSelect.setOnClickListener(v -> {
                    // The cast requires the adapter's context to be an Activity. The card is
                    // returned to the caller through the Activity's own starting intent.
                    Activity a = (Activity) context;
                    Intent intent = a.getIntent();
                    intent.putExtra("bank", bankCard);
                    a.setResult(Activity.RESULT_OK, intent);
                    a.finish();
                });
            }
        } else if (viewType == TYPEADD) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_addbank, null);
                addHolder = new AddHolder(convertView);
                convertView.setTag(addHolder);
            } else {
                addHolder = (AddHolder) convertView.getTag();
            }
            LinearLayout linearLayout = (LinearLayout) addHolder.getView(R.id.linear_add_bak);
            // A new listener is set on every bind, replacing the one on a recycled row.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, TianJiaCardActivity.class);
                    context.startActivity(i);
                }
            });
        }
        return convertView;
    }


    @Override
    public void setDatas(List<BankCardList.BankCard> datas) {
        // Only delegates to the base implementation.
        super.setDatas(datas);
    }

    static class BankHolder {
        View itemView;

        BankHolder(View itemView) {
            this.itemView = itemView;
        }

        private View getView(int id) {
            return itemView.findViewById(id);
        }

    }

    static class AddHolder {
        View itemView;

        AddHolder(View itemView) {
            this.itemView = itemView;
        }

        private View getView(int id) {
            return itemView.findViewById(id);
        }
    }

    public void setFromPath(int fromPath) {
        frompath = fromPath;
    }

    /**
     * Returns 1, the type value that makes a row render as the add entry.
     */
    public int getTYPEADD() {
        return TYPEADD;
    }
}
