/*
 * Dagger factory that builds a new OptionTitlePresenterImpl on every get(). It resolves the
 * OptionTitleView from its provider at that call, not when the factory is created.
 */
package popupmenu.optiontitle;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class PopupMenuItemOptionModelFactory implements Factory<OptionTitlePresenterImpl> {
  private final Provider<OptionTitleView> provider;

  public PopupMenuItemOptionModelFactory(Provider<OptionTitleView> provider) {
    this.provider = provider;
  }

  public static PopupMenuItemOptionModelFactory create(Provider<OptionTitleView> provider) {
    return new PopupMenuItemOptionModelFactory(provider);
  }

  @Override
  public OptionTitlePresenterImpl get() {
    return new OptionTitlePresenterImpl(provider.get());
  }
}
