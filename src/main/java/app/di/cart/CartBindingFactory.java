/*
 * Supplies CartItemListener by getting a CartView from its provider and passing it through
 * CartModule.bindPresenter, which returns the same object under the listener type. The static
 * create and providePresenter methods let callers build or use the binding without holding the
 * provider.
 */
package app.di.cart;

import app.cart.item.CartItemListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartBindingFactory implements Factory<CartItemListener> {

    private final CartModule module;

    /**
     * Queried on every get(), so whether callers share one view depends on this provider.
     */
    private final Provider<CartView> viewProvider;

    public CartBindingFactory(final CartModule module,
                              final Provider<CartView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static CartBindingFactory create(final CartModule module,
                                            final Provider<CartView> viewProvider) {
        return new CartBindingFactory(module, viewProvider);
    }

    @Override
    public CartItemListener get() {
        // The view is resolved at call time, not at construction.
        return providePresenter(module, viewProvider.get());
    }

    public static CartItemListener providePresenter(final CartModule module, final CartView view) {
        // The result is passed to Preconditions.checkNotNull with the null-return message.
        return Preconditions.checkNotNull(
                module.bindPresenter(view),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
