/*
 * Constructs a new CampaignPresenterImpl on each get() from a campaign view, an analytics tracker
 * and Android Resources, with nothing cached. It fits as the Provider<CampaignPresenterImpl> that
 * CampaignModuleProvidesFactory expects.
 */
package app.campaign;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

public final class CampaignServiceFactory implements Factory<CampaignPresenterImpl> {
  private final Provider<CampaignView> viewProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  public CampaignServiceFactory(Provider<CampaignView> viewProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider) {
    this.viewProvider = viewProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static CampaignServiceFactory create(Provider<CampaignView> viewProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Resources> resourcesProvider) {
    return new CampaignServiceFactory(viewProvider, analyticsTrackerProvider, resourcesProvider);
  }

  @Override
  public CampaignPresenterImpl get() {
    // Providers are read in constructor order: view, tracker, resources.
    return new CampaignPresenterImpl(viewProvider.get(),analyticsTrackerProvider.get(),resourcesProvider.get());
  }
}
