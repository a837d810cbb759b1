/*
 * Builds a CouponManager, the type this factory binds, from eight collaborators: a coupon API
 * client, push notification manager, coupon mapper, response cache, coupon DAO, shared-preferences
 * manager, analytics tracker and device information. get() resolves each of the eight providers in
 * that order and passes the values to the static provide method, which calls
 * AppModule.providesCouponManager and throws if it returns null. create() and the constructor take
 * the same arguments in the same order.
 */
package app.di;

import app.api.service.CouponApiClient;
import app.cache.ResponseCache;
import app.cart.dao.CouponDao;
import app.coupon.CouponMapper;
import app.coupons2.CouponManager;
import app.sharedpreferences.SharedPreferencesManager;
import com.qualafen.pelteria.push.PushNotificationManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.info.DeviceInfoProvider;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

public final class OrderProcessorFactory implements Factory<CouponManager> {
  private final AppModule module;

  /**
   * Supplies the coupon API client, the first argument passed to the module.
   */
  private final Provider<CouponApiClient> provider;

  private final Provider<PushNotificationManager> pushManager;

  private final Provider<CouponMapper> couponMapper;

  private final Provider<ResponseCache> responseCache;

  private final Provider<CouponDao> couponDao;

  private final Provider<SharedPreferencesManager> preferencesManager;

  private final Provider<AnalyticsTracker> analyticsTracker;

  private final Provider<DeviceInfoProvider> deviceInfo;

  /**
   * Every provider is stored as given; none is resolved during construction, so building the
   * factory requests no collaborators.
   */
  public OrderProcessorFactory(AppModule module, Provider<CouponApiClient> provider,
      Provider<PushNotificationManager> pushManager, Provider<CouponMapper> couponMapper,
      Provider<ResponseCache> responseCache, Provider<CouponDao> couponDao,
      Provider<SharedPreferencesManager> preferencesManager, Provider<AnalyticsTracker> analyticsTracker,
      Provider<DeviceInfoProvider> deviceInfo) {
    this.module = module;
    this.provider = provider;
    this.pushManager = pushManager;
    this.couponMapper = couponMapper;
    this.responseCache = responseCache;
    this.couponDao = couponDao;
    this.preferencesManager = preferencesManager;
    this.analyticsTracker = analyticsTracker;
    this.deviceInfo = deviceInfo;
  }

  @Override
  public CouponManager get() {
    // Provider resolution happens in argument order, so if one provider throws, the ones after it
    // are never called and the module is not reached.
    return provide(module, provider.get(), pushManager.get(), couponMapper.get(), responseCache.get(), couponDao.get(), preferencesManager.get(), analyticsTracker.get(), deviceInfo.get());
  }

  public static OrderProcessorFactory create(AppModule module,
      Provider<CouponApiClient> provider, Provider<PushNotificationManager> pushManager,
      Provider<CouponMapper> couponMapper, Provider<ResponseCache> responseCache,
      Provider<CouponDao> couponDao, Provider<SharedPreferencesManager> preferencesManager,
      Provider<AnalyticsTracker> analyticsTracker, Provider<DeviceInfoProvider> deviceInfo) {
    return new OrderProcessorFactory(module, provider, pushManager, couponMapper, responseCache, couponDao, preferencesManager, analyticsTracker, deviceInfo);
  }

  /**
   * Static, so callers already holding the eight objects can build a CouponManager without
   * creating a factory.
   */
  public static CouponManager provide(AppModule module, CouponApiClient couponApiClient,
      PushNotificationManager pushManager, CouponMapper couponMapper, ResponseCache responseCache,
      CouponDao couponDao, SharedPreferencesManager sharedPreferencesManager,
      AnalyticsTracker analyticsTracker, DeviceInfoProvider deviceInfoProvider) {
    return Preconditions.checkNotNull(module.providesCouponManager(couponApiClient, pushManager, couponMapper, responseCache, couponDao, sharedPreferencesManager, analyticsTracker, deviceInfoProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
