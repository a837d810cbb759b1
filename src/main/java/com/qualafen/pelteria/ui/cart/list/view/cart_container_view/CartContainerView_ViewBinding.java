/*
 * Binds CartContainerView's list, header, footer and location-select views by id and sends
 * location-select clicks to onLocationSelectClicked(); unbind() clears the fields and the
 * listener. The constructor throws if the source view lacks one of these ids or holds a view of
 * another type under it.
 */
package com.qualafen.pelteria.ui.cart.list.view.cart_container_view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class CartContainerView_ViewBinding implements Unbinder {
  private CartContainerView target;

  /**
   * Saved so unbind() can detach the click listener after the field has been nulled.
   */
  private View viewLocationSelect;

  public CartContainerView_ViewBinding(final CartContainerView target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvHeader'", TextView.class);
    target.tvFooter = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'tvFooter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_select, "field 'locationSelect' and method 'onLocationSelectClicked'");
    target.locationSelect = Utils.castView(view, R.id.location_select, "field 'locationSelect'", TextView.class);
    viewLocationSelect = view;
    // Debounced, so taps in quick succession do not each reach the presenter's onContinue().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationSelectClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CartContainerView target = this.target;
    // A second unbind() throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvHeader = null;
    target.tvFooter = null;
    target.locationSelect = null;

    viewLocationSelect.setOnClickListener(null);
    viewLocationSelect = null;
  }
}
