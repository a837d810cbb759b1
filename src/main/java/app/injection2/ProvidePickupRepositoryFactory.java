/*
 * Bridges AppModule.providePickupRepository to Dagger's Factory interface. get() pulls a database
 * from the provider and passes it to the static provideInstance, which callers with a database can
 * also use directly.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.PickupRepository;
import javax.inject.Provider;

public final class ProvidePickupRepositoryFactory implements Factory<PickupRepository> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvidePickupRepositoryFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PickupRepository get() {
    // Each call performs a fresh provider lookup, so any sharing depends on the provider's scope.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvidePickupRepositoryFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvidePickupRepositoryFactory(module, databaseProvider);
  }

  public static PickupRepository provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // A null repository from the module leads to a NullPointerException here.
    return Preconditions.checkNotNull(module.providePickupRepository(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
