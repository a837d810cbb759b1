package app.coupons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CouponsView by handing a HomeNavigationPresenter to the module's bindCouponsView.
 */
public final class ViewModelFactoryProvider implements Factory<CouponsView> {
    private final CouponsModule module;
    private final Provider<HomeNavigationPresenter> factoryProvider;

    public ViewModelFactoryProvider(CouponsModule module, Provider<HomeNavigationPresenter> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public CouponsView get() {
        // A presenter is requested from factoryProvider on each call; reuse happens only if that
        // provider returns one instance.
        return provideViewModelFactory(module, factoryProvider.get());
    }

    public static ViewModelFactoryProvider create(CouponsModule module, Provider<HomeNavigationPresenter> factoryProvider) {
        return new ViewModelFactoryProvider(module, factoryProvider);
    }

    /**
     * Null from bindCouponsView raises NullPointerException.
     */
    public static CouponsView provideViewModelFactory(CouponsModule instance, HomeNavigationPresenter factory) {
        return Preconditions.checkNotNull(instance.bindCouponsView(factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
