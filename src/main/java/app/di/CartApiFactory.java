/*
 * Resolves CartApi on demand: get() pulls a TortaTecRepositoryImpl from the provider and routes it
 * through AppModule.provideCartApi.
 */
package app.di;

import app.api2.CartApi;
import app.api2.TortaTecRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes TortaTecRepositoryImpl as CartApi; the module hands back the same instance.
 */
public final class CartApiFactory implements Factory<CartApi> {
  private final AppModule module;

  private final Provider<TortaTecRepositoryImpl> provider;

  public CartApiFactory(AppModule module,
      Provider<TortaTecRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CartApiFactory create(AppModule module,
      Provider<TortaTecRepositoryImpl> provider) {
    return new CartApiFactory(module, provider);
  }

  public static CartApi proxyProvideCartApi(AppModule instance, TortaTecRepositoryImpl shoppingCart) {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(instance.provideCartApi(shoppingCart), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CartApi get() {
    // Asks the provider again on each call, with nothing stored between calls.
    return proxyProvideCartApi(module, provider.get());
  }
}
