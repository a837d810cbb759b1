/*
 * Exposes AppModule.provideCouponDao through Dagger's Factory contract. Each get() fetches the
 * database from its provider, and the static provideInstance calls the module and guards against a
 * null return.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.CouponDao;
import javax.inject.Provider;

public final class ProvideCouponDaoFactory implements Factory<CouponDao> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideCouponDaoFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CouponDao get() {
    // The database is fetched per call. Any caching comes from the provider, not from this class.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideCouponDaoFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideCouponDaoFactory(module, databaseProvider);
  }

  public static CouponDao provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // checkNotNull fails with a NullPointerException when the module yields null.
    return Preconditions.checkNotNull(module.provideCouponDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
