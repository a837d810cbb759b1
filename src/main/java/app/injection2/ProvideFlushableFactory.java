/*
 * Turns AppModule.provideFlushable into a Dagger factory. get() resolves the database through the
 * provider and passes it to provideInstance, which runs the module method and enforces a non-null
 * result.
 */
package app.injection2;

import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.cart.dao.Flushable;
import javax.inject.Provider;

public final class ProvideFlushableFactory implements Factory<Flushable> {
  private final AppModule module;

  private final Provider<PelteriaLocalDatabase> databaseProvider;

  public ProvideFlushableFactory(AppModule module, Provider<PelteriaLocalDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Flushable get() {
    // A new lookup on the provider happens each time. Sharing depends on the provider's scope.
    return provideInstance(module, databaseProvider.get());
  }

  public static ProvideFlushableFactory create(AppModule module,
      Provider<PelteriaLocalDatabase> databaseProvider) {
    return new ProvideFlushableFactory(module, databaseProvider);
  }

  public static Flushable provideInstance(AppModule module, PelteriaLocalDatabase database) {
    // checkNotNull throws when the module returns null.
    return Preconditions.checkNotNull(module.provideFlushable(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
