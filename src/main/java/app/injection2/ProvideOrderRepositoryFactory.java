/*
 * Exposes AppModule.provideOrderRepository through Dagger's Factory contract. get() fetches the
 * database from the provider on each call, and the static provideInstance invokes the module and
 * rejects null.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.OrderRepository;
import javax.inject.Provider;

public final class ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideOrderRepositoryFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderRepository get() {
    // The provider's scope decides whether every repository sees the same database instance.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideOrderRepositoryFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideOrderRepositoryFactory(module, databaseProvider);
  }

  public static OrderRepository provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // checkNotNull raises a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideOrderRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
