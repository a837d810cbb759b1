/*
 * Declares a Dagger Android injector for ApplyCouponOptionView, with the abstract builder Dagger
 * uses to create it.
 */
package coupon.apply

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option.ApplyCouponOptionView
import dagger.android.AndroidInjector

interface ApplyCouponItemInjector : AndroidInjector<ApplyCouponOptionView> {
    abstract class Builder : AndroidInjector.Builder<ApplyCouponOptionView>()
}
