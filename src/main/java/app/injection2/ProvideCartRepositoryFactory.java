/*
 * Wraps AppModule.provideCartRepository as a Dagger factory. get() resolves the database through
 * its provider and then delegates to provideInstance, which any caller that already holds a
 * database can also use directly.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.CartRepository;
import javax.inject.Provider;

public final class ProvideCartRepositoryFactory implements Factory<CartRepository> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideCartRepositoryFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CartRepository get() {
    // The provider is asked on every call, so the repository always comes from whatever database
    // instance that provider currently supplies.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideCartRepositoryFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideCartRepositoryFactory(module, databaseProvider);
  }

  public static CartRepository provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // A null repository from the module causes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideCartRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
