/*
 * Wires a NearbyPopupsHeaderLayout by assigning its text view and hooking the view_map_bt button
 * to onViewMapClick through a debouncing click listener. The button is kept in a field so unbind
 * can detach that listener. unbind nulls the field, removes the listener and throws if it runs
 * twice.
 */
package com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.nearby_popups;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class NearbyPopupsHeaderLayout_ViewBinding implements Unbinder {
  private NearbyPopupsHeaderLayout target;

  private View mapButton;

  public NearbyPopupsHeaderLayout_ViewBinding(final NearbyPopupsHeaderLayout target,
      View source) {
    this.target = target;

    target.shortWalkText = Utils.findRequiredViewAsType(source, R.id.short_walk_text, "field 'shortWalkText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_map_bt, "method 'onViewMapClick'");
    mapButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMapClick();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyPopupsHeaderLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortWalkText = null;

    // Detaching the listener drops the anonymous listener's hold on target, which this binding has
    // already stopped referencing.
    mapButton.setOnClickListener(null);
    mapButton = null;
  }
}
