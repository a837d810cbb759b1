package app.di.module2;

import coupons.CouponViewSubcomponent;
import provision.InstanceProvider;
import rx.DisposableGroup;

/**
 * Writes dependencies straight into CouponsFragment fields. These calls must run before the
 * fragment reads those fields.
 */
public final class FieldInjectors {
    public static void injectCallback(CouponsFragment target, InstanceProvider<CouponViewSubcomponent.Builder> couponSubcomponentBuilderProvider) {
        // Stores the provider itself, so each builder is obtained lazily on use.
        target.couponSubcomponentBuilderProvider = couponSubcomponentBuilderProvider;
    }

    public static void injectListener(CouponsFragment target, DisposableGroup disposables) {
        target.disposables = disposables;
    }

    public static void injectPresenter(CouponsFragment target, CouponsPresenter presenter) {
        target.presenter = presenter;
    }
}
