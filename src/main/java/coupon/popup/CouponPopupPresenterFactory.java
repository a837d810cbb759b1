/*
 * Dagger Factory that builds a new CouponPopupPresenterImpl on every get(). All ten constructor
 * dependencies are resolved from providers at that moment, so each presenter gets whatever
 * instances the providers hand out then.
 */
package coupon.popup;

import android.content.res.Resources;

import java.util.Timer;

import app.api.service.CouponApiClient;
import app.coupons2.CouponManager;
import app.datetime.DateFormatter;
import app.validation.ResponseValidator;
import dagger.internal.Factory;
import device.info.DeviceInfoProvider;
import error.ErrorMessageResolver;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

public final class CouponPopupPresenterFactory implements Factory<CouponPopupPresenterImpl> {
  private final Provider<CouponPopupView> viewProvider;
  private final Provider<DateFormatter> couponFormatterProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<CouponApiClient> couponApiProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  /**
   * Fields are matched to constructor parameters by type, not by name. sessionProvider supplies
   * the ErrorMessageResolver, redemptionTrackerProvider the DeviceInfoProvider,
   * expiryNotifierProvider the CouponManager and redemptionStoreProvider the ResponseValidator.
   */
  private final Provider<ErrorMessageResolver> sessionProvider;
  private final Provider<DeviceInfoProvider> redemptionTrackerProvider;
  private final Provider<CouponManager> expiryNotifierProvider;
  private final Provider<ResponseValidator> redemptionStoreProvider;
  /**
   * Source of the Timer that the presenter schedules its auto-close tasks on; one is requested for
   * each presenter built.
   */
  private final Provider<Timer> timerProvider;

  public CouponPopupPresenterFactory(Provider<CouponPopupView> viewProvider,
      Provider<DateFormatter> couponFormatterProvider, Provider<Resources> resourcesProvider,
      Provider<CouponApiClient> couponApiProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<ErrorMessageResolver> sessionProvider,
      Provider<DeviceInfoProvider> redemptionTrackerProvider,
      Provider<CouponManager> expiryNotifierProvider,
      Provider<ResponseValidator> redemptionStoreProvider, Provider<Timer> timerProvider) {  
    this.viewProvider = viewProvider;
    this.couponFormatterProvider = couponFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.couponApiProvider = couponApiProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.redemptionTrackerProvider = redemptionTrackerProvider;
    this.expiryNotifierProvider = expiryNotifierProvider;
    this.redemptionStoreProvider = redemptionStoreProvider;
    this.timerProvider = timerProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static CouponPopupPresenterFactory create(Provider<CouponPopupView> viewProvider,
      Provider<DateFormatter> couponFormatterProvider, Provider<Resources> resourcesProvider,
      Provider<CouponApiClient> couponApiProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<ErrorMessageResolver> sessionProvider,
      Provider<DeviceInfoProvider> redemptionTrackerProvider,
      Provider<CouponManager> expiryNotifierProvider,
      Provider<ResponseValidator> redemptionStoreProvider, Provider<Timer> timerProvider) {
    return new CouponPopupPresenterFactory(viewProvider, couponFormatterProvider, resourcesProvider, couponApiProvider, analyticsProvider, sessionProvider, redemptionTrackerProvider, expiryNotifierProvider, redemptionStoreProvider, timerProvider);
  }

  @Override
  public CouponPopupPresenterImpl get() {
    // Argument order must follow the CouponPopupPresenterImpl constructor: view, date formatter,
    // resources, API client, analytics, error resolver, device info, coupon manager, response
    // validator, then timer.
    return new CouponPopupPresenterImpl(viewProvider.get(), couponFormatterProvider.get(), resourcesProvider.get(), couponApiProvider.get(), analyticsProvider.get(), sessionProvider.get(), redemptionTrackerProvider.get(), expiryNotifierProvider.get(), redemptionStoreProvider.get(), timerProvider.get());
  }
}
