/*
 * Dagger Factory for the HeaderPresenter binding: it takes a new HeaderPresenterImpl from its
 * provider and lets HeaderModule.createPresenter return it as the interface type.
 */
package app.menuitem.header;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesHeaderFactory implements Factory<HeaderPresenter> {
    private final HeaderModule module;
    private final Provider<HeaderPresenterImpl> provider;

    public ProvidesHeaderFactory(HeaderModule module,
            Provider<HeaderPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesHeaderFactory create(HeaderModule module,
                                               Provider<HeaderPresenterImpl> provider) {
        return new ProvidesHeaderFactory(module, provider);
    }

    public static HeaderPresenter provide(HeaderModule instance,
                                          HeaderPresenterImpl provider) {
        // createPresenter must not return null; if it does, Preconditions.checkNotNull throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HeaderPresenter get() {
        // Nothing is stored, so each call can give a different presenter.
        return provide(module, provider.get());
    }
}
