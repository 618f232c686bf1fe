/*
 * Shows a web page or raw HTML text in a WebView under a title bar. startWebView passes the url,
 * the title and an HTML flag as extras; initData reads them, and initView sets the title and calls
 * webViewSetting. For an address, webViewSetting turns on JavaScript and caching, sets the
 * clients, loads the url and adds a JS interface named nativeCommon. The client keeps links to the
 * start url's scheme and host inside the view, returns results to the caller for two marker urls,
 * and sends other links to outside apps. After a same-origin page finishes, the page's getPreData
 * is called with session data; back walks page history, and a WebDownloadEvent closes the screen.
 */
package com.calmedor.dcbox.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.calmedor.dcbox.MyApplication;
import com.calmedor.dcbox.R;
import com.calmedor.dcbox.Session;
import com.calmedor.dcbox.mirupeebase.BindEventBus;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity;
import com.calmedor.dcbox.mirupeeevent.WebDownloadEvent;
import com.calmedor.dcbox.mirupeeutil.deviceUtil;
import com.calmedor.dcbox.net.JsManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class WebViewIsTitleActivity extends baseTitleActivity implements View.OnClickListener {
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;//Progress bar
    /**
     * Created only by showProgressDialog; dismissProgressDialog does nothing while it is null.
     */
    private ProgressDialog progressdialog;
    @BindView(R.id.web_view)
    WebView web_view;



    /**
     * Holds either an address or HTML text, depending on isHtmlText, and as an address it sets the
     * origin that isSameOriginAsStartUrl compares against.
     */
    private String url;
    private String title;

    /**
     * Whether url holds HTML text to load directly instead of a web address; the page title is then not taken from the page.
     */
    private boolean isHtmlText = false;

    @Override
    protected void finishActivity() {
        // Steps back through page history first and closes only when the view has none.
        if (web_view.canGoBack()) {
            web_view.goBack(); 
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the base onDestroy runs.
        if (web_view != null) {
            web_view.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens the url in the system browser, or in whatever app views it where there is none
     *
     * @param url
     */
    private void gobrowser(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url)); 
        // NEW_TASK lets the outside app open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setComponent(null);
            startActivity(intent);
        }
    }

    /**
     * Handles url loading inside the page
     */

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Branches are tried in order and the first match wins; every path returns true, so
            // the WebView never loads a url on its own, and only the same-origin branch loads one
            // explicitly.
            if (url.contains("zmxyCallBack")) {

                Intent intent = new Intent();
                // Returns the full callback url to the caller in the zhimaUrl extra, then closes.
                intent.putExtra("zhimaUrl", url);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (url.contains("gap://tianji-mobile")) {
                Intent intent = new Intent();
                // This marker reports only success back to the caller, without the url.
                intent.putExtra("isSuccess", true);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (url.startsWith("mailto:") || url.startsWith("tel:")) {
                // Mail and phone links go to whatever app handles them, and the page stays where
                // it is.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);
            }else if (url.startsWith("market://") || url.startsWith("https://play.google.com")){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Store links first target one package; if nothing resolves that intent, they fall
                // back to the browser.
                intent.setPackage("com.android.vending");
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }else{
                    gobrowser(url);
                }
            } else if (url.endsWith(".apk")) {
                //Jump to the browser download
                gobrowser(url);

            } else if (isSameOriginAsStartUrl(url)) {
                // Same scheme and host, ignoring case, stay in this view; a change of either, such
                // as https to http, goes to the browser branch below.
                view.loadUrl(url);
            } else {
                // Other sites open in the browser, out of reach of the page's JS bridge
                gobrowser(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only pages of the start origin receive the session token and device id.
            if (!isSameOriginAsStartUrl(url)) {
                return;
            }
            // Posted to the view's queue, so the script call runs on the UI thread after this
            // callback returns.
            web_view.post(new Runnable() {
                @Override
                public void run() {
                    // Passes the session token, the device's unique id and two fixed strings as
                    // quoted arguments to the page's getPreData.
                    String loadUrl = String.format("javascript:getPreData('%s','%s','%s','%s')", Session.getInstance(WebViewIsTitleActivity.this).getToken(), deviceUtil.getUniqueId(MyApplication.getAppContext()), "2.2.0", "zh_CN");
                    web_view.loadUrl(loadUrl);
                }
            });
        }
    };

    /**
     * Whether the page url has the same scheme and host as the url this screen was opened with
     */
    private boolean isSameOriginAsStartUrl(String pageUrl) {
        if (url == null || pageUrl == null) {
            // A null on either side counts as a different origin, as does a start url without host
            // or scheme.
            return false;
        }
        Uri start = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        String host = start.getHost();
        String scheme = start.getScheme();
        // equalsIgnoreCase returns false for a null argument, so a page url without host or scheme
        // fails too.
        return host != null && scheme != null
                && host.equalsIgnoreCase(page.getHost())
                && scheme.equalsIgnoreCase(page.getScheme());
    }

    /**
     * Shows loading progress and the page title
     */
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and shows at any lower value, so it reappears whenever a new
            // load starts.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);

            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!isHtmlText) {
                // Otherwise each received title overwrites the one initView set from the extra.
                setTitleText(title);
            }
        }
    };

    /**
     * Load the web page
     */
    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void webViewSetting() {
        // This branch sets no clients, no JavaScript and no interface, so none of the link
        // handling, progress or title updates above apply to HTML text.
        if (isHtmlText) {
            web_view.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            WebSettings webSettings = web_view.getSettings();
            webSettings.setJavaScriptEnabled(true);//Allow JS execution
            webSettings.setDefaultTextEncodingName("utf-8");

            // Support zoom
            webSettings.setSupportZoom(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// Allow JS popup
            webSettings.setUseWideViewPort(true);// The viewport is set to fit the size of the webview
            webSettings.setLoadWithOverviewMode(true);// Zoom to fit the screen
            webSettings.setAppCacheEnabled(true); // Set whether the application caches, the default is false
            webSettings.setDomStorageEnabled(true);// Enable Dom storage APIW3C HTML new features
            //Use the cache when available, else load from the network
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            //Set the user agent:
            webSettings.setUserAgentString("Android/exampleapp/");

            // Block http content in https pages
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            //Open Web debugging mode
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            web_view.requestFocus();
            // The clients are set before loadUrl, so the first load already goes through them.
            web_view.setWebViewClient(webViewClient);
            web_view.setWebChromeClient(webChromeClient);
            web_view.loadUrl(url);
            //Open JS interface access
            JsManager jsManager = new JsManager(this);
            // JsManager gets this activity, and page scripts reach it under the global name
            // nativeCommon.
            web_view.addJavascriptInterface(jsManager, "nativeCommon");
        }
    }

    /**
     * Jump to the web page, the page details interface
     */
    public static void startWebView(Context context, String url, String title, boolean isHtmlText) {
        Intent intent = new Intent(context, WebViewIsTitleActivity.class);
        // With isHtmlText true, url is loaded as HTML text rather than as an address.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isHtmlText", isHtmlText);
        context.startActivity(intent);
    }
    public static void startWebView(Context context, String url, String title) {
        // This form sets no HTML extra, so initData's default of false treats url as an address.
        Intent intent = new Intent(context, WebViewIsTitleActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acti_webview_hastitle;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        isHtmlText = getIntent().getBooleanExtra("isHtmlText", false);
    }

    @Override
    protected void initView() {

        // The title comes from the extra first; for addresses, onReceivedTitle may replace it.
        setTitleText(title);
        webViewSetting();
    }

    @Override
    public void onClick(View v) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebDownloadEvent downloadApkEvent) {
        // Both outcomes close the screen and dismiss any progress dialog; only failure or a null
        // event adds a toast.
        if (downloadApkEvent != null && downloadApkEvent.isSuccess) {

            finish();
            dismissProgressDialog();
        } else {

            finish();
            dismissProgressDialog();
            Toast.makeText(this, getResources().getString(R.string.down_fail),
                    Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onStart(String status, boolean isReturnMainPage) {
        super.onStart(status, isReturnMainPage);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Hardware back walks page history as finishActivity does; with no history it finishes
            // and still passes the key to the base handler.
            if (web_view.canGoBack()) {
                web_view.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    private void dismissProgressDialog() {
        // The check covers the case where showProgressDialog never ran.
        if (progressdialog != null) {
            progressdialog.dismiss();
        }
    }

    private void showProgressDialog() {
        // Each call builds a new dialog the user cannot cancel and replaces the reference to any
        // earlier one.
        progressdialog = new ProgressDialog(this);
        progressdialog.setCancelable(false);
        if (progressdialog != null) {

            progressdialog.setMessage(getResources().getString(R.string.loading_text));
            progressdialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onError(String action, String errCode) {
        super.onError(action, errCode);
    }

    @Override
    public void onSuccess(String action, Object obj) {
    }

    @Override
    public void onHttpFinish(String action) {
    }

}
