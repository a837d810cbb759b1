/*
 * On each get(), a TortaTecCheckoutMapper is fetched from the provider and converted by the
 * module, and a null result is rejected. The CheckoutItemsMapper produced here is the type that
 * TortaTecPresenterFactory2 takes for its tortaTecModelMapper dependency.
 */
package app.di.tortatec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tortatec.mapping.CheckoutItemsMapper;
import tortatec.mapping.TortaTecCheckoutMapper;

/**
 * Supplies CheckoutItemsMapper by passing a TortaTecCheckoutMapper to
 * TortaTecPresenterFactory.provideModelMapper.
 */
public final class CartProviderFactory implements Factory<CheckoutItemsMapper> {
    /**
     * Held as a plain instance, not a Provider, so the same module object serves every call.
     */
    private final TortaTecPresenterFactory module;

    private final Provider<TortaTecCheckoutMapper> provider;

    public CartProviderFactory(TortaTecPresenterFactory module,
            Provider<TortaTecCheckoutMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CartProviderFactory create(TortaTecPresenterFactory module,
            Provider<TortaTecCheckoutMapper> provider) {
        return new CartProviderFactory(module, provider);
    }

    public static CheckoutItemsMapper provideModelMapper(TortaTecPresenterFactory instance,
            TortaTecCheckoutMapper provider) {
        // checkNotNull throws NullPointerException with this message if provideModelMapper returns
        // null.
        return Preconditions.checkNotNull(instance.provideModelMapper(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CheckoutItemsMapper get() {
        return provideModelMapper(module, provider.get());
    }
}
