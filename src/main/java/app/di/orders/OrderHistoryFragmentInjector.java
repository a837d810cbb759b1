/*
 * Static setters that write each dependency of an OrderHistoryFragment straight into its field: a
 * presenter, a CompositeDisposable, and providers of builders for the paging, rewards phone
 * number, rewards points change, delivery order and popup order item subcomponents. Builder
 * providers are stored rather than built subcomponents, so creating each subcomponent is left to
 * the fragment. None of the setters checks for null, and calling one again replaces the earlier
 * value.
 */
package app.di.orders;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.OrderHistoryFragment;

import app.delivery.di.DeliveryOrderHistoryItemInjector;
import app.rewards.RewardsPointsChangeItemInjector;
import javax.inject.Provider;
import paging.PagingSubcomponent;
import app.di.popup_order.PopupOrderHistoryItemSubcomponent;
import app.di.rewards.RewardsPhoneNumberSubcomponent;

public final class OrderHistoryFragmentInjector {
  public static void injectDeliveryOrderItemSubcomponentBuilderProvider(OrderHistoryFragment instance,
      Provider<DeliveryOrderHistoryItemInjector.Builder> deliveryOrderItemSubcomponentBuilderProvider) {
    // The fragment lives in another package, so each field written here must be public for these
    // assignments to compile.
    instance.deliveryOrderItemSubcomponentBuilderProvider = deliveryOrderItemSubcomponentBuilderProvider;
  }

  /**
   * Sets the fragment's disposables.
   */
  public static void injectDisposables(OrderHistoryFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectPagingSubcomponentBuilderProvider(OrderHistoryFragment instance,
      Provider<PagingSubcomponent.Builder> pagingSubcomponentBuilderProvider) {
    // Only the provider is stored; no builder exists until the fragment calls get on it.
    instance.pagingSubcomponentBuilderProvider = pagingSubcomponentBuilderProvider;
  }

  public static void injectPopupOrderItemSubcomponentBuilderProvider(OrderHistoryFragment instance,
      Provider<PopupOrderHistoryItemSubcomponent.Builder> popupOrderItemSubcomponentBuilderProvider) {
    instance.popupOrderItemSubcomponentBuilderProvider = popupOrderItemSubcomponentBuilderProvider;
  }

  public static void injectPresenter(OrderHistoryFragment instance, OrderHistoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRewardsPhoneNumberSubcomponentBuilderProvider(OrderHistoryFragment instance,
      Provider<RewardsPhoneNumberSubcomponent.Builder> rewardsPhoneNumberSubcomponentBuilderProvider) {
    instance.rewardsPhoneNumberSubcomponentBuilderProvider = rewardsPhoneNumberSubcomponentBuilderProvider;
  }

  public static void injectRewardsPointsChangeItemSubcomponentBuilderProvider(OrderHistoryFragment instance,
      Provider<RewardsPointsChangeItemInjector.Builder> rewardsPointsChangeItemSubcomponentBuilderProvider) {
    instance.rewardsPointsChangeItemSubcomponentBuilderProvider = rewardsPointsChangeItemSubcomponentBuilderProvider;
  }
}
