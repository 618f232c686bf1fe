/*
 * Binds the bank-info screen's eight annotated fields on top of the fields bound by the
 * baseTitleActivity binding. It sets no click listeners, because the activity attaches them in
 * initListeners. unbind clears these fields first and then lets the base clear its own; a second
 * call throws.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class BankCardSimpleInfoActivity_ViewBinding extends baseTitleActivity_ViewBinding {
    private BankCardSimpleInfoActivity target;

    @UiThread
    public BankCardSimpleInfoActivity_ViewBinding(BankCardSimpleInfoActivity target) {
        // Uses the decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardSimpleInfoActivity_ViewBinding(BankCardSimpleInfoActivity target, View source) {
        // The base binding runs first and binds the fields declared by baseTitleActivity from the
        // same source view.
        super(target, source);

        this.target = target;

        // Each lookup throws when the id is missing or the view is not of the given type;
        // tv_full_name, et_card_num and et_ifsc must be ClerEdiText.
        target.tvstep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tvstep1'", TextView.class);
        target.tvstep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tvstep2'", TextView.class);
        target.tvstep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tvstep3'", TextView.class);
        target.tv_full_name = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tv_full_name'", ClerEdiText.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", ClerEdiText.class);
        target.et_ifsc = Utils.findRequiredViewAsType(source, R.id.et_ifsc, "field 'et_ifsc'", ClerEdiText.class);
    }

    @Override
    public void unbind() {
        BankCardSimpleInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvstep1 = null;
        target.tvstep2 = null;
        target.tvstep3 = null;
        target.tv_full_name = null;
        target.tv_bank = null;
        target.tv_next = null;
        target.et_card_num = null;
        target.et_ifsc = null;

        // The base clears its own fields last, after this subclass has released its target.
        super.unbind();
    }
}
