/*
 * Turns a cafe vendor and its menu response into one flat list of UI entries. The list starts with
 * a header built from the vendor's service times, station, location, image and ordering status.
 * Then, for each non-custom menu group in position order, it adds a section title and that group's
 * visible items. mapMenu drives the flow: it calls buildEventHeader once and buildMenuItems once
 * per group. The item builder reads the forced-ordering and subsidy preferences and rechecks the
 * ordering window through isWithinEventWindow. Nothing is kept between calls apart from the
 * injected collaborators.
 */
package app.checkout

import android.content.res.Resources
import app.datetime2.DateFormatter
import app.extensions.isBetween
import app.extensions.isoToDateTime
import app.extensions.snakeCaseToWords
import app.menu2.ServiceType
import app.money.CurrencyFormatter
import app.popupmenu.model.UiEventRestaurantSummary
import app.popupmenu.model.UiPopupMenuEntry
import app.popupmenu.model.UiPopupMenuHeader
import app.popupmenu.model.UiPopupMenuItem
import app.popupmenu.model.UiPopupMenuSectionTitle
import app.sharedpreferences.SharedPreferencesManager
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuGroupResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventMenuItemResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.popup_event_vendor_menu.PopupEventVendorMenuResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeVendorResponse
import formatting.OrderingStatusFormatter
import org.joda.time.DateTime
import schedule.WindowTimeMapper
import session.SessionManager

