/*
 * Wraps AppModule.provideFluentLogDao as a Dagger factory. Each get() pulls the database from its
 * provider and delegates to provideInstance, which callers with a database in hand can use without
 * a provider.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.FluentLogDao;
import javax.inject.Provider;

public final class ProvideFluentLogDaoFactory implements Factory<FluentLogDao> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideFluentLogDaoFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FluentLogDao get() {
    // The provider is queried on every call, so this class does no caching of its own.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideFluentLogDaoFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideFluentLogDaoFactory(module, databaseProvider);
  }

  public static FluentLogDao provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // A null value from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideFluentLogDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
