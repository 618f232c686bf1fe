/*
 * Binds BodyLSActivity's tv_next on top of the base title binding, and the activity attaches its
 * click listener. unbind clears tv_next, then the base fields, and throws if called twice.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class BodyLSActivity_ViewBinding extends baseTitleActivity_ViewBinding {
    private BodyLSActivity target;

    @UiThread
    public BodyLSActivity_ViewBinding(BodyLSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BodyLSActivity_ViewBinding(BodyLSActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks a TextView with the id tv_next.
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    }

    @Override
    public void unbind() {
        BodyLSActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_next = null;

        super.unbind();
    }
}
