/*
 * Sets an ApplyCouponOptionView's presenter field to the given ApplyCouponPresenter by direct
 * assignment, replacing any earlier value.
 */
package coupon.apply;

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option.ApplyCouponOptionView;

public final class ApplyCouponOptionInjector {
    public static void setCouponOption(ApplyCouponOptionView instance,
            ApplyCouponPresenter couponOption) {
        instance.presenter = couponOption;
    }
}
