/*
 * Binds the delivery and location TextViews of an event row holder to the views with those ids in
 * source, failing if either is missing or not a TextView. unbind sets both fields back to null.
 */
package com.qualafen.pelteria.ui.myfooda.eventselector.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class EventSelectorAdapter$EventViewHolder_ViewBinding implements Unbinder {
  private EventSelectorAdapter.EventViewHolder target;

  public EventSelectorAdapter$EventViewHolder_ViewBinding(EventSelectorAdapter.EventViewHolder target, View source) {
    this.target = target;

    target.delivery = Utils.findRequiredViewAsType(source, R.id.delivery, "field 'delivery'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the holder's fields, so any later unbind finds null and throws
    // IllegalStateException.
    EventSelectorAdapter.EventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delivery = null;
    target.location = null;
  }
}
