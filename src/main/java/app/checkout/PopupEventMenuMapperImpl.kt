/*
 * Builds the UI entry list for a popup event vendor. It starts with a header from the event's
 * times and account name plus the vendor's location, name, image and ordering status. Then, for
 * each non-custom group in position order, it adds a section title followed by the group's visible
 * items. mapMenu reads everything from one PopupEventVendorMenuDetails and works out orderability
 * and the window check once. It passes those flags, plus the already selected TortaTec items, down
 * to buildMenuItems. Several vendor fields are unwrapped with !!, so a null location, name or
 * image URL, or a null window on an ordering-enabled vendor, makes mapping throw
 * NullPointerException.
 */
package app.checkout

import android.content.res.Resources
import app.datetime2.DateFormatter
import app.extensions.isBetween
import app.extensions.isoToDateTime
import app.money.CurrencyFormatter
import app.popup.TortaTecItemEntity
import app.popupmenu.model.PopupEventVendorMenuDetails
import app.popupmenu.model.UiEventRestaurantSummary
import app.popupmenu.model.UiPopupMenuEntry
import app.popupmenu.model.UiPopupMenuHeader
import app.popupmenu.model.UiPopupMenuItem
import app.popupmenu.model.UiPopupMenuSectionTitle
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuGroupResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuItemResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupVendorResponse
import formatting.OrderingStatusFormatter
import org.joda.time.DateTime
import schedule.WindowTimeMapper
import session.SessionManager

