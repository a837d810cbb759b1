package app.campaign;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

/**
 * Constructs a CampaignPresenterImpl from a CampaignView, an AnalyticsTracker and Resources.
 * Nothing is cached, so every get() gives a new presenter.
 */
public final class CampaignServiceFactory implements Factory<CampaignPresenterImpl> {
  private final Provider<CampaignView> dependencyProvider;

  private final Provider<AnalyticsTracker> storeProvider;

  private final Provider<Resources> resourcesProvider;

  public CampaignServiceFactory(Provider<CampaignView> dependencyProvider,
      Provider<AnalyticsTracker> storeProvider, Provider<Resources> resourcesProvider) {
    this.dependencyProvider = dependencyProvider;
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static CampaignServiceFactory create(Provider<CampaignView> dependencyProvider,
      Provider<AnalyticsTracker> storeProvider, Provider<Resources> resourcesProvider) {
    return new CampaignServiceFactory(dependencyProvider, storeProvider, resourcesProvider);
  }

  @Override
  public CampaignPresenterImpl get() {
    // The argument order must match the CampaignPresenterImpl constructor.
    return new CampaignPresenterImpl(dependencyProvider.get(),storeProvider.get(),resourcesProvider.get());
  }
}
