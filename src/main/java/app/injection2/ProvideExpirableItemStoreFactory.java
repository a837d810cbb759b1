/*
 * Bridges AppModule.provideExpirableItemStore to Dagger's Factory interface. get() takes a
 * database from the injected provider and hands it to the static provideInstance, which calls the
 * module and rejects a null result.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.ExpirableItemStore;
import javax.inject.Provider;

public final class ProvideExpirableItemStoreFactory implements Factory<ExpirableItemStore> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideExpirableItemStoreFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExpirableItemStore get() {
    // The database comes from the provider on each call, so its scope decides whether stores share
    // one database.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideExpirableItemStoreFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideExpirableItemStoreFactory(module, databaseProvider);
  }

  public static ExpirableItemStore provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideExpirableItemStore(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
