/*
 * Binds the message-center activity's four row layouts on top of what the base title binding
 * binds. It releases them in reverse order: its own fields first, then the base's.
 */
package com.calmedor.dcbox.activity.user;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calmedor.dcbox.R;
import com.calmedor.dcbox.mirupeebase.baseTitleActivity_ViewBinding;

public class MessageCActivity_ViewBinding extends baseTitleActivity_ViewBinding {
  private MessageCActivity target;

  @UiThread
  public MessageCActivity_ViewBinding(MessageCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCActivity_ViewBinding(MessageCActivity target, View source) {
    // The base binding runs first so its title views are bound before the subclass fields.
    super(target, source);

    this.target = target;

    target.rlbill = Utils.findRequiredViewAsType(source, R.id.rl_bill, "field 'rlbill'", RelativeLayout.class);
    target.rlbillingmessage = Utils.findRequiredViewAsType(source, R.id.rl_billing_message, "field 'rlbillingmessage'", RelativeLayout.class);
    target.rlannouncement = Utils.findRequiredViewAsType(source, R.id.rl_announcement, "field 'rlannouncement'", RelativeLayout.class);
    target.rlannouncementmessage = Utils.findRequiredViewAsType(source, R.id.rl_announcement_message, "field 'rlannouncementmessage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageCActivity target = this.target;
    // Calling unbind twice fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlbill = null;
    target.rlbillingmessage = null;
    target.rlannouncement = null;
    target.rlannouncementmessage = null;

    // The superclass releases its own fields after these, so teardown mirrors construction.
    super.unbind();
  }
}
