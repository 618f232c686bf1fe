/*
 * Binds member cards to list rows that show the name, amount, review time, purchase count, current
 * price, struck-through original price, optional tax and an optional HTML description in a
 * WebView. A getIsLock value of 1 shows the buy button and hides the lock icon; any other value
 * shows only the lock icon. Taps on the buy button reach the ApplyListener with the adapter
 * position read at tap time, so setApplyListener must be called before an unlocked card can be
 * tapped.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeutil.LoanUtil;
import com.calmedor.dcbox.mode.MemberCard;

import java.util.List;

public class MemCardAdapter extends BaseQuickAdapter<MemberCard, BaseViewHolder> {
    private Context context;

    public Context getContext() {
        return context;
    }

    public MemCardAdapter(Context context, int layoutResId, List<MemberCard> data) {
        super(layoutResId, data);
        this.context = context;
        // Holds the same list given to the base adapter. setMemberCards later changes only this
        // field.
        this.memberCards = data;
    }

    public void setApplyListener(ApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    @Override
    public void setAutoLoadMoreSize(int autoLoadMoreSize) {
        // Only delegates to the base implementation.
        super.setAutoLoadMoreSize(autoLoadMoreSize);
    }

    private ApplyListener applyListener;

    public void setMemberCards(List<MemberCard> memberCards) {
        this.memberCards = memberCards;
    }

    private List<MemberCard> memberCards;

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MemberCard item) {
        TextView textViewBuyNum = helper.getView(R.id.tv_buy_num);
        TextView textViewMemCardPrice = helper.getView(R.id.tv_member_card_price) ;
        TextView textViewMemCardOrigin = helper.getView(R.id.tv_member_card_origin);
        TextView textViewBuy = helper.getView(R.id.tv_vip_buy);
        TextView textViewGstTax = helper.getView(R.id.tv_member_card_gst);
        ImageView ivLocked = helper.getView(R.id.tv_locked);
        WebView textWebView = helper.getView(R.id.web_view);

        TextView textViewTitle = helper.getView(R.id.txt_title);
        TextView textViewCardAmount = helper.getView(R.id.tv_member_card_amount);
        TextView textViewCardDurationAudit = helper.getView(R.id.tv_duration_audit);

        textViewTitle.setText(item.getCardName());
        // The amount String must parse as an int, or binding throws NumberFormatException.
        textViewCardAmount.setText(context.getResources().getString(R.string.currency)+LoanUtil.parseDoubleNumber(Integer.parseInt(item.getCardAmount())));
        textViewCardDurationAudit.setText("review time: "+item.getDurationAudit()+" minutes");
        // A count above 10000 is shown divided by 10000 with a "w+" suffix; 10000 or fewer prints
        // the count itself.
        if (item.getBuyNum()>10000){
            textViewBuyNum.setText(item.getBuyNum()/10000+"w+ success");
        }else
        textViewBuyNum.setText(item.getBuyNum()+"+ success");
        textViewMemCardPrice.setText(item.getPriceCurrent());
        textViewMemCardOrigin.setText(item.getPriceOrigin());
        // With a null tax rate the text is left unchanged, keeping any value from an earlier bind
        // of this row view.
        if (item.getTaxRate() != null){
            textViewGstTax.setText("("+item.getTaxRate()+")");
        }
        //中间删除线的效果
        textViewMemCardOrigin.setPaintFlags(textViewMemCardOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线

        if (item.getIsLock()==1){
            textViewBuy.setVisibility(View.VISIBLE);
            ivLocked.setVisibility(View.GONE);
            textViewBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyListener.doApplyListener(helper.getAdapterPosition());
                }
            });
        }else{
            textViewBuy.setVisibility(View.GONE);
            ivLocked.setVisibility(View.VISIBLE);
        }
        // A null or empty description hides the WebView. Otherwise the string is loaded as HTML,
        // with no base URL and no history URL.
        if (TextUtils.isEmpty(item.getCardDesc())){
            textWebView.setVisibility(View.GONE);
        }else{
            textWebView.setVisibility(View.VISIBLE);
            textWebView.loadDataWithBaseURL(null, item.getCardDesc(), "text/html", "UTF-8", null);
        }
    }
    public interface ApplyListener{
        void doApplyListener(int position);
    }
}
