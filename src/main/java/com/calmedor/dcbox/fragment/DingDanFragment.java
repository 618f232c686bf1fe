/*
 * Shows the signed-in user's orders in a pull-to-refresh list and drives payment for a tapped
 * order. initData sets up the adapter and asks PubPresenter for the payment config, the tips
 * banner styling and the credit-report link. Presenter replies come back through onSuccess or
 * onError, keyed by the action string of the request. Tapping a row stores the order in
 * selectedOrder; the order-pay reply then stores cardPay and, if mConfigBean has already arrived,
 * startPayment hands off to PayActivity or to Razorpay Checkout. Payment callbacks post the
 * signature or cancel using that same cardPay and mConfigBean, and login or repayment events
 * reload the list.
 */
package com.calmedor.dcbox.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.gocashfree.cashfreesdk.CFPaymentService;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.activity.MCDetailActivity;
import com.calmedor.dcbox.activity.PResultActivity;
import com.calmedor.dcbox.activity.PayActivity;
import com.calmedor.dcbox.activity.WebViewIsTitleActivity;
import com.calmedor.dcbox.mirupeeadapter.DingDanListAdapter;
import com.calmedor.dcbox.mirupeebase.BindEventBus;
import com.calmedor.dcbox.mirupeebase.baseNoFragment;
import com.calmedor.dcbox.mirupeeevent.RepaymentEvent;
import com.calmedor.dcbox.mirupeeevent.loginEvent;
import com.calmedor.dcbox.mirupeeutil.AESEncryption;
import com.calmedor.dcbox.mirupeeutil.RegexUtils;
import com.calmedor.dcbox.mode.ConfigBean;
import com.calmedor.dcbox.mode.CreditReportBean;
import com.calmedor.dcbox.mode.MemberCardPay;
import com.calmedor.dcbox.mode.OrderList;
import com.calmedor.dcbox.mode.PageUIBean;
import com.calmedor.dcbox.mvp.presenter.OrdPresenter;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.request.ConfigRequest;
import com.calmedor.dcbox.mvp.request.CreditReportRequest;
import com.calmedor.dcbox.mvp.request.MerCardPResultRequest;
import com.calmedor.dcbox.mvp.request.baseRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 订单界面
 *
 */
@BindEventBus
public class DingDanFragment extends baseNoFragment implements View.OnClickListener, DingDanListAdapter.ApplyListener {

    /**
     * Backing list shared with dingDanListAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private List<OrderList.Order> orderList;
    private DingDanListAdapter dingDanListAdapter;
    /**
     * Read from Session once in initData and used to prefill the Razorpay contact; an empty string
     * is sent instead when isCorrect rejects it.
     */
    private String phone;//联系方式

    /**提示框内容*/
    private String strContent;
    /**提示框左边按钮文字*/
    private String strTvCancel;
    /**提示框右边按钮文字*/
    private String strTvConfirm;
    /**提示框标题*/
    private String strTitle;
    private int mTitleTexSize = 16;
    private int mContentTextSize = 14;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private TextView tvContent;
    /**内容区域的gravity*/
    private int gravity = Gravity.START;
    /**
     * Payment config from the action_get_razor_pay_config reply; null until that reply arrives,
     * which is why the order-pay branch checks it before startPayment.
     */
    private ConfigBean mConfigBean;
    /**
     * Pay details for the order being paid, set by the order-pay reply and read later by the
     * payment callbacks and by the signature branch of onSuccess.
     */
    private MemberCardPay cardPay;
    /**
     * Base link for the credit report page; stays null unless the config reply carries a non-empty
     * email link, and while null the report button opens nothing.
     */
    private String creditReportUrl;
    /**
     * Audit duration copied from the tapped order and forwarded to PayActivity and
     * PResultActivity.
     */
    private Integer durationaudit;

