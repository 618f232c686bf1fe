/*
 * Shows the products linked to an order that arrives through the launching intent, and turns the
 * product list's clicks into store, browser, web view or detail-screen launches. initData reads
 * the order and asks OrdPresenter for its details and PubPresenter for the page tip configuration.
 * Both replies come back through onSuccess, and the action string decides how each is handled.
 * onSuccess stores the product list and attaches the adapter. doApplyListener later reads that
 * same list by the clicked position, so clicks can only arrive after the details reply has been
 * handled.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeadapter.ProductAdapter;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeutil.RegexUtils;
import com.calmedor.dcbox.mode.OrderDetails;
import com.calmedor.dcbox.mode.OrderList;
import com.calmedor.dcbox.mode.PageUIBean;
import com.calmedor.dcbox.mvp.presenter.OrdPresenter;
import com.calmedor.dcbox.mvp.presenter.PubPresenter;
import com.calmedor.dcbox.mvp.request.ConfigRequest;
import com.calmedor.dcbox.mvp.request.productdetailsrequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The adapter calls back into doApplyListener because this class implements
 * ProductAdapter.ApplyListener.
 */
public class MCDetailActivity extends baseTitleActivity implements View.OnClickListener, ProductAdapter.ApplyListener {


    @BindView(R.id.iv_status)
    ImageView ivstatus;
    @BindView(R.id.tv_status_title)
    TextView tvstatustitle;
    @BindView(R.id.tv_status_info)
    TextView tvstatusinfo;
    @BindView(R.id.rv_product_list)
    RecyclerView rvproductlist;
    private ProductAdapter adapter;
    /**
     * Read from the intent extra named "order". If it is absent, the activity finishes.
     */
    private OrderList.Order order;
    /**
     * Holds the link from the latest apply click, which the store and browser branches then use.
     */
    private String downloadUrl;
    /**
     * Assigned only by the details reply, and then indexed by the click positions in
     * doApplyListener.
     */
    private List<OrderDetails.Product> products;

    @Override
    protected void initData() {


        // The key must match the one the launching screen used. getSerializableExtra returns null
        // when the key is missing, which sends control to finish().
        order = (OrderList.Order) getIntent().getSerializableExtra("order");
        if (order!=null){
            if (!TextUtils.isEmpty(order.getCardName())) {
                // When the card name is empty, the layout's default title stays in place.
                setTitleText(order.getCardName());
            }
            // The action string passed here comes back unchanged in onSuccess, which compares
            // against it to tell the two replies apart.
            getPresenter(OrdPresenter.class).getorderdetails("action_get_order_details", order.getMemberCardId(),1, 50);

        }else {
            finish();
        }


        // The tip configuration is requested in both branches, including after finish() has been
        // called.
        getPresenter(PubPresenter.class).getPageUIConfig("action_get_page_ui_config", new ConfigRequest("MEMBER_DETAIL_PAGE_TIPS"));

    }


    @Override
    protected int getLayoutId() {
        return R.layout.acti_product;
    }

    @Override
    protected void initView() {


    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(String action, Object response) {
        // The two checks are independent ifs, so each reply is matched only by its own action
        // string.
        if (action.equals("action_get_order_details")) {
            products = ((OrderDetails) response).getBorrowChannellist();
            // If isCorrect rejects the list, no adapter is attached, the list stays blank and no
            // clicks reach doApplyListener.
            if(isCorrect(products)){
                adapter = new ProductAdapter(this,R.layout.item_pruct, products);
                // The override always reports vertical scrolling as allowed. With
                // LinearLayoutManager's default vertical orientation, this matches the stock
                // behaviour.
                rvproductlist.setLayoutManager(new LinearLayoutManager(this) {
                    @Override
                    public boolean canScrollVertically() {
                        return true;
                    }
                });
                rvproductlist.setAdapter(adapter);
                // The listener is registered on the adapter just created, so its apply and detail
                // clicks reach this activity.
                adapter.setApplyListener(this);
            }

        }
        if (action.equals("action_get_page_ui_config")) {
            PageUIBean pageUIBean = (PageUIBean) response;
            // A null response leaves both the tip text and its colour unchanged.
            if (pageUIBean != null) {
                if (!TextUtils.isEmpty(pageUIBean.getMEMBER_DETAIL_PAGE_TIPS_TEXT())) {
                    tvstatusinfo.setText(pageUIBean.getMEMBER_DETAIL_PAGE_TIPS_TEXT());
                }

                // Color.parseColor throws IllegalArgumentException on strings it cannot parse, so
                // a colour is applied only after it is non-empty and RegexUtils.isColor has
                // accepted it.
                if (!TextUtils.isEmpty(pageUIBean.getMEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR())&&RegexUtils.isColor(pageUIBean.getMEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR())) {
                    tvstatusinfo.setTextColor(Color.parseColor(pageUIBean.getMEMBER_DETAIL_PAGE_TIPS_TEXT_COLOR()));
                }
            }


        }


    }

    @Override
    public void onHttpFinish(String action) {

    }

    @Override
    public void doApplyListener(View v, int position, String link, int skip, String productName) {



        if (v.getId()==R.id.tv_apply){
            downloadUrl = link;
            if (skip == 2) {
                WebViewIsTitleActivity.startWebView(MCDetailActivity.this, link, productName);

            } else if (downloadUrl.startsWith("market://")||downloadUrl.startsWith("https://play.google.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Limiting the intent to the Play Store package means resolveActivity returns null
                // when that app is missing, and the link then opens in a browser.
                intent.setPackage("com.android.vending");
                intent.setData(Uri.parse(downloadUrl));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);

                } else {
                    goBrowsers(downloadUrl);

                }
            } else {
                goBrowsers(downloadUrl);
            }
            // Tracking and the apply request run for all three routes, because starting an
            // activity does not stop this method.
            appTrack("contact_upload_product");
            // position indexes products, the same list given to the adapter. The loan amount is sent
            // as text.
            getPresenter(OrdPresenter.class).postuserapplyproduct("action_post_apply_product", new productdetailsrequest(products.get(position).getId(),products.get(position).getScopeLoanSmall()+"",products.get(position).getTimeLimit()));

        }

        if (v.getId()==R.id.txt_detail){
            // The detail screen gets the product object plus this click's link, skip and name,
            // which is enough for it to repeat the apply routing.
            OrderDetails.Product product = products.get(position);
            Intent intent= new Intent(MCDetailActivity.this,ProductDetailsActivity.class);
            intent.putExtra("product",product);
            intent.putExtra("url",link);
            intent.putExtra("skip",skip);
            intent.putExtra("name",productName);
            startActivity(intent);
        }

    }



    /**
     * A plain VIEW intent for any URI, with no resolve check. If nothing can handle the URI,
     * startActivity throws ActivityNotFoundException.
     */
    private void goBrowsers(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Formats epoch milliseconds as the two-digit day of the month in the device's default time
     * zone. For example, 0 gives "01" when that zone is UTC.
     */
    public static String stampToDate2(long s) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        Date date = new Date(s);
        return simpleDateFormat.format(date);
    }

    //毫秒时间戳转换为时分秒
    public static String getStrTime(String cc_time) {
        String strTime = "";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
        // Long.valueOf throws NumberFormatException for null or non-numeric text. The pattern uses
        // a 24-hour clock and the default time zone, so "3600000" in UTC gives "01:00:00".
        long lcc_time = Long.valueOf(cc_time);
        strTime = formatter2.format(new Date(lcc_time));
        return strTime;
    }

}
