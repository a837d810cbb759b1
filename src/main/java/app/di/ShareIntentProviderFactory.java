/*
 * Supplies ShareIntentFactory by passing a ShareIntentFactoryImpl from its provider to
 * AppModule.provideShareIntentFactory; get() resolves the implementation and delegates to the
 * static provide method, which throws a NullPointerException rather than inject null.
 */
package app.di;

import app.context.ShareIntentFactory;
import app.context.ShareIntentFactoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareIntentProviderFactory implements Factory<ShareIntentFactory> {
  private final AppModule module;

  /**
   * Holds the concrete implementation's provider; it is resolved only inside get(), once per call.
   */
  private final Provider<ShareIntentFactoryImpl> provider;

  public ShareIntentProviderFactory(AppModule module, Provider<ShareIntentFactoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShareIntentFactory get() {
    return provide(module, provider.get());
  }

  public static ShareIntentProviderFactory create(AppModule module,
      Provider<ShareIntentFactoryImpl> provider) {
    return new ShareIntentProviderFactory(module, provider);
  }

  public static ShareIntentFactory provide(AppModule module, ShareIntentFactoryImpl
      shareIntentFactoryImpl) {
    return Preconditions.checkNotNull(module.provideShareIntentFactory(shareIntentFactoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
