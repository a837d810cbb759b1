/*
 * Looks up the notification switches, their reminder text views and the drawer layout in an
 * inflated layout, stores them in the activity's fields, and clears them again on unbind. No click
 * handlers are attached here.
 */
package com.qualafen.pelteria.ui.settings.notifications;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity_ViewBinding;

public class SettingsNotificationsActivity_ViewBinding extends AbsDrawerActivity_ViewBinding {
  private SettingsNotificationsActivity target;

  public SettingsNotificationsActivity_ViewBinding(SettingsNotificationsActivity target,
      View source) {
    // The drawer base class binds its own fields first.
    super(target, source);

    this.target = target;

    // A missing id or a wrong view type throws during construction, naming the field in the
    // message.
    target.switchDelivery = Utils.findRequiredViewAsType(source, R.id.switch_delivery, "field 'switchDelivery'", SwitchCompat.class);
    target.switchNewVendors = Utils.findRequiredViewAsType(source, R.id.switch_new_popup, "field 'switchNewVendors'", SwitchCompat.class);
    target.deliveryReminderTv = Utils.findRequiredViewAsType(source, R.id.delivery_reminder_tv, "field 'deliveryReminderTv'", TextView.class);
    target.newPopupReminderTv = Utils.findRequiredViewAsType(source, R.id.new_popup_reminder_tv, "field 'newPopupReminderTv'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
  }

  @Override
  public void unbind() {
    SettingsNotificationsActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.switchDelivery = null;
    target.switchNewVendors = null;
    target.deliveryReminderTv = null;
    target.newPopupReminderTv = null;
    target.drawerLayout = null;

    // Superclass fields are released last, after this class's fields.
    super.unbind();
  }
}
