/*
 * Shows one loan product's details, passed in the launching intent, and when the user taps
 * download it opens the product's link and reports the application. initData reads the product,
 * link, skip mode and name from the extras and closes the screen when no product came. initView
 * fills the bound views from mproduct, which only initData sets. download opens the link in an
 * in-app web view when skip is 2; otherwise it uses the store app for store-style links, or any
 * browser. It then logs a tracking event and posts the apply request through OrdPresenter. The
 * static helpers at the end do not touch the screen's state.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mode.OrderDetails;
import com.calmedor.dcbox.mvp.presenter.OrdPresenter;
import com.calmedor.dcbox.mvp.request.productdetailsrequest;
import com.calmedor.dcbox.net.glide.GlideApp;

public class ProductDetailsActivity extends baseTitleActivity {

    @BindView(R.id.img_product_details_type)
    ImageView imgProduct;

    @BindView(R.id.txt_product_details_type)
    TextView txtName;

    @BindView(R.id.txt_product_details_amount)
    TextView txtAmount;

    @BindView(R.id.txt_product_details_days)
    TextView txtDays;

    @BindView(R.id.txt_product_details_per_day)
    TextView txtInterestRate;

    @BindView(R.id.txt_product_details_fee)
    TextView txtFee;
    @BindView(R.id.lyt_loan_terms)
    LinearLayout mlytproductdetailsloanterms;
    @BindView(R.id.web_product_details_loan_terms)
    WebView mwebproductdetailsloanterms;


    /**
     * Product passed under the "product" extra; set in initData and read by initView and download.
     */
    private OrderDetails.Product mproduct;
    private String mdownloadurl;
    private String mname;
    /**
     * Chooses how download opens mdownloadurl: 2 opens it inside the app, and any other value
     * hands it to an external app (1 when the extra is absent).
     */
    private int skipType;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Returns null when the "product" extra is absent.
        mproduct = (OrderDetails.Product) intent.getSerializableExtra("product");
        mdownloadurl = intent.getStringExtra("url");
        skipType=intent.getIntExtra("skip",1);
        mname=intent.getStringExtra("name");
        // A missing product closes the screen, since the rest of the activity reads its fields.
        if (mproduct == null) {
            finish();
        }
    }

    @Override
    protected void initView() {
        setTitleText(R.string.product_details);
        GlideApp.with(activity).load(mproduct.getImage()).into(imgProduct);
        txtName.setText(mproduct.getName());
        txtAmount.setText(mproduct.getScopeLoan());
        txtDays.setText(mproduct.getTimeLimit());
        // The rate is shown with a percent sign appended, so a rate of 1.5 is displayed as "1.5%".
        txtInterestRate.setText(mproduct.getInterestRate() + "%");
        txtFee.setText(mproduct.getProcessFee());
        // The loan terms are supplied as HTML and rendered with the text/html MIME type. Loaded as
        // text rather than a data URL, so '#' and '%' in them stay as written.
        mwebproductdetailsloanterms.loadDataWithBaseURL(null, mproduct.getCostsThat(), "text/html", "UTF-8", null);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.acti_product_details;
    }

    @Override
    public void onSuccess(String type, Object bean) {

    }

    @Override
    public void onHttpFinish(String httpName) {

    }

    @OnClick(R.id.txt_download)
    public void download(View view) {
        // Mode 2 shows the link in the in-app web view titled with mname; the store and browser
        // paths below are skipped.
        if (skipType == 2) {
            WebViewIsTitleActivity.startWebView(this,mdownloadurl,mname);
        }else {
            if (mdownloadurl.startsWith("market://") || mdownloadurl.startsWith("https://play.google.com")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mdownloadurl));
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    gobrowser(mdownloadurl);
                }
            } else {
                gobrowser(mdownloadurl);
            }
        }

        // Tracking and the apply request run after the link is opened in every branch, so one tap
        // both navigates and records an application. The request carries the product id, the small
        // loan scope turned into a string by concatenation, and the term.
        appTrack("contact_upload_product");
        //apply product
        getPresenter(OrdPresenter.class).postuserapplyproduct("action_post_apply_product", new productdetailsrequest(mproduct.getId(), "" + mproduct.getScopeLoanSmall(), mproduct.getTimeLimit()));
    }

    /**
     * Opens url in any app that handles ACTION_VIEW for it; NEW_TASK lets that app start in its
     * own task.
     */
    private void gobrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 安装权限判断
     *
     * @param requestCode
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void startInstallPermissionSettingActivity(Context context, int requestCode) {
        // Only an Activity can start for a result, so a null or non-Activity context returns
        // without opening the settings screen.
        if (null == context || !(context instanceof Activity)) {
            return;
        }
        // The outcome comes back through that activity's onActivityResult with the given
        // requestCode.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static boolean isHasInstallPermissionWithO(Context context) {
        // canRequestPackageInstalls tells whether this app may install packages from unknown
        // sources; a null context yields false.
        if (context == null) {
            return false;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 将光标移动到输入框的最后位置
     *
     * @param mEtContent
     */
    public static void setEditTextSelection(EditText mEtContent) {
        // Moves the cursor to the end: text "abc" puts the selection at 3. An empty text or a null
        // field is left untouched.
        if (mEtContent != null && !TextUtils.isEmpty(mEtContent.getText().toString())) {
            mEtContent.setSelection(mEtContent.getText().toString().length());
        }
    }

    @SuppressLint("LongLogTag")
    public static boolean checkLoginPWIsError(Context context, String pw) {
        // Returns false for every context and pw.
        return false;
    }
}
