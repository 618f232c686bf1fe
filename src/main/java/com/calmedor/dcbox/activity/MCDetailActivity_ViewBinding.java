/*
 * Copies four views of the order product screen into MCDetailActivity's @BindView fields, and sets
 * them back to null on unbind. The one-argument constructor searches the window's decor view.
 * unbind throws if called a second time, and it clears these fields before the base binding's
 * fields.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class MCDetailActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private MCDetailActivity target;

  @UiThread
  public MCDetailActivity_ViewBinding(MCDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCDetailActivity_ViewBinding(MCDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivstatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivstatus'", ImageView.class);
    target.tvstatustitle = Utils.findRequiredViewAsType(source, R.id.tv_status_title, "field 'tvstatustitle'", TextView.class);
    target.tvstatusinfo = Utils.findRequiredViewAsType(source, R.id.tv_status_info, "field 'tvstatusinfo'", TextView.class);
    // This view must be a RecyclerView, because onSuccess gives it a layout manager and an
    // adapter.
    target.rvproductlist = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvproductlist'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MCDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivstatus = null;
    target.tvstatustitle = null;
    target.tvstatusinfo = null;
    target.rvproductlist = null;

    super.unbind();
  }
}
