/*
 * Binds CartActivity's view fields to views found by id under a given root view, and routes four
 * clickable views to the activity's handler methods; unbind() later undoes all of it. The
 * constructor must run after a layout holding every listed id is in place, because each lookup is
 * required and a missing id or wrong view type throws. The binding keeps the activity and the four
 * clicked views so that unbind() can null the fields and detach the listeners, letting the views
 * and the activity be released.
 */
package com.qualafen.pelteria.ui.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private CartActivity target;

  /**
   * Kept apart from the target's fields so unbind() can still remove the listener after those
   * fields are nulled.
   */
  private View viewClose;

  private View viewCheckout;

  private View viewFooterLocation;

  private View viewCardSelect;

  /**
   * The description strings passed to each lookup only name the field or method in the exception
   * message when a view is missing or has the wrong type.
   */
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
    target.cartFooter = Utils.findRequiredViewAsType(source, R.id.cart_footer, "field 'cartFooter'", LinearLayout.class);
    target.cartEmptyText = Utils.findRequiredViewAsType(source, R.id.cart_empty_text, "field 'cartEmptyText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.cart_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // For a clickable view, the view is found once, cast for the field and saved for unbind(), so
    // the field, the listener and the cleanup all refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.bt_close, "field 'close' and method 'onCloseButtonClicked'");
    target.close = Utils.castView(view, R.id.bt_close, "field 'close'", ImageButton.class);
    viewClose = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so taps in quick succession do not
    // each call onCloseButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
    target.subtitleTime = Utils.findRequiredViewAsType(source, R.id.subtitle_time, "field 'subtitleTime'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
    target.cardText = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'cardText'", TextView.class);
    target.openMenuArrowCard = Utils.findRequiredViewAsType(source, R.id.open_menu_arrow_card, "field 'openMenuArrowCard'", ImageButton.class);
    // footerSeparator is kept as a plain View, so no type check is done for it.
    target.footerSeparator = Utils.findRequiredView(source, R.id.vertical_separator, "field 'footerSeparator'");
    target.cartLocationText = Utils.findRequiredViewAsType(source, R.id.cart_location_text, "field 'cartLocationText'", TextView.class);
    target.openMenuArrowLocation = Utils.findRequiredViewAsType(source, R.id.open_menu_arrow_location, "field 'openMenuArrowLocation'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.location_saya_rela, "field 'footerLocation' and method 'onFooterLocationClicked'");
    target.footerLocation = Utils.castView(view, R.id.location_saya_rela, "field 'footerLocation'", RelativeLayout.class);
    viewFooterLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFooterLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_checkout, "field 'btCheckout' and method 'onCheckoutClicked'");
    target.btCheckout = Utils.castView(view, R.id.bt_checkout, "field 'btCheckout'", Button.class);
    viewCheckout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_select, "field 'cardSelect' and method 'onSelectCardClicked'");
    target.cardSelect = Utils.castView(view, R.id.rl_card_select, "field 'cardSelect'", RelativeLayout.class);
    viewCardSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCardClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // A second call fails here instead of acting on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the check above catches any later call.
    this.target = null;

    target.root = null;
    target.cartFooter = null;
    target.cartEmptyText = null;
    target.recyclerView = null;
    target.tvCommission = null;
    target.title = null;
    target.close = null;
    target.subtitleTime = null;
    target.toolbar = null;
    target.cardImage = null;
    target.cardText = null;
    target.openMenuArrowCard = null;
    target.footerSeparator = null;
    target.cartLocationText = null;
    target.openMenuArrowLocation = null;
    target.footerLocation = null;
    target.btCheckout = null;
    target.cardSelect = null;

    // Uses the views saved in the constructor, because the target's fields are already null;
    // without this the views would keep the activity reachable through the anonymous listeners.
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewFooterLocation.setOnClickListener(null);
    viewFooterLocation = null;
    viewCheckout.setOnClickListener(null);
    viewCheckout = null;
    viewCardSelect.setOnClickListener(null);
    viewCardSelect = null;
  }
}
