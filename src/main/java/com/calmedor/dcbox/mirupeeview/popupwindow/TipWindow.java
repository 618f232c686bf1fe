/*
 * Builds a prompt from the tip_window layout whose top icon, title and body text come from the
 * constructor arguments and stay fixed afterwards. The next button passes the window to the
 * OnCallBack without closing it. The close icon dismisses it, and outside touches are ignored.
 */
package com.calmedor.dcbox.mirupeeview.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseWindow;

/**
 * 提示窗口
 */
public class TipWindow extends baseWindow {
    private View view;
    private ImageView imageView;
    private TextView tvNext;//下一步
    private TextView tvTitle;//标题
    private TextView tvContent;//内容
    private ImageView ivTitle;//标题顶部图标

    @Override
    public int getAnimationStyle() {
        return super.getAnimationStyle();
    }

    @Override
    public Drawable getBackground() {
        return super.getBackground();
    }

    @Override
    public boolean getOverlapAnchor() {
        return super.getOverlapAnchor();
    }

    /**
     * @param activity
     * @param id       标题顶部图标
     * @param title    标题文字
     * @param content  内容文字
     * @param callBack 点击下一步回调
     */
    public TipWindow(Activity activity, int id, String title, String content, final OnCallBack callBack) {
        super(activity);
        this.view = View.inflate(activity, R.layout.tip_window, null);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            view.measure(0, 0);
        }
        //布局
        this.tvNext = this.view.findViewById(R.id.tv_next);
        this.imageView = this.view.findViewById(R.id.iv_close);
        this.tvTitle = this.view.findViewById(R.id.tv_title);
        this.tvContent = this.view.findViewById(R.id.tv_content);
        this.ivTitle = this.view.findViewById(R.id.iv_title);
        // The title icon and texts are set before the listeners and window options, and nothing
        // later changes them.
        this.ivTitle.setImageResource(id);
        this.tvTitle.setText(title);
        this.tvContent.setText(content);
        //下一步
        this.tvNext.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the next button does nothing, and the window stays open.
                if (callBack != null) {
                    callBack.callBack(TipWindow.this);
                }
            }
        });
        //退出
        this.imageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The ColorDrawable is transparent because 0xffffff has zero alpha; the visible surface
        // comes from the layout.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        // Outside touches do not dismiss, so the close icon or the callback's own code must close
        // the window.
        setOutsideTouchable(false);
        setTouchable(true);
    }

    public interface OnCallBack {
        void callBack(TipWindow window);
    }
}
