/*
 * Contract a view layer calls to show an empty event section.
 */
package app.dailyevents.presenter

import app.dailyevents2.UiEventSectionEmpty

interface EventsListPresenter {
    fun showEvents(data: UiEventSectionEmpty)
}
