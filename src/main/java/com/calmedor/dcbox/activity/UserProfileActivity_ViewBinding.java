/*
 * Binds the views of UserProfileActivity's layout to its fields and clears them again, following
 * the ButterKnife generated-binding pattern. The one-argument constructor searches the activity's
 * window decor view, and the two-argument one searches any given view after the base class binds
 * its own fields. unbind may run only once: it nulls every field this class set, then lets the
 * base class clear its part.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class UserProfileActivity_ViewBinding extends baseTitleActivity_ViewBinding {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private UserProfileActivity target;

    @UiThread
    public UserProfileActivity_ViewBinding(UserProfileActivity target) {
        // Uses the whole window, so every id in the activity's layout can be reached.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type, so layout ids and field types must stay in step.
        target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
        target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tvgender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvgender'", TextView.class);
        target.tv_marital_status = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'tv_marital_status'", TextView.class);
        target.tvmanychildren = Utils.findRequiredViewAsType(source, R.id.tv_many_children, "field 'tvmanychildren'", TextView.class);
        target.tvreligious = Utils.findRequiredViewAsType(source, R.id.tv_religious, "field 'tvreligious'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.tvnext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvnext'", TextView.class);
        target.tv_social_media_account_type = Utils.findRequiredViewAsType(source, R.id.tv_social_media_account_type, "field 'tv_social_media_account_type'", TextView.class);
        // The input fields are bound as ClerEdiText, so their layout elements must be of that
        // class.
        target.etsocialmediaaccount = Utils.findRequiredViewAsType(source, R.id.et_social_media_account, "field 'etsocialmediaaccount'", ClerEdiText.class);
        target.tvemailaddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvemailaddress'", ClerEdiText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", ClerEdiText.class);
        target.etMiddleName = Utils.findRequiredViewAsType(source, R.id.et_middle_name, "field 'etMiddleName'", ClerEdiText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", ClerEdiText.class);
        target.edtPanCardNum = Utils.findRequiredViewAsType(source, R.id.edt_pan_card_num, "field 'edtPanCardNum'", ClerEdiText.class);
        target.edtAadhaarId = Utils.findRequiredViewAsType(source, R.id.edt_aadhaar_id, "field 'edtAadhaarId'", ClerEdiText.class);
    }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second unbind throws instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_step1 = null;
        target.tv_step2 = null;
        target.tv_birthday = null;
        target.tvgender = null;
        target.tv_marital_status = null;
        target.tvmanychildren = null;
        target.tvreligious = null;
        target.tv_education = null;
        target.tvnext = null;
        target.tv_social_media_account_type = null;
        target.etsocialmediaaccount = null;
        target.tvemailaddress = null;
        target.etFirstName = null;
        target.etMiddleName = null;
        target.etLastName = null;
        target.edtPanCardNum = null;
        target.edtAadhaarId = null;

        // The base class clears its own fields last, after this class's fields.
        super.unbind();
    }
}
