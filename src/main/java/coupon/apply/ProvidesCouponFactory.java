/*
 * Dagger Factory for the ApplyCouponPresenter binding: get() pulls a fresh
 * ApplyCouponPresenterImpl and passes it to ApplyCouponPresenterFactory.createPresenter, whose
 * result is returned under the interface type.
 */
package coupon.apply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesCouponFactory implements Factory<ApplyCouponPresenter> {
    private final ApplyCouponPresenterFactory module;
    private final Provider<ApplyCouponPresenterImpl> provider;

    public ProvidesCouponFactory(ApplyCouponPresenterFactory module,
            Provider<ApplyCouponPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvidesCouponFactory create(ApplyCouponPresenterFactory module,
                                               Provider<ApplyCouponPresenterImpl> provider) {
        return new ProvidesCouponFactory(module, provider);
    }

    public static ApplyCouponPresenter provide(ApplyCouponPresenterFactory instance,
                                               ApplyCouponPresenterImpl provider) {
        // If createPresenter returns null, Preconditions.checkNotNull throws NullPointerException
        // with this message, so injection fails instead of passing null on.
        return Preconditions.checkNotNull(instance.createPresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApplyCouponPresenter get() {
        // No instance is kept between calls.
        return provide(module, provider.get());
    }
}
