/*
 * Binds the ListView with id list into XinXiListActivity, using the window's decor view as the
 * root by default. unbind clears it, and a second unbind call throws.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class XinXiListActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private XinXiListActivity target;

  @UiThread
  public XinXiListActivity_ViewBinding(XinXiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XinXiListActivity_ViewBinding(XinXiListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no ListView with this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    XinXiListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
