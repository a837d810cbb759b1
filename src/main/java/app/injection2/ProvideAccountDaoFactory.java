/*
 * Adapts AppModule.provideAccountDao to Dagger's Factory interface. On each call, get() takes a
 * database from the provider and passes it with the module to the static provideInstance, which
 * rejects a null result.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.AccountDao;
import javax.inject.Provider;

public final class ProvideAccountDaoFactory implements Factory<AccountDao> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideAccountDaoFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountDao get() {
    // Whether repeated calls share one database instance depends on how databaseProvider is
    // scoped.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideAccountDaoFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideAccountDaoFactory(module, databaseProvider);
  }

  public static AccountDao provideInstance(AppModule module,
      PelteriaLocalDatabase database) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAccountDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
