/*
 * Shows the order history in a swipe-to-refresh list whose adapter is built from injected item
 * factories, and acts as the view its presenter drives. onCreate injects fields, binds views and
 * builds the adapter, and only then starts the presenter. The presenter then calls back to fill
 * the list, toggle the empty state, scroll, or open details, feedback and rewards screens. Results
 * from screens started for a result go back to the presenter, and fragments shown here, such as
 * the feedback dialog, get their injector from this activity.
 */
package com.qualafen.pelteria.ui.settings.order_history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.model.OrderHistoryUpdate;
import com.qualafen.pelteria.ui.base.drawer.AbsDrawerActivity;
import com.qualafen.pelteria.ui.order_details.OrderDetailsActivity;
import com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity;
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.CompletionFeedbackDialogFragment;
import com.qualafen.pelteria.ui.popup_feedback.completion_fragment.model.UiMiriVanCompletion;
import com.qualafen.pelteria.ui.settings.order_history.adapter.OrderHistoryAdapter;
import com.qualafen.pelteria.ui.settings.order_history.adapter.model.OrderHistoryItemModel;
import com.qualafen.pelteria.ui.settings.order_history.list.view.delivery_order.factory.DeliveryOrderItemFactory;
import com.qualafen.pelteria.ui.settings.order_history.list.view.popup_order.factory.PopupOrderItemFactory;
import com.qualafen.pelteria.ui.settings.order_history.list.view.rewards_phone_number.factory.RewardsPhoneNumberItemFactory;
import com.qualafen.pelteria.ui.settings.order_history.list.view.rewards_points_change.factory.RewardsPointsChangeItemFactory;
import com.qualafen.pelteria.ui.settings.popup_rewards.info.PopupRewardsInfoActivity;
import com.qualafen.pelteria.view.list.paging.factory.PagingAdapterFactory;

import javax.inject.Inject;

import javax.inject.Provider;

public class SettingsOrderHistoryActivity extends AbsDrawerActivity
    implements dagger.android.support.HasSupportFragmentInjector, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, OrderHistoryView {
  @BindView(R.id.v_refresh)
  androidx.swiperefreshlayout.widget.SwipeRefreshLayout vRefresh;
  @BindView(R.id.rv_orders)
  RecyclerView rvOrders;
  @BindView(R.id.v_empty_state)
  View vEmptyState;

  /**
   * Started at the end of onCreate and stopped in onDestroy; retries and activity results are
   * forwarded to it.
   */
  @Inject
  OrderHistoryPresenter presenter;
  /**
   * Each factory provider is read once, when onCreate builds the adapter.
   */
  @Inject
  Provider<PagingAdapterFactory> pagingFactory;
  @Inject
  Provider<RewardsPhoneNumberItemFactory> rewardsPhoneNumberFactory;
  @Inject
  Provider<PopupOrderItemFactory> popupOrderFactory;
  @Inject
  Provider<DeliveryOrderItemFactory> deliveryOrderFactory;
  @Inject
  Provider<RewardsPointsChangeItemFactory> rewardsPointsChangeFactory;
  @Inject
  dagger.android.DispatchingAndroidInjector<androidx.fragment.app.Fragment> injector;

  private OrderHistoryAdapter orderHistoryAdapter;

  public static Intent createIntent(Context context) {
    return new Intent(context, SettingsOrderHistoryActivity.class);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_settings_order_history;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate so injected fields exist before any restored fragment
    // asks for its injector.
    dagger.android.AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    // Views are bound after super.onCreate and before use; vRefresh and rvOrders are used right
    // below.
    ButterKnife.bind(this);
    vRefresh.setOnRefreshListener(this);

    orderHistoryAdapter = new OrderHistoryAdapter(
            this,
            pagingFactory.get(),
            rewardsPhoneNumberFactory.get(),
            popupOrderFactory.get(),
            deliveryOrderFactory.get(),
            rewardsPointsChangeFactory.get()
    );
    rvOrders.setAdapter(orderHistoryAdapter);

    // Called after the adapter is attached, so a view callback such as showOrderList made from
    // here finds a non-null adapter.
    presenter.onCreate();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.onDestroy();
  }

  @Override
  public void a() {
    // Runs the superclass handling first, then stops the refresh spinner.
    super.a();
    vRefresh.setRefreshing(false);
  }

  @Override
  public dagger.android.AndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
    return injector;
  }

  @Override
  public void showOrderList(b.p.h_2<OrderHistoryItemModel> orders) {
    // The list is made visible before the orders go to the adapter; hiding the empty state is a
    // separate call.
    rvOrders.setVisibility(View.VISIBLE);
    orderHistoryAdapter.b(orders);
  }

  @Override
  public void hideEmptyState() {
    vEmptyState.setVisibility(View.GONE);
  }

  @Override
  public void showEmptyState() {
    vEmptyState.setVisibility(View.VISIBLE);
  }

  @Override
  public void onRetry() {
    presenter.retry();
  }

  @Override
  public void scrollToLastOrder() {
    // Passes one less than the adapter's a() value, so a value of 0 gives -1.
    rvOrders.j(orderHistoryAdapter.a() - 1);
  }

  @Override
  public void openOrderDetails(String orderId, int orderPosition, boolean isUpcoming) {
    // Request code 108 is handed back to the presenter in onActivityResult; 83 below follows the
    // same path.
    startActivityForResult(OrderDetailsActivity.createIntent(this, orderId, orderPosition, isUpcoming), 108);
    overrideOpenTransition();
  }

  @Override
  public void openMiriVan(String orderId) {
    startActivityForResult(MiriVanActivity.createIntent(this, orderId), 83);
    overridePresentTransition();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the request and result codes are forwarded; the returned Intent is not passed on.
    presenter.onActivityResult(requestCode, resultCode);
  }

  @Override
  public void openRewardsInfo() {
    // Started without a result, so the presenter hears nothing back from this screen.
    startActivity(PopupRewardsInfoActivity.createIntent(this));
    overridePresentTransition();
  }

  @Override
  public void showOrderUpdate(OrderHistoryUpdate update) {
    orderHistoryAdapter.setOrderHistoryUpdate(update);
  }

  @Override
  public void showFeedbackCompletion(UiMiriVanCompletion completion) {
    androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
    // The dialog is created from the completion model and given the support fragment manager and
    // its TAG.
    CompletionFeedbackDialogFragment.newInstance(completion).a(fragmentManager, CompletionFeedbackDialogFragment.TAG);
  }
}
