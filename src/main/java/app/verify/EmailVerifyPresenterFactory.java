/*
 * Dagger factory that builds a new EmailVerifyPresenter on each get call. The verifier, subsidy
 * presenter and Android Resources come from their three providers at that moment, and nothing is
 * cached between calls.
 */
package app.verify;

import android.content.res.Resources;

import app.subsidy.SubsidyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import phoneverify.PhoneVerifier;

public final class EmailVerifyPresenterFactory implements Factory<EmailVerifyPresenter> {
  private final Provider<PhoneVerifier> serviceProvider;

  private final Provider<SubsidyPresenter> settingsProvider;

  private final Provider<Resources> resourcesProvider;

  public EmailVerifyPresenterFactory(
      Provider<PhoneVerifier> serviceProvider,
      Provider<SubsidyPresenter> settingsProvider,
      Provider<Resources> resourcesProvider) {
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static EmailVerifyPresenterFactory create(
      Provider<PhoneVerifier> serviceProvider,
      Provider<SubsidyPresenter> settingsProvider,
      Provider<Resources> resourcesProvider) {
    return new EmailVerifyPresenterFactory(serviceProvider, settingsProvider, resourcesProvider);
  }

  @Override
  public EmailVerifyPresenter get() {
    // The providers are queried in argument order: service, settings, resources. Each call yields
    // a separate presenter with its own subscription state.
    return new EmailVerifyPresenter(serviceProvider.get(), settingsProvider.get(), resourcesProvider.get());
  }
}
