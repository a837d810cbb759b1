/*
 * Supplies a CartSummaryModel by taking a CartSummaryModelMapper from its provider and passing it
 * through MenuModule.provideCartSummaryModelMapper. PopupMenuV2Factory takes a Provider of
 * CartSummaryModel, which this factory can fill.
 */
package app.menu2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import resources.di.CartSummaryModel;
import resources.di.CartSummaryModelMapper;
import javax.inject.Provider;

public final class PopupMenuNavFactory implements Factory<CartSummaryModel> {
    private final MenuModule module;

    private final Provider<CartSummaryModelMapper> provider;

    public PopupMenuNavFactory(MenuModule module, Provider<CartSummaryModelMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CartSummaryModel get() {
        return proxyProvideCartSummaryModelMapper(module, provider.get());
    }

    public static PopupMenuNavFactory create(
            MenuModule module, Provider<CartSummaryModelMapper> provider) {
        return new PopupMenuNavFactory(module, provider);
    }

    public static CartSummaryModel proxyProvideCartSummaryModelMapper(
            MenuModule instance,
            CartSummaryModelMapper cartSummaryModelMapper) {
        // The module method, not this factory, decides how the mapper becomes a CartSummaryModel.
        // A null result throws NullPointerException with this message, so get never returns null.
        return Preconditions.checkNotNull(
                instance.provideCartSummaryModelMapper(cartSummaryModelMapper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
