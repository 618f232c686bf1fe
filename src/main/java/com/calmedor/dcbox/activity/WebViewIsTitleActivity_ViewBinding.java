/*
 * Binds the progress bar and WebView of WebViewIsTitleActivity's layout to its fields after the
 * base class binds its own. unbind clears both fields and throws if it runs a second time.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class WebViewIsTitleActivity_ViewBinding extends baseTitleActivity_ViewBinding {
    private WebViewIsTitleActivity target;

    @UiThread
    public WebViewIsTitleActivity_ViewBinding(WebViewIsTitleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewIsTitleActivity_ViewBinding(WebViewIsTitleActivity target, View source) {
        super(target, source);

        this.target = target;

        // The layout must contain progress_bar and web_view with these types, or binding throws
        // with the field name.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    }

    @Override
    public void unbind() {
        WebViewIsTitleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both fields are nulled before the base class clears its own.
        target.progressBar = null;
        target.web_view = null;

        super.unbind();
    }
}
