/*
 * Dagger factory whose constructor and create only store the view provider; no presenter is
 * cached, so any sharing must come from the caller.
 */
package app.dailyevents.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new EventsListPresenterImpl on every get(), using one EmptyEventsItemContract taken
 * from viewProvider.
 */
@SuppressWarnings("unchecked")
public final class ItemFactory implements Factory<EventsListPresenterImpl> {
	private final Provider<EmptyEventsItemContract> viewProvider;

	public ItemFactory(Provider<EmptyEventsItemContract> viewProvider) {
		this.viewProvider = viewProvider;
	}

	public static ItemFactory create(Provider<EmptyEventsItemContract> viewProvider) {
		return new ItemFactory(viewProvider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventsListPresenterImpl get() {
		// The view provider is asked on every call, so each presenter may receive a different
		// view.
		return new EventsListPresenterImpl(viewProvider.get());
	}
}
