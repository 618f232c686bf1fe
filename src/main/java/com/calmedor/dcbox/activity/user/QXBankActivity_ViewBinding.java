/*
 * Butterknife binding for QXBankActivity. It finds each annotated view by id under the given root
 * and assigns it to the matching field, after the base title activity's binding has filled its own
 * fields. unbind() clears these fields and then the base ones, and can run only once.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class QXBankActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private QXBankActivity target;

  @UiThread
  public QXBankActivity_ViewBinding(QXBankActivity target) {
    // Uses the window's decor view as the root, so every view id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QXBankActivity_ViewBinding(QXBankActivity target, View source) {
    // The base class binding runs first, so the title bar views are set before this class's views.
    super(target, source);

    this.target = target;

    // A missing view, or one of the wrong type, makes binding fail here, and the quoted field name
    // identifies which one.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.select_edittext = Utils.findRequiredViewAsType(source, R.id.select_edittext, "field 'select_edittext'", ClerEdiText.class);
    target.rl_add_bank_name = Utils.findRequiredViewAsType(source, R.id.rl_add_bank_name, "field 'rl_add_bank_name'", RelativeLayout.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", ClerEdiText.class);
    target.tv_add_bank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'tv_add_bank'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
  }

  @Override
  public void unbind() {
    QXBankActivity target = this.target;
    // A second unbind fails fast, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.select_edittext = null;
    target.rl_add_bank_name = null;
    target.et_bank_name = null;
    target.tv_add_bank = null;
    target.tv_add = null;

    // The superclass fields are cleared last, reversing the order used in the constructor.
    super.unbind();
  }
}
