/*
 * Shows an app update prompt from the nem_verson_window layout, filled with the version number and
 * update text of an AppVersion. The getForced value picks between two modes. A value of 0 leaves
 * only the update-now button. Any other value also offers a later button and a close icon, and
 * lets outside touches dismiss the window. The update-now button hands the window to the
 * OnCallBack without dismissing it.
 */
package com.calmedor.dcbox.mirupeeview.popupwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mode.AppVersion;

/**
 * app更新窗口
 */
public class VersionWindow extends PopupWindow {
    private View view;
    private ImageView imageView;
    private TextView tvversion;
    private TextView tvinfo;
    private TextView tvNow;
    private TextView tvlater;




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

    @SuppressLint("ObsoleteSdkInt")
    public VersionWindow(Activity activity, AppVersion version, final OnCallBack callBack) {
        super(activity);
        this.view = View.inflate(activity, R.layout.nem_verson_window, null);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2){
            view.measure(0,0);
        }

        //布局
        this.tvversion=view.findViewById(R.id.tv_verson);
        this.tvinfo=view.findViewById(R.id.tv_info);
        this.tvNow = view.findViewById(R.id.tv_now);
        this.tvlater = view.findViewById(R.id.tv_later);
        this.imageView = view.findViewById(R.id.iv_close);

        // version is dereferenced here and below, so it must be non-null.
        tvversion.setText(version.getVersionNum());
        tvinfo.setText(version.getUpdateInfo());
        // When getForced() returns 0, the window is not focusable, ignores outside touches, and
        // hides the later button and close icon, leaving update-now as the only control. A value
        // of 1 keeps all three controls and makes the window focusable.
        if (version.getForced()==0){
            setFocusable(false);
            setOutsideTouchable(false);
            tvlater.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        else {
            setFocusable(true);
            setOutsideTouchable(true);
        }



        //现在更新
        this.tvNow.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window stays open after the callback, so the caller dismisses it if needed.
                if (callBack != null) {
                    callBack.callBack(VersionWindow.this);
                }
            }
        });

        //以后更新
        imageView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvlater.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style_from_bottom);
        // Zero alpha in 0xffffff makes this background transparent behind the layout.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);



    }

    public interface OnCallBack {
        void callBack(VersionWindow window);
    }
}
