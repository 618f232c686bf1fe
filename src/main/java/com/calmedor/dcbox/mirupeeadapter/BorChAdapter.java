/*
 * Binds borrow products to rows of a BaseQuickAdapter list, showing each amount after the currency
 * string, formatted by LoanUtil.parseDoubleNumber. An isLock value of 1 shows the add button and
 * hides the lock icon; any other value does the reverse. Taps on the add button are forwarded to
 * the ApplyListener with the row's current adapter position, so setApplyListener must be called
 * before a user can tap an unlocked row.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeutil.LoanUtil;
import com.calmedor.dcbox.mode.BorrowProductMode;

import java.util.List;

public class BorChAdapter extends BaseQuickAdapter<BorrowProductMode, BaseViewHolder> {
    /**
     * Holds the list passed to the constructor. setBorrowProductModes replaces only this field,
     * not the data the base adapter displays.
     */
    private List<BorrowProductMode> borrowProductModes;
    private Context context;
    private ApplyListener applyListener;

    public BorChAdapter(Context context, int layoutResId, List<BorrowProductMode> data) {
        super(layoutResId, data);
        this.context = context;
        this.borrowProductModes = data;
    }

    public ApplyListener getApplyListener() {
        return applyListener;
    }

    public void setApplyListener(ApplyListener applyListener) {
        this.applyListener = applyListener;
    }


    public Context getContext() {
        return context;
    }

    public void setBorrowProductModes(List<BorrowProductMode> borrowProductModes) {
        this.borrowProductModes = borrowProductModes;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BorrowProductMode item) {
        TextView textViewMoney = helper.getView(R.id.tv_money);
        TextView textViewAdd = helper.getView(R.id.tv_add);
        ImageView ivLocked = helper.getView(R.id.tv_locked);
        // The amount string is rebuilt from resources on every bind, so a context change through
        // setContext takes effect on the next bind.
        textViewMoney.setText(context.getResources().getString(R.string.currency)+ LoanUtil.parseDoubleNumber(item.amount));
        if (item.isLock == 1){
            textViewAdd.setVisibility(View.VISIBLE);
            ivLocked.setVisibility(View.GONE);
            textViewAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than bind time, so it follows the
                    // item if rows shift. It is RecyclerView.NO_POSITION (-1) once the row is no
                    // longer bound.
                    applyListener.doApplyListener(helper.getAdapterPosition());
                }
            });
        }else{
            textViewAdd.setVisibility(View.GONE);
            ivLocked.setVisibility(View.VISIBLE);
        }
    }
    public interface ApplyListener{
        void doApplyListener(int position);
    }
}
