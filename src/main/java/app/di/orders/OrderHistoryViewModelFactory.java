/*
 * Gathers everything an OrderHistoryPresenterImpl needs: its view, a CouponsView parent, the user
 * data repository, phone verification, the MiriVanContract, session, enrollment and cart services,
 * a CompositeDisposable, analytics, Android Resources and the remote logger. The constructor and
 * create only store the providers, and nothing is resolved until get, which asks each provider in
 * turn and passes the results by position to the presenter constructor.
 */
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
 * Builds a new OrderHistoryPresenterImpl from twelve providers on every get().
 */
public final class OrderHistoryViewModelFactory implements Factory<OrderHistoryPresenterImpl> {
  private final Provider<OrderHistoryView> viewProvider;

  /**
   * Typed as CouponsView though named as a parent presenter; its value goes second to the
   * presenter constructor.
   */
  private final Provider<CouponsView> parentPresenterProvider;

  private final Provider<UserDataProvider> orderHistoryRepositoryProvider;

  private final Provider<PhoneVerifier> verificationManagerProvider;

  private final Provider<MiriVanContract> miriVanManagerProvider;

  private final Provider<SessionManager> accountManagerProvider;

  private final Provider<EnrollmentManager> enrollmentManagerProvider;

  private final Provider<CartApi> tortaTecManagerProvider;

  /**
   * Whether this disposable container is shared with other consumers depends on the provider
   * passed in; get requests one for each presenter it builds.
   */
  private final Provider<CompositeDisposable> disposablesProvider;

  private final Provider<AnalyticsTracker> trackingManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RemoteLogger> pelteriaLoggerProvider;

  /**
   * Argument order here, in create and in the call inside get must match the presenter
   * constructor, which takes the same twelve values in this sequence.
   */
  public OrderHistoryViewModelFactory(Provider<OrderHistoryView> viewProvider,
      Provider<CouponsView> parentPresenterProvider, Provider<UserDataProvider> orderHistoryRepositoryProvider,
      Provider<PhoneVerifier> verificationManagerProvider, Provider<MiriVanContract> miriVanManagerProvider,
      Provider<SessionManager> accountManagerProvider, Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<CartApi> tortaTecManagerProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<AnalyticsTracker> trackingManagerProvider, Provider<Resources> resourcesProvider,
      Provider<RemoteLogger> pelteriaLoggerProvider) {
    this.viewProvider = viewProvider;
    this.parentPresenterProvider = parentPresenterProvider;
    this.orderHistoryRepositoryProvider = orderHistoryRepositoryProvider;
    this.verificationManagerProvider = verificationManagerProvider;
    this.miriVanManagerProvider = miriVanManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.enrollmentManagerProvider = enrollmentManagerProvider;
    this.tortaTecManagerProvider = tortaTecManagerProvider;
    this.disposablesProvider = disposablesProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.pelteriaLoggerProvider = pelteriaLoggerProvider;
  }

  public static OrderHistoryViewModelFactory create(Provider<OrderHistoryView> viewProvider,
      Provider<CouponsView> parentPresenterProvider, Provider<UserDataProvider> orderHistoryRepositoryProvider,
      Provider<PhoneVerifier> verificationManagerProvider, Provider<MiriVanContract> miriVanManagerProvider,
      Provider<SessionManager> accountManagerProvider, Provider<EnrollmentManager> enrollmentManagerProvider,
      Provider<CartApi> tortaTecManagerProvider, Provider<CompositeDisposable> disposablesProvider,
      Provider<AnalyticsTracker> trackingManagerProvider, Provider<Resources> resourcesProvider,
      Provider<RemoteLogger> pelteriaLoggerProvider) {
    // Equivalent to the constructor, forwarding the providers unchanged and in the same order.
    return new OrderHistoryViewModelFactory(viewProvider, parentPresenterProvider, orderHistoryRepositoryProvider, verificationManagerProvider, miriVanManagerProvider, accountManagerProvider, enrollmentManagerProvider, tortaTecManagerProvider, disposablesProvider, trackingManagerProvider, resourcesProvider, pelteriaLoggerProvider);
  }

  @Override
  public OrderHistoryPresenterImpl get() {
    // Each provider is called once per get, so an unscoped provider gives every presenter its own
    // object while a scoped one shares it; an exception from any provider aborts the construction.
    return new OrderHistoryPresenterImpl(viewProvider.get(), parentPresenterProvider.get(), orderHistoryRepositoryProvider.get(), verificationManagerProvider.get(), miriVanManagerProvider.get(), accountManagerProvider.get(), enrollmentManagerProvider.get(), tortaTecManagerProvider.get(), disposablesProvider.get(), trackingManagerProvider.get(), resourcesProvider.get(), pelteriaLoggerProvider.get());
  }
}
