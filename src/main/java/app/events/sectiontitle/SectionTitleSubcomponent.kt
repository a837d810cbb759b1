/*
 * Dagger subcomponent and builder through which dagger.android injects the members of an
 * EventSectionTitleItemView. Each instance serves the one view passed to its builder.
 */
package app.events.sectiontitle

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.event_section_title.EventSectionTitleItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@dagger.Subcomponent
interface SectionTitleSubcomponent : AndroidInjector<EventSectionTitleItemView> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EventSectionTitleItemView>()

}