class PopupEventMenuMapperImpl(
        private val resources: Resources,
        private val mobileOrderingTimeWindowManager: WindowTimeMapper,
        private val mobileOrderingModelMapper: OrderingStatusFormatter,
        private val dateTimeFormatManager: DateFormatter,
        private val priceManager: CurrencyFormatter,
        private val sessionManager: SessionManager,
        private val preferencesManager: SharedPreferencesManager
) : PopupEventMenuMapper {

    /**
     * False for vendors without mobile ordering. Otherwise it compares the current clock against
     * the range built from mobileOrderingWindow, which must be non-null here because !! throws on
     * null.
     */
    private fun isWithinEventWindow(vendor: PopupVendorResponse): Boolean {
        if (!vendor.isMobileOrderingEnabled) return false

        val now = DateTime.now()
        val (startTime, endTime) = mobileOrderingTimeWindowManager.toDateTimeRange(vendor.mobileOrderingWindow!!)
        return now.isBetween(startTime, endTime)
    }

    /**
     * Totals the quantity of every selected entry whose menuItemId matches this item. For example,
     * two entries for the item with quantities 2 and 1 give 3, and no match gives 0.
     */
    private fun sumSelectedQuantities(menuItem: PopupEventMenuItemResponse, selectedMenuItems: List<TortaTecItemEntity>): Int {
        return selectedMenuItems
                .filter { it.menuItemId == menuItem.id }
                .map { it.quantity }
                .sum()
    }

    private fun buildHeader(popupEvent: PopupEventResponse, popupVendor: PopupVendorResponse): UiPopupMenuHeader {
        val startTime = popupEvent.eventStartTime.isoToDateTime()
        val endTime = popupEvent.eventEndTime.isoToDateTime()

        // Both ends use formatHourOrTime when the event starts and ends on the same local date,
        // and formatMonthDayTime otherwise. For example, 18:00 to 23:00 one evening uses the
        // first, while 20:00 to 02:00 the next morning uses the second.
        val formattedStartTime = when (endTime.toLocalDate() == startTime.toLocalDate()) {
            true -> dateTimeFormatManager.formatHourOrTime(startTime)
            false -> dateTimeFormatManager.formatMonthDayTime(startTime)
        }
        val formattedEndTime = when (endTime.toLocalDate() == startTime.toLocalDate()) {
            true -> dateTimeFormatManager.formatHourOrTime(endTime)
            false -> dateTimeFormatManager.formatMonthDayTime(endTime)
        }
        val formattedTimes = resources.getString(R.string.event_window_time, formattedStartTime, formattedEndTime)

        // Combines the event's account name with the vendor location's name in parentheses; the
        // location must be non-null.
        val formattedAccountName = "${popupEvent.accountName} (${popupVendor.location!!.name})"
        val eventInfo = UiEventRestaurantSummary(
                popupVendor.name!!,
                formattedTimes,
                formattedAccountName,
                popupVendor.essenceShotUrl!!,
                isRewardsEligible = sessionManager.alertsEnabled
        )

        // No status message when ordering is disabled. When enabled, the first argument is always
        // true and the window must be non-null.
        val orderingMessage = if (popupVendor.isMobileOrderingEnabled) {
            mobileOrderingModelMapper.getStatusMessage(
                    popupVendor.isMobileOrderingEnabled,
                    popupVendor.mobileOrderingWindow!!
            )
        } else {
            null
        }
        return UiPopupMenuHeader(eventInfo, null, orderingMessage)
    }

    /**
     * Returns null when the menu hides prices (passed in as isSubsidyVendor) or the price is at
     * most zero; for example, -1 or 0 cents give null. Otherwise the cents are formatted as
     * currency.
     */
    private fun formatSubsidyPrice(preTaxPriceCents: Int, isSubsidyVendor: Boolean): String? {
        return when {
            isSubsidyVendor || preTaxPriceCents <= 0 -> null
            else -> priceManager.formatCentsAsCurrency(preTaxPriceCents)
        }
    }

    /**
     * Orderability and customizability arrive precomputed from mapMenu, so every item in every
     * group shares the same two flags.
     */
    private fun buildMenuItems(
            menuGroup: PopupEventMenuGroupResponse,
            selectedMenuItems: List<TortaTecItemEntity>,
            isSubsidyVendor: Boolean,
            isEnabledOnMenu: Boolean,
            isCustomizable: Boolean
    ): List<UiPopupMenuItem> {
        // Custom items are dropped, and so are items with showOnMenu set to false, while null is
        // kept. The rest get a stable sort by position.
        return menuGroup.items
                .filterNot { it.isCustom }
                .filter { it.showOnMenu != false }
                .sortedWith(PopupMenuItemComparator())
                .map {
                    UiPopupMenuItem(
                            itemId = it.id,
                            sortOrder = menuGroup.position,
                            name = it.name,
                            description = if (it.description.isNullOrBlank()) null else it.description,
                            imageUrl = formatSubsidyPrice(it.getPreTaxPriceCents(preferencesManager.subsidyFeatureFlag), isSubsidyVendor),
                            optionGroups = emptyList(),
                            note = it.image,
                            maxQuantity = sumSelectedQuantities(it, selectedMenuItems),
                            isInStock = it.available,
                            isOrderable = isEnabledOnMenu,
                            customizable = isCustomizable,
                            isPopular = it.availableInPersonOnly,
                            isFeatured = isSubsidyVendor
                    )
                }
    }

    override fun mapMenu(popupEventVendorMenuDetails: PopupEventVendorMenuDetails): List<UiPopupMenuEntry> {
        // Forwarded to buildMenuItems as isSubsidyVendor for every group.
        val hidePrices = popupEventVendorMenuDetails.popupEventVendorMenu.hidePrices
        val eventHeader = buildHeader(popupEventVendorMenuDetails.popupEventResponse, popupEventVendorMenuDetails.popupVendorResponse)
        // Orderable if the vendor enables mobile ordering or the force-enabled preference is set.
        val isEnabledOnMenu = popupEventVendorMenuDetails.popupVendorResponse.isMobileOrderingEnabled || preferencesManager.isMobileOrderingForceEnabled
        // The window check runs only when ordering is enabled. isWithinEventWindow also returns
        // false for a vendor without mobile ordering, so a force-enabled preference with the
        // vendor off gives orderable true but customizable false.
        val isCustomizable = if (isEnabledOnMenu) {
            isWithinEventWindow(popupEventVendorMenuDetails.popupVendorResponse)
        } else {
            false
        }
        // Custom groups are removed and the rest sorted by position. Each group expands into a
        // title, first flag only at index 0, plus its items, and the lists are then flattened
        // after the header. With no groups left, only the header is returned.
        val menuItems = popupEventVendorMenuDetails.popupEventVendorMenu.menuGroups
                .filterNot { it.isCustom }
                .sortedWith(PopupMenuGroupComparator())
                .mapIndexed { idx, menuGroup ->
                    listOf(UiPopupMenuSectionTitle(menuGroup.name, idx == 0)) + buildMenuItems(
                            menuGroup,
                            popupEventVendorMenuDetails.tortaTecItems,
                            hidePrices,
                            isEnabledOnMenu,
                            isCustomizable
                    )
                }
                .flatten()

        return listOf(eventHeader) + menuItems
    }

    /**
     * Orders items ascending by position via compareValues, which places null before any non-null
     * value.
     */
    class PopupMenuItemComparator : Comparator<PopupEventMenuItemResponse> {
        override fun compare(x: PopupEventMenuItemResponse, y: PopupEventMenuItemResponse): Int = compareValues(x.position, y.position)
    }

    /**
     * Orders groups ascending by position via compareValues, with null first.
     */
    class PopupMenuGroupComparator : Comparator<PopupEventMenuGroupResponse> {
        override fun compare(x: PopupEventMenuGroupResponse, y: PopupEventMenuGroupResponse): Int = compareValues(x.position, y.position)
    }
}
