/*
 * Binds CouponsPresenter to an implementation. Each get() takes a CouponsPresenterImpl from its
 * provider, hands it to CouponsModule.providePresenter and returns the result after a null check.
 * The static provideInstance runs the same binding for callers that already hold a module and an
 * implementation, and throws NullPointerException if the module yields null.
 */
package app.di.module2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesTypeFactory implements Factory<CouponsPresenter> {

    private final CouponsModule module;
    private final Provider<CouponsPresenterImpl> provider;

    public ProvidesTypeFactory(CouponsModule module, Provider<CouponsPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CouponsPresenter get() {
        return provideInstance(this.module, this.provider.get());
    }

    public static ProvidesTypeFactory create(CouponsModule module, Provider<CouponsPresenterImpl> provider) {
        return new ProvidesTypeFactory(module, provider);
    }

    public static CouponsPresenter provideInstance(CouponsModule module, CouponsPresenterImpl presenterImpl) {
        CouponsPresenter presenter = module.providePresenter(presenterImpl);
        return Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
