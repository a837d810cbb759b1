/*
 * Dagger factory that creates a fresh MenuItemPresenter on each get call. It takes the item view,
 * the parent MenuView, the analytics tracker and the resources from its four providers. The
 * constructor only stores the providers, so nothing is resolved until get runs.
 */
package app.menu.di;

import android.content.res.Resources;
import app.menu2.MenuView;
import dagger.internal.Factory;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

public final class ItemPresenterFactory implements Factory<MenuItemPresenter>
{
	private final Provider<MenuItemView> viewProvider;

	private final Provider<MenuView> parentPresenterProvider;

	private final Provider<AnalyticsTracker> trackingManagerProvider;

	private final Provider<Resources> resourcesProvider;

	public ItemPresenterFactory(
		Provider<MenuItemView> viewProvider,
		Provider<MenuView> parentPresenterProvider,
		Provider<AnalyticsTracker> trackingManagerProvider,
		Provider<Resources> resourcesProvider
	)
	{
		this.viewProvider = viewProvider;
		this.parentPresenterProvider = parentPresenterProvider;
		this.trackingManagerProvider = trackingManagerProvider;
		this.resourcesProvider = resourcesProvider;
	}

	public static ItemPresenterFactory create(
		Provider<MenuItemView> viewProvider,
		Provider<MenuView> parentPresenterProvider,
		Provider<AnalyticsTracker> trackingManagerProvider,
		Provider<Resources> resourcesProvider
	)
	{
		return new ItemPresenterFactory(
			viewProvider,
			parentPresenterProvider,
			trackingManagerProvider,
			resourcesProvider
		);
	}

	@Override
	public MenuItemPresenter get()
	{
		// The argument order must match the MenuItemPresenter constructor: view, parent, tracker,
		// resources. Each call asks all four providers again, so any object a provider does not
		// cache is new for each presenter.
		return new MenuItemPresenter(
			viewProvider.get(),
			parentPresenterProvider.get(),
			trackingManagerProvider.get(),
			resourcesProvider.get()
		);
	}
}
