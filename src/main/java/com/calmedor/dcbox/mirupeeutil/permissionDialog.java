/*
 * A consent dialog assembled as a builder. builder() inflates the layout, caches its child views
 * and creates the Dialog. Each setter writes into those cached views and returns this for
 * chaining, while show, dismiss and isAgreeChecked work on the same fields. Because only builder()
 * fills the fields, any other method called before it has nothing to act on.
 */
package com.calmedor.dcbox.mirupeeutil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmedor.dcbox.R;

/**
 * Consent dialog: a message, an agreement line with a checkbox, and two buttons. Call builder()
 * first, then the setters, then show(). The buttons do not dismiss the dialog themselves.
 */
public class permissionDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtMsg;
    private TextView txtInfo;
    private CheckBox checkBox;
    private TextView btnNegative;
    private TextView btnPositive;

    public permissionDialog(Context context) {
        this.context = context;
    }

    public permissionDialog builder() {
        // Inflated without a parent, so the root layout's size is not applied; the window size is
        // set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        txtMsg = view.findViewById(R.id.tv_permission_msg);
        txtInfo = view.findViewById(R.id.tv_permission_info);
        checkBox = view.findViewById(R.id.cb_permission_agree);
        btnNegative = view.findViewById(R.id.btn_permission_negative);
        btnPositive = view.findViewById(R.id.btn_permission_positive);

        dialog = new Dialog(context);
        // The window feature has to be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background and shape show in
            // place of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // 85% of the screen width, e.g. 1080 px gives 918 px, while the height wraps the
            // content.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public permissionDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    /**
     * The text's ClickableSpans only react to taps because of the LinkMovementMethod.
     */
    public permissionDialog setInfoSpannableStringBuilder(SpannableStringBuilder builder) {
        txtInfo.setText(builder);
        txtInfo.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the coloured box drawn behind a tapped span.
        txtInfo.setHighlightColor(Color.TRANSPARENT);
        return this;
    }

    public permissionDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        btnNegative.setText(text);
        // colorRes is a colour resource id resolved through ContextCompat, not a colour value, so
        // passing a raw value such as Color.RED makes the lookup fail.
        btnNegative.setTextColor(ContextCompat.getColor(context, colorRes));
        // The listener receives the clicked view; closing the dialog means calling dismiss() from
        // it.
        btnNegative.setOnClickListener(listener);
        return this;
    }

    public permissionDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        btnPositive.setText(text);
        btnPositive.setTextColor(ContextCompat.getColor(context, colorRes));
        btnPositive.setOnClickListener(listener);
        return this;
    }

    public permissionDialog setCancelable(boolean cancelable) {
        // The back key and taps outside the dialog follow the same flag.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Whether the agreement checkbox is ticked.
     */
    public boolean isAgreeChecked() {
        // Can be read at any time, for example in the positive button's listener before going on.
        return checkBox.isChecked();
    }
}
