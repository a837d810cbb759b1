/*
 * Binds MobileOrderRepository by fetching MobileOrderRepositoryImpl from its provider and running
 * it through AppModule.provideMobileOrderRepository, which returns the implementation unchanged.
 */
package app.di;

import app.order.factory.MobileOrderRepository;
import app.order.factory.MobileOrderRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MobileOrderRepositoryFactory implements Factory<MobileOrderRepository> {
  private final AppModule module;

  private final Provider<MobileOrderRepositoryImpl> provider;

  public MobileOrderRepositoryFactory(AppModule module,
      Provider<MobileOrderRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MobileOrderRepositoryFactory create(AppModule module,
      Provider<MobileOrderRepositoryImpl> provider) {
    return new MobileOrderRepositoryFactory(module, provider);
  }

  public static MobileOrderRepository proxyProvideMobileOrderRepository(AppModule instance,
      MobileOrderRepositoryImpl repositoryImpl) {
    // checkNotNull turns a null repository into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMobileOrderRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MobileOrderRepository get() {
    // Calls the provider each time; no instance is kept here.
    return proxyProvideMobileOrderRepository(module, provider.get());
  }
}
