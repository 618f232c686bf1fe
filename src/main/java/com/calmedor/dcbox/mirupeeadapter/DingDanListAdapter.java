/*
 * Binds order entries to list rows that show the card name, amount, review time, purchase count,
 * current price, struck-through original price, tax and an optional HTML description. The action
 * button depends on isAvailableStatus. Available orders get a label chosen by status and a tap
 * that goes to the ApplyListener; unavailable ones do not. A credit-report label appears only for
 * a nonzero credit type with repay status 2, and it forwards taps to the same listener. Both
 * callbacks pass the tapped View along with the position, so the listener can tell the two sources
 * apart. setApplyListener must be called before users can tap.
 */
package com.calmedor.dcbox.mirupeeadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeutil.LoanUtil;
import com.calmedor.dcbox.mode.OrderList;

import java.lang.reflect.Method;
import java.util.List;

public class DingDanListAdapter extends BaseQuickAdapter<OrderList.Order, BaseViewHolder> {
    /**
     * Holds the list passed to the constructor. setOrderList replaces only this field, not the
     * base adapter's data.
     */
    private List<OrderList.Order> orderList;
    private Context context;

    public Context getContext() {
        return context;
    }

    /**
     * Reads an integer system property through reflection with a default of 0 and returns true
     * only when it is 1. A manufacturer mismatch or any reflection failure yields false.
     */
    private static boolean hasCutout_XIAOMI(Context context) {
        if (!Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            return false;
        }
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            Method getInt = SystemProperties.getMethod("getInt", String.class, int.class);
            return (int) getInt.invoke(SystemProperties, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
        }
        return false;
    }

    public List<OrderList.Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderList.Order> orderList) {
        this.orderList = orderList;

    }

    public DingDanListAdapter(Context context, int layoutResId, List<OrderList.Order> data) {
        super(layoutResId, data);
        this.context = context;
        this.orderList = data;
    }

    public void setApplyListener(ApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    private ApplyListener applyListener;

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, OrderList.Order item) {
        TextView textViewCardAmount = helper.getView(R.id.tv_member_card_amount);
        TextView textViewDurationAudit = helper.getView(R.id.tv_duration_audit);
        TextView textViewBuyNum = helper.getView(R.id.tv_buy_num);
        TextView textViewMemberCardPrice = helper.getView(R.id.tv_member_card_price);
        TextView textViewMemberCardOrigin = helper.getView(R.id.tv_member_card_origin);
        TextView textViewVipBuy = helper.getView(R.id.tv_vip_buy);
        TextView textViewTitle = helper.getView(R.id.txt_title);
        TextView textViewMemberCardGst = helper.getView(R.id.tv_member_card_gst);

        WebView textWebView = helper.getView(R.id.web_view);

        textViewTitle.setText(item.getCardName());
        // The card amount is a String parsed as an int before formatting, so a value such as
        // "99.5" throws NumberFormatException during binding.
        textViewCardAmount.setText(context.getResources().getString(R.string.currency) + LoanUtil.parseDoubleNumber(Integer.parseInt(item.getCardAmount())));
        textViewDurationAudit.setText(item.getDurationAudit() + " minute review");
        // Counts above 10000 are shown divided by 10000 with a "w+" suffix, while exactly 10000
        // prints as "10000+ success".
        if (item.getBuyNum() > 10000) {
            textViewBuyNum.setText(item.getBuyNum() / 10000 + "w+ success");
        } else {
            textViewBuyNum.setText(item.getBuyNum() + "+ success");
        }

        // A null tax rate leaves whatever text this row view already had.
        if (item.getTaxRate() != null) {
            textViewMemberCardGst.setText("(" + item.getTaxRate() + ")");
        }
        textViewMemberCardPrice.setText(item.getPriceCurrent());
        textViewMemberCardOrigin.setText(item.getPriceOrigin());//中间删除线的效果
        // ORs in the strike-through flag and keeps the other paint flags, so repeating this on a
        // recycled row changes nothing.
        textViewMemberCardOrigin.setPaintFlags(textViewMemberCardOrigin.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间加横线

        TextView  mTextCredit = helper.getView(R.id.tv_vip_credit_report);
        // Example: credit type 1 with repay status 2 shows the label, but repay status 1 or credit
        // type 0 hides it.
        mTextCredit.setVisibility( (item.getCreditType()!=0 && item.getRepayStatus() ==2 ) ? View.VISIBLE : View.GONE);
        mTextCredit.setOnClickListener(v->applyListener.doApplyListener(v,helper.getAdapterPosition()));

        // The description is hidden unless the order below shows one, so a recycled row keeps none.
        textWebView.setVisibility(View.GONE);
        if (item.isAvailableStatus()) {
            // Status 0 and status 2 share the pay label, and status 1 depends on the remaining
            // seconds. Any other status leaves the label as the layout or an earlier bind set it.
            switch (item.getStatus()) {
                case 0:
                case 2:
                    textViewVipBuy.setText(R.string.pay_now);
                    // A null or empty description leaves the WebView hidden.
                    if (item.getCardDesc() != null) {
                        if (TextUtils.isEmpty(item.getCardDesc())) {
                            textWebView.setVisibility(View.GONE);
                        } else {
                            textWebView.setVisibility(View.VISIBLE);
                            textWebView.loadDataWithBaseURL(null, item.getCardDesc(), "text/html", "UTF-8", null);
                        }
                    }
                    break;
                case 1:
                    // Zero seconds shows the offers label; any other value shows the
                    // waiting-for-review label.
                    if (item.getSeconds() == 0) {
                        textViewVipBuy.setText(R.string.vip_offers);
                    } else {
                        textViewVipBuy.setText(R.string.wait_for_reviewing);
                    }
                    break;
            }
            // Resets the normal background, because a recycled row may still carry the locked one.
            textViewVipBuy.setBackground(context.getResources().getDrawable(R.drawable.tianjia_shape_bottom_add));
            textViewVipBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyListener.doApplyListener(v, helper.getAdapterPosition());
                }
            });
        } else {
            // Unavailable orders get the locked background, the expired label and no tap action.
            textViewVipBuy.setBackground(context.getResources().getDrawable(R.drawable.anniu_shape_bottom_locked));
            textViewVipBuy.setText(R.string.has_expired);
            textViewVipBuy.setOnClickListener(null);
        }
    }

    public interface ApplyListener {
        void doApplyListener(View view, int position);
    }
}
