/*
 * Static helpers that write a coupon subcomponent builder provider, a CompositeDisposable and a
 * CouponsPresenter directly into CouponsFragment fields, one field per method. Those fields must
 * therefore be accessible from this package.
 */
package app.di.module2;

import coupons.CouponViewSubcomponent;
import javax.inject.Provider;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class FieldInjectors {
    public static void injectCouponSubcomponentBuilderProvider(CouponsFragment target, Provider<CouponViewSubcomponent.Builder> couponSubcomponentBuilderProvider) {
        target.couponSubcomponentBuilderProvider = couponSubcomponentBuilderProvider;
    }

    public static void injectDisposables(CouponsFragment target, CompositeDisposable disposables) {
        target.disposables = disposables;
    }

    public static void injectPresenter(CouponsFragment target, CouponsPresenter presenter) {
        target.presenter = presenter;
    }
}
