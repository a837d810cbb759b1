package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import schedule.DefaultWindowTimeMapper;
import schedule.WindowTimeMapper;

public final class ProvideOrderRepositoryFactory implements Factory<WindowTimeMapper> {
    private final AppModule module;
    private final Provider<DefaultWindowTimeMapper> orderRepositoryProvider;

    public ProvideOrderRepositoryFactory(AppModule module,
                                         Provider<DefaultWindowTimeMapper> orderRepositoryProvider) {
        this.module = module;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    public static ProvideOrderRepositoryFactory create(AppModule module,
                                                       Provider<DefaultWindowTimeMapper> orderRepositoryProvider) {
        return new ProvideOrderRepositoryFactory(module, orderRepositoryProvider);
    }

    /**
     * Passes the DefaultWindowTimeMapper to the module's provideWindowTimeMapper and returns the
     * WindowTimeMapper it gives. A null throws NullPointerException.
     */
    public static WindowTimeMapper provideOrderRepository(AppModule instance,
                                                          DefaultWindowTimeMapper orderRepository) {
        return Preconditions.checkNotNull(
                instance.provideWindowTimeMapper(orderRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public WindowTimeMapper get() {
        // Asks the provider anew on each call, and this factory stores no instance.
        return provideOrderRepository(module, orderRepositoryProvider.get());
    }
}
