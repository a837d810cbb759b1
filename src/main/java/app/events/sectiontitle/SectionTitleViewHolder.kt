/*
 * List view holder that hands each bound UiEventSectionTitle straight to the
 * EventSectionTitleItemView, which does its own binding.
 */
package app.events.sectiontitle

import app.dailyevents2.UiEventSectionTitle
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.event_section_title.EventSectionTitleItemView

class SectionTitleViewHolder(private val view: EventSectionTitleItemView) : BaseViewHolder<UiEventSectionTitle>(view) {

    override fun bind(data: UiEventSectionTitle) {
        view.bind(data)
    }
}
