/*
 * Offers two ways to show the same progress layout with its message hidden. One is an instance of
 * this non-cancelable Dialog with a three-bounce spinner. The other is the static show, which
 * builds and shows a ProgressDialog and then swaps in the layout.
 */
package com.calmedor.dcbox.mirupeeview;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeeview.progressing.SpinKitView;
import com.calmedor.dcbox.mirupeeview.progressing.SpriteFactory;
import com.calmedor.dcbox.mirupeeview.progressing.Style;

public class LoadingDialog extends Dialog {
    private Context context;
    public LoadingDialog(Context context) {
        super(context, R.style.loadingdialog);
        this.context = context;
        init();
    }
    private void init() {
        setContentView(R.layout.jindu_lqc_progress_view);
        setCanceledOnTouchOutside(false);
        // Neither back nor outside taps dismiss it, so the owner must call dismiss.
        setCancelable(false);
        SpinKitView spinKitView = findViewById(R.id.progress_img);
        findViewById(R.id.tv_message).setVisibility(View.GONE);
        spinKitView.setIndeterminateDrawable(SpriteFactory.create(Style.THREE_BOUNCE));
    }
    public static ProgressDialog show(Context context) {
        ProgressDialog dialog = ProgressDialog.show(context, null, null, true, false);
        dialog.setContentView(R.layout.jindu_lqc_progress_view);
        dialog.findViewById(R.id.tv_message).setVisibility(View.GONE);
        return dialog;
    }
    public void showMsg() {
        // Only reveals the message view; its text is whatever the layout or caller set.
        findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
    }
}
