package app.popup.menu

import app.menu.MenuItem2
import app.popup.TortaTecItemEntity
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuItemResponse

/**
 * Builds the rows of the pop-up menu item screen and prices an item with its chosen options.
 */
interface PopupEventMenuMapper {

    /**
     * Header, one row per selection group (options chosen as in [selectedOptionIds], or the
     * groups' defaults for a new line) and the special-instructions row.
     */
    fun mapMenuItem(
        menuItem: PopupEventMenuItemResponse,
        hidePrices: Boolean,
        restaurantImageUrl: String?,
        cartItem: TortaTecItemEntity?,
        selectedOptionIds: Set<String>?
    ): List<MenuItem2>

    /**
     * One item's price before tax in cents with the given options, as the menu shows prices.
     */
    fun unitPriceCents(menuItem: PopupEventMenuItemResponse, selectedOptionIds: Set<String>): Int

    fun formatPrice(cents: Int): String
}
