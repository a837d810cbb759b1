/*
 * Dagger Android subcomponent that injects a CouponView; Dagger uses its abstract Builder to
 * create the subcomponent instance.
 */
package coupons;

import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.list.view.CouponView;

import dagger.android.AndroidInjector;

/**
 * Injector for {@link CouponView}.
 */
public interface CouponViewSubcomponent extends AndroidInjector<CouponView> {
    abstract class Builder extends AndroidInjector.Builder<CouponView> {
    }
}
