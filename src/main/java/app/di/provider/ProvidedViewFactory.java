/*
 * Binds OrderPlacedPresenter by passing a newly provided OrderPlacedPresenterImpl through
 * PresenterProvider.providePresenter and null-checking the result.
 */
package app.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedViewFactory implements Factory<OrderPlacedPresenter> {

    private final PresenterProvider module;
    private final Provider<OrderPlacedPresenterImpl> provider;

    public ProvidedViewFactory(PresenterProvider module, Provider<OrderPlacedPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderPlacedPresenter get() {
        return provideInstance(this.module, this.provider.get());
    }

    public static ProvidedViewFactory create(PresenterProvider module, Provider<OrderPlacedPresenterImpl> provider) {
        return new ProvidedViewFactory(module, provider);
    }

    public static OrderPlacedPresenter provideInstance(PresenterProvider module, OrderPlacedPresenterImpl presenterImpl) {
        OrderPlacedPresenter presenter = module.providePresenter(presenterImpl);
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
