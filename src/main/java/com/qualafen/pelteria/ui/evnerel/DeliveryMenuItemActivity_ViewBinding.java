/*
 * Connects DeliveryMenuItemActivity's nine view fields to views found in a source tree. It also
 * attaches debounced click listeners to the FAB and the decrement and increment buttons, which
 * call updateCartItem, decrementQuantity and incrementQuantity. unbind nulls the fields, removes
 * those listeners and can succeed only once. btCartAction is not wired here; the activity sets its
 * listener itself.
 */
package com.qualafen.pelteria.ui.evnerel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qualafen.pelteria.R;

public class DeliveryMenuItemActivity_ViewBinding implements Unbinder {
  private DeliveryMenuItemActivity target;

  /**
   * The three click-target views are kept only so unbind can remove their listeners.
   */
  private View fabAddToCartView;

  private View decrementView;

  private View incrementView;

  public DeliveryMenuItemActivity_ViewBinding(final DeliveryMenuItemActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.imageSlider = Utils.findRequiredViewAsType(source, R.id.image_slider, "field 'imageSlider'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicator.class);
    // This view is both a field and a click target, so it is looked up once and then cast. The
    // same lookup serves the assignment and the listener.
    view = Utils.findRequiredView(source, R.id.fab_add_to_cart, "field 'fabAddToCart' and method 'updateCartItem'");
    target.fabAddToCart = Utils.castView(view, R.id.fab_add_to_cart, "field 'fabAddToCart'", FloatingActionButton.class);
    fabAddToCartView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not send two
    // cart actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateCartItem();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The decrement button is both a field and a click target, like the FAB.
    view = Utils.findRequiredView(source, R.id.ibDecrement, "field 'decrementQuantity' and method 'decrementQuantity'");
    target.decrementQuantity = Utils.castView(view, R.id.ibDecrement, "field 'decrementQuantity'", ImageButton.class);
    decrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.decrementQuantity();
      }
    });
    target.quantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'quantity'", TextView.class);
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.btCartAction, "field 'addToCart'", Button.class);
    target.addToCartArea = Utils.findRequiredViewAsType(source, R.id.addToCartArea, "field 'addToCartArea'", ConstraintLayout.class);
    // The increment button has a click method but no field, so only the raw view is kept.
    view = Utils.findRequiredView(source, R.id.ibIncrement, "method 'incrementQuantity'");
    incrementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.incrementQuantity();
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryMenuItemActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imageSlider = null;
    target.indicator = null;
    target.fabAddToCart = null;
    target.toolbar = null;
    target.decrementQuantity = null;
    target.quantity = null;
    target.addToCart = null;
    target.addToCartArea = null;

    // Removing the listeners drops their references to the activity.
    fabAddToCartView.setOnClickListener(null);
    fabAddToCartView = null;
    decrementView.setOnClickListener(null);
    decrementView = null;
    incrementView.setOnClickListener(null);
    incrementView = null;
  }
}
