package app.di.orders;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment;

import app.delivery.di.DeliveryOrderHistoryItemInjector;
import app.rewards.RewardsPointsChangeItemInjector;
import javax.inject.Provider;
import paging.PagingSubcomponent;
import app.di.popup_order.PopupOrderHistoryItemSubcomponent;
import app.di.rewards.RewardsPhoneNumberSubcomponent;

/**
 * Each method assigns one fragment field directly, so those fields must stay visible to this
 * class.
 */
public final class OrderHistoryFragmentInjector {
  public static void injectSummaryProvider(OrderHistoryFragment instance,
      Provider<DeliveryOrderHistoryItemInjector.Builder> deliveryOrderItemSubcomponentBuilderProvider) {
    instance.deliveryOrderItemSubcomponentBuilderProvider = deliveryOrderItemSubcomponentBuilderProvider;
  }

  /**
   * Sets the fragment's disposables.
   */
  public static void injectFormatter(OrderHistoryFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectItemProvider(OrderHistoryFragment instance,
      Provider<PagingSubcomponent.Builder> pagingSubcomponentBuilderProvider) {
    instance.pagingSubcomponentBuilderProvider = pagingSubcomponentBuilderProvider;
  }

  public static void injectRewardProvider(OrderHistoryFragment instance,
      Provider<PopupOrderHistoryItemSubcomponent.Builder> popupOrderItemSubcomponentBuilderProvider) {
    instance.popupOrderItemSubcomponentBuilderProvider = popupOrderItemSubcomponentBuilderProvider;
  }

  public static void injectRouter(OrderHistoryFragment instance, OrderHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectTotalProvider(OrderHistoryFragment instance,
      Provider<RewardsPhoneNumberSubcomponent.Builder> rewardsPhoneNumberSubcomponentBuilderProvider) {
    instance.rewardsPhoneNumberSubcomponentBuilderProvider = rewardsPhoneNumberSubcomponentBuilderProvider;
  }

  public static void injectTimeProvider(OrderHistoryFragment instance,
      Provider<RewardsPointsChangeItemInjector.Builder> rewardsPointsChangeItemSubcomponentBuilderProvider) {
    instance.rewardsPointsChangeItemSubcomponentBuilderProvider = rewardsPointsChangeItemSubcomponentBuilderProvider;
  }
}
