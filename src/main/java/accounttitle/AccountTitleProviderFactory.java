/*
 * Supplies AccountTitlePresenter by passing the AccountTitlePresenterImpl from itemProvider
 * through the module's providePresenter. Callers then depend on the interface while the module
 * decides which object stands behind it.
 */
package accounttitle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountTitleProviderFactory implements Factory<AccountTitlePresenter> {
  private final AccountTitleModule module;

  private final Provider<AccountTitlePresenterImpl> itemProvider;

  public AccountTitleProviderFactory(AccountTitleModule module,
      Provider<AccountTitlePresenterImpl> itemProvider) {
    this.module = module;
    this.itemProvider = itemProvider;
  }

  public static AccountTitleProviderFactory create(AccountTitleModule module,
      Provider<AccountTitlePresenterImpl> itemProvider) {
    return new AccountTitleProviderFactory(module, itemProvider);
  }

  public static AccountTitlePresenter provideItem(AccountTitleModule instance,
      AccountTitlePresenterImpl presenter) {
    // A null result from the module fails here with a NullPointerException carrying this message,
    // so it never reaches the place that injects the presenter.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountTitlePresenter get() {
    return provideItem(module, itemProvider.get());
  }
}
