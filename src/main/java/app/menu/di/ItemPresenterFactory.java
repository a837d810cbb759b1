package app.menu.di;

import android.content.res.Resources;
import app.menu2.MenuView;
import dagger.internal.Factory;
import tracking2.AnalyticsTracker;
import javax.inject.Provider;

/**
 * Each get() builds a new MenuItemPresenter and asks each of the four providers for a value, so
 * nothing is shared between calls.
 */
public final class ItemPresenterFactory implements Factory<MenuItemPresenter>
{
	private final Provider<MenuItemView> dataProvider;

	private final Provider<MenuView> configProvider;

	private final Provider<AnalyticsTracker> analyticsProvider;

	private final Provider<Resources> resourcesProvider;

	public ItemPresenterFactory(
		Provider<MenuItemView> dataProvider,
		Provider<MenuView> configProvider,
		Provider<AnalyticsTracker> analyticsProvider,
		Provider<Resources> resourcesProvider
	)
	{
		this.dataProvider = dataProvider;
		this.configProvider = configProvider;
		this.analyticsProvider = analyticsProvider;
		this.resourcesProvider = resourcesProvider;
	}

	public static ItemPresenterFactory create(
		Provider<MenuItemView> dataProvider,
		Provider<MenuView> configProvider,
		Provider<AnalyticsTracker> analyticsProvider,
		Provider<Resources> resourcesProvider
	)
	{
		return new ItemPresenterFactory(
			dataProvider,
			configProvider,
			analyticsProvider,
			resourcesProvider
		);
	}

	@Override
	public MenuItemPresenter get()
	{
		// Arguments are positional and must keep the order of the MenuItemPresenter constructor.
		return new MenuItemPresenter(
			dataProvider.get(),
			configProvider.get(),
			analyticsProvider.get(),
			resourcesProvider.get()
		);
	}
}
