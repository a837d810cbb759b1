/*
 * Supplies the CampaignPresenter binding. get() obtains a CampaignPresenterImpl from its provider
 * and passes it to the module's createPresenter, whose result becomes the bound presenter.
 */
package app.campaign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CampaignModuleProvidesFactory implements Factory<CampaignPresenter> {
  private final CampaignPresenterFactory module;

  private final Provider<CampaignPresenterImpl> providerSource;

  public CampaignModuleProvidesFactory(CampaignPresenterFactory module,
      Provider<CampaignPresenterImpl> providerSource) {
    this.module = module;
    this.providerSource = providerSource;
  }

  public static CampaignModuleProvidesFactory create(CampaignPresenterFactory module,
      Provider<CampaignPresenterImpl> providerSource) {
    return new CampaignModuleProvidesFactory(module, providerSource);
  }

  /**
   * Throws NullPointerException with the given message when createPresenter returns null, so a
   * null presenter is never handed out.
   */
  public static CampaignPresenter provideNonNull(CampaignPresenterFactory instance,
      CampaignPresenterImpl providerSource) {
    return Preconditions.checkNotNull(instance.createPresenter(providerSource), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CampaignPresenter get() {
    // Resolves the impl provider on each call, so whether the impl is reused depends on how that
    // provider is scoped.
    return provideNonNull(module, providerSource.get());
  }
}
