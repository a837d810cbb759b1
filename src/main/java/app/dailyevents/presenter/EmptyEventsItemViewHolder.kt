/*
 * List view holder for an empty event section.
 */
package app.dailyevents.presenter

import app.dailyevents2.UiEventSectionEmpty
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.empty_events.EmptyEventsItemTextView

class EmptyEventsItemViewHolder(private val view: EmptyEventsItemTextView) :
    BaseViewHolder<UiEventSectionEmpty>(view) {
    /**
     * Hands the section to the wrapped EmptyEventsItemTextView's bindData, with nothing
     * transformed here.
     */
    override fun bind(data: UiEventSectionEmpty) {
        view.bindData(data)
    }
}
