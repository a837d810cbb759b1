package app.di.provider;

import inject.InstanceFactory;
import inject.ProvidesChecks;
import provision.InstanceProvider;

/**
 * Wraps PresenterProvider.providePresenter. A new OrderPlacedPresenterImpl comes from the provider
 * on each get().
 */
public final class ProvidedViewFactory implements InstanceFactory<OrderPlacedPresenter> {

    private final PresenterProvider module;
    private final InstanceProvider<OrderPlacedPresenterImpl> provider;

    public ProvidedViewFactory(PresenterProvider module, InstanceProvider<OrderPlacedPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderPlacedPresenter get() {
        return provideInstance(this.module, this.provider.get());
    }

    public static ProvidedViewFactory create(PresenterProvider module, InstanceProvider<OrderPlacedPresenterImpl> provider) {
        return new ProvidedViewFactory(module, provider);
    }

    /**
     * Static entry point that takes an existing impl. A null from the module goes through
     * checkNotNull instead of being returned.
     */
    public static OrderPlacedPresenter provideInstance(PresenterProvider module, OrderPlacedPresenterImpl presenterImpl) {
        OrderPlacedPresenter presenter = module.providePresenter(presenterImpl);
        return ProvidesChecks.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
