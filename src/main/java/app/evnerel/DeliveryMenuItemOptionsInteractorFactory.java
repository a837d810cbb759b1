/*
 * Dagger factory that produces an OrderSelectionManager by resolving a CartItemMapper and
 * Resources from its providers and handing them to
 * DeliveryMenuItemModule.provideOptionsInteractor.
 */
package app.evnerel;

import android.content.res.Resources;

import app.cart.mapping.CartItemMapper;
import app.order.selection.OrderSelectionManager;
import javax.inject.Provider;

public final class DeliveryMenuItemOptionsInteractorFactory implements dagger.internal.Factory<OrderSelectionManager> {
    private final DeliveryMenuItemModule module;
    private final Provider<CartItemMapper> repositoryProvider;
    private final Provider<Resources> resourcesProvider;

    public DeliveryMenuItemOptionsInteractorFactory(DeliveryMenuItemModule module, Provider<CartItemMapper> repositoryProvider, Provider<Resources> resourcesProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static DeliveryMenuItemOptionsInteractorFactory create(DeliveryMenuItemModule module, Provider<CartItemMapper> repositoryProvider, Provider<Resources> resourcesProvider) {
        return new DeliveryMenuItemOptionsInteractorFactory(module, repositoryProvider, resourcesProvider);
    }

    /**
     * The static form lets component code call the module without a factory instance. A null
     * result from the module throws NullPointerException with the given message instead of being
     * returned.
     */
    public static OrderSelectionManager provideOptionsInteractor(DeliveryMenuItemModule module, CartItemMapper repository, Resources resources) {
        return dagger.internal.Preconditions.checkNotNull(module.provideOptionsInteractor(repository, resources), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderSelectionManager get() {
        // Providers are resolved on every call, and the module builds with new, so each get()
        // yields a distinct OrderSelectionManager unless the caller caches it.
        return provideOptionsInteractor(module, repositoryProvider.get(), resourcesProvider.get());
    }
}
