/*
 * Runs the checkout for a member card payment through Razorpay or Cashfree and hands off to the
 * result page. initData reads the config, the MemberCardPay, the price, the credit type, the
 * review duration and an optional order from the intent; initView reads price and memberCardPay to
 * show the fee, tax and total, so it depends on initData having run. The buy click picks the
 * gateway from the config's pay_way, and for Cashfree the UPI or card row chosen last decides the
 * flow. A Razorpay success callback and a Cashfree SUCCESS result both post the payment signature
 * via OrdPresenter, and that request's success opens PResultActivity and finishes this page. A
 * cancellation, or a Razorpay error with code 0, asks the server to cancel the payment.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gocashfree.cashfreesdk.CFPaymentService;
import com.orhanobut.logger.Logger;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeevent.FinishMemberCardListActivity;
import com.calmedor.dcbox.mirupeeutil.toastUtils;
import com.calmedor.dcbox.mode.ConfigBean;
import com.calmedor.dcbox.mode.MemberCardPay;
import com.calmedor.dcbox.mode.OrderList;
import com.calmedor.dcbox.mvp.presenter.OrdPresenter;
import com.calmedor.dcbox.mvp.request.MerCardPResultRequest;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayActivity extends baseTitleActivity implements PaymentResultWithDataListener {

    /**
     * Selected method: 0 for UPI, the default, and 1 for card; only the Cashfree path reads it.
     */
    private int mPayType = 0;
    @BindView(R.id.txt_credit_report_fees)
    TextView  mTxtCreditReportFees;
    @BindView(R.id.txt_tax)
    TextView  mTxtTax;
    @BindView(R.id.txt_total)
    TextView  mTxtTotal;
    @BindView(R.id.img_pay_upi)
    ImageView mImgPayUPI;
    @BindView(R.id.img_pay_card)
    ImageView mImgPayCard;
    @BindView(R.id.web_view)
    WebView   mWebView;

    private ConfigBean mConfigBean;
    /**
     * Stored in milliseconds and converted back to minutes when passed to PResultActivity.
     */
    private long durationAudit;
    private int  creditType;
    private String price;
    private MemberCardPay  memberCardPay;
    private OrderList.Order order;

    /**
     * Opens Razorpay checkout for the order channel gid; any exception while building the options
     * or opening checkout, including a pay price that is not an integer, is logged and no checkout
     * appears.
     */
    private void razorPay() {
        Checkout checkout = new Checkout();
        checkout.setKeyID(mConfigBean.getRaporzay_key_id());
        checkout.setImage(R.mipmap.logo);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "ID: "+memberCardPay.getOrderChannelGid());
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", memberCardPay.getOrderChannelGid());
            options.put("currency", "INR");
            // A phone that fails isCorrect is sent as an empty contact.
            if (isCorrect(Session.getInstance().getPhone())){
                options.put("prefill.contact",Session.getInstance().getPhone());
            }else {
                options.put("prefill.contact","");
            }
            // The amount is the pay price times 100, so a pay price of "499" is sent as 49900.
            options.put("amount", Integer.parseInt(memberCardPay.getPayPrice())* 100);
            checkout.open(this, options);
        } catch (Exception e) {
            Logger.t("rzp").e("Error in starting Razorpay Checkout", e);

        }
    }


    //CashFree Init
    private void cashFreePay() {
        // Passes the app id, order id, amount, phone and email along with the order's cftoken; the
        // stage is PROD unless the config supplies a non-empty one.
        String  cftoken = memberCardPay.getCftoken();
        String cashfreeStage = "PROD";
        if (!TextUtils.isEmpty(mConfigBean.getCashfree_stage())) {
            cashfreeStage = mConfigBean.getCashfree_stage();
        }
        Map<String, String> params = new HashMap<>();
        params.put("appId", mConfigBean.getCashfree_key_id());
        params.put("orderId", memberCardPay.getOrderChannelGid());
        params.put("orderAmount", memberCardPay.getPayPrice());
        params.put("customerPhone",Session.getInstance().getPhone());
        params.put("customerEmail", memberCardPay.getUserEmail());
        CFPaymentService cfPaymentService = CFPaymentService.getCFPaymentServiceInstance();
        cfPaymentService.setOrientation(0);
        // This progress is hidden in onActivityResult when the result carries data, or in
        // onSuccess.
        showProgress();
        // The UPI flow runs when mPayType is 0; otherwise the card flow runs with the given theme
        // colors.
        if (mPayType == 0) {
            cfPaymentService.upiPayment(this, params, cftoken, cashfreeStage);
        } else {

            cfPaymentService.doPayment(this, params, cftoken, cashfreeStage, "#863AF7", "#FFFFFF");
        }


    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        setTitleText(R.string.payment_method);
        mTxtCreditReportFees.setText(String.format("₹ %s",price));
        // Tax is the full price minus the pay price, both parsed as integers; a price of 590 with
        // a pay price of 500 shows ₹ 90, and the total shows ₹ 500.
        int tax = Integer.parseInt(price) - Integer.parseInt(memberCardPay.getPayPrice());
        mTxtTax.setText("₹ " + tax);
        mTxtTotal.setText(String.format("₹ %s",memberCardPay.getPayPrice()));

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mConfigBean = (ConfigBean) intent.getSerializableExtra("ConfigBean");
        memberCardPay = (MemberCardPay) intent.getSerializableExtra("MemberCardPay");
        // Minutes to milliseconds: a 30-minute extra becomes 1,800,000.
        durationAudit = intent.getIntExtra("durationAudit", 0) * 60 * 1000;
        creditType = intent.getIntExtra("creditType", 0);
        price = intent.getStringExtra("price");
        order = (OrderList.Order) intent.getSerializableExtra("order");
    }

    /**
     * The generated binding wires these ids to this method through debounced listeners; choosing
     * UPI or card only records the type and swaps the visible check image.
     */
    @OnClick({R.id.lyt_pay_upi, R.id.lyt_pay_card, R.id.txt_buy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_pay_upi:
                mPayType = 0;
                switchPayType(0);
                break;
            case R.id.lyt_pay_card:
                mPayType = 1;
                switchPayType(1);
                break;
            case R.id.txt_buy:
                startPayment();
                break;
        }
    }

    private void startPayment() {
        // An empty pay_way, or any value other than razorpay or cashfree, makes the buy click do
        // nothing.
        if (!TextUtils.isEmpty(mConfigBean.getPay_way())) {
            if (mConfigBean.getPay_way().equals("razorpay")) {
                razorPay();
            }
            if (mConfigBean.getPay_way().equals("cashfree")) {
                cashFreePay();
            }
        }
    }

    private void switchPayType(int payType) {
        if (payType == 0) {
            mImgPayUPI.setVisibility(View.VISIBLE);
            mImgPayCard.setVisibility(View.INVISIBLE);
        } else {
            mImgPayUPI.setVisibility(View.INVISIBLE);
            mImgPayCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void onHttpFinish(String url) {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Cashfree's request code is handled; the SDK reports the outcome through extras
        // keyed by txStatus and the other transaction fields.
        if (requestCode == CFPaymentService.REQ_CODE) {
            if (data != null) {
                hideProgress();
                Bundle bundle = data.getExtras();


                // Status strings are compared exactly; any status other than SUCCESS, FAILED or
                // CANCELLED only hides the progress.
                if (bundle != null && bundle.getString("txStatus") != null) {
                    //this means there is an update to txStatus
                    if (bundle.getString("txStatus").equals("SUCCESS")) {
                        //payment is successful

                        MerCardPResultRequest request = new MerCardPResultRequest();
                        // Copies the pay way, the member card payment id and each Cashfree
                        // transaction field, signature included, into the request; the server's
                        // reply arrives in onSuccess as action_post_signature.
                        request.setPayWay(mConfigBean.getPay_way());
                        request.setId(memberCardPay.getId());

                        request.setCashfreeOrderId(bundle.getString("orderId"));
                        request.setCashfreeOrderAmount(bundle.getString("orderAmount"));
                        request.setCashfreePaymentMode(bundle.getString("paymentMode"));
                        request.setCashfreeReferenceId(bundle.getString("referenceId"));
                        request.setCashfreeTxMsg(bundle.getString("txMsg"));
                        request.setCashfreeTxStatus(bundle.getString("txStatus"));
                        request.setCashfreeTxTime(bundle.getString("txTime"));
                        request.setCashfreeSignature(bundle.getString("signature"));
                        getPresenter(OrdPresenter.class).postsignature("action_post_signature", request);
                    }
                    if (bundle.get("txStatus").equals("FAILED")) {
                        //payment is failed
                        toastUtils.showToast(this, bundle.getString("txMsg"));
                    }
                    if (bundle.get("txStatus").equals("CANCELLED")) {

                        // Asks the server to cancel this member card payment; when that succeeds,
                        // onSuccess only hides the progress.
                        getPresenter(OrdPresenter.class).cancelpay("action_cancel_pay",memberCardPay.getId());
                        //payment is cancelled
                    }

                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess(String action, Object t) {
        // Progress is hidden for every action; only the signature post leads on to the result
        // page.
        hideProgress();
        switch (action) {
            case "action_post_signature":
                Intent intent = new Intent(this, PResultActivity.class);
                intent.putExtra("orderGid", memberCardPay.getOrderBaseGid());
                // PResultActivity reads the extra as an int count of minutes.
                intent.putExtra("durationAudit", (int) (durationAudit / 60000));
                // The result page's orderId is the member card log id, which that page later sends
                // when it requests the credit report.
                intent.putExtra("orderId", memberCardPay.getMemberCardLogId());
                intent.putExtra("creditType", creditType);
                if (order != null) {
                    intent.putExtra("order", order);
                }
                startActivity(intent);
                // Posts FinishMemberCardListActivity for any screen that subscribes to it, then
                // this page finishes.
                EventBus.getDefault().post(new FinishMemberCardListActivity());
                finish();
                break;
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {

        // Posts the payment id and signature from paymentData; razorpayPaymentID is used only in
        // the log line.
        MerCardPResultRequest request = new MerCardPResultRequest();
        request.setPayWay(mConfigBean.getPay_way());
        request.setId(memberCardPay.getId());

        request.setRazorpayPaymentId(paymentData.getPaymentId());
        request.setRazorpaySignature(paymentData.getSignature());
        getPresenter(OrdPresenter.class).postsignature("action_post_signature", request);


        Logger.d("order repay success: %s", razorpayPaymentID + "|" + paymentData.getOrderId() + "|" + paymentData.getPaymentId() + "|" + paymentData.getSignature());
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        showToast(response);
        // Only code 0, with a member card payment whose channel gid passes isCorrect, cancels the
        // payment on the server; every error shows the response as a toast and is logged.
        if (code == 0) {
            if (memberCardPay != null && isCorrect(memberCardPay.getOrderChannelGid())) {
                getPresenter(OrdPresenter.class).cancelpay("action_cancel_pay",memberCardPay.getId());
            }

        }
        String paymentOrder = code + "|" + response + "|" + paymentData.getOrderId() + "|" + paymentData.getPaymentId() + "|" + paymentData.getSignature();
        Logger.d("order repay failed: %s", paymentOrder);
    }
}
