/*
 * Adapts AppModule.provideSelectionGroupStore to Dagger's Factory contract. Each get() obtains the
 * database from its provider, and provideInstance calls the module and checks that the result is
 * not null.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.SelectionGroupStore;
import javax.inject.Provider;

public final class ProvideSelectionGroupStoreFactory implements Factory<SelectionGroupStore> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideSelectionGroupStoreFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SelectionGroupStore get() {
    // The database comes from the provider on every call, so this class keeps no instance of its
    // own between calls.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideSelectionGroupStoreFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideSelectionGroupStoreFactory(module, databaseProvider);
  }

  public static SelectionGroupStore provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(module.provideSelectionGroupStore(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
