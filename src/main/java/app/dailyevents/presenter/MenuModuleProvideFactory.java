/*
 * Dagger factory that exposes EventsListPresenter by taking a fresh EventsListPresenterImpl from
 * the provider and passing it through the module's providePresenter, which chooses what is
 * returned. The static provideNonNull lets callers run the same step without a factory instance.
 */
package app.dailyevents.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MenuModuleProvideFactory implements Factory<EventsListPresenter> {
	private final DailyEventsPresenterProvider module;

	private final Provider<EventsListPresenterImpl> provider;

	public MenuModuleProvideFactory(DailyEventsPresenterProvider module, Provider<EventsListPresenterImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static MenuModuleProvideFactory create(DailyEventsPresenterProvider module, Provider<EventsListPresenterImpl> provider) {
		return new MenuModuleProvideFactory(module, provider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public EventsListPresenter get() {
		return provideNonNull(module, provider.get());
	}

	public static EventsListPresenter provideNonNull(DailyEventsPresenterProvider instance, EventsListPresenterImpl presenter) {
		// A null from providePresenter throws NullPointerException with this message, so the
		// injection site never receives null.
		return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}
}
