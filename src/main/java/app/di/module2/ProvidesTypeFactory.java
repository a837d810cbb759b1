package app.di.module2;

import inject.InstanceFactory;
import inject.ProvidesChecks;
import provision.InstanceProvider;

/**
 * Obtains a new CouponsPresenterImpl from the provider on every get(). The module then chooses the
 * CouponsPresenter that is returned.
 */
public final class ProvidesTypeFactory implements InstanceFactory<CouponsPresenter> {

    private final CouponsModule module;
    private final InstanceProvider<CouponsPresenterImpl> provider;

    public ProvidesTypeFactory(CouponsModule module, InstanceProvider<CouponsPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public CouponsPresenter get() {
        return provideInstance(this.module, this.provider.get());
    }

    public static ProvidesTypeFactory create(CouponsModule module, InstanceProvider<CouponsPresenterImpl> provider) {
        return new ProvidesTypeFactory(module, provider);
    }

    /**
     * Static so other generated code can build the presenter from an existing impl. A null from
     * the module goes through checkNotNull instead of being returned.
     */
    public static CouponsPresenter provideInstance(CouponsModule module, CouponsPresenterImpl presenterImpl) {
        CouponsPresenter presenter = module.providePresenter(presenterImpl);
        return ProvidesChecks.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    }
}
