/*
 * Connects BAActivity's listView field to the R.id.list view when constructed and sets it back to
 * null on unbind.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class BAActivity_ViewBinding extends baseTitleActivity_ViewBinding {

    private BAActivity target;

    @UiThread
    public BAActivity_ViewBinding(BAActivity target) {
        // With no explicit root, the view is looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BAActivity_ViewBinding(BAActivity target, View source) {
        super(target, source);
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        BAActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        super.unbind();
    }
}