    /**
     * Views injected by DingDanFragment_ViewBinding; they are package-private so that class can
     * assign and clear them.
     */
    @BindView(R.id.rl_left)
    RelativeLayout rlleft;
    @BindView(R.id.tv_title)
    TextView mtxttitle;
    @BindView(R.id.ll_list)
    LinearLayout lllist;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_order_list)
    RecyclerView lvorderlist;
    @BindView(R.id.ll_no_data)
    LinearLayout llnodata;
    @BindView(R.id.txt_tips)
    TextView mTxtTips;
    private int left , right , top , bottom;
    /**
     * Order last tapped; the payment and result screens read it after asynchronous replies, so a
     * second tap before those replies replaces it.
     */
    private OrderList.Order selectedOrder;
    @Override
    protected int getLayoutId() {
        return R.layout.fragt_order;
    }

    /**
     * Sends the three config requests, whose replies land in onSuccess; orders themselves are
     * loaded by getData, not here.
     */
    @Override
    protected void initData() {
        super.initData();
        phone = Session.getInstance(getActivity()).getPhone();
        orderList = new ArrayList<>();
        // The adapter gets the same list object that onSuccess and the login handler later mutate.
        dingDanListAdapter = new DingDanListAdapter(activity, R.layout.vip_item ,orderList);
        lvorderlist.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        lvorderlist.setAdapter(dingDanListAdapter);
        // Routes taps on row buttons to doApplyListener.
        dingDanListAdapter.setApplyListener(this);
        getPresenter(PubPresenter.class).getRazorPayKeyList("action_get_razor_pay_config");
        // Asks only for the ORDER_PAGE_TIPS group, answered in the action_get_page_ui_config
        // branch.
        getPresenter(PubPresenter.class).getPageUIConfig("action_get_page_ui_config",new ConfigRequest("ORDER_PAGE_TIPS"));
        getPresenter(PubPresenter.class).getCreditReportConfig("action_get_credit_report_config");
    }

    @Override
    protected void initListener() {
        super.initListener();
        rlleft.setVisibility(View.GONE);
        mtxttitle.setText(R.string.tab_order);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a 2000 ms delay whether or not getData's reply has
                // arrived, and getData may send nothing when no token is stored.
                refreshLayout.finishRefresh(2000);
                getData();
            }
        });
        // Load-more is off, so the single getorderlist request in getData is the only source of
        // rows.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * position indexes orderList, which matches the displayed rows since the adapter shares that
     * list. On the pay button, status 0 and 2 both show progress and fetch pay details, answered
     * under action_get_order_pay; status 1 opens the detail screen only once seconds is 0 or
     * below, so seconds 30 gives the toast "Please wait 30 seconds"; any other status does
     * nothing.
     */
    @Override
    public void doApplyListener(View view, int position) {
        selectedOrder = orderList.get(position);
        if(view.getId() == R.id.tv_vip_buy){
            int seconds = selectedOrder.getSeconds();
            durationaudit=selectedOrder.getDurationAudit();
            switch (selectedOrder.getStatus()){
                case 0:
                    showProgress();
                    getPresenter(OrdPresenter.class).getorderpay("action_get_order_pay",selectedOrder.getId());
                    break;
                case 2:
                    showProgress();
                    getPresenter(OrdPresenter.class).getorderpay("action_get_order_pay",selectedOrder.getId());
                    break;
                case 1:
                    if(seconds<=0) {
                        Intent intent = new Intent(getActivity(), MCDetailActivity.class);
                        intent.putExtra("order", selectedOrder);
                        startActivity(intent);
                    }
                    else {
                        showToast("Please wait " + seconds + " seconds");
                    }
                    break;
            }
        }
        // The report button serializes a getUserCreditReport request holding the session token and
        // order id, encrypts it with AESEncryption and appends it as the data query parameter.
        if(view.getId() == R.id.tv_vip_credit_report){
            CreditReportRequest reportRequest = new CreditReportRequest(selectedOrder.getId());
            String json = new Gson().toJson(new baseRequest("getUserCreditReport", Session.getInstance(MyApplication.getAppContext()).getToken(), reportRequest));
            Logger.d("CreditReport=======");
            if(!TextUtils.isEmpty(creditReportUrl)){
                WebViewIsTitleActivity.startWebView(getActivity(),creditReportUrl+"?data="+AESEncryption.encrypt(json,"YOUR_32_CHARACTER_AES_KEY_HERE__"),"CreditReport",false);
            }
        }
    }

    /**
     * With no session token it returns silently, so a logged-out user keeps whatever rows are
     * shown; synchronized covers the check and the request call, not the reply.
     */
    public synchronized void getData() {
        if (TextUtils.isEmpty(Session.getInstance(activity).getToken()))
            return;
        getPresenter(OrdPresenter.class).getorderlist("action_get_order_list",1,50);
    }

    @Override
    public void onStart(String action, boolean isShowDialog) {
    }

    /**
     * Casts data to the type each action returns; hideProgress runs first for every reply, so the
     * dialog shown in doApplyListener closes whatever comes back.
     */
    @Override
    public void onSuccess(String action, Object data) {
        hideProgress();
        switch (action) {
            case "action_get_order_list":
                OrderList orderslist = (OrderList) data;
                List<OrderList.Order> orders = orderslist.getList();
                // When isCorrect rejects the orders, the rows are cleared and the empty-state
                // layout replaces the list.
                if(isCorrect(orders)) {
                    orderList.clear();
                    orderList.addAll(orders);
                    dingDanListAdapter.notifyDataSetChanged();
                    showView(lllist);
                    hideView(llnodata);
                }else{
                    orderList.clear();
                    dingDanListAdapter.notifyDataSetChanged();
                    hideView(lllist);
                    showView(llnodata);
                }
                break;
            case "action_get_order_pay":
                cardPay = (MemberCardPay) data;
                // Without config the payment cannot be routed, so the config request is sent again
                // and the user must tap pay once more; cardPay stays stored meanwhile.
                if (mConfigBean == null){
                    getPresenter(PubPresenter.class).getRazorPayKeyList("action_get_razor_pay_config");
                    showToast(getString(R.string.get_payment_failed));
                    return;
                }
                startPayment();
                break;
            case "action_get_razor_pay_config":
                mConfigBean = (ConfigBean) data;
                break;
            // Reached after a posted signature is accepted; opens the result screen with the order
            // gid from cardPay, the audit duration and the selected order.
            case "action_post_signature":
                hideProgress();
                Intent intent = new Intent(getActivity(), PResultActivity.class);
                intent.putExtra("orderGid",cardPay.getOrderBaseGid());
                intent.putExtra("durationAudit",durationaudit);
                intent.putExtra("order",selectedOrder);
                startActivity(intent);
                break;
            case "action_cancel_pay":
                hideProgress();
                break;
            case "action_get_page_ui_config":
                PageUIBean pageUIModel = (PageUIBean) data;
                // Tip text, text color and background are each applied independently and only when
                // present; colors must also pass RegexUtils.isColor so Color.parseColor is not
                // handed a string it would reject with an exception.
                if(pageUIModel!=null){
                    if(!TextUtils.isEmpty(pageUIModel.getORDER_PAGE_TIPS_TEXT())){
                        mTxtTips.setText(pageUIModel.getORDER_PAGE_TIPS_TEXT());
                    }
                    if(!TextUtils.isEmpty(pageUIModel.getORDER_PAGE_TIPS_TEXT_COLOR()) && RegexUtils.isColor(pageUIModel.getORDER_PAGE_TIPS_TEXT_COLOR())){
                        mTxtTips.setTextColor(Color.parseColor(pageUIModel.getORDER_PAGE_TIPS_TEXT_COLOR()));
                    }
                    if(!TextUtils.isEmpty(pageUIModel.getORDER_PAGE_TIPS_BACKGROUND()) && RegexUtils.isColor(pageUIModel.getORDER_PAGE_TIPS_BACKGROUND())){
                        // Expects the tips view background to be a GradientDrawable; it gets the
                        // new fill and a corner radius of 50 pixels.
                        GradientDrawable tipsBackground = (GradientDrawable)mTxtTips.getBackground();
                        tipsBackground.setColor(Color.parseColor(pageUIModel.getORDER_PAGE_TIPS_BACKGROUND()));
                        tipsBackground.setCornerRadius(50);
                    }
                }
                break;
            case "action_get_credit_report_config":
                CreditReportBean creditReportBean = (CreditReportBean) data;
                if (creditReportBean != null && !TextUtils.isEmpty(creditReportBean.getEmail_link())) {
                    creditReportUrl = creditReportBean.getEmail_link();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFinish(String action) {

    }

    /**
     * After the base handling, only a failed order-pay request triggers a list reload; other
     * failures get the base handling alone.
     */
    @Override
    public void onError(String action, String error) {
        super.onError(action, error);
        switch (action) {
            case "action_get_order_pay":
                getData();
                break;
        }
    }

    /**
     * Login reloads the rows; logout clears them but leaves the list and empty-state visibility as
     * they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(loginEvent event) {
        if (event == null) {
            return;
        }
        if(event.isLogin){
            getData();
        }else{
            orderList.clear();
            dingDanListAdapter.notifyDataSetChanged();
        }
    }

    //=================================Razorpay,cashfreepay==================
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Preloads Razorpay Checkout with the application context ahead of the later
        // checkout.open.
        super.onCreate(savedInstanceState);
        Checkout.preload(getActivity().getApplicationContext());
    }

    /**
     * Routes by the config's pay_way: cashfree passes config, pay details, audit duration, price,
     * order and credit type to PayActivity; razorpay opens Checkout here; any other value starts
     * nothing. Needs both mConfigBean and cardPay set.
     */
    private void startPayment() {
        if (mConfigBean.getPay_way().equals("cashfree")) {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            intent.putExtra("ConfigBean",mConfigBean);
            intent.putExtra("MemberCardPay",cardPay);
            intent.putExtra("durationAudit",durationaudit);
            intent.putExtra("price",selectedOrder.getPriceOrigin());
            intent.putExtra("order",selectedOrder);
            intent.putExtra("creditType",selectedOrder.getCreditType());
            startActivity(intent);
        }
        if (mConfigBean.getPay_way().equals("razorpay")) {
            razorPay();
        }
    }

    private void razorPay() {
        // Opens nothing when no key id is configured.
        if (TextUtils.isEmpty(mConfigBean.getRaporzay_key_id()))
            return;

        final FragmentActivity activity = getActivity();
        final Checkout checkout = new Checkout();
        checkout.setKeyID(mConfigBean.getRaporzay_key_id());
        checkout.setImage(R.mipmap.logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            // The channel gid from cardPay serves both as the shown description and as the
            // Razorpay order id.
            options.put("description", "ID: " + cardPay.getOrderChannelGid());
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", cardPay.getOrderChannelGid());
            options.put("currency", "INR");
            if (isCorrect(phone)) {
                options.put("prefill.contact", phone);
            } else
                options.put("prefill.contact", "");
            if (isCorrect(cardPay.getUserEmail())) {
                options.put("prefill.email", cardPay.getUserEmail());
            } else
                options.put("prefill.email", "");

            // The pay price string is parsed as a whole number and multiplied by 100, so "499"
            // becomes 49900 in the smallest INR unit; a non-integer string throws
            // NumberFormatException, which the catch below only logs.
            options.put("amount", Integer.parseInt(cardPay.getPayPrice()) * 100);
            checkout.open(activity, options);
        } catch (Exception e) {
            Logger.t("rzp").e("Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * Records a tracking event, then posts the payment id, signature, cardPay's id and pay way;
     * that reply opens PResultActivity in onSuccess. Last, it logs a payment event with the app
     * events logger carrying cardPay's id.
     */
    @SuppressWarnings("unused")
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData) {
        appTrack("repayment_success");
        MerCardPResultRequest request = new MerCardPResultRequest();
        request.setId(cardPay.getId());
        request.setRazorpayPaymentId(paymentData.getPaymentId());
        request.setRazorpaySignature(paymentData.getSignature());
        request.setPayWay(mConfigBean.getPay_way());
        getPresenter(OrdPresenter.class).postsignature("action_post_signature",request);
        Logger.d("order repay success: %s", razorpayPaymentID+"|"
                +paymentData.getOrderId()+"|"+paymentData.getPaymentId()+"|"+paymentData.getSignature());

        Bundle eventParameters = new Bundle();
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "repayment_success");
        eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, cardPay.getId() + "");
        AppEventsLogger.newLogger(getActivity()).logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,eventParameters);
    }

    /**
     * Shows the response text, and only for code 0 with a cardPay holding a channel gid asks the
     * server to cancel the pay attempt; the cancel reply just hides progress.
     */
    @SuppressWarnings("unused")
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        showToast(response);
        if(code==0&&null!=cardPay&&isCorrect(cardPay.getOrderChannelGid())) {
            getPresenter(OrdPresenter.class).cancelpay("action_cancel_pay",cardPay.getId());
        }
        Logger.d("order repay failed: %s", code+"|"+response+"|"
                +paymentData.getOrderId()+"|"+paymentData.getPaymentId()+"|"+paymentData.getSignature());
    }
    /**
     * Builds the Cashfree parameters from cardPay, the config and the session phone, logs each
     * pair, and starts payment with orientation 0 and the two given theme colors.
     */
    private void cashFreePay() {
        String token = cardPay.getCftoken();
        String stage = mConfigBean.getCashfree_stage();
        String appId = mConfigBean.getCashfree_key_id();
        String orderId = cardPay.getOrderChannelGid();
        String orderAmount = cardPay.getPayPrice();
        String phone = Session.getInstance(getActivity()).getPhone();
        Map<String, String> params = new HashMap<>();
        //Place request parameters in a HashMap
        params.put(CFPaymentService.PARAM_APP_ID, appId);
        params.put(CFPaymentService.PARAM_ORDER_ID, orderId);
        params.put(CFPaymentService.PARAM_ORDER_AMOUNT, orderAmount);
        params.put(CFPaymentService.PARAM_CUSTOMER_PHONE, phone);
        params.put(CFPaymentService.PARAM_CUSTOMER_EMAIL, cardPay.getUserEmail());

        for (Map.Entry entry : params.entrySet()) {
            Logger.d(entry.getKey() + " " + entry.getValue());
        }
        CFPaymentService cfPaymentService = CFPaymentService.getCFPaymentServiceInstance();
        cfPaymentService.setOrientation(0);
        cfPaymentService.doPayment(activity, params, token, stage, "#18C747", "#FFFFFF");
    }
    /**
     * A SUCCESS status copies each returned field into the signature request, following the same
     * path as onPaymentSuccess; CANCELLED cancels the pay attempt; a missing txStatus or any other
     * value does nothing.
     */
    public void onCashFreePaymentResult(Bundle bn) {
        if (null != bn.get("txStatus")) {
            if (bn.get("txStatus").equals("SUCCESS")) {
                appTrack("repayment_success");
                MerCardPResultRequest request = new MerCardPResultRequest();
                request.setPayWay(mConfigBean.getPay_way());
                request.setId(cardPay.getId());
                request.setCashfreeOrderId(bn.getString("orderId"));
                request.setCashfreeOrderAmount(bn.getString("orderAmount"));
                request.setCashfreePaymentMode(bn.getString("paymentMode"));
                request.setCashfreeReferenceId(bn.getString("referenceId"));
                request.setCashfreeTxMsg(bn.getString("txMsg"));
                request.setCashfreeTxStatus(bn.getString("txStatus"));
                request.setCashfreeTxTime(bn.getString("txTime"));
                request.setCashfreeSignature(bn.getString("signature"));
                getPresenter(OrdPresenter.class).postsignature("action_post_signature",request);

                Bundle eventParameters = new Bundle();
                eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "repayment_success");
                eventParameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, cardPay.getId() + "");
                AppEventsLogger.newLogger(getActivity()).logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,eventParameters);
            }
            if (bn.get("txStatus").equals("CANCELLED")) {
                getPresenter(OrdPresenter.class).cancelpay("action_cancel_pay", cardPay.getId());
            }
        }
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getExtSdCardFolder(final File file, Context context) {
        return null;
    }
    /**
     * A repayment event reloads the order list, which getData skips when no token is stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RepaymentEvent event) {
        if (event == null) {
            return;
        }
        getData();
    }
}
