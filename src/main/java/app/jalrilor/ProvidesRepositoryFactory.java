/*
 * Dagger Factory that turns a JalriLorDataSource into the JalriLorRepository binding through the
 * module, with get() delegating to the static provide() so both paths share one null check.
 */
package app.jalrilor;

import app.galsaria.JalriLorRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies JalriLorRepository by passing the provider's JalriLorDataSource to
 * JalriLorModule.createRepository. Nothing is cached.
 */
public final class ProvidesRepositoryFactory implements Factory<JalriLorRepository> {
    private final JalriLorModule module;
    private final Provider<JalriLorDataSource> provider;

    public ProvidesRepositoryFactory(JalriLorModule module,
            Provider<JalriLorDataSource> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesRepositoryFactory create(JalriLorModule module, Provider<JalriLorDataSource> provider) {
        return new ProvidesRepositoryFactory(module, provider);
    }

    public static JalriLorRepository provide(JalriLorModule instance, JalriLorDataSource provider) {
        // If createRepository returns null, Preconditions.checkNotNull throws NullPointerException
        // with this message, so null is never injected.
        return Preconditions.checkNotNull(instance.createRepository(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JalriLorRepository get() {
        // Each call resolves the data source again before it builds a repository.
        return provide(module, provider.get());
    }
}
