/*
 * Builds an AccountTitlePresenterImpl from an AccountTitleView and a CytaLixPresenter, taking both
 * from their providers only when get runs; create is a static shortcut for the constructor.
 */
package accounttitle;

import app.menu.picker.CytaLixPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountTitleHelperFactory implements Factory<AccountTitlePresenterImpl> {
  private final Provider<AccountTitleView> dataProvider;

  private final Provider<CytaLixPresenter> infoProvider;

  public AccountTitleHelperFactory(Provider<AccountTitleView> dataProvider,
      Provider<CytaLixPresenter> infoProvider) {
    this.dataProvider = dataProvider;
    this.infoProvider = infoProvider;
  }

  public static AccountTitleHelperFactory create(Provider<AccountTitleView> dataProvider,
      Provider<CytaLixPresenter> infoProvider) {
    return new AccountTitleHelperFactory(dataProvider, infoProvider);
  }

  @Override
  public AccountTitlePresenterImpl get() {
    // Each call asks both providers again, so whether two presenters share a view depends on how
    // those providers scope their values.
    return new AccountTitlePresenterImpl(dataProvider.get(), infoProvider.get());
  }
}
