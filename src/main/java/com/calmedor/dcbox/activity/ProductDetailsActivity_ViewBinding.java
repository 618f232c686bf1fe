/*
 * Wires ProductDetailsActivity's annotated fields and download click to views under a root view,
 * and undoes that on unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument one lets the base binding bind its views first, then looks up each
 * required view by id and casts it to the field's type. unbind may run once: it clears every
 * field, detaches the click listener, then calls the base unbind.
 */
package com.calmedor.dcbox.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class ProductDetailsActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ProductDetailsActivity target;

  /**
   * Kept so unbind can remove the listener installed here.
   */
  private View downloadView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // description string names the field in that error.
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product_details_type, "field 'imgProduct'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_product_details_type, "field 'txtName'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_product_details_amount, "field 'txtAmount'", TextView.class);
    target.txtDays = Utils.findRequiredViewAsType(source, R.id.txt_product_details_days, "field 'txtDays'", TextView.class);
    target.txtInterestRate = Utils.findRequiredViewAsType(source, R.id.txt_product_details_per_day, "field 'txtInterestRate'", TextView.class);
    target.txtFee = Utils.findRequiredViewAsType(source, R.id.txt_product_details_fee, "field 'txtFee'", TextView.class);
    target.mlytproductdetailsloanterms = Utils.findRequiredViewAsType(source, R.id.lyt_loan_terms, "field 'mlytproductdetailsloanterms'", LinearLayout.class);
    target.mwebproductdetailsloanterms = Utils.findRequiredViewAsType(source, R.id.web_product_details_loan_terms, "field 'mwebproductdetailsloanterms'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.txt_download, "method 'download'");
    downloadView = view;
    // The debouncing listener drops taps that follow too quickly, so rapid taps cause one download
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.download(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgProduct = null;
    target.txtName = null;
    target.txtAmount = null;
    target.txtDays = null;
    target.txtInterestRate = null;
    target.txtFee = null;
    target.mlytproductdetailsloanterms = null;
    target.mwebproductdetailsloanterms = null;

    downloadView.setOnClickListener(null);
    downloadView = null;

    // Base unbind runs last, after this class's fields and listener are released.
    super.unbind();
  }
}
