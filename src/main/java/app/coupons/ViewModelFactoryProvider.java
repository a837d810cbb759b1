/*
 * Supplies a CouponsView by passing a HomeNavigationPresenter through
 * CouponsModule.bindCouponsView, with dagger's null check applied to what the module returns.
 */
package app.coupons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and the presenter provider only; all work happens inside get().
 */
public final class ViewModelFactoryProvider implements Factory<CouponsView> {
    private final CouponsModule module;
    private final Provider<HomeNavigationPresenter> presenterProvider;

    public ViewModelFactoryProvider(CouponsModule module, Provider<HomeNavigationPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public CouponsView get() {
        // A presenter is requested from presenterProvider on each call; reuse happens only if that
        // provider returns one instance.
        return bindCouponsView(module, presenterProvider.get());
    }

    public static ViewModelFactoryProvider create(CouponsModule module, Provider<HomeNavigationPresenter> presenterProvider) {
        return new ViewModelFactoryProvider(module, presenterProvider);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null, so get() and
     * direct callers never receive a null CouponsView.
     */
    public static CouponsView bindCouponsView(CouponsModule instance, HomeNavigationPresenter presenter) {
        return Preconditions.checkNotNull(instance.bindCouponsView(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
