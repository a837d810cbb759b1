/*
 * Creates SettingsCardPaymentPresenter instances for injection. Fifteen providers are stored at
 * construction. Each get() calls every provider once and passes the results positionally to the
 * presenter's constructor, so each call yields a new presenter. A provider's declared type and its
 * argument position, not its field name, decide what it supplies. create() is a static shorthand
 * for the constructor.
 */
package order;

import android.content.Context;
import android.content.res.Resources;

import app.cards2.CreateCardUseCase;
import app.cards2.DeleteCardUseCase;
import app.cards2.GetCardsUseCase;
import app.cards2.SetCardAsDefaultUseCase;
import app.di.createcard.FeatureFlagFetcher;
import dagger.internal.Factory;
import app.payment.dropin.DropInGateway;
import error.ErrorMessageResolver;
import javax.inject.Provider;
import app.logging.RemoteLogger;
import session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import tracking2.AnalyticsTracker;

public final class OrderPresenterFactory implements Factory<SettingsCardPaymentPresenter> {
  /**
   * Supplies the first constructor argument, an OrderListView, even though the module exposes the
   * presenter as an OrderDetailView.
   */
  private final Provider<OrderListView> orderViewProvider;

  private final Provider<DropInGateway> repositoryProvider;

  /**
   * Holds session.SessionManager, the third argument, which is not the SessionManager supplied
   * further down.
   */
  private final Provider<SessionManager> trackerProvider;

  private final Provider<ErrorMessageResolver> cartManagerProvider;

  private final Provider<AnalyticsTracker> priceFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RemoteLogger> userSessionProvider;

  /**
   * Android Context for the eighth argument, requested again for every presenter built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> navigatorProvider;

  private final Provider<FeatureFlagFetcher> preferencesProvider;

  /**
   * Written fully qualified because the simple name SessionManager already refers to the imported
   * session.SessionManager. The two types differ and fill separate argument positions.
   */
  private final Provider<app.order.session.SessionManager> imageLoaderProvider;

  /**
   * The four card use cases come last, in the order get, delete, create, set-as-default, matching
   * the constructor's final parameters.
   */
  private final Provider<GetCardsUseCase> dataSourceProvider;

  private final Provider<DeleteCardUseCase> orderServiceProvider;

  private final Provider<CreateCardUseCase> menuProvider;

  private final Provider<SetCardAsDefaultUseCase> priceCalculatorProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public OrderPresenterFactory(Provider<OrderListView> orderViewProvider,
      Provider<DropInGateway> repositoryProvider, Provider<SessionManager> trackerProvider,
      Provider<ErrorMessageResolver> cartManagerProvider,
      Provider<AnalyticsTracker> priceFormatterProvider, Provider<Resources> resourcesProvider,
      Provider<RemoteLogger> userSessionProvider, Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> navigatorProvider,
      Provider<FeatureFlagFetcher> preferencesProvider,
      Provider<app.order.session.SessionManager> imageLoaderProvider,
      Provider<GetCardsUseCase> dataSourceProvider,
      Provider<DeleteCardUseCase> orderServiceProvider,
      Provider<CreateCardUseCase> menuProvider,
      Provider<SetCardAsDefaultUseCase> priceCalculatorProvider) {
    this.orderViewProvider = orderViewProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.cartManagerProvider = cartManagerProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.userSessionProvider = userSessionProvider;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.menuProvider = menuProvider;
    this.priceCalculatorProvider = priceCalculatorProvider;
  }

  @Override
  public SettingsCardPaymentPresenter get() {
    // Java evaluates the arguments left to right, so providers are called in this order. Whether
    // instances are shared between presenters depends on the providers, not on this factory.
    return new SettingsCardPaymentPresenter(orderViewProvider.get(), repositoryProvider.get(), trackerProvider.get(), cartManagerProvider.get(), priceFormatterProvider.get(), resourcesProvider.get(), userSessionProvider.get(), contextProvider.get(), navigatorProvider.get(), preferencesProvider.get(), imageLoaderProvider.get(), dataSourceProvider.get(), orderServiceProvider.get(), menuProvider.get(), priceCalculatorProvider.get());
  }

  public static OrderPresenterFactory create(Provider<OrderListView> orderViewProvider,
      Provider<DropInGateway> repositoryProvider, Provider<SessionManager> trackerProvider,
      Provider<ErrorMessageResolver> cartManagerProvider,
      Provider<AnalyticsTracker> priceFormatterProvider, Provider<Resources> resourcesProvider,
      Provider<RemoteLogger> userSessionProvider, Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> navigatorProvider,
      Provider<FeatureFlagFetcher> preferencesProvider,
      Provider<app.order.session.SessionManager> imageLoaderProvider,
      Provider<GetCardsUseCase> dataSourceProvider,
      Provider<DeleteCardUseCase> orderServiceProvider,
      Provider<CreateCardUseCase> menuProvider,
      Provider<SetCardAsDefaultUseCase> priceCalculatorProvider) {
    // Passes the fifteen providers to the constructor in the same order as its parameters.
    return new OrderPresenterFactory(orderViewProvider, repositoryProvider, trackerProvider, cartManagerProvider, priceFormatterProvider, resourcesProvider, userSessionProvider, contextProvider, navigatorProvider, preferencesProvider, imageLoaderProvider, dataSourceProvider, orderServiceProvider, menuProvider, priceCalculatorProvider);
  }
}
