/*
 * Binds RateOrderItemFragment's own views and click handlers to an inflated layout, after the base
 * binding has bound the inherited ones. The constructor fills the fragment's view fields and
 * routes the two radio buttons to onThumbsDownClick and onThumbsUpClick. unbind clears those
 * fields and listeners and then calls the base unbind, so the base call comes first on binding and
 * last on unbinding.
 */
package com.qualafen.pelteria.ui.popup_feedback.fragments.rate_order_item;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.popup_feedback.fragments.abs.AbsMiriVanFragment_ViewBinding;

public class RateOrderItemFragment_ViewBinding extends AbsMiriVanFragment_ViewBinding {
  private RateOrderItemFragment target;

  private View thumbsDownView;

  private View thumbsUpView;

  public RateOrderItemFragment_ViewBinding(RateOrderItemFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of a different type, so a layout change
    // fails at bind time instead of later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvRestaurantTitle = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_title, "field 'tvRestaurantTitle'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.rgRatingsOptions = Utils.findRequiredViewAsType(source, R.id.rg_ratings_options, "field 'rgRatingsOptions'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_thumbs_down, "method 'onThumbsDownClick'");
    thumbsDownView = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThumbsDownClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_thumbs_up, "method 'onThumbsUpClick'");
    thumbsUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThumbsUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    RateOrderItemFragment target = this.target;
    // Calling unbind a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tvRestaurantTitle = null;
    target.tvItem = null;
    target.rgRatingsOptions = null;

    thumbsDownView.setOnClickListener(null);
    thumbsDownView = null;
    thumbsUpView.setOnClickListener(null);
    thumbsUpView = null;

    super.unbind();
  }
}
