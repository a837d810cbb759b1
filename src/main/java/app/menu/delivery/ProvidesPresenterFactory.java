package app.menu.delivery;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import error.ErrorMessageResolver;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

/**
 * Supplies DeliveryMenuView through DeliveryMenuModule.createPresenter, which returns a
 * DeliveryMenuPresenter.
 */
public final class ProvidesPresenterFactory implements Factory<DeliveryMenuView> {
  private final DeliveryMenuModule module;
  /**
   * By type, these supply the DeliveryMenuNavigator, the ErrorMessageResolver, the
   * AnalyticsTracker and Resources, in constructor order.
   */
  private final Provider<DeliveryMenuNavigator> viewProvider;
  private final Provider<ErrorMessageResolver> analyticsProvider;
  private final Provider<AnalyticsTracker> settingsProvider;
  private final Provider<Resources> resourcesProvider;

  public ProvidesPresenterFactory(DeliveryMenuModule module, Provider<DeliveryMenuNavigator> viewProvider, Provider<ErrorMessageResolver> analyticsProvider, Provider<AnalyticsTracker> settingsProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static ProvidesPresenterFactory create(DeliveryMenuModule module,
                                                Provider<DeliveryMenuNavigator> viewProvider,
                                                Provider<ErrorMessageResolver> analyticsProvider,
                                                Provider<AnalyticsTracker> settingsProvider,
                                                Provider<Resources> resourcesProvider) {
    return new ProvidesPresenterFactory(module, viewProvider, analyticsProvider, settingsProvider, resourcesProvider);
  }

  public static DeliveryMenuView provide(DeliveryMenuModule instance,
                                                  DeliveryMenuNavigator viewProvider,
                                                  ErrorMessageResolver analyticsProvider,
                                                  AnalyticsTracker settingsProvider,
                                                  Resources resourcesProvider) {
    // A null presenter throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.createPresenter(viewProvider, analyticsProvider, settingsProvider,
            resourcesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeliveryMenuView get() {
    // Each get() asks all four providers again and builds a new presenter. All four types differ,
    // so a swapped argument would not compile.
    return provide(module, viewProvider.get(), analyticsProvider.get(), settingsProvider.get(), resourcesProvider.get());
  }
}
