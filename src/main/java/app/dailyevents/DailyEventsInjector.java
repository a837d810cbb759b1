/*
 * Fills the injectable fields of a DailyEventsFragment through one static setter per field: a
 * DailyEventsView, a CompositeDisposable, a RemoteLogger and nine providers of item or container
 * builders. No setter reads or checks its argument, so null is stored as given and the calls can
 * come in any order. Because the fragment sits in another package, every field written here must
 * be public.
 */
package app.dailyevents;

import app.campaign.CampaignItemInjector;
import app.di.cafe.CafeRestaurantItemSubcomponent;
import app.di.provider.OrderPlacedItemComponent;
import app.dailyevents.presenter.EmptyEventsItemTextViewInjector;
import app.events.deliveryrestaurant.DeliveryRestaurantItemInjector;
import app.events.horizontaldelivery.HorizontalDeliveryContainerSubcomponent;
import app.events.popuprestaurant.PopupRestaurantItemSubcomponent;
import app.events.sectiontitle.SectionTitleSubcomponent;
import app.logging.RemoteLogger;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment;

import javax.inject.Provider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import garvatia.GarvaTiaSubcomponent;

public final class DailyEventsInjector {

  /**
   * Stores the provider, not a builder, so each builder is requested only when the fragment calls
   * get; the same holds for every builder provider set below.
   */
  public static void injectCafeRestaurantSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<CafeRestaurantItemSubcomponent.Builder> cafeRestaurantSubcomponentBuilderProvider) {
    instance.cafeRestaurantSubcomponentBuilderProvider =
        cafeRestaurantSubcomponentBuilderProvider;
  }

  /**
   * The generic type is CampaignItemInjector.Builder, although the field and method speak of a
   * subcomponent; go by the type when changing it.
   */
  public static void injectCampaignItemSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<CampaignItemInjector.Builder> campaignItemSubcomponentBuilderProvider) {
    instance.campaignItemSubcomponentBuilderProvider = campaignItemSubcomponentBuilderProvider;
  }

  /**
   * The field is named dailyPresenter but holds a DailyEventsView, the type DailyEventsViewFactory
   * supplies.
   */
  public static void injectDailyPresenter(DailyEventsFragment instance, DailyEventsView dailyPresenter) {
    instance.dailyPresenter = dailyPresenter;
  }

  public static void injectDeliveryRestaurantSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<DeliveryRestaurantItemInjector.Builder> deliveryRestaurantSubcomponentBuilderProvider) {
    instance.deliveryRestaurantSubcomponentBuilderProvider =
        deliveryRestaurantSubcomponentBuilderProvider;
  }

  public static void injectDisposables(DailyEventsFragment instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  /**
   * Its builder type is EmptyEventsItemInjectorBuilder, nested inside
   * EmptyEventsItemTextViewInjector, rather than a type named Builder as with the other providers.
   */
  public static void injectEmptyEventsSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<EmptyEventsItemTextViewInjector.EmptyEventsItemInjectorBuilder> emptyEventsSubcomponentBuilderProvider) {
    instance.emptyEventsSubcomponentBuilderProvider = emptyEventsSubcomponentBuilderProvider;
  }

  public static void injectEventSectionTitleSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<SectionTitleSubcomponent.Builder> eventSectionTitleSubcomponentBuilderProvider) {
    instance.eventSectionTitleSubcomponentBuilderProvider =
        eventSectionTitleSubcomponentBuilderProvider;
  }

  /**
   * Assigns the logger directly; unlike the builder fields, it is a single instance and not a
   * Provider.
   */
  public static void injectRemoteLogger(DailyEventsFragment instance, RemoteLogger remoteLogger) {
    instance.remoteLogger = remoteLogger;
  }

  public static void injectHorizontalDeliveryContainerSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<HorizontalDeliveryContainerSubcomponent.Builder> horizontalDeliveryContainerSubcomponentBuilderProvider) {
    instance.horizontalDeliveryContainerSubcomponentBuilderProvider =
        horizontalDeliveryContainerSubcomponentBuilderProvider;
  }

  /**
   * The builder comes from OrderPlacedItemComponent, a component type rather than a subcomponent
   * like the cafe and popup ones.
   */
  public static void injectOrderPlacedItemSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<OrderPlacedItemComponent.Builder> orderPlacedItemSubcomponentBuilderProvider) {
    instance.orderPlacedItemSubcomponentBuilderProvider = orderPlacedItemSubcomponentBuilderProvider;
  }

  public static void injectPopupRestaurantSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<PopupRestaurantItemSubcomponent.Builder> popupRestaurantSubcomponentBuilderProvider) {
    instance.popupRestaurantSubcomponentBuilderProvider =
        popupRestaurantSubcomponentBuilderProvider;
  }

  public static void injectGarvaTiaSubcomponentBuilderProvider(DailyEventsFragment instance,
      Provider<GarvaTiaSubcomponent.Builder> garvaTiaSubcomponentBuilderProvider) {
    instance.garvaTiaSubcomponentBuilderProvider = garvaTiaSubcomponentBuilderProvider;
  }
}
