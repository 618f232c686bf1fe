/*
 * Wires the five fields of TianJiaCardActivity to views in its layout by id and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the search root.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class TianJiaCardActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private TianJiaCardActivity target;

  @UiThread
  public TianJiaCardActivity_ViewBinding(TianJiaCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TianJiaCardActivity_ViewBinding(TianJiaCardActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or is not of the given type;
    // the quoted text names the field in that error.
    target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'fullNameEditText'", ClerEdiText.class);
    target.bankTextView = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'bankTextView'", TextView.class);
    target.nextTextView = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'nextTextView'", TextView.class);
    target.cardNumEditText = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'cardNumEditText'", ClerEdiText.class);
    target.etifsc = Utils.findRequiredViewAsType(source, R.id.et_ifsc, "field 'etifsc'", ClerEdiText.class);
  }

  @Override
  public void unbind() {
    TianJiaCardActivity target = this.target;
    // A second unbind call fails here instead of silently clearing an already-released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameEditText = null;
    target.bankTextView = null;
    target.nextTextView = null;
    target.cardNumEditText = null;
    target.etifsc = null;

    // Subclass fields are cleared before the base class releases its own.
    super.unbind();
  }
}
