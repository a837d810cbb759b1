/*
 * Produces the encrypted database through AppModule.provideDatabase. get() asks the context
 * provider and then the key provider, and passes both values with the module to provideInstance.
 * This class caches nothing, so every get() without a scoped wrapper builds a new database object
 * through Room.
 */
package app.injection2;

import android.content.Context;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.qualafen.pelteria.data.room.PelteriaLocalDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDatabaseFactory implements Factory<PelteriaLocalDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the SafeHelperFactory that carries the passphrase used to open the file.
   */
  private final Provider<SafeHelperFactory> keyProvider;

  public ProvideDatabaseFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SafeHelperFactory> keyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.keyProvider = keyProvider;
  }

  @Override
  public PelteriaLocalDatabase get() {
    // Both providers are consulted on every call, so a new key factory may be built each time
    // unless keyProvider is scoped.
    return provideInstance(module, contextProvider.get(), keyProvider.get());
  }

  public static ProvideDatabaseFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<SafeHelperFactory> keyProvider) {
    return new ProvideDatabaseFactory(module, contextProvider, keyProvider);
  }

  public static PelteriaLocalDatabase provideInstance(AppModule module, Context context,
      SafeHelperFactory dbKey) {
    // A null database from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideDatabase(context, dbKey), "Cannot return null from a non-@Nullable @Provides method");
  }
}
