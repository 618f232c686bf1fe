/*
 * Builds a prompt from the idcard_window layout with a next button, a close icon and a background
 * image. Outside touches do not close it. The next button hands the window itself to the
 * OnCallBack so the caller decides what follows, while the close icon dismisses it. refreshData
 * swaps the background image, and the getters and setters expose the inflated child views.
 */
package com.calmedor.dcbox.mirupeeview.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseWindow;

/**
 * 身份证窗口
 */
public class IdCardWindow extends baseWindow {
    private View view;
    private ImageView imageView;
    private TextView tv_next;//下一步
    //背景
    private ImageView iv;


    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getIv() {
        return iv;
    }

    public TextView getTv_next() {
        return tv_next;
    }

    public View getView() {
        return view;
    }


    /**
     * These setters replace only the field, not the view in the layout. For example, setIv makes
     * refreshData draw into the given ImageView instead of the inflated one.
     */
    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setIv(ImageView iv) {
        this.iv = iv;
    }

    public void setTv_next(TextView tv_next) {
        this.tv_next = tv_next;
    }

    public void setView(View view) {
        this.view = view;
    }
    /**
     * Reads the three child views before attaching listeners, so the layout must contain tv_next,
     * iv_close and iv_bg.
     */
    public IdCardWindow(Activity activity, final OnCallBack callBack) {
        super(activity);
        this.view = View.inflate(activity, R.layout.idcard_window, null);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            view.measure(0, 0);
        }
        //布局
        this.tv_next = this.view.findViewById(R.id.tv_next);
        this.imageView = this.view.findViewById(R.id.iv_close);
        this.iv = this.view.findViewById(R.id.iv_bg);

        //下一步
        this.tv_next.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback the next button does nothing, and the window stays open
                // either way.
                if (callBack != null) {
                    callBack.callBack(IdCardWindow.this);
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
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        // Touches outside do not dismiss, so only the close icon or the callback's own code ends
        // the window.
        setOutsideTouchable(false);
        setTouchable(true);
    }

    /**
     * 刷新界面数据
     */
    public void refreshData(int resId) {
        // resId must be a drawable resource id, because it goes straight to setImageResource on
        // the background view.
        iv.setImageResource(resId);

    }

    public interface OnCallBack {
        void callBack(IdCardWindow window);
    }
}
