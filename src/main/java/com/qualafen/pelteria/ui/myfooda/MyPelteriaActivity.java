/*
 * Presenter-driven schedule screen. onCreate injects dependencies, binds views, attaches
 * presenters to the two rewards layouts, sets up the pager adapter and listeners, and only then
 * hands the launch extras to presenter2. From then on the presenter calls the view methods here to
 * fill pages and tabs, switch between content, empty and error states, show dialogs and popups,
 * and open other screens. Lifecycle, click and tab events flow back to the presenter. Every dialog
 * is kept in a field so it can be dismissed before being rebuilt and again in onDestroy.
 */
package com.qualafen.pelteria.ui.myfooda;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.Constants;
import com.qualafen.pelteria.util.DialogUtils;
import com.qualafen.pelteria.util.HtmlUtils;
import com.qualafen.pelteria.ui.around_me_intro.AroundMeIntroActivity;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity;
import com.qualafen.pelteria.ui.cart.CartActivity;
import com.qualafen.pelteria.ui.menu.MenuActivity;
import com.qualafen.pelteria.ui.menu.popup.nearby_popup.model.UiNearbyImageItem;
import com.qualafen.pelteria.ui.myfooda.eventselector.EventSelectorLayout;
import com.qualafen.pelteria.ui.myfooda.eventselector.EventSelectorPresenter2;
import com.qualafen.pelteria.ui.myfooda.model.Building;
import com.qualafen.pelteria.ui.myfooda.model.EventDay;
import com.qualafen.pelteria.ui.myfooda.model.MyPelteriaEvent;
import com.qualafen.pelteria.ui.myfooda.model.TabItem;
import com.qualafen.pelteria.ui.myfooda.model.UiDeliveryEvent;
import com.qualafen.pelteria.ui.myfooda.model.UiPopupEvent;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.delivery.DeliveryEventFragment;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.RewardsProgressModel;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.progress_standard.RewardsProgressPresenter;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.progress_standard.RewardsProgressStandardLayout;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.start_standard.RewardsStartPresenter;
import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.view.rewards.start_standard.RewardsStartStandardLayout;
import com.qualafen.pelteria.ui.myfooda.rewards_popup.JoinRewardsDialogFragment;
import com.qualafen.pelteria.ui.myfooda.schedule.adapter.MyPelteriaPagerAdapter;
import com.qualafen.pelteria.ui.myfooda.schedule.fragments.popup.PopupEventFragment;
import com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity;
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragment;
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion;
import com.qualafen.pelteria.ui.popups_around_me.PopupsAroundMeActivity;
import com.qualafen.pelteria.ui.settings.popup_rewards.SettingsPopupRewardsActivity;
import com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity;
import com.qualafen.pelteria.view.DefaultSwipeRefreshLayout;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that shows the user's event schedule as pager pages with matching tabs. MyPelteriaPresenter
 * drives it through the MyPelteriaView methods below, and this activity is registered as the refresh,
 * pager and tab listener.
 */
