/*
 * Supplies Context on each get() call: it takes the application from its provider, passes it
 * through AppModule.provideContext, and rejects a null result.
 */
package app.di;

import android.content.Context;

import com.qualafen.pelteria.PelteriaApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides Context as the PelteriaApplication instance itself, through provideContext.
 */
public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<PelteriaApplication> provider;

  public ApplicationContextFactory(AppModule module, Provider<PelteriaApplication> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ApplicationContextFactory create(AppModule module,
      Provider<PelteriaApplication> provider) {
    return new ApplicationContextFactory(module, provider);
  }

  public static Context proxyProvideContext(AppModule instance,
      PelteriaApplication pelteriaApplication) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null Context.
    return Preconditions.checkNotNull(instance.provideContext(pelteriaApplication), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    // Calls provider.get() on every get(), so this factory caches nothing.
    return proxyProvideContext(module, provider.get());
  }
}
