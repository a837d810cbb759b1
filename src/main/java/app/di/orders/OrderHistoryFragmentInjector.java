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
      Provider<DeliveryOrderHistoryItemInjector.Builder> summaryProvider) {
    instance.deliveryOrderItemSubcomponentBuilderProvider = summaryProvider;
  }

  /**
   * This sets disposables, whatever the method and parameter are called. The assignment alone
   * decides the target.
   */
  public static void injectFormatter(OrderHistoryFragment instance, CompositeDisposable formatter) {
    instance.disposables = formatter;
  }

  public static void injectItemProvider(OrderHistoryFragment instance,
      Provider<PagingSubcomponent.Builder> itemProvider) {
    instance.pagingSubcomponentBuilderProvider = itemProvider;
  }

  public static void injectRewardProvider(OrderHistoryFragment instance,
      Provider<PopupOrderHistoryItemSubcomponent.Builder> rewardProvider) {
    instance.popupOrderItemSubcomponentBuilderProvider = rewardProvider;
  }

  public static void injectRouter(OrderHistoryFragment instance, OrderHistoryPresenter router) {
    instance.presenter = router;
  }

  public static void injectTotalProvider(OrderHistoryFragment instance,
      Provider<RewardsPhoneNumberSubcomponent.Builder> totalProvider) {
    instance.rewardsPhoneNumberSubcomponentBuilderProvider = totalProvider;
  }

  public static void injectTimeProvider(OrderHistoryFragment instance,
      Provider<RewardsPointsChangeItemInjector.Builder> timeProvider) {
    instance.rewardsPointsChangeItemSubcomponentBuilderProvider = timeProvider;
  }
}
