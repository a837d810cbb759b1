/*
 * Dagger factory that builds a new PhoneVerifierImpl on every get(), taking an ApiClient and an
 * AnalyticsTracker from its providers each time. Two get() calls give two verifiers with separate
 * listener sets and flags.
 */
package phoneverify;

import app.api.service.ApiClient;
import dagger.internal.Factory;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

public final class PhoneVerifierImplFactory implements Factory<PhoneVerifierImpl> {
  private final Provider<ApiClient> apiProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public PhoneVerifierImplFactory(Provider<ApiClient> apiProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PhoneVerifierImpl get() {
    return new PhoneVerifierImpl(apiProvider.get(), analyticsProvider.get());
  }

  /**
   * Stores the providers only; none is asked for a value until get().
   */
  public static PhoneVerifierImplFactory create(Provider<ApiClient> apiProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new PhoneVerifierImplFactory(apiProvider, analyticsProvider);
  }
}
