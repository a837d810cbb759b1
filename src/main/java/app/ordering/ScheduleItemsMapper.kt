/*
 * Turns one day's selection details into the screen model of the daily schedule. buildSchedule is
 * the single entry point: it maps banners and the day's mobile orders, then groups delivery, popup
 * and cafe events by meal period through the two injected model mappers. It then lays the rows out
 * in a fixed order. Delivery sections also carry ordering-window times, and these decide which
 * rows appear, measured against the current clock. Resources and the date formatter supply every
 * visible string, so the output depends on the locale and on the time of the call.
 */
package app.ordering

import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableString
import app.dailyevents2.CafeSection
import app.dailyevents2.DailyEventItem
import app.dailyevents2.DailyEventsSelectionDetails
import app.dailyevents2.MealPeriodOrdersSection
import app.dailyevents2.MealPeriodSection.MealPeriod
import app.dailyevents2.OrdersAndDeliverySection
import app.dailyevents2.UiCampaign
import app.dailyevents2.UiCampaignContent
import app.dailyevents2.UiCampaignStyle
import app.dailyevents2.UiDailyEventsContainer
import app.dailyevents2.UiEmptyDailyEvents
import app.dailyevents2.UiEmptyDailyEvents.EmptyEventsReason
import app.dailyevents2.UiEventSectionEmpty
import app.dailyevents2.UiEventSectionTitle
import app.dailyevents2.UiOrderPlaced
import app.dailyevents2.UiPopupRestaurant
import app.datetime2.DateFormatter
import app.extensions.DateTimeUtils
import app.extensions.boldSpans
import app.extensions.isTodayDate
import com.qualafen.pelteria.R
import com.qualafen.pelteria.data.api.model.graph_ql.response.campaign.BannerResponse
import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.cafe_event.CafeEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryEventResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliverySubsidyResponse
import com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event.PopupEventResponse
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Holds no state beyond its four collaborators, and every call to buildSchedule builds fresh
 * lists, so repeated builds do not share output.
 */
