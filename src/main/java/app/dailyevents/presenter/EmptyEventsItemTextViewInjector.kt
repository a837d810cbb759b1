/*
 * Dagger subcomponent that injects an EmptyEventsItemTextView.
 */
package app.dailyevents.presenter

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.empty_events.EmptyEventsItemTextView
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * It installs no modules of its own, so it resolves bindings through its parent component.
 */
@Subcomponent
interface EmptyEventsItemTextViewInjector : AndroidInjector<EmptyEventsItemTextView> {
    @Subcomponent.Builder
    abstract class EmptyEventsItemInjectorBuilder : AndroidInjector.Builder<EmptyEventsItemTextView>()
}
