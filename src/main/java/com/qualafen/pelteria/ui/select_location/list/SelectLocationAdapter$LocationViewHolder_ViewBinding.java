/*
 * Looks up a location row's text view for its view holder and nulls it on unbind.
 */
package com.qualafen.pelteria.ui.select_location.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class SelectLocationAdapter$LocationViewHolder_ViewBinding implements Unbinder {
  private SelectLocationAdapter.LocationViewHolder holder;

  public SelectLocationAdapter$LocationViewHolder_ViewBinding(
      SelectLocationAdapter.LocationViewHolder holder, View source) {
    this.holder = holder;

    // This throws if the row layout has no location_name view or it is not a TextView.
    holder.name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'name'",
        TextView.class);
  }

  @Override
  public void unbind() {
    SelectLocationAdapter.LocationViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // With the reference dropped first, a second unbind reaches the exception above.
    this.holder = null;

    holder.name = null;
  }
}
