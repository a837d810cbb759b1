/*
 * Supplies a CartView by taking a CartPresenterCard from its provider and passing it through
 * CartModule.bindView, which returns the same object. Each get() resolves the presenter again, so
 * sharing depends on the provider's scope. A null from the module ends in a NullPointerException.
 */
package app.di.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartViewBindingFactory implements Factory<CartView> {

    private final CartModule module;

    private final Provider<CartPresenterCard> presenterProvider;

    public CartViewBindingFactory(final CartModule module,
                                  final Provider<CartPresenterCard> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static CartViewBindingFactory create(final CartModule module,
                                                final Provider<CartPresenterCard> presenterProvider) {
        return new CartViewBindingFactory(module, presenterProvider);
    }

    @Override
    public CartView get() {
        // Resolved per call; with an unscoped presenter provider, two calls yield two different
        // presenters.
        return provideCartView(module, presenterProvider.get());
    }

    /**
     * Usable directly by callers that already hold a presenter instance.
     */
    public static CartView provideCartView(final CartModule module,
                                           final CartPresenterCard presenter) {
        // The result is passed to Preconditions.checkNotNull with the null-return message.
        return Preconditions.checkNotNull(
                module.bindView(presenter),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
