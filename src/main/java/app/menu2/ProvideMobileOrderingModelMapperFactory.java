/*
 * Dagger factory for OrderingStatusFormatter. create and the constructor only store the module and
 * the provider. Each get call asks the provider for an OrderingStatusFormatterImpl and routes it
 * through the static proxy, which applies the null check.
 */
package app.menu2;

import formatting.OrderingStatusFormatter;
import formatting.OrderingStatusFormatterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies OrderingStatusFormatter from OrderingStatusFormatterImpl through
 * MenuModule.provideMobileOrderingModelMapper.
 */
public final class ProvideMobileOrderingModelMapperFactory implements Factory<OrderingStatusFormatter> {
    /**
     * The module instance whose method builds the result.
     */
    private final MenuModule module;

    /**
     * Supplies the implementation handed to the module method on each get.
     */
    private final Provider<OrderingStatusFormatterImpl> provider;

    public ProvideMobileOrderingModelMapperFactory(MenuModule module, Provider<OrderingStatusFormatterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderingStatusFormatter get() {
        // Nothing is cached here, so each call invokes the provider and the module method again.
        return proxyProvideMobileOrderingModelMapper(module, provider.get());
    }

    public static ProvideMobileOrderingModelMapperFactory create(MenuModule module, Provider<OrderingStatusFormatterImpl> provider) {
        return new ProvideMobileOrderingModelMapperFactory(module, provider);
    }

    /**
     * Callable without a factory instance; it returns exactly what the module method returns, once
     * that value passes the null check.
     */
    public static OrderingStatusFormatter proxyProvideMobileOrderingModelMapper(
            MenuModule instance, OrderingStatusFormatterImpl impl) {
        // A null from the module method throws NullPointerException.
        return Preconditions.checkNotNull(
                instance.provideMobileOrderingModelMapper(impl),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
