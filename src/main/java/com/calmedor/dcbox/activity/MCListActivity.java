/*
 * Lists member cards and takes one card through payment. initData sends three requests at once:
 * the card list, the payment config (pay way and Razorpay key) and the tip styling, and each reply
 * reaches onSuccess under its action string. Tapping apply on a card stores that card and requests
 * its pay record. When the pay record arrives, the stored config picks either a hand-off to
 * PayActivity or a Razorpay checkout on this screen. A Razorpay success posts the payment id and
 * signature, then opens PResultActivity with the order ids. memberCard, cardPay and mConfigBean
 * carry state between these asynchronous steps.
 */
package com.calmedor.dcbox.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeeadapter.MemCardAdapter;
import com.calmedor.dcbox.mirupeebase.BindEventBus;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeevent.FinishMemberCardListActivity;
import com.calmedor.dcbox.mirupeeutil.RegexUtils;
import com.calmedor.dcbox.mode.ConfigBean;
import com.calmedor.dcbox.mode.MemberCard;
import com.calmedor.dcbox.mode.MemberCardList;
import com.calmedor.dcbox.mode.MemberCardPay;
import com.calmedor.dcbox.mode.PageUIBean;
import com.calmedor.dcbox.mvp.presenter.OrdPresenter;
import com.calmedor.dcbox.mvp.presenter.ProdPresenter;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.request.ConfigRequest;
import com.calmedor.dcbox.mvp.request.MerCardPResultRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Member card list. Buying a card creates its pay record, then pays through Razorpay here or
 * through PayActivity for Cashfree, as the orders tab does.
 */
@BindEventBus
public class MCListActivity extends baseTitleActivity implements MemCardAdapter.ApplyListener, PaymentResultWithDataListener {

