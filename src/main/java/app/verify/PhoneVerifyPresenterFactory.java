/*
 * Dagger factory that builds a new PhoneVerifyPresenter on each get call, taking the verifier and
 * Android Resources from their providers at that moment.
 */
package app.verify;

import android.content.res.Resources;

import dagger.internal.Factory;
import javax.inject.Provider;
import phoneverify.PhoneVerifier;

public final class PhoneVerifyPresenterFactory implements Factory<PhoneVerifyPresenter> {
  private final Provider<PhoneVerifier> serviceProvider;

  private final Provider<Resources> resourcesProvider;

  public PhoneVerifyPresenterFactory(
      Provider<PhoneVerifier> serviceProvider, Provider<Resources> resourcesProvider) {
    this.serviceProvider = serviceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static PhoneVerifyPresenterFactory create(
      Provider<PhoneVerifier> serviceProvider, Provider<Resources> resourcesProvider) {
    return new PhoneVerifyPresenterFactory(serviceProvider, resourcesProvider);
  }

  @Override
  public PhoneVerifyPresenter get() {
    // No instance is reused, so each presenter has its own subscription.
    return new PhoneVerifyPresenter(serviceProvider.get(), resourcesProvider.get());
  }
}