class CafeVendorMenuMapperImpl(
        private val dateTimeFormatManager: DateFormatter,
        private val priceManager: CurrencyFormatter,
        private val resources: Resources,
        private val sessionManager: SessionManager,
        private val preferencesManager: SharedPreferencesManager,
        private val mobileOrderingTimeWindowManager: WindowTimeMapper,
        private val mobileOrderingModelMapper: OrderingStatusFormatter
) : CafeVendorMenuMapper {

    /**
     * True only when the vendor has mobile ordering enabled and the current time lies in the range
     * that WindowTimeMapper derives from mobileOrderingWindow. A disabled vendor returns false
     * without looking at the window. It reads DateTime.now() on each call, and buildMenuItems
     * calls it once per item.
     */
    private fun isWithinEventWindow(cafeVendor: CafeVendorResponse): Boolean {
        if (!cafeVendor.mobileOrdering.enabled) return false

        val now = DateTime.now()
        val (startTime, endTime) = mobileOrderingTimeWindowManager.toDateTimeRange(cafeVendor.mobileOrderingWindow)
        return now.isBetween(startTime, endTime)
    }

    private fun buildEventHeader(cafeInfo: CafeVendorResponse): UiPopupMenuHeader {
        val startTime = cafeInfo.serviceStartTime.isoToDateTime()
        val endTime = cafeInfo.serviceEndTime.isoToDateTime()

        // Both ends use formatHourOrTime only when start and end fall on the same local date. For
        // example, 11:00 to 14:00 on one day uses it for both ends, while 22:00 to 01:00 the next
        // day switches both ends to formatMonthDayTime.
        val formattedStartTime = when (startTime.toLocalDate() == endTime.toLocalDate()) {
            true -> dateTimeFormatManager.formatHourOrTime(startTime)
            false -> dateTimeFormatManager.formatMonthDayTime(startTime)
        }
        val formattedEndTime = when (startTime.toLocalDate() == endTime.toLocalDate()) {
            true -> dateTimeFormatManager.formatHourOrTime(endTime)
            false -> dateTimeFormatManager.formatMonthDayTime(endTime)
        }
        // The two formatted ends fill the two arguments of the event_window_time string resource.
        val formattedTimes = resources.getString(R.string.event_window_time, formattedStartTime, formattedEndTime)

        // Station type is passed through snakeCaseToWords, with spotLocationName appended in
        // parentheses.
        val formattedAccountName = "${cafeInfo.stationType.snakeCaseToWords()} (${cafeInfo.spotLocationName})"
        val eventInfo = UiEventRestaurantSummary(
                cafeInfo.name,
                formattedTimes,
                formattedAccountName,
                cafeInfo.essenceShotUrl,
                isRewardsEligible = sessionManager.alertsEnabled
        )
        // if mobile ordering is not enabled don't show mobile ordering message
        val orderingMessage = if (cafeInfo.mobileOrdering.enabled) {
            // Only reached when ordering is enabled, so the first argument passed here is always
            // true.
            mobileOrderingModelMapper.getStatusMessage(
                    cafeInfo.mobileOrdering.enabled,
                    cafeInfo.mobileOrderingWindow
            )
        } else {
            null
        }
        // The header's middle argument is always null here, and the ordering message is null
        // whenever mobile ordering is off.
        return UiPopupMenuHeader(eventInfo, null, orderingMessage)
    }

    /**
     * Returns null when prices are hidden (mapMenu passes the menu's hidePrices in as
     * isResellVendor) or when the price is zero or negative. For example, 0 cents gives null,
     * while 450 cents goes to formatCentsAsCurrency.
     */
    private fun formatSubsidyPrice(preTaxPriceCents: Int, isResellVendor: Boolean): String? {
        return when {
            isResellVendor || preTaxPriceCents <= 0 -> null
            else -> priceManager.formatCentsAsCurrency(preTaxPriceCents)
        }
    }

    private fun buildMenuItems(
            menuGroup: PopupEventMenuGroupResponse,
            cafeVendor: CafeVendorResponse,
            isResellVendor: Boolean
    ): List<UiPopupMenuItem> {
        // Computed once per group. Items are orderable if the force-enabled preference is set or
        // the vendor has mobile ordering on, regardless of the time window.
        val isItemOrderable = preferencesManager.isMobileOrderingForceEnabled || cafeVendor.mobileOrdering.enabled

        // Drops custom items and items whose showOnMenu is explicitly false; a null showOnMenu
        // counts as shown. Then it orders by position, and sortedWith is stable, so equal
        // positions keep response order. A group left empty yields no items, so only its section
        // title appears.
        return menuGroup.items
                .filterNot { it.isCustom }
                .filter { it.showOnMenu != false }
                .sortedWith(CafeMenuItemComparator())
                .map {
                    UiPopupMenuItem(
                            itemId = it.id,
                            sortOrder = menuGroup.position,
                            name = it.name,
                            description = if (it.description.isNullOrBlank()) null else it.description,
                            imageUrl = formatSubsidyPrice(it.getPreTaxPriceCents(preferencesManager.subsidyFeatureFlag), isResellVendor),
                            optionGroups = emptyList(),
                            note = it.image,
                            isInStock = it.available,
                            isOrderable = isItemOrderable,
                            customizable = isWithinEventWindow(cafeVendor),
                            menuType = ServiceType.CAFE,
                            isPopular = it.availableInPersonOnly,
                            isFeatured = isResellVendor
                    )
                }
    }

    /**
     * Example: groups A (position 2), B (position 1, custom) and C (position 0) become header,
     * title C (first = true), C's items, title A (first = false), A's items. With no groups, or
     * only custom ones, the result is just the header.
     */
    override fun mapMenu(cafeVendorMenuPair: Pair<CafeVendorResponse, PopupEventVendorMenuResponse>): List<UiPopupMenuEntry> {
        val eventHeader = buildEventHeader(cafeVendorMenuPair.first)
        // The idx == 0 flag marks only the first surviving group's title, counted after custom
        // groups are removed and the rest sorted. The menu's hidePrices value is forwarded to
        // every group.
        val menuItems = cafeVendorMenuPair.second.menuGroups
                .filterNot { it.isCustom }
                .sortedWith(CafeMenuGroupComparator())
                .mapIndexed { idx, menuGroup ->
                    listOf(UiPopupMenuSectionTitle(menuGroup.name, idx == 0)) + buildMenuItems(
                            menuGroup,
                            cafeVendorMenuPair.first,
                            cafeVendorMenuPair.second.hidePrices
                    )
                }
                .flatten()

        return listOf(eventHeader) + menuItems
    }

    /**
     * Orders items ascending by position via compareValues, which places a null before any
     * non-null value.
     */
    class CafeMenuItemComparator : Comparator<PopupEventMenuItemResponse> {
        override fun compare(x: PopupEventMenuItemResponse, y: PopupEventMenuItemResponse): Int = compareValues(x.position, y.position)
    }

    /**
     * Orders groups ascending by position via compareValues, with null before non-null.
     */
    class CafeMenuGroupComparator : Comparator<PopupEventMenuGroupResponse> {
        override fun compare(x: PopupEventMenuGroupResponse, y: PopupEventMenuGroupResponse): Int = compareValues(x.position, y.position)
    }
}
