/*
 * Contract for binding one event section title model to its view.
 */
package app.events.sectiontitle

import app.dailyevents2.UiEventSectionTitle

interface SectionTitlePresenter {

    fun present(data: UiEventSectionTitle)
}
