/*
 * Binds the nineteen views of the personal-information screen into PInformaActivity after the base
 * title binding has bound its own, and releases them in the opposite order. The single-argument
 * constructor looks views up from the activity's decor view, and the two-argument one takes any
 * root that holds the same ids. Several fields are declared as ClerEdiText, so the views at those
 * ids must be that class or a subclass, not plain text views.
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

public class PInformaActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private PInformaActivity target;

  @UiThread
  public PInformaActivity_ViewBinding(PInformaActivity target) {
    // Searching from the decor view needs the content layout already set on the window, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PInformaActivity_ViewBinding(PInformaActivity target, View source) {
    // The base binding runs first, so a failure in its lookups stops construction before any of
    // these fields are set.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, naming the quoted
    // field in the message. Fields set before the failure stay set.
    target.llheaderlayout = Utils.findRequiredViewAsType(source, R.id.ll_header_layout, "field 'llheaderlayout'", LinearLayout.class);
    target.llbottomlayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llbottomlayout'", LinearLayout.class);
    target.etname = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etname'", ClerEdiText.class);
    target.tvbirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvbirthday'", TextView.class);
    target.tvgender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvgender'", TextView.class);
    target.tvmaritalstatus = Utils.findRequiredViewAsType(source, R.id.tv_marital_status, "field 'tvmaritalstatus'", TextView.class);
    target.tvmanychildren = Utils.findRequiredViewAsType(source, R.id.tv_many_children, "field 'tvmanychildren'", TextView.class);
    target.tvreligious = Utils.findRequiredViewAsType(source, R.id.tv_religious, "field 'tvreligious'", TextView.class);
    target.tveducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tveducation'", TextView.class);
    target.etfathername = Utils.findRequiredViewAsType(source, R.id.et_father_name, "field 'etfathername'", ClerEdiText.class);
    target.etmothername = Utils.findRequiredViewAsType(source, R.id.et_mother_name, "field 'etmothername'", ClerEdiText.class);
    target.tvresidentialtype = Utils.findRequiredViewAsType(source, R.id.tv_residential_type, "field 'tvresidentialtype'", TextView.class);
    target.tvemailaddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'tvemailaddress'", ClerEdiText.class);
    target.tvsocialmediaaccounttype = Utils.findRequiredViewAsType(source, R.id.tv_social_media_account_type, "field 'tvsocialmediaaccounttype'", TextView.class);
    target.etsocialmediaaccount = Utils.findRequiredViewAsType(source, R.id.et_social_media_account, "field 'etsocialmediaaccount'", ClerEdiText.class);
    target.tvcurrentaddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvcurrentaddress'", TextView.class);
    target.etdetailedaddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etdetailedaddress'", ClerEdiText.class);
    target.etcurrentaddresspincode = Utils.findRequiredViewAsType(source, R.id.et_current_address_pin_code, "field 'etcurrentaddresspincode'", ClerEdiText.class);
    target.tvresidenceduration = Utils.findRequiredViewAsType(source, R.id.tv_residence_duration, "field 'tvresidenceduration'", TextView.class);
  }

  @Override
  public void unbind() {
    PInformaActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llheaderlayout = null;
    target.llbottomlayout = null;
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
    target.tvsocialmediaaccounttype = null;
    target.etsocialmediaaccount = null;
    target.tvcurrentaddress = null;
    target.etdetailedaddress = null;
    target.etcurrentaddresspincode = null;
    target.tvresidenceduration = null;

    // The base fields are released last, after every field this class bound.
    super.unbind();
  }
}
