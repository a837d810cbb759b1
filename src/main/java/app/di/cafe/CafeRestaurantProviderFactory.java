/*
 * Binds CafeRestaurantPresenter by pulling a CafeRestaurantPresenterImpl from its provider and
 * passing it to the module's providePresenter. The module's return value, not the impl itself, is
 * what get() returns.
 */
package app.di.cafe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CafeRestaurantProviderFactory implements Factory<CafeRestaurantPresenter> {
    private final CafeRestaurantPresenterProvider module;

    private final Provider<CafeRestaurantPresenterImpl> provider;

    public CafeRestaurantProviderFactory(CafeRestaurantPresenterProvider module,
            Provider<CafeRestaurantPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CafeRestaurantProviderFactory create(CafeRestaurantPresenterProvider module,
            Provider<CafeRestaurantPresenterImpl> provider) {
        return new CafeRestaurantProviderFactory(module, provider);
    }

    /**
     * Static, so callers holding a module and an impl can skip the factory. A null from
     * providePresenter raises NullPointerException with the message below.
     */
    public static CafeRestaurantPresenter provideBinder(
            CafeRestaurantPresenterProvider instance,
            CafeRestaurantPresenterImpl presenter) {
        return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CafeRestaurantPresenter get() {
        // The impl provider is asked again on every call.
        return provideBinder(module, provider.get());
    }
}
