/*
 * Always shows the title. A non-null subtitle is shown, and a null one makes the view hide its
 * subtitle.
 */
package app.events.sectiontitle

import app.dailyevents2.UiEventSectionTitle
import javax.inject.Inject

class SectionTitlePresenterImpl @Inject constructor(private val view: SectionTitleView) : SectionTitlePresenter {

    override fun present(data: UiEventSectionTitle) {
        view.showTitle(title = data.title)
        data.subtitle?.let {
            view.showSubtitle(subtitle = it)
        } ?: view.hideSubtitle()
    }
}
