/*
 * Supplies a ShortcutManagerWrapper produced by AppModule.provideShortcutManagerWrapper from a
 * ShortcutHelper; get() resolves the helper via its provider and forwards to the static provide
 * method, which throws a NullPointerException if the module returns null.
 */
package app.di;

import app.shortcuts.ShortcutHelper;
import app.shortcuts.ShortcutManagerWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShortcutManagerWrapperFactory implements Factory<ShortcutManagerWrapper> {
  private final AppModule module;

  /**
   * Resolved only when get() runs; constructing the factory requests no helper.
   */
  private final Provider<ShortcutHelper> provider;

  public ShortcutManagerWrapperFactory(AppModule module, Provider<ShortcutHelper> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShortcutManagerWrapper get() {
    return provide(module, provider.get());
  }

  public static ShortcutManagerWrapperFactory create(AppModule module, Provider<ShortcutHelper> provider) {
    return new ShortcutManagerWrapperFactory(module, provider);
  }

  public static ShortcutManagerWrapper provide(AppModule module, ShortcutHelper shortcutHelper) {
    return Preconditions.checkNotNull(module.provideShortcutManagerWrapper(shortcutHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
