/*
 * Dagger factory for OrderDetailsMapper. get takes a DefaultOrderDetailsMapper from its provider
 * and returns it through OrderModule.provideOrderRepository, which hands back the same object.
 * OrderDetailsPresenterFactory takes this type as its fifth presenter argument.
 */
package app.orders;

import app.cart.di.DefaultOrderDetailsMapper;
import app.cart.di.OrderDetailsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderRepositoryProvider implements Factory<OrderDetailsMapper> {
    private final OrderModule module;

    private final Provider<DefaultOrderDetailsMapper> provider;

    public OrderRepositoryProvider(OrderModule module,
                                   Provider<DefaultOrderDetailsMapper> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderDetailsMapper get() {
        // checkNotNull rejects a null module result with this message; the provider is read on
        // every call, so each get yields a new mapper unless that binding is scoped.
        return Preconditions.checkNotNull(module.provideOrderRepository(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderRepositoryProvider create(OrderModule module,
                                                 Provider<DefaultOrderDetailsMapper> provider) {
        return new OrderRepositoryProvider(module, provider);
    }

    public static OrderDetailsMapper provideOrderRepository(
            OrderModule instance, DefaultOrderDetailsMapper orderRepository) {
        return Preconditions.checkNotNull(instance.provideOrderRepository(orderRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