    private TextView mTxtTips;
    private RecyclerView rvMemberCardList;
    private List<MemberCard> memberCards;
    private MemCardAdapter memCardAdapter;
    /**
     * Null until the config reply arrives; a pay record that arrives before it triggers a new
     * config request instead of a payment.
     */
    private ConfigBean mConfigBean;
    /**
     * The card chosen by the latest apply tap, with cardPay as its pay record; a later tap
     * replaces both.
     */
    private MemberCard memberCard;
    private MemberCardPay cardPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_card_list;
    }

    @Override
    protected void initData() {
        memberCards = new ArrayList<>();
        getPresenter(ProdPresenter.class).getmembercardlist("action_get_member_card_list");
        getPresenter(PubPresenter.class).getRazorPayKeyList("action_get_razor_pay_config");
        getPresenter(PubPresenter.class).getPageUIConfig("action_get_page_ui_config", new ConfigRequest("MEMBER_PAGE_TIPS"));
    }

    @Override
    protected void initView() {
        mTxtTips = findViewById(R.id.txt_tips);
        rvMemberCardList = findViewById(R.id.rv_member_card_list);
        memCardAdapter = new MemCardAdapter(this, R.layout.item_member_card, memberCards);
        rvMemberCardList.setLayoutManager(new LinearLayoutManager(this));
        rvMemberCardList.setAdapter(memCardAdapter);
        memCardAdapter.setApplyListener(this);
    }

    @Override
    public void doApplyListener(int position) {
        // position indexes memberCards, which is the same list instance the adapter displays.
        memberCard = memberCards.get(position);
        showProgress();
        getPresenter(OrdPresenter.class).getmembercardpay("action_get_member_card_pay", memberCard.getId());
    }

    @Override
    public void onSuccess(String action, Object data) {
        // Runs for every action, so the dialog from an apply tap or a signature post is hidden by
        // whichever reply arrives first.
        hideProgress();
        switch (action) {
            case "action_get_member_card_list":
                MemberCardList memberCardList = (MemberCardList) data;
                // The adapter holds this list instance, so it is refilled rather than replaced.
                memberCards.clear();
                if (memberCardList != null && isCorrect(memberCardList.getList())) {
                    memberCards.addAll(memberCardList.getList());
                }
                memCardAdapter.notifyDataSetChanged();
                break;
            case "action_get_razor_pay_config":
                mConfigBean = (ConfigBean) data;
                break;
            case "action_get_member_card_pay":
                cardPay = (MemberCardPay) data;
                // Nothing retries the payment by itself; the user must tap apply again once the
                // config has arrived.
                if (mConfigBean == null) {
                    getPresenter(PubPresenter.class).getRazorPayKeyList("action_get_razor_pay_config");
                    showToast(getString(R.string.get_payment_failed));
                    return;
                }
                startPayment();
                break;
            case "action_post_signature":
                // The extras come from both the card and its pay record; orderBaseGid and
                // memberCardLogId identify the order for the result screen.
                Intent intent = new Intent(this, PResultActivity.class);
                intent.putExtra("orderGid", cardPay.getOrderBaseGid());
                intent.putExtra("durationAudit", memberCard.getDurationAudit());
                intent.putExtra("orderId", cardPay.getMemberCardLogId());
                intent.putExtra("creditType", memberCard.getCreditType());
                startActivity(intent);
                // Closing here removes the card list, so Back from the result screen does not
                // return to it.
                finish();
                break;
            case "action_get_page_ui_config":
                PageUIBean pageUIBean = (PageUIBean) data;
                if (pageUIBean != null) {
                    // The tip view is shown only when there is text, and the color and the
                    // background are applied independently of it.
                    if (!TextUtils.isEmpty(pageUIBean.getMEMBER_PAGE_TIPS_TEXT())) {
                        mTxtTips.setText(pageUIBean.getMEMBER_PAGE_TIPS_TEXT());
                        showView(mTxtTips);
                    }
                    // RegexUtils.isColor screens the string first, because Color.parseColor throws
                    // IllegalArgumentException on a string it cannot read.
                    if (!TextUtils.isEmpty(pageUIBean.getMEMBER_PAGE_TIPS_TEXT_COLOR()) && RegexUtils.isColor(pageUIBean.getMEMBER_PAGE_TIPS_TEXT_COLOR())) {
                        mTxtTips.setTextColor(Color.parseColor(pageUIBean.getMEMBER_PAGE_TIPS_TEXT_COLOR()));
                    }
                    if (!TextUtils.isEmpty(pageUIBean.getMEMBER_PAGE_TIPS_BACKGROUND()) && RegexUtils.isColor(pageUIBean.getMEMBER_PAGE_TIPS_BACKGROUND())) {
                        GradientDrawable tipsBackground = new GradientDrawable();
                        tipsBackground.setColor(Color.parseColor(pageUIBean.getMEMBER_PAGE_TIPS_BACKGROUND()));
                        // The corner radius is in pixels.
                        tipsBackground.setCornerRadius(50);
                        mTxtTips.setBackground(tipsBackground);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * "cashfree" hands off to PayActivity, which posts FinishMemberCardListActivity when done;
     * "razorpay" opens checkout on this screen.
     */
    private void startPayment() {
        // A pay way other than these two values opens nothing and leaves the user on the list.
        if ("cashfree".equals(mConfigBean.getPay_way())) {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("ConfigBean", mConfigBean);
            intent.putExtra("MemberCardPay", cardPay);
            intent.putExtra("durationAudit", memberCard.getDurationAudit());
            intent.putExtra("price", memberCard.getPriceOrigin());
            intent.putExtra("creditType", memberCard.getCreditType());
            startActivity(intent);
        }
        if ("razorpay".equals(mConfigBean.getPay_way())) {
            razorPay();
        }
    }

    private void razorPay() {
        // Without a key id no checkout opens and no message is shown.
        if (TextUtils.isEmpty(mConfigBean.getRaporzay_key_id()))
            return;
        Checkout checkout = new Checkout();
        checkout.setKeyID(mConfigBean.getRaporzay_key_id());
        checkout.setImage(R.mipmap.logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "ID: " + cardPay.getOrderChannelGid());
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            // order_id ties the checkout to the channel order held in the pay record.
            options.put("order_id", cardPay.getOrderChannelGid());
            options.put("currency", "INR");
            String phone = Session.getInstance(this).getPhone();
            // The prefill is empty when the phone or email is missing or fails isCorrect.
            options.put("prefill.contact", isCorrect(phone) ? phone : "");
            options.put("prefill.email", isCorrect(cardPay.getUserEmail()) ? cardPay.getUserEmail() : "");
            // Amount in paise; the price must be an integer string.
            options.put("amount", Integer.parseInt(cardPay.getPayPrice()) * 100);
            checkout.open(this, options);
        } catch (Exception e) {
            Logger.t("rzp").e("Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        // Sends the pay way, the pay record id and the payment id and signature taken from
        // paymentData; the reply comes back as action_post_signature.
        MerCardPResultRequest request = new MerCardPResultRequest();
        request.setPayWay(mConfigBean.getPay_way());
        request.setId(cardPay.getId());
        request.setRazorpayPaymentId(paymentData.getPaymentId());
        request.setRazorpaySignature(paymentData.getSignature());
        showProgress();
        getPresenter(OrdPresenter.class).postsignature("action_post_signature", request);
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // Shows the response text from checkout as it is.
        showToast(response);
        // Only code 0 with a channel order id cancels the pending pay record.
        if (code == 0 && cardPay != null && isCorrect(cardPay.getOrderChannelGid())) {
            // The cancel reply has no case in onSuccess, so its only effect there is the
            // hideProgress call at the top.
            getPresenter(OrdPresenter.class).cancelpay("action_cancel_pay", cardPay.getId());
        }
    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishMemberCardListActivity event) {
        // The Cashfree path does not come back through onSuccess here, so this event is what
        // closes the list for that path.
        finish();
    }
}