public class MyPelteriaActivity extends AbsDrawerActivity implements MyPelteriaView,
    ViewPager.OnPageChangeListener, TabLayout.d_2, dagger.android.support.HasSupportFragmentInjector,
    androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

  /**
   * Each extra key is prefixed with this class's canonical name so it cannot clash with keys from
   * other screens. The static factories at the end of the class set these keys, and the whole
   * extras bundle reaches presenter2.init in onCreate.
   */
  public static final String EXTRA_ORDER_NEXT_MEAL =
      MyPelteriaActivity.class.getCanonicalName() + ".orderNextMeal";
  public static final String EXTRA_TRIGGER_SESSION =
      MyPelteriaActivity.class.getCanonicalName() + ".triggerSession";
  public static final String EXTRA_REMINDER_SELECT_ID =
      MyPelteriaActivity.class.getCanonicalName() + ".reminderSelectId";

  /**
   * Root of the toolbar whose constraints are swapped by the animated transitions in
   * finishIfNotMyPelteria and showToolbarContentLayout.
   */
  @BindView(R.id.cl_toolbar) ConstraintLayout clToolbar;

  /**
   * Both refresh layouts report to this activity, and hideRefreshing resets both. The error one is
   * shown only by the two error-state methods.
   */
  @BindView(R.id.pull_to_refresh) DefaultSwipeRefreshLayout pullToRefresh;
  @BindView(R.id.pull_to_refresh_error) DefaultSwipeRefreshLayout pullToRefreshError;
  @BindView(R.id.vp_schedule) ViewPager viewPager;
  @BindView(R.id.tab_layout) TabLayout tabLayout;
  /**
   * Receives the string resource passed to showErrorWithMessage.
   */
  @BindView(R.id.error_message_text) TextView noInternetErrorMessage;
  @BindView(R.id.tv_subtitle)TextView subtitle;
  @BindView(R.id.base_view) ConstraintLayout constraintLayout;
  @BindView(R.id.tv_cart_count) TextView tvCartCount;
  @BindView(R.id.iv_cart) View ivCart;
  /**
   * Shown or hidden together with the subtitle's enabled state in setSubtitle.
   */
  @BindView(R.id.iv_dropdown) View dropdownArrow;
  @BindView(R.id.discounts_fab) FloatingActionButton discountsFab;
  /**
   * Visible only after showErrorWithMessage; every other state method hides it.
   */
  @BindView(R.id.try_again_view) View tryAgainView;
  @BindView(R.id.tv_try_again_title) TextView tvTryAgainTitle;
  /**
   * Placeholder made visible only by showErrorState.
   */
  @BindView(R.id.empty) View empty;
  /**
   * The two rewards layouts are toggled by hideRewards, showRewardsStart and showRewardsProgress,
   * so at most one of them is visible after any of those calls.
   */
  @BindView(R.id.rewards_start) RewardsStartStandardLayout rewardsStartStandardLayout;
  @BindView(R.id.rewards_open) RewardsProgressStandardLayout rewardsProgressStandardLayout;

  /**
   * The presenter and providers are not assigned in this class, yet onCreate reads them, so they
   * must be set by the injection at the top of onCreate.
   */
  MyPelteriaPresenter presenter2;
  /**
   * Returned from supportFragmentInjector so fragments hosted here can be injected.
   */
  dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;
  /**
   * A factory is fetched on every showEventSelector call, so each popup layout gets its own
   * presenter.
   */
  Provider<EventSelectorPresenter2.Factory> eventSelectorPresenterProvider;
  Provider<RewardsStartPresenter.Factory> rewardsStartPresenterProvider;
  Provider<RewardsProgressPresenter.Factory> rewardsProgressPresenterProvider;

  /**
   * Each show method dismisses the previous dialog of its kind before storing a new one, and
   * onDestroy dismisses all of them.
   */
  private Dialog lovePelteriaDialog;
  private Dialog rateDialog;
  private Dialog feedbackDialog;
  private Dialog phoneUpdatedDialog;
  private MyPelteriaPagerAdapter pagerAdapter;
  /**
   * Replaced by each showEventSelector call and dismissed by dismissEventSelector and onDestroy.
   */
  private PopupWindow eventSelectorPopup;
  private Dialog joinedDialog;
  private Dialog errorDialog;

  /**
   * Injection runs before super.onCreate, so the injected fields, including the fragment injector,
   * are set before the base class can recreate fragments from saved state.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    dagger.android.AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // View fields are null until this bind, so every view access below must come after it.
    ButterKnife.bind(this);

    // Each rewards layout is given a presenter that its factory builds for that same layout
    // instance.
    rewardsStartStandardLayout.inject(
        rewardsStartPresenterProvider.get().create(rewardsStartStandardLayout)
    );

    rewardsProgressStandardLayout.inject(
        rewardsProgressPresenterProvider.get().create(rewardsProgressStandardLayout)
    );

    // The adapter starts with no pages; showEvents fills it later.
    pagerAdapter = new MyPelteriaPagerAdapter(getSupportFragmentManager());
    pullToRefresh.setOnRefreshListener(this);
    pullToRefreshError.setOnRefreshListener(this);
    viewPager.setAdapter(pagerAdapter);
    viewPager.a(this);
    tabLayout.a(this);
    styleTabIndicator();

    // The presenter starts last, so every view, adapter and listener it may call already exists.
    // getExtras returns null when the intent carries no extras.
    presenter2.init(getIntent().getExtras());
  }

  /**
   * Swaps the toolbar to the constraints of layout_my_pelteria_toolbar_empty with an automatic
   * transition. Of the four listener callbacks only d does anything: it tells the presenter that
   * the empty toolbar is shown. Both error-state methods end by calling this.
   */
  private void finishIfNotMyPelteria() {
    final ConstraintSet set = new ConstraintSet();

    set.a(this, R.layout.layout_my_pelteria_toolbar_empty);

    androidx.transition.TransitionSet autoTransition = new androidx.transition.AutoTransition();
    ((androidx.transition.Transition) autoTransition).a(new androidx.transition.Transition.TransitionListener() {
      @Override
      public void d(androidx.transition.Transition transition) {
        presenter2.onToolbarEmptyShown();
      }

      @Override
      public void a(androidx.transition.Transition transition) {

      }

      @Override
      public void b(androidx.transition.Transition transition) {

      }

      @Override
      public void c(androidx.transition.Transition transition) {

      }
    });
    // The transition has to begin before the constraint set is applied, because TransitionManager
    // records the current state and animates the changes made after this call.
    androidx.transition.TransitionManager.beginDelayedTransition(clToolbar, autoTransition);

    set.a(clToolbar);
  }

  /**
   * Defers the swap to the content toolbar layout until the next pre-draw pass after showContent.
   * The listener removes itself first, so each registration runs once. Returning true lets that
   * frame draw. The d callback reports onToolbarContentShown to the presenter.
   */
  private void showToolbarContentLayout() {
    clToolbar.getViewTreeObserver().addOnPreDrawListener(
        new ViewTreeObserver.OnPreDrawListener() {
          @Override public boolean onPreDraw() {
            clToolbar.getViewTreeObserver().removeOnPreDrawListener(this);
            ConstraintSet set = new ConstraintSet();

            set.a(MyPelteriaActivity.this, R.layout.layout_my_pelteria_toolbar_content);

            androidx.transition.TransitionSet autoTransition = new androidx.transition.AutoTransition();
            ((androidx.transition.Transition) autoTransition).a(new androidx.transition.Transition.TransitionListener() {
              @Override
              public void d(androidx.transition.Transition transition) {
                presenter2.onToolbarContentShown();
              }

              @Override
              public void a(androidx.transition.Transition transition) {

              }

              @Override
              public void b(androidx.transition.Transition transition) {

              }

              @Override
              public void c(androidx.transition.Transition transition) {

              }
            });
            androidx.transition.TransitionManager.beginDelayedTransition(clToolbar, autoTransition);

            set.a(clToolbar);

            return true;
          }
        }
    );
  }

  /**
   * The indicator height is 3 dp converted to pixels and truncated to an int; at density 2.0 that
   * is 6 px, at 2.625 it is 7.875, giving 7 px.
   */
  private void styleTabIndicator() {
    tabLayout.setSelectedTabIndicatorColor(androidx.core.content.ContextCompat.getColor(this, R.color.tab_bottom_indicator));
    tabLayout.setSelectedTabIndicatorHeight(
        (int) (3 * getResources().getDisplayMetrics().density)
    );
  }

  /**
   * Layout resource the base class inflates for this screen.
   */
  @Override protected int getLayoutResId() {
    return R.layout.activity_my_pelteria_v2;
  }

  /**
   * finishAffinity closes this activity and those below it in the task with the same affinity, so
   * back leaves the app instead of returning to an earlier screen.
   */
  @Override public void onBackPressed() {
    finishAffinity();
  }

  /**
   * Dialogs and the event selector popup are dismissed, and this activity is handed back through
   * tabLayout.b and viewPager.b before the base class tears down.
   */
  @Override protected void onDestroy() {
    DialogUtils.dismiss(
        lovePelteriaDialog,
        rateDialog,
        feedbackDialog,
        phoneUpdatedDialog,
        joinedDialog,
        errorDialog
    );
    DialogUtils.dismiss(eventSelectorPopup);
    tabLayout.b(this);
    viewPager.b(this);
    super.onDestroy();
  }

  /**
   * Page scroll and page state callbacks are not used; selection is driven from the tab side.
   */
  @Override public void a(int position, float positionOffset, int offsetPixels) {
  }

  @Override public void d(int position) {
  }

  /**
   * Only tabs with a custom view change opacity: the one at position is fully opaque and all
   * others are at half opacity. With three tabs and position 1, tabs 0 and 2 get 0.5 and tab 1
   * gets 1. An out-of-range position dims every tab, and g is then called on none.
   */
  private void updateTabStyles(int position) {
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      if (i != position) {
        View v = tabLayout.b(i).a();
        if (v != null) {
          v.setAlpha(0.5f);
        }
        continue;
      }
      TabLayout.Tab tabAt = tabLayout.b(i);
      View v = tabAt.a();
      if (v != null) {
        v.setAlpha(1);
      }
      tabAt.g();
    }
  }

  /**
   * A tab selected by the user restyles the tabs, moves the pager to that position with true as
   * the second argument, and then informs the presenter, in that order.
   */
  @Override public void c(TabLayout.Tab tab) {
    int position = tab.c();
    updateTabStyles(position);
    viewPager.a(position, true);
    presenter2.onTabSelected(position);
  }

  @Override public void a(TabLayout.Tab tab) {
    // Not implemented
  }

  @Override public void b(TabLayout.Tab tab) {
    // Not implemented
  }

  /**
   * Click handlers forward straight to the presenter. Both the title and the dropdown arrow open
   * the event selector.
   */
  @OnClick(R.id.iv_cart) public void onCartClick() {
    presenter2.onCartClicked();
  }

  @OnClick(R.id.discounts_fab) public void discountsFabClicked() {
    presenter2.onDiscountsClicked();
  }

  @OnClick({R.id.title, R.id.iv_dropdown}) void onEventSelectorClick() {
    presenter2.onEventSelectorClicked();
  }

  @Override public void retryLoad() {
    reload();
  }

  /**
   * Turns on the main spinner before asking the presenter to refresh, so the spinner also shows
   * when the refresh was not started by a swipe.
   */
  @Override public void startRefresh() {
    pullToRefresh.setRefreshing(true);
    presenter2.onRefresh();
  }

  @Override public void showDiscountsFab() {
    discountsFab.setVisibility(View.VISIBLE);
  }

  @Override public void hideDiscountsFab() {
    discountsFab.setVisibility(View.GONE);
  }

  /**
   * Both refresh layouts are reset because a refresh can start from either one.
   */
  @Override public void hideRefreshing() {
    super.hideRefreshing();
    pullToRefresh.setRefreshing(false);
    pullToRefreshError.setRefreshing(false);
  }

  /**
   * Builds one fragment per event, in list order: type 0 becomes a PopupEventFragment and every
   * other type is cast to UiDeliveryEvent, so such events must be of that class. Event types [0,
   * 1, 0] give popup, delivery and popup pages at positions 0, 1 and 2. An empty list gives the
   * adapter an empty list.
   */
  @Override public void showEvents(List<MyPelteriaEvent> events) {
    List<Fragment> fragments = new ArrayList<>(
        events.size()
    );

    for (MyPelteriaEvent event : events) {
      if (event.getType() == 0) {
        fragments.add(PopupEventFragment.newInstance((UiPopupEvent) event));
      }
      else {
        fragments.add(DeliveryEventFragment.newInstance((UiDeliveryEvent) event));
      }
    }

    pagerAdapter.setFragments(fragments);
  }

  /**
   * Replaces only the page the pager is currently on. When the current item is greater than
   * pagerAdapter.a() minus one, the method returns without changing anything.
   */
  @Override public void updateEvent(MyPelteriaEvent event) {
    if (viewPager.getCurrentItem() > pagerAdapter.a() - 1) {
      return;
    }

    // Both the type code and the runtime class must agree. On a mismatch, or with a type other
    // than 0 or 1, the page stays as it is, unlike showEvents, which casts by type alone.
    if (event.getType() == 0 && event instanceof UiPopupEvent) {
      pagerAdapter.replaceFragment(
          PopupEventFragment.newInstance((UiPopupEvent) event),
          viewPager.getCurrentItem()
      );
    }
    else if (event.getType() == 1 && event instanceof UiDeliveryEvent) {
      pagerAdapter.replaceFragment(
          DeliveryEventFragment.newInstance((UiDeliveryEvent) event),
          viewPager.getCurrentItem()
      );
    }
  }

  /**
   * Hides every error and empty view and shows the pager. Tab visibility is left to showTabs, and
   * the toolbar change waits for the next draw.
   */
  @Override public void showContent() {
    showToolbarContentLayout();
    empty.setVisibility(View.GONE);
    pullToRefreshError.setVisibility(View.GONE);
    tryAgainView.setVisibility(View.GONE);
    viewPager.setVisibility(View.VISIBLE);
  }

  /**
   * Removes the tabs, the pages and the cart icon together, for example before new events arrive.
   */
  @Override public void clearContent() {
    hideTabs();
    clearPages();
    hideCart();
  }

  @Override public void hideTryAgain() {
    tryAgainView.setVisibility(View.GONE);
  }

  @OnClick(R.id.try_again_view) public void onTryAgainClick() {
    presenter2.onTryAgainClicked();
  }

  private void hideTabs() {
    tabLayout.d();
    tabLayout.setVisibility(View.GONE);
  }

  /**
   * Tabs are appended in list order, and this method removes none itself. Adding them is bracketed
   * by tabLayout.b(this) and tabLayout.a(this), the same pair onDestroy and onCreate use for this
   * activity.
   */
  @Override public void showTabs(List<TabItem> tabItems) {
    tabLayout.b(this);
    tabLayout.setVisibility(View.VISIBLE);

    for (TabItem item : tabItems) {
      tabLayout.a(
          createTab(item)
      );
    }

    tabLayout.a(this);
  }

  /**
   * Moves the pager with false as the second argument, unlike the user-driven tab callback, which
   * passes true; the parameter is the page index.
   */
  @Override public void selectTab(int event) {
    viewPager.a(event, false);
    updateTabStyles(event);
  }

  /**
   * The null check covers an index that has no tab. Styles are still updated, so every tab is
   * dimmed in that case.
   */
  @Override public void selectTabAt(int index) {
    TabLayout.Tab tabAt = tabLayout.b(index);
    if (tabAt != null) {
      tabAt.g();
    }

    updateTabStyles(index);
  }

  /**
   * title is not declared in this class. It also anchors the event selector popup.
   */
  @Override public void showTitle(String text) {
    title.setText(text);
  }

  /**
   * The subtitle is enabled only while the dropdown arrow is shown, so it looks interactive only
   * when a selector can open.
   */
  @Override public void setSubtitle(String subtitle, boolean showDropdown) {
    this.subtitle.setText(subtitle);
    this.subtitle.setEnabled(showDropdown);
    dropdownArrow.setVisibility(showDropdown ? View.VISIBLE : View.GONE);
  }

  /**
   * Empty-state error: shows the placeholder and the error refresh layout without the try-again
   * view, then collapses the toolbar.
   */
  @Override public void showErrorState() {
    viewPager.setVisibility(View.GONE);
    tabLayout.setVisibility(View.GONE);
    tryAgainView.setVisibility(View.GONE);
    empty.setVisibility(View.VISIBLE);
    pullToRefreshError.setVisibility(View.VISIBLE);
    finishIfNotMyPelteria();
  }

  /**
   * Message error: shows the try-again view with the given string resource and an optional title
   * instead of the placeholder, then collapses the toolbar.
   */
  @Override
  public void showErrorWithMessage(boolean showTitle, int id) {
    viewPager.setVisibility(View.GONE);
    tabLayout.setVisibility(View.GONE);
    empty.setVisibility(View.GONE);
    pullToRefreshError.setVisibility(View.VISIBLE);
    tryAgainView.setVisibility(View.VISIBLE);
    tvTryAgainTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    noInternetErrorMessage.setText(id);
    finishIfNotMyPelteria();
  }

  /**
   * The cart icon is always shown here. A count of 3 shows "3", while 0 or less makes the badge
   * INVISIBLE, so it keeps its space in the layout. The number is formatted with Constants.LOCALE.
   */
  @Override public void showCartCount(int count) {
    ivCart.setVisibility(View.VISIBLE);
    tvCartCount.setText(
        String.format(
            Constants.LOCALE,
            "%d",
            count
        )
    );
    tvCartCount.setVisibility(count <= 0 ? View.INVISIBLE : View.VISIBLE);
  }

  @Override public void hideCart() {
    ivCart.setVisibility(View.GONE);
    tvCartCount.setVisibility(View.GONE);
  }

  /**
   * Request code 21 comes back through onActivityResult, which passes it to the presenter.
   */
  @Override public void openMiriVan() {
    startActivityForResult(MiriVanActivity.createIntent(this, null), 21);
    showJoinRewardsDialog2();
  }

  @Override public void openCart() {
    startActivity(CartActivity.createIntent(this));
  }

  /**
   * The presenter is told about pause before the base class pauses, and about resume only after
   * the base class resumes.
   */
  @Override protected void onPause() {
    presenter2.onPause();
    super.onPause();
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    presenter2.onRestoreInstanceState();
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override protected void onResume() {
    super.onResume();
    presenter2.onResume();
  }

  /**
   * Any earlier instance is dismissed first so dialogs do not stack. Both buttons use the same
   * blue, and the two lambdas report acceptance or decline to the presenter. The shown dialog
   * returned by the builder is kept for later dismissal.
   */
  @Override public void showLovePelteriaDialog() {
    DialogUtils.dismiss(lovePelteriaDialog);

    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.h(R.string.love_pelteria_title);
    builder.a(false);
    builder.g(R.string.yes);
    builder.f(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.c(R.string.no);
    builder.b(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.c((dialog, which) -> presenter2.onLovePelteriaAccepted());
    builder.a((dialog, which) -> presenter2.onLovePelteriaDeclined());
    lovePelteriaDialog = builder.c();
  }

  /**
   * Three labels (yes, later, no) and three lambdas, each routed to its own presenter callback:
   * accepted, later and declined.
   */
  @Override public void showRatePrompt() {
    DialogUtils.dismiss(rateDialog);

    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.h(R.string.thank_you);
    builder.a(R.string.rate_in_store);
    builder.a(false);
    builder.g(R.string.yes);
    builder.f(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.e(R.string.later);
    builder.d(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.c(R.string.no);
    builder.b(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.c((dialog, which) -> presenter2.onRateAccepted());
    builder.b((dialog, which) -> presenter2.onRateLater());
    builder.a((dialog, which) -> presenter2.onRateDeclined());
    rateDialog = builder.c();
  }

  @Override public void showFeedbackDialog() {
    DialogUtils.dismiss(feedbackDialog);

    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.h(R.string.feedback_title);
    builder.a(false);
    builder.g(R.string.yes);
    builder.f(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.c(R.string.no);
    builder.b(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.c((dialog, which) -> presenter2.onFeedbackAccepted());
    builder.a((dialog, which) -> presenter2.onFeedbackDeclined());
    feedbackDialog = builder.c();
  }

  /**
   * Has only an OK label and no listener, so closing it does not reach the presenter.
   */
  @Override public void showPhoneUpdatedDialog() {
    DialogUtils.dismiss(phoneUpdatedDialog);

    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.h(R.string.success_title);
    builder.a(R.string.phone_updated_and_confirmed);
    builder.f(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.g(R.string.ok);
    phoneUpdatedDialog = builder.c();
  }

  /**
   * Same OK-only pattern as the phone dialog, with no presenter callback.
   */
  @Override public void showRewardsJoinedDialog() {
    DialogUtils.dismiss(joinedDialog);

    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.h(R.string.success_title);
    builder.a(R.string.popups_rewards_joined);
    builder.f(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.g(R.string.ok);
    builder.a(false);
    joinedDialog = builder.c();
  }

  @Override public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  /**
   * createIntent clears the task, so the new instance becomes its root and finish ends this one.
   */
  @Override public void restartActivity() {
    startActivity(createIntent(this));
    finish();
  }

  /**
   * The action string is the value of Intent.ACTION_VIEW, and the URL comes from a string
   * resource.
   */
  @Override public void openGooglePlay() {
    startActivity(new Intent(
            "android.intent.action.VIEW",
            Uri.parse(getString(R.string.google_play_url))
        )
    );
  }

  @Override public void openPopupsAroundMe(ArrayList<UiNearbyVendor> vendors) {
    startActivity(PopupsAroundMeActivity.createIntent(this, vendors));
  }

  /**
   * Only the request and result codes reach the presenter; the returned data intent is not passed
   * on.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    presenter2.onActivityResult(requestCode, resultCode);
  }

  /**
   * Empties the adapter and also removes the pager's child views.
   */
  @Override public void clearPages() {
    pagerAdapter.clear();
    viewPager.removeAllViews();
  }

  @Override public void hideRewards() {
    rewardsStartStandardLayout.setVisibility(View.GONE);
    rewardsProgressStandardLayout.setVisibility(View.GONE);
  }

  @Override public void showRewardsStart() {
    rewardsStartStandardLayout.setVisibility(View.VISIBLE);
    rewardsProgressStandardLayout.setVisibility(View.GONE);
  }

  @Override
  public void showRewardsProgress(RewardsProgressModel model) {
    rewardsStartStandardLayout.setVisibility(View.GONE);
    rewardsProgressStandardLayout.setVisibility(View.VISIBLE);
    // The model is bound after the progress layout becomes visible; the start layout is hidden in
    // either order.
    rewardsProgressStandardLayout.bindModel(model);
  }

  /**
   * Each call inflates a fresh selector with no parent and gives it a new presenter and the
   * selected day. The sizes of -2 are WRAP_CONTENT. Focusable and outside-touchable, with a
   * background drawable set, let a touch outside close the popup. Elevation is in pixels and needs
   * API 21, which is why NewApi is suppressed. The popup drops down directly below the title.
   */
  @Override
  @SuppressLint("NewApi")
  public void showEventSelector(EventDay eventDay) {
    EventSelectorLayout layout =
        (EventSelectorLayout) LayoutInflater.from(this).inflate(
            R.layout.layout_event_selector_v2,
            null
        );

    layout.inject(
        eventSelectorPresenterProvider.get().create(layout)
    );

    layout.setDay(eventDay);

    eventSelectorPopup = new PopupWindow(layout, -2, -2);
    eventSelectorPopup.setFocusable(true);
    eventSelectorPopup.setOutsideTouchable(true);
    eventSelectorPopup.setBackgroundDrawable(new ColorDrawable(androidx.core.content.ContextCompat.getColor(this, android.R.color.transparent)));
    eventSelectorPopup.setElevation(10);
    eventSelectorPopup.showAsDropDown(title, 0 , 0);
  }

  @Override public void dismissEventSelector() {
    DialogUtils.dismiss(eventSelectorPopup);
  }

  /**
   * Shown through the support fragment manager under its TAG and not kept in a field, so onDestroy
   * does not dismiss it.
   */
  @Override public void showFeedbackCompletion(UiMiriVanCompletion feedbackCompletion) {
    CompletionFeedbackDialogFragment.newInstance(feedbackCompletion)
        .a(getSupportFragmentManager(),
         CompletionFeedbackDialogFragment.TAG
        );
  }

  @Override public void openPopupRewardsSettings2() {
    showJoinRewardsDialog2();
    startActivity(SettingsPopupRewardsActivity.createIntent(this));
  }

  @Override public void openSubsidyIntro() {
    startActivity(SubsidyIntroActivity.createIntent(this));
  }

  /**
   * The error text comes from the caller, and the resend_sms string is parsed as HTML. Only the
   * resend action has a listener, which calls onResendSmsClicked.
   */
  @Override public void showErrorDialog(String error) {
    DialogUtils.dismiss(errorDialog);

    MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
    builder.h(R.string.oops);
    builder.a(error);
    builder.d(HtmlUtils.fromHtml(getResources().getString(R.string.resend_sms)));
    builder.c(R.string.ok);
    builder.f(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.button_blue_dark
        )
    );
    builder.b(
        androidx.core.content.ContextCompat.getColor(
            this,
            R.color.pelteria_text_blue
        )
    );
    builder.c((dialog, which) -> presenter2.onResendSmsClicked());
    errorDialog = builder.c();
  }

  /**
   * Wraps the intent in a system chooser with the given title.
   */
  @Override public void showChooser(Intent intent, String title) {
    startActivity(Intent.createChooser(intent, title));
  }

  /**
   * The arguments go unchanged, in the same order, to MenuActivity.createIntent.
   */
  @Override public void openMenu(long eventId, long businessId, int columnLevel,
      String businessName, String recipient, long menuId) {
    startActivity(
        MenuActivity.createIntent(
            this,
            eventId,
            businessId,
            columnLevel,
            businessName,
            recipient,
            menuId
        )
    );
  }

  /**
   * Overload that also carries both buildings and the image items to the menu screen.
   */
  @Override public void openMenuWithFilters(long eventId, long businessId, int columnLevel,
      String businessName, String businessId2,
      Building building, Building business,
      ArrayList<UiNearbyImageItem> imageUrls) {
    startActivity(
        MenuActivity.createIntent(this,
            eventId,
            businessId,
            columnLevel,
            businessName,
            businessId2,
            building,
            business,
            imageUrls
        )
    );
  }

  @Override public void openAroundMeIntro() {
    startActivity(AroundMeIntroActivity.createIntent(this));
  }

  @Override public void showJoinRewardsDialog() {
    JoinRewardsDialogFragment.newInstance().a(getSupportFragmentManager(), JoinRewardsDialogFragment.TAG);
  }

  /**
   * Inflated with tabLayout as parent only for layout params (attach is false), then set as the
   * tab's custom view, which updateTabStyles later fades. When hasIcon is true, the discount icon
   * is drawn at the start; the zeros mean no drawable on the other sides.
   */
  private TabLayout.Tab createTab(TabItem tabItem) {
    TextView tabView =
        (TextView) getLayoutInflater().inflate(
            R.layout.pelteria_tab_view,
            tabLayout,
            false
        );
    tabView.setText(tabItem.getTitle());

    if (tabItem.hasIcon()) {
      tabView.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.ic_tab_discount,
          0,
          0,
          0
      );
    }

    TabLayout.Tab tab = tabLayout.b();
    tab.a(tabView);
    return tab;
  }

  /**
   * NEW_TASK plus CLEAR_TASK removes every activity in the target task, so this screen starts as
   * its root.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, MyPelteriaActivity.class).setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
    );
  }

  /**
   * Same flags as createIntent, plus a true flag under EXTRA_ORDER_NEXT_MEAL for the presenter to
   * find in the extras.
   */
  public static Intent createOrderNextMealIntent(Context context) {
    Bundle bundle = new Bundle();
    bundle.putBoolean(
        EXTRA_ORDER_NEXT_MEAL,
        true
    );

    return new Intent(context, MyPelteriaActivity.class).setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
    ).putExtras(bundle);
  }

  /**
   * Same flags, with a true flag under EXTRA_TRIGGER_SESSION.
   */
  public static Intent createTriggerSessionIntent(Context context) {
    Bundle bundle = new Bundle();
    bundle.putBoolean(
        EXTRA_TRIGGER_SESSION,
        true
    );

    return new Intent(context, MyPelteriaActivity.class).setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
    ).putExtras(bundle);
  }

  /**
   * Same flags, with the popup id stored as a long under EXTRA_REMINDER_SELECT_ID.
   */
  public static Intent createReminderIntent(Context context, long popupId) {
    Bundle bundle = new Bundle();
    bundle.putLong(
        EXTRA_REMINDER_SELECT_ID,
        popupId
    );

    return new Intent(context, MyPelteriaActivity.class).setFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
    ).putExtras(bundle);
  }
}
