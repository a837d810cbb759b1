/*
 * Supplies ShortcutActions by fetching HomeShortcutsPresenter from its provider and passing it
 * through AppModule.provideShortcutActions, which returns the presenter unchanged.
 */
package app.di;

import app.shortcuts.HomeShortcutsPresenter;
import app.shortcuts.ShortcutActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShortcutActionsFactory implements Factory<ShortcutActions> {
  private final AppModule module;

  private final Provider<HomeShortcutsPresenter> provider;

  public ShortcutActionsFactory(AppModule module, Provider<HomeShortcutsPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ShortcutActionsFactory create(AppModule module,
      Provider<HomeShortcutsPresenter> provider) {
    return new ShortcutActionsFactory(module, provider);
  }

  public static ShortcutActions proxyProvideShortcutActions(AppModule instance,
      HomeShortcutsPresenter homeShortcutsPresenter) {
    // A null presenter result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShortcutActions(homeShortcutsPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ShortcutActions get() {
    // Reads the provider each time; nothing is held between calls.
    return proxyProvideShortcutActions(module, provider.get());
  }
}
