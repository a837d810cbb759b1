package app.di.orders;

import android.content.res.Resources;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;

import app.api2.CartApi;
import app.coupons.CouponsView;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.mirivan.MiriVanContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import phoneverify.PhoneVerifier;
import tracking2.AnalyticsTracker;
import userdata.UserDataProvider;

/**
 * Builds a new OrderHistoryPresenterImpl from twelve providers on every get(). Field names do not
 * describe what they hold, so go by each Provider's type parameter. For example, configProvider
 * holds the OrderHistoryView and loyaltyProvider holds the CartApi.
 */
public final class OrderHistoryViewModelFactory implements Factory<OrderHistoryPresenterImpl> {
  private final Provider<OrderHistoryView> configProvider;

  private final Provider<CouponsView> sessionProvider;

  private final Provider<UserDataProvider> cartProvider;

  private final Provider<PhoneVerifier> profileProvider;

  private final Provider<MiriVanContract> paymentProvider;

  private final Provider<SessionManager> addressProvider;

  private final Provider<EnrollmentManager> enrollmentProvider;

  private final Provider<CartApi> loyaltyProvider;

  private final Provider<CompositeDisposable> preferencesProvider;

  private final Provider<AnalyticsTracker> pointsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RemoteLogger> cacheProvider;

  /**
   * Providers are stored unresolved, so their values are fetched only when get() runs.
   */
  public OrderHistoryViewModelFactory(Provider<OrderHistoryView> configProvider,
      Provider<CouponsView> sessionProvider, Provider<UserDataProvider> cartProvider,
      Provider<PhoneVerifier> profileProvider, Provider<MiriVanContract> paymentProvider,
      Provider<SessionManager> addressProvider, Provider<EnrollmentManager> enrollmentProvider,
      Provider<CartApi> loyaltyProvider, Provider<CompositeDisposable> preferencesProvider,
      Provider<AnalyticsTracker> pointsProvider, Provider<Resources> resourcesProvider,
      Provider<RemoteLogger> cacheProvider) {
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.cartProvider = cartProvider;
    this.profileProvider = profileProvider;
    this.paymentProvider = paymentProvider;
    this.addressProvider = addressProvider;
    this.enrollmentProvider = enrollmentProvider;
    this.loyaltyProvider = loyaltyProvider;
    this.preferencesProvider = preferencesProvider;
    this.pointsProvider = pointsProvider;
    this.resourcesProvider = resourcesProvider;
    this.cacheProvider = cacheProvider;
  }

  /**
   * Mirrors the constructor's parameter order, because callers pass the providers positionally.
   */
  public static OrderHistoryViewModelFactory create(Provider<OrderHistoryView> configProvider,
      Provider<CouponsView> sessionProvider, Provider<UserDataProvider> cartProvider,
      Provider<PhoneVerifier> profileProvider, Provider<MiriVanContract> paymentProvider,
      Provider<SessionManager> addressProvider, Provider<EnrollmentManager> enrollmentProvider,
      Provider<CartApi> loyaltyProvider, Provider<CompositeDisposable> preferencesProvider,
      Provider<AnalyticsTracker> pointsProvider, Provider<Resources> resourcesProvider,
      Provider<RemoteLogger> cacheProvider) {
    return new OrderHistoryViewModelFactory(configProvider, sessionProvider, cartProvider, profileProvider, paymentProvider, addressProvider, enrollmentProvider, loyaltyProvider, preferencesProvider, pointsProvider, resourcesProvider, cacheProvider);
  }

  @Override
  public OrderHistoryPresenterImpl get() {
    // Arguments must stay in the exact order of the OrderHistoryPresenterImpl constructor. Every
    // provider is queried on each call, so a failure in any one of them fails the whole get().
    return new OrderHistoryPresenterImpl(configProvider.get(), sessionProvider.get(), cartProvider.get(), profileProvider.get(), paymentProvider.get(), addressProvider.get(), enrollmentProvider.get(), loyaltyProvider.get(), preferencesProvider.get(), pointsProvider.get(), resourcesProvider.get(), cacheProvider.get());
  }
}
