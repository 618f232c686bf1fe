/*
 * Assigns each of CITionActivity's fourteen bound fields from the view tree when constructed, and
 * sets them all back to null on unbind. baseTitleActivity_ViewBinding handles its own fields: its
 * constructor runs first and its unbind runs last.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class CITionActivity_ViewBinding extends baseTitleActivity_ViewBinding {

    private CITionActivity target;

    @UiThread
    public CITionActivity_ViewBinding(CITionActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CITionActivity_ViewBinding(CITionActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup through ButterKnife's Utils throws if the id is absent or the view is not of
        // the named class. The quoted field name appears in that error message.
        target.llHeaderLayout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'llHeaderLayout'", LinearLayout.class);
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
        target.tvrelativepersonone = Utils.findRequiredViewAsType(source, R.id.tv_relative_person_one, "field 'tvrelativepersonone'", TextView.class);
        // The name fields are bound as ClerEdiText and the phone fields as plain TextView,
        // matching the field types declared in the activity.
        target.et_relative_name_one = Utils.findRequiredViewAsType(source, R.id.et_relative_name_one, "field 'et_relative_name_one'", ClerEdiText.class);
        target.et_relative_phone_num_one = Utils.findRequiredViewAsType(source, R.id.et_relative_phone_num_one, "field 'et_relative_phone_num_one'", TextView.class);
        target.tvrelativepersontwo = Utils.findRequiredViewAsType(source, R.id.tv_relative_person_two, "field 'tvrelativepersontwo'", TextView.class);
        target.etrelativenametwo = Utils.findRequiredViewAsType(source, R.id.et_relative_name_two, "field 'etrelativenametwo'", ClerEdiText.class);
        target.etrelativephonenumtwo = Utils.findRequiredViewAsType(source, R.id.et_relative_phone_num_two, "field 'etrelativephonenumtwo'", TextView.class);
        target.tvotherpersonone = Utils.findRequiredViewAsType(source, R.id.tv_other_person_one, "field 'tvotherpersonone'", TextView.class);
        target.etOtherNameOne = Utils.findRequiredViewAsType(source, R.id.et_other_name_one, "field 'etOtherNameOne'", ClerEdiText.class);
        target.etOtherPhoneNumOne = Utils.findRequiredViewAsType(source, R.id.et_other_phone_num_one, "field 'etOtherPhoneNumOne'", TextView.class);
        target.tvotherpersontwo = Utils.findRequiredViewAsType(source, R.id.tv_other_person_two, "field 'tvotherpersontwo'", TextView.class);
        target.etOtherNameTwo = Utils.findRequiredViewAsType(source, R.id.et_other_name_two, "field 'etOtherNameTwo'", ClerEdiText.class);
        target.etotherphonenumtwo = Utils.findRequiredViewAsType(source, R.id.et_other_phone_num_two, "field 'etotherphonenumtwo'", TextView.class);
    }

    @Override
    public void unbind() {
        CITionActivity target = this.target;
        // Nulling target on the first call makes a repeated unbind fail here instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here, so a field bound there needs a
        // matching line here.
        target.llHeaderLayout = null;
        target.llBottomLayout = null;
        target.tvrelativepersonone = null;
        target.et_relative_name_one = null;
        target.et_relative_phone_num_one = null;
        target.tvrelativepersontwo = null;
        target.etrelativenametwo = null;
        target.etrelativephonenumtwo = null;
        target.tvotherpersonone = null;
        target.etOtherNameOne = null;
        target.etOtherPhoneNumOne = null;
        target.tvotherpersontwo = null;
        target.etOtherNameTwo = null;
        target.etotherphonenumtwo = null;
        super.unbind();
    }
}