class ScheduleItemsMapper(
    private val restaurantsMapper: RestaurantsModelMapper,
    private val orderPlacedMapper: OrderPlacedModelMapper,
    private val dateTimeFormatManager: DateFormatter,
    private val resources: Resources
) : ScheduleMapper {

    /**
     * Rows go in this order: banners, order history, an optional delivery notice, meal-period
     * rows, then optional popup and cafe notices. The three section lists are mapped once and
     * reused by both the notice flags and the layout.
     */
    override fun buildSchedule(selectionDetails: DailyEventsSelectionDetails): UiDailyEventsContainer {
        val finalList = mutableListOf<DailyEventItem>()

        // This is null when the selection has no banner list, which differs from an empty list.
        // The checks below use cards?.isNotEmpty() == true, so both cases count as no banners.
        val cards = mapBanners(selectionDetails.banners)
        if (cards != null) {
            finalList.addAll(cards)
        }

        // Placed orders are listed even on an otherwise empty day, because they do not count
        // toward the empty-state check further down.
        finalList.addAll(mapOrderHistory(selectionDetails.mobileOrdersForDate))


        val deliverySections = mapDeliveryEvents(selectionDetails.deliveryEvents)
        val popupSections = mapPopupEvents(selectionDetails.popupEvents)
        val cafeSections = mapCafeEvents(selectionDetails.cafeEvents)

        // A notice for a type is shown only when that type had events, none of them produced a
        // section, and something else is on screen. Example: hasDeliveryEvents is true, there are
        // no delivery sections and there is one cafe section, so a delivery title plus a no-event
        // message is added. With nothing else shown, the general empty state is used instead.
        val canDisplayDeliverySection = selectionDetails.hasDeliveryEvents && deliverySections.isEmpty() &&
                (popupSections.isNotEmpty() || cafeSections.isNotEmpty() || cards?.isNotEmpty() == true)
        val canDisplayPopupSection = selectionDetails.hasPopupEvents && popupSections.isEmpty() &&
                (deliverySections.isNotEmpty() || cafeSections.isNotEmpty() || cards?.isNotEmpty() == true)
        val canDisplayCafeSection = selectionDetails.hasCafeEvents && cafeSections.isEmpty() &&
                (deliverySections.isNotEmpty() || popupSections.isNotEmpty() || cards?.isNotEmpty() == true)

        // Passed unchanged to each delivery section's buildItems.
        val shouldGroupIfEmpty = selectionDetails.hasPopupEvents || selectionDetails.hasCafeEvents

        // The delivery notice sits before the meal-period rows, while the popup and cafe notices
        // come after them.
        if (canDisplayDeliverySection) {
            val sectionTitle = resources.getString(R.string.delivery)
            finalList.addAll(
                sectionWithMessage(sectionTitle, selectionDetails.selectedDate, selectionDetails.scheduleEndDate)
            )
        }
        finalList.addAll(
            allMealPeriodItems(deliverySections, popupSections, cafeSections, shouldGroupIfEmpty)
        )
        if (canDisplayPopupSection) {
            val sectionTitle = resources.getString(R.string.popup)
            finalList.addAll(
                sectionWithMessage(sectionTitle, selectionDetails.selectedDate, selectionDetails.serviceEndDate)
            )
        }
        if (canDisplayCafeSection) {
            val sectionTitle = resources.getString(R.string.cafe)
            finalList.addAll(
                sectionWithMessage(sectionTitle, selectionDetails.selectedDate, selectionDetails.scheduleStartDate)
            )
        }
        // The empty state is set only when no section of any type and no banner exists. Order
        // history is ignored here, so a container can carry both order rows and an empty state.
        val empty = if (deliverySections.isEmpty() && popupSections.isEmpty() && cafeSections.isEmpty() && cards?.isNotEmpty() != true) {
            emptyStateFor(
                selectionDetails.selectedLocation.accountId,
                selectionDetails.selectedDate,
                selectionDetails.serviceStartDate
            )
        } else null
        // orEmpty lets the header build when the account name is null; the name part then
        // contributes no characters and its bold range is empty.
        return UiDailyEventsContainer(
            accountDateHeader(selectionDetails.selectedLocation.accountName.orEmpty(), selectionDetails.selectedDate),
            finalList,
            empty
        )
    }

    /**
     * Returns null for a null input, and otherwise one UiCampaign per banner in the same order.
     * Colour strings go through Color.parseColor, which accepts forms such as #RRGGBB and
     * #AARRGGBB.
     */
    private fun mapBanners(banners: List<BannerResponse>?) =
        banners?.map {
            UiCampaign(
                campaignId = it.id.toLong(),
                campaignContent = UiCampaignContent(it.title, it.content, it.iconUrl),
                // A banner without a style is drawn in the default colours (CampaignPresenterImpl).
                style = it.style?.let { style ->
                    UiCampaignStyle(
                        titleTextColor = Color.parseColor(style.titleTextColor),
                        bodyTextColor = Color.parseColor(style.bodyTextColor),
                        borderColor = Color.parseColor(style.borderColor),
                        fillColor = Color.parseColor(style.fillColor),
                    )
                }
            )
        }

    /**
     * Merges the meal periods of all cafe events. The first event to bring a meal period creates
     * its section, and later events append to it. mutableMapOf keeps insertion order, so sections
     * follow first appearance. Example: event A gives LUNCH [x] and event B gives LUNCH [y] and
     * DINNER [z], which results in LUNCH [x, y] and then DINNER [z].
     */
    private fun mapCafeEvents(events: List<CafeEventResponse>): List<CafeSection> =
        mutableMapOf<MealPeriod, CafeSection>().apply {
            events.forEach {
                restaurantsMapper.mapCafeMealPeriods(it).forEach { (mealPeriod, restaurantsList) ->
                    val cafeSection = get(mealPeriod)
                    if (cafeSection != null) {
                        cafeSection.cafeRestaurants.addAll(restaurantsList)
                    } else {
                        // toMutableList makes a new list, so later addAll calls never write into
                        // the list the mapper returned.
                        put(mealPeriod, CafeSection(mealPeriod, resources.getString(R.string.cafe), restaurantsList.toMutableList()))
                    }

                }
            }
        }.values.toList()

    /**
     * Orders that are neither declined nor canceled come first, because false sorts before true.
     * Within each group, orders run by parsed pickup time. Example: active 12:00, canceled 11:00
     * and active 09:00 give 09:00, 12:00, then the canceled 11:00.
     */
    private fun mapOrderHistory(orders: List<MobileOrderDetailsResponse>) = orders
        .sortedWith(
            compareBy(
                { it.isDeclinedOrCanceled },
                { DateTimeUtils.parseIsoDateTime(it.pickupInfo.pickupTime) }
            )
        ).map(orderPlacedMapper::mapOrderPlaced)

    /**
     * Builds one section per meal period and exact delivery-time string, merging events that share
     * both.
     */
    private fun mapDeliveryEvents(events: List<DeliveryEventResponse>): List<OrdersAndDeliverySection> {
        val sectionsMap = mutableMapOf<String, OrdersAndDeliverySection>()
        events.forEach {
            val deliverySlots = restaurantsMapper.mapDeliverySlots(it)
            val ordersPlacedForDelivery = orderPlacedMapper.mapDeliveryOrders(it)

            val orderingWindowEndTime = DateTimeUtils.parseIsoDateTime(it.orderingWindowEndTime)
            val orderingWindowStartTime =
                DateTimeUtils.parseIsoDateTime(it.orderingWindowStartTime)

            // Events that yield neither a slot nor an order add nothing, not even an empty
            // section.
            if (deliverySlots.isEmpty() && ordersPlacedForDelivery.isEmpty()) {
                return@forEach
            }

            val mealPeriod = MealPeriod.parse(it.mealPeriod)
            // The key uses the raw deliveryTime text, so two events merge only when their strings
            // match exactly. Example: two LUNCH events with the same deliveryTime text share the
            // key LUNCH_ followed by that text.
            val sectionKey = "${mealPeriod.name}_${it.deliveryTime}"

            val deliverySection = sectionsMap[sectionKey]
            // On a merge only the two lists grow; the subtitle, delivery time and ordering window
            // stay those of the first event with this key.
            if (deliverySection != null) {
                deliverySection.deliveryRestaurants.addAll(deliverySlots)
                deliverySection.ordersPlaced.addAll(ordersPlacedForDelivery)
            } else {
                val deliveryTime = DateTimeUtils.parseIsoDateTime(it.deliveryTime)
                sectionsMap[sectionKey] = OrdersAndDeliverySection(
                    mealPeriod = mealPeriod,
                    sectionTitle = resources.getString(R.string.delivery),
                    subtitle = describeDeliveryTime(deliveryTime, it.subsidy),
                    deliveryDateTime = deliveryTime,
                    deliveryRestaurants = deliverySlots.toMutableList(),
                    ordersPlaced = ordersPlacedForDelivery.toMutableList(),
                    ordersEndDateTime = orderingWindowEndTime,
                    ordersStartDateTime = orderingWindowStartTime
                )
            }
        }
        // Sections come out in order of first appearance; getDeliveryRows later sorts them by
        // delivery time.
        return sectionsMap.values.toList()
    }

    /**
     * Groups popup restaurants by the meal period parsed from each event. Events whose mapping
     * yields no restaurants leave no entry.
     */
    private fun mapPopupEvents(events: List<PopupEventResponse>): List<MealPeriodOrdersSection> {
        val popupRestaurantsMap = mutableMapOf<MealPeriod, MutableList<UiPopupRestaurant>>()
        val ordersPlacedMap = mutableMapOf<MealPeriod, MutableList<UiOrderPlaced>>()

        events.forEach {
            val mealPeriod = MealPeriod.parse(it.mealPeriod)
            val brands = restaurantsMapper.mapPopupItems(it, mealPeriod)
            if (brands.isNotEmpty()) {
                val list = popupRestaurantsMap[mealPeriod]
                if (list != null) {
                    list.addAll(brands)
                } else {
                    popupRestaurantsMap[mealPeriod] = brands.toMutableList()
                }
            }
        }
        return buildPopupSections(popupRestaurantsMap, ordersPlacedMap)
    }

    /**
     * Creates one section per meal period that holds restaurants, each starting with no orders. It
     * then folds each order list either into the section with the same meal period or into a new
     * section with no restaurants.
     */
    private fun buildPopupSections(
        popupRestaurantsMap: MutableMap<MealPeriod, MutableList<UiPopupRestaurant>>,
        ordersPlacedMap: MutableMap<MealPeriod, MutableList<UiOrderPlaced>>
    ): List<MealPeriodOrdersSection> {
        val sections = popupRestaurantsMap.map {
            val mealPeriod = it.key
            MealPeriodOrdersSection(
                mealPeriod = mealPeriod,
                sectionTitle = resources.getString(R.string.popup),
                popupRestaurants = it.value,
                ordersPlaced = mutableListOf()
            )
        }.toMutableList()
        // The let block yields the Boolean from addAll, which is never null, so the elvis branch
        // runs only when no section matches the meal period.
        ordersPlacedMap.forEach { entry ->
            sections.find { section -> section.mealPeriod == entry.key }?.let {
                it.ordersPlaced.addAll(entry.value)
            }
                ?: sections.add(
                    MealPeriodOrdersSection(
                        entry.key,
                        resources.getString(R.string.popup),
                        mutableListOf(),
                        entry.value
                    )
                )
        }
        return sections
    }

    //region Quick helpers
    private fun describeDeliveryTime(
        deliveryTime: DateTime,
        subsidy: DeliverySubsidyResponse?
    ): String {
        // A delivery time still ahead uses the delivering wording, and any other time uses the
        // delivered wording; both embed the window text.
        return resources.getString(
            if (deliveryTime.isAfterNow) R.string.delivering_between
            else R.string.delivered_between,
            formatEventWindow(deliveryTime, subsidy)
        )
    }

    /**
     * The window spans 15 minutes either side of the delivery time, so 12:00 becomes 11:45 and
     * 12:15 before formatting. The subsidy headline is added only when the delivery is not before
     * now. A past delivery, a null subsidy or a null headline gives the plain window.
     */
    private fun formatEventWindow(date: DateTime, subsidy: DeliverySubsidyResponse?): String {
        val before = dateTimeFormatManager.formatTime(date.minusMinutes(15))
        val after = dateTimeFormatManager.formatTime(date.plusMinutes(15))
        return when {
            date.isBeforeNow -> resources.getString(R.string.event_window_time, before, after)
            subsidy?.headline != null -> resources.getString(
                R.string.event_window_time_extended, before, after, subsidy.headline
            ) ?: resources.getString(R.string.event_window_time, before, after)
            else -> resources.getString(R.string.event_window_time, before, after)
        }
    }

    /**
     * An account id of -1 yields the NO_ENROLLMENTS state with location-search texts. Any other id
     * yields MISSING_EVENTS, and the upcoming-event hint appears only when a service start date is
     * known.
     */
    private fun emptyStateFor(locationId: Long, date: LocalDate, serviceStartDate: LocalDate?): UiEmptyDailyEvents {
        return if (locationId != -1L) {
            val message = noEventsMessage(date, serviceStartDate)
            val extraMessage = serviceStartDate?.let { resources.getString(R.string.view_upcoming_event) }
            UiEmptyDailyEvents(
                R.drawable.img_empty_schedule,
                message,
                extraMessage,
                EmptyEventsReason.MISSING_EVENTS
            )
        } else {
            UiEmptyDailyEvents(
                R.drawable.img_empty_schedule,
                resources.getString(R.string.unable_to_find_location),
                resources.getString(R.string.search_for_pelteria),
                EmptyEventsReason.NO_ENROLLMENTS
            )
        }
    }

    /**
     * Bolds the first formattedDay.length characters and the last accountName.length characters of
     * the message, so it relies on the string resource starting with the day and ending with the
     * name. Example: an 11-character message with a 3-character day and a 4-character name bolds
     * the ranges 0 to 3 and 7 to 11.
     */
    private fun accountDateHeader(accountName: String, date: LocalDate): SpannableString {
        val formattedDay = dateTimeFormatManager.formatDayLabel(date)
        val message = resources.getString(R.string.date_at_account, formattedDay, accountName)
        return message.boldSpans(
            0 to formattedDay.length,
            message.length - accountName.length to message.length
        )
    }

    /**
     * With a known service start date, the message names that date and is worded for today or for
     * another day. Without one, a generic check-back text is used.
     */
    private fun noEventsMessage(date: LocalDate, serviceStartDate: LocalDate?): String {
        return serviceStartDate?.let { startDate ->
            resources.getString(
                if (date.isTodayDate()) R.string.no_events_today_next_event_scheduled
                else R.string.no_events_this_day_next_event_scheduled,
                dateTimeFormatManager.formatShortDate(startDate)
            )
        } ?: resources.getString(R.string.check_back_to_see_menus)
    }

    /**
     * Yields two rows: the type's title, and a no-event message built from the given start date.
     */
    private fun sectionWithMessage(
        title: String,
        date: LocalDate,
        eventsStartDate: LocalDate?
    ): List<DailyEventItem> {
        return listOf(
            UiEventSectionTitle(title),
            UiEventSectionEmpty(noEventMessage(date, eventsStartDate))
        )
    }

    /**
     * Chooses among four wordings: today or another day, each with or without a next start date to
     * point to.
     */
    private fun noEventMessage(date: LocalDate, eventsStartDate: LocalDate?): String {
        return eventsStartDate?.let { startDate ->
            resources.getString(
                if (date.isTodayDate()) R.string.no_event_today_check_out_next
                else R.string.no_event_this_day_check_out_next,
                dateTimeFormatManager.formatShortDate(startDate)
            )
        } ?: resources.getString(
            if (date.isTodayDate()) R.string.no_event_today_check_back_soon
            else R.string.no_event_this_day_check_back_soon
        )
    }

    /**
     * Meal periods are emitted in this fixed order, and sections with any other meal period
     * produce no rows. itemCount is the number of delivery sections over all meal periods, not per
     * meal period.
     */
    private fun allMealPeriodItems(
        deliverySections: List<OrdersAndDeliverySection>,
        popupSections: List<MealPeriodOrdersSection>,
        cafeSections: List<CafeSection>,
        shouldGroupIfEmpty: Boolean
    ): List<DailyEventItem> {
        return mutableListOf<DailyEventItem>().apply {
            val itemCount = deliverySections.size

            addAll(itemsForMealPeriod(MealPeriod.APPETIZERS, deliverySections, popupSections, cafeSections, shouldGroupIfEmpty, itemCount))
            addAll(itemsForMealPeriod(MealPeriod.BREAKFAST, deliverySections, popupSections, cafeSections, shouldGroupIfEmpty, itemCount))
            addAll(itemsForMealPeriod(MealPeriod.LUNCH, deliverySections, popupSections, cafeSections, shouldGroupIfEmpty, itemCount))
            addAll(itemsForMealPeriod(MealPeriod.DINNER, deliverySections, popupSections, cafeSections, shouldGroupIfEmpty, itemCount))
        }
    }

    private fun itemsForMealPeriod(
        mealPeriod: MealPeriod,
        deliverySections: List<OrdersAndDeliverySection>,
        popupSections: List<MealPeriodOrdersSection>,
        cafeSections: List<CafeSection>,
        shouldGroupIfEmpty: Boolean,
        itemCount: Int
    ): List<DailyEventItem> {
        // Within one meal period, delivery rows come first, then popup restaurants, then cafe
        // restaurants, each flattened from every matching section.
        return mutableListOf<DailyEventItem>().apply {
            val deliveryItems = getDeliveryRows(mealPeriod, deliverySections, shouldGroupIfEmpty, itemCount)
            val popupItems = popupSections
                .filter { it.mealPeriod == mealPeriod }
                .map { it.popupRestaurants }
                .flatten()
            val cafeItems = cafeSections
                .filter { it.mealPeriod == mealPeriod }
                .map { it.cafeRestaurants }
                .flatten()
            addAll(deliveryItems)
            addAll(popupItems)
            addAll(cafeItems)
        }
    }

    private fun getDeliveryRows(
        mealPeriod: MealPeriod,
        deliverySections: List<OrdersAndDeliverySection>,
        shouldGroupIfEmpty: Boolean,
        itemCount: Int
    ): List<DailyEventItem> {
        // Delivery sections of this meal period are handled earliest delivery first. Each one
        // yields its full items, a stay-tuned notice, or nothing.
        return deliverySections
            .filter { it.mealPeriod == mealPeriod }
            .sortedBy { it.deliveryDateTime }
            .flatMap { deliverySection ->
                val ordersStartDate = deliverySection.ordersStartDateTime
                val ordersEndDate = deliverySection.ordersEndDateTime
                // Ordering has opened and delivery is still ahead, so the full section is shown:
                // its restaurants while ordering is open, the orders placed once it has closed.
                if (ordersStartDate?.isAfterNow != true && ordersEndDate != null && deliverySection.deliveryDateTime.isAfterNow) {
                    deliverySection.buildItems(shouldGroupIfEmpty, itemCount)
                } else if (ordersStartDate?.isAfterNow == true) {
                    listOf(
                        UiEventSectionTitle(resources.getString(R.string.delivery)),
                        UiEventSectionEmpty(
                            resources.getString(
                                R.string.stay_tuned_message,
                                dateTimeFormatManager.formatTime(ordersStartDate),
                                resources.getString(R.string.on),
                                dateTimeFormatManager.formatShortMonthDay(ordersStartDate)
                            )
                        )
                    )
                } else {
                    // When the delivery time has passed, or ordering has opened with no end time,
                    // the section is dropped.
                    emptyList()
                }
            }
    }
    //endregion
}
