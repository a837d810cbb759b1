package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events

/**
 * What DailyEventsFragment hands its presenter on start: the delivery event to preselect, -1 for
 * none (DailyEventsFragmentArgs.argDeliveryEventId, set by a delivery reminder push).
 */
data class DailyEventsNavArgs(val eventId: Long)
