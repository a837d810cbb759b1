/*
 * Turns AppModule.provideSubsidyDao into a Dagger factory. get() resolves the database through its
 * provider and hands it to provideInstance, which runs the module method and enforces a non-null
 * result.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.SubsidyDao;
import javax.inject.Provider;

public final class ProvideSubsidyDaoFactory implements Factory<SubsidyDao> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideSubsidyDaoFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SubsidyDao get() {
    // The provider is asked on every call, so whether the DAO shares a database depends on the
    // provider's scope.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideSubsidyDaoFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideSubsidyDaoFactory(module, databaseProvider);
  }

  public static SubsidyDao provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideSubsidyDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
