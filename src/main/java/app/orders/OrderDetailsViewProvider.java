/*
 * Dagger factory for OrderDetailsView. It pulls an OrderDetailsPresenter from its provider and
 * returns it through OrderModule.provideOrderDetailsView, so callers asking for the view receive
 * the presenter object itself. The static method does the same for a presenter already in hand.
 */
package app.orders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderDetailsViewProvider implements Factory<OrderDetailsView> {
    private final OrderModule module;

    private final Provider<OrderDetailsPresenter> provider;

    public OrderDetailsViewProvider(OrderModule module,
                                    Provider<OrderDetailsPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderDetailsView get() {
        // A null from the module becomes a NullPointerException with this message; OrderModule
        // returns its argument, so only a null presenter can trigger it.
        return Preconditions.checkNotNull(module.provideOrderDetailsView(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static OrderDetailsViewProvider create(OrderModule module,
                                                  Provider<OrderDetailsPresenter> provider) {
        return new OrderDetailsViewProvider(module, provider);
    }

    public static OrderDetailsView provideOrderDetailsView(
            OrderModule instance, OrderDetailsPresenter presenter) {
        return Preconditions.checkNotNull(instance.provideOrderDetailsView(presenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
