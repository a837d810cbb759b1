package app.di.cart;

import jq.c_2;
import jq.e_2;
import zr.a_2;

/**
 * Exposes the CartPresenterCard from presenterProvider as the CartView. It is one object under two
 * types, so calls made on the CartView reach the presenter.
 */
public final class CartViewBindingFactory implements c_2<CartView> {

    private final CartModule module;

    private final a_2<CartPresenterCard> presenterProvider;

    public CartViewBindingFactory(final CartModule module,
                                  final a_2<CartPresenterCard> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static CartViewBindingFactory create(final CartModule module,
                                                final a_2<CartPresenterCard> presenterProvider) {
        return new CartViewBindingFactory(module, presenterProvider);
    }

    @Override
    public CartView get() {
        return provideCartView(module, presenterProvider.get());
    }

    public static CartView provideCartView(final CartModule module,
                                           final CartPresenterCard presenter) {
        // The result is passed to e_2.c with the null-return message.
        return e_2.c(
                module.bindView(presenter),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
