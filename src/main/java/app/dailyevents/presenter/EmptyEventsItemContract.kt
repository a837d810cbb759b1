package app.dailyevents.presenter

/**
 * Passive view of the empty-section row: it only shows the message the presenter passes.
 */
interface EmptyEventsItemContract {
    fun showMessage(message: String)
}
