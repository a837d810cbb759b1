/*
 * Supplies an AccountMenuSource by fetching a ResourceAccountMenuSource from its provider and
 * handing it to the module's provideUserAccountModelMapper, whose result must not be null. The
 * static provideCollection does the same conversion for a source obtained elsewhere.
 */
package accountoptions;

import app.account.menu.AccountMenuSource;
import app.account.menu.ResourceAccountMenuSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SourceFactory implements Factory<AccountMenuSource> {
  private final AccountOptionsModule module;

  private final Provider<ResourceAccountMenuSource> sourceProvider;

  public SourceFactory(AccountOptionsModule module,
      Provider<ResourceAccountMenuSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static SourceFactory create(AccountOptionsModule module,
      Provider<ResourceAccountMenuSource> sourceProvider) {
    return new SourceFactory(module, sourceProvider);
  }

  public static AccountMenuSource provideCollection(AccountOptionsModule instance,
      ResourceAccountMenuSource source) {
    // Only delegates under a different method name; a null return throws NullPointerException
    // carrying the message given.
    return Preconditions.checkNotNull(instance.provideUserAccountModelMapper(source), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountMenuSource get() {
    return provideCollection(module, sourceProvider.get());
  }
}
