/*
 * Dagger Android subcomponent injecting a DailyEventsFragment; an empty abstract Builder extending
 * AndroidInjector.Builder creates the injector.
 */
package app.di.menus;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.DailyEventsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for the {@link DailyEventsFragment}.
 */
public interface DailyEventsFragmentSubcomponent extends AndroidInjector<DailyEventsFragment> {
    abstract class Builder extends AndroidInjector.Builder<DailyEventsFragment> {
    }
}
