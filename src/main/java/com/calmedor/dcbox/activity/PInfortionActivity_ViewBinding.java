/*
 * Connects each view field of PInfortionActivity to its view in the layout and clears those links
 * again. The one-argument constructor uses the window's decor view as the root, and the
 * two-argument one finds each id with Utils.findRequiredViewAsType, which fails if the view is
 * absent or of another class and uses the quoted text in that error. unbind may be called only
 * once: it drops the target, nulls every field, then lets the base class release its own views.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;
import com.calmedor.dcbox.mirupeeview.ClerEdiText;

public class PInfortionActivity_ViewBinding extends baseTitleActivity_ViewBinding {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private PInfortionActivity target;
    @UiThread
    public PInfortionActivity_ViewBinding(PInfortionActivity target) {
        // Delegates with the window's decor view as root, so lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public PInfortionActivity_ViewBinding(PInfortionActivity target, View source) {
        // The base class binds its own views first, then this constructor fills the form's fields.
        super(target, source);
        this.target = target;

        // Each lookup throws when the id is not found or the view is not of the given class; the
        // quoted text only labels that error.
        target.tvstep1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'textView'", TextView.class);
        target.tvstep2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'view1'", TextView.class);
        target.tvstep3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'textView1'", TextView.class);
        target.tvstep4 = Utils.findRequiredViewAsType(source, R.id.tv_step4, "field 'tvstep4'", TextView.class);
        target.tvstep5 = Utils.findRequiredViewAsType(source, R.id.tv_step5, "field 'textView2'", TextView.class);

        target.etname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'clearEditText'", ClerEdiText.class);


        target.tvbirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'textView3'", TextView.class);

        target.tvgender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'textView4'", TextView.class);

        target.tvmaritalstatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'tvmaritalstatus'", TextView.class);

        target.tvmanychildren = Utils.findRequiredViewAsType(source, R.id.tv_many_children, "field 'tvmanychildren'", TextView.class);

        target.tvreligious = Utils.findRequiredViewAsType(source, R.id.tv_religious, "field 'tvreligious'", TextView.class);
        target.tveducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tveducation'", TextView.class);
        target.etfathername = Utils.findRequiredViewAsType(source, R.id.et_father_name, "field 'etfathername'", ClerEdiText.class);
        target.etmothername = Utils.findRequiredViewAsType(source, R.id.et_mother_name, "field 'clearEditText1'", ClerEdiText.class);
        target.tvresidentialtype = Utils.findRequiredViewAsType(source, R.id.tv_residential_type, "field 'tvresidentialtype'", TextView.class);
        target.tvemailaddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvemailaddress'", ClerEdiText.class);
        target.tv_social_media_account_type = Utils.findRequiredViewAsType(source, R.id.tv_social_media_account_type, "field 'tv_social_media_account_type'", TextView.class);
        target.etsocialmediaaccount = Utils.findRequiredViewAsType(source, R.id.et_social_media_account, "field 'etsocialmediaaccount'", ClerEdiText.class);
        target.tvcurrentaddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvcurrentaddress'", TextView.class);
        target.etdetailedaddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etdetailedaddress'", ClerEdiText.class);
        target.etcurrentaddresspincode = Utils.findRequiredViewAsType(source, R.id.et_current_address_pin_code, "field 'etcurrentaddresspincode'", ClerEdiText.class);
        target.tvresidenceduration = Utils.findRequiredViewAsType(source, R.id.tv_residence_duration, "field 'tvresidenceduration'", TextView.class);
        target.tvnext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'textView5'", TextView.class);
        target.tv_credit_authorization_agreement = Utils.findRequiredViewAsType(source, R.id.tv_credit_authorization_agreement, "field 'tv_credit_authorization_agreement'", TextView.class);
    }

    @Override
    public void unbind() {
        PInfortionActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail the check above.
        this.target = null;
        // Nulling every field lets the activity drop its view references; the activity must not
        // touch these fields after this point.
        target.tvstep1 = null;
        target.tvstep2 = null;
        target.tvstep3 = null;
        target.tvstep4 = null;
        target.tvstep5 = null;
        target.etname = null;
        target.tvbirthday = null;
        target.tvgender = null;
        target.tvmaritalstatus = null;
        target.tvmanychildren = null;
        target.tvreligious = null;
        target.tveducation = null;
        target.etfathername = null;
        target.etmothername = null;
        target.tvresidentialtype = null;
        target.tvemailaddress = null;
        target.tv_social_media_account_type = null;
        target.etsocialmediaaccount = null;
        target.tvcurrentaddress = null;
        target.etdetailedaddress = null;
        target.etcurrentaddresspincode = null;
        target.tvresidenceduration = null;
        target.tvnext = null;
        target.tv_credit_authorization_agreement = null;

        // Base bindings are released last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
