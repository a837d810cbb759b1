/*
 * Dagger factory that yields a DeliveryContainerPresenter by taking a
 * HorizontalDeliveryContainerPresenter from the injected provider and handing it to the module's
 * providePresenter. get does this on each call, and the static provideDelivery does the same for a
 * presenter already built. Both paths reject a null result.
 */
package app.delivery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeliveryProviderFactory implements Factory<DeliveryContainerPresenter> {
    private final PresenterProvider module;

    private final Provider<HorizontalDeliveryContainerPresenter> provider;

    public DeliveryProviderFactory(PresenterProvider module,
                                   Provider<HorizontalDeliveryContainerPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public DeliveryContainerPresenter get() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so callers never receive null from this factory.
        return Preconditions.checkNotNull(module.providePresenter(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DeliveryProviderFactory create(PresenterProvider module,
                                                 Provider<HorizontalDeliveryContainerPresenter> provider) {
        return new DeliveryProviderFactory(module, provider);
    }

    public static DeliveryContainerPresenter provideDelivery(
            PresenterProvider instance, HorizontalDeliveryContainerPresenter presenter) {
        return Preconditions.checkNotNull(instance.providePresenter(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
