/*
 * Shows an empty event section by passing only its message to the injected EmptyEventsItemContract
 * view; other fields are ignored.
 */
package app.dailyevents.presenter

import app.dailyevents2.UiEventSectionEmpty
import javax.inject.Inject

class EventsListPresenterImpl @Inject constructor(
    private val view: EmptyEventsItemContract
) : EventsListPresenter {
    override fun showEvents(data: UiEventSectionEmpty) {
        view.showMessage(data.message)
    }
}
