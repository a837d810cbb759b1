package app.menu.di;

import android.content.res.Resources;
import app.menu2.MenuView;
import jq.c_2;
import tracking2.AnalyticsTracker;
import zr.a_2;

/**
 * Each get() builds a new MenuItemPresenter and asks each of the four providers for a value, so
 * nothing is shared between calls.
 */
public final class ItemPresenterFactory implements c_2<MenuItemPresenter>
{
	private final a_2<MenuItemView> dataProvider;

	private final a_2<MenuView> configProvider;

	private final a_2<AnalyticsTracker> analyticsProvider;

	private final a_2<Resources> resourcesProvider;

	public ItemPresenterFactory(
		a_2<MenuItemView> dataProvider,
		a_2<MenuView> configProvider,
		a_2<AnalyticsTracker> analyticsProvider,
		a_2<Resources> resourcesProvider
	)
	{
		this.dataProvider = dataProvider;
		this.configProvider = configProvider;
		this.analyticsProvider = analyticsProvider;
		this.resourcesProvider = resourcesProvider;
	}

	public static ItemPresenterFactory create(
		a_2<MenuItemView> dataProvider,
		a_2<MenuView> configProvider,
		a_2<AnalyticsTracker> analyticsProvider,
		a_2<Resources> resourcesProvider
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
