/*
 * Dagger Factory for the DeliveryMenuView binding. Each get() resolves a navigator, an error
 * resolver, an analytics tracker and Resources from four providers, then
 * DeliveryMenuModule.createPresenter builds a new DeliveryMenuPresenter from them. The static
 * provide() does the module call and the null check for callers that already hold the four values,
 * and get() routes through it so both share one path. No presenter is cached, so every injection
 * gets its own, with its own eventId, vendorId and menuId state.
 */
package app.menu.delivery;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import error.ErrorMessageResolver;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

public final class ProvidesPresenterFactory implements Factory<DeliveryMenuView> {
  private final DeliveryMenuModule module;
  private final Provider<DeliveryMenuNavigator> navigatorProvider;
  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<Resources> resourcesProvider;

  /**
   * Stores the providers only; none of them is called before get().
   */
  public ProvidesPresenterFactory(DeliveryMenuModule module, Provider<DeliveryMenuNavigator> navigatorProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ProvidesPresenterFactory create(DeliveryMenuModule module,
                                                Provider<DeliveryMenuNavigator> navigatorProvider,
                                                Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                                Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                Provider<Resources> resourcesProvider) {
    return new ProvidesPresenterFactory(module, navigatorProvider, errorMessageResolverProvider, analyticsTrackerProvider, resourcesProvider);
  }

  public static DeliveryMenuView provide(DeliveryMenuModule instance,
                                                  DeliveryMenuNavigator navigator,
                                                  ErrorMessageResolver errorMessageResolver,
                                                  AnalyticsTracker analyticsTracker,
                                                  Resources resources) {
    // Argument order mirrors createPresenter: navigator, error resolver, tracker, then Resources.
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createPresenter(navigator, errorMessageResolver, analyticsTracker,
            resources), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeliveryMenuView get() {
    // The providers are called left to right, in this order.
    return provide(module, navigatorProvider.get(), errorMessageResolverProvider.get(), analyticsTrackerProvider.get(), resourcesProvider.get());
  }
}
