/*
 * Writes the given EventsListPresenter into the view's public presenter field, replacing any
 * presenter set earlier.
 */
package app.dailyevents.presenter;

import com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.empty_events.EmptyEventsItemTextView;

public final class EmptyEventsItemTextViewInjector2 {
	public static void injectPresenter(EmptyEventsItemTextView emptyEventsItemTextView, EventsListPresenter presenter) {
		emptyEventsItemTextView.presenter = presenter;
	}
}
