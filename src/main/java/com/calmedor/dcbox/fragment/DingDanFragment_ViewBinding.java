/*
 * Butter Knife binding for DingDanFragment: the constructor finds each view by id in the inflated
 * source view and assigns it to the fragment's package-private field, and unbind nulls those
 * fields. Lookups are required, so a missing id or wrong view type fails at bind time with the
 * field name in the message.
 */
package com.calmedor.dcbox.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calmedor.dcbox.R;

public class DingDanFragment_ViewBinding implements Unbinder {
    private DingDanFragment target;

    @UiThread
    public DingDanFragment_ViewBinding(DingDanFragment target, View source) {
        this.target = target;

        // Each id here must match the @BindView annotation on the matching fragment field.
        target.rlleft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlleft'", RelativeLayout.class);
        target.mtxttitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mtxttitle'", TextView.class);
        target.lllist = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'lllist'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lvorderlist = Utils.findRequiredViewAsType(source, R.id.lv_order_list, "field 'lvorderlist'", RecyclerView.class);
        target.llnodata = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llnodata'", LinearLayout.class);
        target.mTxtTips = Utils.findRequiredViewAsType(source, R.id.txt_tips, "field 'mTxtTips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DingDanFragment target = this.target;
        // Nulling target marks the binding as used, so a second unbind call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlleft = null;
        target.mtxttitle = null;
        target.lllist = null;
        target.refreshLayout = null;
        target.lvorderlist = null;
        target.llnodata = null;
        target.mTxtTips = null;
    }
}
