/*
 * View contract for the menus navigation screen. It covers binding and updating menu groups with
 * an empty state, and a cart summary that can be shown, removed, emptied or hidden. It also covers
 * checkout and navigation to menus, carts, order details and relogin, and it extends ActionView.
 */
package app.dailyevents

import android.text.SpannableString
import androidx.recyclerview.widget.DiffUtil
import app.dailyevents2.DailyEventItem
import app.dailyevents2.UiEmptyDailyEvents
import allalor.ActionView
import tortatec.ui.UiCartSummary

interface MenuNavView : ActionView {

    fun bindMenuGroups(emptyState: UiEmptyDailyEvents, menuGroups: List<DailyEventItem>)

    fun showMenuGroups(menuGroups: List<DailyEventItem>)

    fun showPlaceholder()

    fun hideMenuGroups()

    fun showEmptyCart()

    fun hideEmptyCart()

    fun showCartItem(cartItemModel: UiCartSummary)

    fun showRemovedItem(cartItemModel: UiCartSummary)

    fun hideCart()

    fun showBanner()

    fun hideKeyboard()

    fun openRelogin(url: String)

    fun showSubtitle(text: String)

    fun openOrderDetails(orderId: String, hidePrice: Boolean)

    fun showCheckoutButton()

    fun stopRefreshing()

    fun showDescription(description: SpannableString)

    fun openPopupMenu(restaurantId: Long, eventId: Long, eventVendorId: Long, accountId: Long, restaurantImageUrl: String)

    fun scrollToTop()

    /**
     * Takes a precomputed DiffUtil.DiffResult with the new list, so the implementation can
     * dispatch incremental changes rather than rebinding the whole list as showMenuGroups does.
     */
    fun updateMenu(menuGroups: List<DailyEventItem>, diffResult: DiffUtil.DiffResult)

    fun openCafeMenu(restaurantId: Long, eventId: Long, eventVendorId: Long, accountId: Long, restaurantImageUrl: String)

    fun showSoldOut()

    fun openPopupCart()
}
