package app.dailyevents.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new EventsListPresenterImpl on every get(), using one EmptyEventsItemContract taken
 * from the provider.
 */
@SuppressWarnings("unchecked")
public final class ItemFactory implements Factory<EventsListPresenterImpl> {
	private final Provider<EmptyEventsItemContract> provider;

	public ItemFactory(Provider<EmptyEventsItemContract> provider) {
		this.provider = provider;
	}

	public static ItemFactory create(Provider<EmptyEventsItemContract> provider) {
		return new ItemFactory(provider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventsListPresenterImpl get() {
		return new EventsListPresenterImpl(provider.get());
	}
}
