/*
 * Drives one menu item row. bindData stores the item and pushes its fields to the view,
 * handleClick routes a tap by ordering window state, and onAttachedToWindow refreshes the ordering
 * state and logs a view event. bindData must run first, because both other methods read the stored
 * item.
 */
package app.menu.di

import android.content.res.Resources
import app.menu2.MenuView
import app.popupmenu.model.UiPopupMenuItem
import com.qualafen.pelteria.R
import tracking2.AnalyticsTracker

class MenuItemPresenter(private val view: MenuItemView,
                        private val parentPresenter: MenuView,
                        private val trackingManager: AnalyticsTracker,
                        private val resources: Resources) : MenuItemContract {

    /**
     * Set only by bindData; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var data: UiPopupMenuItem

    override fun handleClick() {
        // Inside the ordering window, a tap adds the item to the cart through the menu presenter.
        // Outside it, an orderable item shows a window-closed error, and any other state does
        // nothing.
        when (data.orderingState) {
            UiPopupMenuItem.OrderingWindowState.INSIDE_ORDERING_WINDOW -> {
                parentPresenter.addItemToCart(
                        data.itemId,
                        data.sortOrder,
                        data.isInStock,
                        data.isFeatured
                )
            }
            UiPopupMenuItem.OrderingWindowState.OUTSIDE_ORDERING_WINDOW -> {
                if (data.isOrderable) {
                    parentPresenter.showError(
                        resources.getString(R.string.ordering_window_closed),
                        resources.getString(R.string.online_ordering_window_in_future)
                    )
                }
            }
            else -> {}
        }
    }

    override fun bindData(data: UiPopupMenuItem) {
        this.data = data

        view.setTitle(data.name)
        // Each optional field is shown when present, and its part of the view is hidden when the
        // field is null.
        data.description?.let { view.setDescription(it) } ?: view.hideDescription()
        data.imageUrl?.let { view.setSubtitle(it) } ?: view.hideSubtitle()
        data.note?.let { view.setSpecialInstructions(it) } ?: view.hideSpecialInstructions()

        if (data.optionGroups.isEmpty()) {
            view.hideOptionGroups()
        } else {
            view.setOptionGroups(data.optionGroups)
        }

        if (data.maxQuantity > 0) {
            view.setQuantity(data.maxQuantity.toString())
        } else {
            view.hideQuantity()
        }

        // The order button shows only for orderable items that are popular or out of stock.
        if (data.isOrderable && (data.isPopular || !data.isInStock)) {
            view.showOrderButton()
        } else {
            view.hideOrderButton()
        }
    }

    override fun onAttachedToWindow() {
        when (data.orderingState) {
            UiPopupMenuItem.OrderingWindowState.INSIDE_ORDERING_WINDOW,
            UiPopupMenuItem.OrderingWindowState.OUTSIDE_ORDERING_WINDOW -> {
                view.refreshOrderingState()
            }
            else -> {}
        }

        // An Item Viewed event with the item id is sent on every attach, whatever the ordering
        // state.
        trackingManager.broadcastScreenEvent(
                "Menu",
                "Item Viewed",
                data.itemId.toString())
    }
}
