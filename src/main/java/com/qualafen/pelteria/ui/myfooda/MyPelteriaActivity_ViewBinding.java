/*
 * Wires MyPelteriaActivity's view fields and click handlers to views looked up by id inside
 * source, and undoes that wiring in unbind. The constructor lets the drawer superclass bind first,
 * then finds each required view, which fails if a view with that id is absent. Where the field has
 * a specific type, the view is cast to it, and the five clickable views get debouncing listeners
 * that call back into the activity. Those five views are also kept in this object's own fields so
 * unbind can detach their listeners after clearing the activity's fields. unbind works once; a
 * second call throws.
 */
package com.qualafen.pelteria.ui.myfooda;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity_ViewBinding;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.progress_standard.RewardsProgressStandardLayout;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.start_standard.RewardsStartStandardLayout;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

public class MyPelteriaActivity_ViewBinding extends AbsDrawerActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MyPelteriaActivity target;

  /**
   * The try-again button has no field on the activity, so this reference is the only way unbind
   * can reach it to remove its listener.
   */
  private View tryAgainButton;

  private View discountsFabView;

  private View cartView;

  private View dropdownArrowView;

  private View subtitleView;

  public MyPelteriaActivity_ViewBinding(final MyPelteriaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_schedule, "field 'viewPager'", ViewPager.class);
    // Fetched as a plain View first so the same instance can be cast for the field, remembered for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'subtitle' and method 'onEventSelectorClick'");
    target.subtitle = Utils.castView(view, R.id.tv_subtitle, "field 'subtitle'", TextView.class);
    subtitleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to doClick, so one tap
    // opens the selector once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventSelectorClick();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // Subtitle and dropdown arrow both call onEventSelectorClick, so tapping either one triggers
    // the same action.
    view = Utils.findRequiredView(source, R.id.iv_dropdown, "field 'dropdownArrow' and method 'onEventSelectorClick'");
    // Stored as a plain View with no cast, unlike subtitle, since the activity field needs no
    // narrower type.
    target.dropdownArrow = view;
    dropdownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventSelectorClick();
      }
    });
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    // Cart icon is likewise kept as a plain View; its tap calls onCartClick.
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onCartClick'");
    target.ivCart = view;
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCartClick();
      }
    });
    // empty and tryAgainView are bound without a type check, so any view with these ids is
    // accepted.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.cl_toolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.tryAgainView = Utils.findRequiredView(source, R.id.try_again_view, "field 'tryAgainView'");
    target.noInternetErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message_text, "field 'noInternetErrorMessage'", TextView.class);
    target.tvTryAgainTitle = Utils.findRequiredViewAsType(source, R.id.tv_try_again_title, "field 'tvTryAgainTitle'", TextView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefresh'", DefaultSwipeRefreshLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.base_view, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.discounts_fab, "field 'discountsFab' and method 'discountsFabClicked'");
    target.discountsFab = Utils.castView(view, R.id.discounts_fab, "field 'discountsFab'", FloatingActionButton.class);
    discountsFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.discountsFabClicked();
      }
    });
    target.rewardsStartStandardLayout = Utils.findRequiredViewAsType(source, R.id.rewards_start, "field 'rewardsStartStandardLayout'", RewardsStartStandardLayout.class);
    target.rewardsProgressStandardLayout = Utils.findRequiredViewAsType(source, R.id.rewards_open, "field 'rewardsProgressStandardLayout'", RewardsProgressStandardLayout.class);
    target.pullToRefreshError = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_error, "field 'pullToRefreshError'", DefaultSwipeRefreshLayout.class);
    // Only a method binding: the view gets a listener that calls onTryAgainClick but is never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.try_again_bt, "method 'onTryAgainClick'");
    tryAgainButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTryAgainClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before the check means a second unbind finds null
    // and throws IllegalStateException.
    MyPelteriaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding on to views after unbinding.
    target.viewPager = null;
    target.subtitle = null;
    target.tabLayout = null;
    target.dropdownArrow = null;
    target.tvCartCount = null;
    target.ivCart = null;
    target.empty = null;
    target.clToolbar = null;
    target.tryAgainView = null;
    target.noInternetErrorMessage = null;
    target.tvTryAgainTitle = null;
    target.pullToRefresh = null;
    target.constraintLayout = null;
    target.discountsFab = null;
    target.rewardsStartStandardLayout = null;
    target.rewardsProgressStandardLayout = null;
    target.pullToRefreshError = null;

    // Removing each listener drops the anonymous classes that capture the activity.
    subtitleView.setOnClickListener(null);
    subtitleView = null;
    dropdownArrowView.setOnClickListener(null);
    dropdownArrowView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    discountsFabView.setOnClickListener(null);
    discountsFabView = null;
    tryAgainButton.setOnClickListener(null);
    tryAgainButton = null;

    // The superclass unbinds last, after this class has cleared everything it bound.
    super.unbind();
  }
}
