/*
 * Connects BMActivity's annotated fields to views in its layout, and sends clicks on
 * txt_get_money_now to target.onClick through a debouncing listener. unbind clears those fields
 * and the listener, and it can run only once per binding.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.youth.banner.Banner;

public class BMActivity_ViewBinding implements Unbinder {
    private BMActivity target;

    private View view7f09030f;

    @UiThread
    public BMActivity_ViewBinding(BMActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BMActivity_ViewBinding(final BMActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.txt_borrow_money_money = Utils.findRequiredViewAsType(source, R.id.txt_borrow_money_money, "field 'txt_borrow_money_money'", TextView.class);
        target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_get_money_now, "method 'onClick'");
        // Kept so that unbind can detach the listener from the same view.
        view7f09030f = view;
        // The debouncing listener drops clicks that come in quick succession, so a double tap
        // starts MCListActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BMActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.banner = null;
        target.txt_borrow_money_money = null;
        target.rl_left = null;
        target.tv_title = null;
        target.iv_banner = null;

        view7f09030f.setOnClickListener(null);
        view7f09030f = null;
    }
}
