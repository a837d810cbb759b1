/*
 * Operations the coupon screen calls on its presenter, from reading arguments and attaching
 * through to refresh, retry and opening a coupon.
 */
package app.di.module2

import android.os.Bundle
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon

interface CouponsPresenter {

    fun readArguments(args: Bundle?)

    fun attach()

    fun detach()

    fun refresh()

    fun retry()

    fun openCoupon(item: UiCoupon)
}
