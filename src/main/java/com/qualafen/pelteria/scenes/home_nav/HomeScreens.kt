package com.qualafen.pelteria.scenes.home_nav

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon
import org.parceler.Parcels

/**
 * Intents for the screens the home screen opens that do not build yet (or, OrderDetailsActivity,
 * do not exist yet). Each one is the intent of that screen's own factory, named in the comment,
 * with the same component and extras; once the screen builds, call its factory instead.
 */
internal object HomeScreens {

    private fun screen(context: Context, className: String) = Intent().setClassName(context, className)

    /** SearchActivity.newIntent(context) */
    fun accountSearch(context: Context) = screen(context, "com.qualafen.pelteria.ui.search.SearchActivity")

    /** SubsidyIntroActivity.createIntent(context) */
    fun subsidyIntro(context: Context) = screen(context, "com.qualafen.pelteria.ui.subsidy_intro.SubsidyIntroActivity")

    /** MenuActivity.newIntent(context, eventId, vendorId, vendorName, accountId) */
    fun deliveryMenu(context: Context, eventId: Long, vendorId: Long, vendorName: String, accountId: Long): Intent {
        val name = "com.qualafen.pelteria.ui.menu.MenuActivity"
        return screen(context, name)
            .putExtra("$name.eventId", eventId)
            .putExtra("$name.vendorId", vendorId)
            .putExtra("$name.vendorName", vendorName)
            .putExtra("$name.accountId", accountId)
    }

    /** MiriVanActivity.createIntent(context, requestId) */
    fun feedback(context: Context, requestId: String?): Intent {
        val name = "com.qualafen.pelteria.ui.popup_feedback.MiriVanActivity"
        return screen(context, name).putExtra("$name.requestId", requestId)
    }

    /** QRPopupCouponActivity.createIntent(context, coupon) or PopupCouponActivity.createIntent(context, coupon) */
    fun coupon(context: Context, coupon: UiCoupon): Intent {
        val name = if (coupon.isQRSupported) "com.qualafen.pelteria.ui.coupon.qr.QRPopupCouponActivity"
        else "com.qualafen.pelteria.ui.coupon.PopupCouponActivity"
        val key = if (coupon.isQRSupported) "$name.coupon" else "$name.data"
        return screen(context, name).putExtra(key, Parcels.wrap(coupon) as Parcelable)
    }

    /**
     * OrderDetailsActivity is missing; OrderDetailsPresenter reads these extras from it
     * (EXTRA_REQUEST_ID, EXTRA_ORDER_HISTORY_ITEM_TYPE, EXTRA_HIDE_PRICE, EXTRA_IS_MOBILE_ORDER,
     * EXTRA_MOBILE_ORDER_ID): its constants must hold these names.
     */
    private const val ORDER_DETAILS = "com.qualafen.pelteria.ui.order_details.OrderDetailsActivity"

    fun orderDetails(context: Context, requestId: String, itemType: Int, hidePrice: Boolean): Intent =
        screen(context, ORDER_DETAILS)
            .putExtra("$ORDER_DETAILS.requestId", requestId)
            .putExtra("$ORDER_DETAILS.orderHistoryItemType", itemType)
            .putExtra("$ORDER_DETAILS.hidePrice", hidePrice)

    fun mobileOrderDetails(context: Context, orderId: String): Intent =
        com.qualafen.pelteria.ui.order_details.OrderDetailsActivity.createMobileOrderIntent(context, orderId)
}
