/*
 * Binds FaceDiscernActivity's preview surface and its take button, and routes clicks on that
 * button to take. It extends the base title binding. unbind clears the fields and the click
 * listener, then hands off to the base unbind.
 */
package com.calmedor.dcbox.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class FaceDiscernActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private FaceDiscernActivity target;

  private View takeView;

  @UiThread
  public FaceDiscernActivity_ViewBinding(FaceDiscernActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceDiscernActivity_ViewBinding(final FaceDiscernActivity target, View source) {
    super(target, source);

    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    // The view is looked up once and then cast, so the same instance serves as the mimgtake field
    // and as the click target.
    View view = Utils.findRequiredView(source, R.id.img_take, "field 'mimgtake' and method 'take'");
    target.mimgtake = Utils.castView(view, R.id.img_take, "field 'mimgtake'", ImageView.class);
    // The view is kept so unbind can detach its listener after the field has been nulled.
    takeView = view;
    // The debouncing listener drops rapid repeat taps, so take is not called twice for one burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.take(v);
      }
    });
  }

  @Override
  public void unbind() {
    FaceDiscernActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.mimgtake = null;

    // Detaching the listener stops the view from calling into the unbound activity.
    takeView.setOnClickListener(null);
    takeView = null;

    super.unbind();
  }
}
