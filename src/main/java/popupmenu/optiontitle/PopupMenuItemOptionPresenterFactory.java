/*
 * Dagger factory for the OptionTitlePresenter binding. Each get() takes an
 * OptionTitlePresenterImpl from its provider and passes it to the module's providePresenter, and
 * that result is what callers receive. The static provideItem performs the same step without
 * needing a factory instance.
 */
package popupmenu.optiontitle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated dagger factory.
 */
public final class PopupMenuItemOptionPresenterFactory implements Factory<OptionTitlePresenter> {
  private final OptionTitlePresenterFactory module;

  private final Provider<OptionTitlePresenterImpl> provider;

  public PopupMenuItemOptionPresenterFactory(OptionTitlePresenterFactory module, Provider<OptionTitlePresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PopupMenuItemOptionPresenterFactory create(OptionTitlePresenterFactory module, Provider<OptionTitlePresenterImpl> provider) {
    return new PopupMenuItemOptionPresenterFactory(module, provider);
  }

  public static OptionTitlePresenter provideItem(OptionTitlePresenterFactory module, OptionTitlePresenterImpl presenter) {
    // If providePresenter returns null, this throws a NullPointerException with this message here,
    // so the null never reaches the view.
    return Preconditions.checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OptionTitlePresenter get() {
    return provideItem(module, provider.get());
  }
}
