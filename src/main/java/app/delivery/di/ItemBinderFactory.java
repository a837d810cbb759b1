package app.delivery.di;

import app.di.orders.OrderHistoryPresenter;
import jq.c_2;
import zr.a_2;

/**
 * Each get() creates a new ItemBinder, asking each provider once.
 */
public final class ItemBinderFactory implements c_2<ItemBinder>
{
	private final a_2<BindingHost> presenterProvider;

	private final a_2<OrderHistoryPresenter> trackerProvider;

	public ItemBinderFactory(
		a_2<BindingHost> presenterProvider,
		a_2<OrderHistoryPresenter> trackerProvider
	)
	{
		this.presenterProvider = presenterProvider;
		this.trackerProvider = trackerProvider;
	}

	public static ItemBinderFactory create(
		a_2<BindingHost> presenterProvider,
		a_2<OrderHistoryPresenter> trackerProvider
	)
	{
		return new ItemBinderFactory(presenterProvider, trackerProvider);
	}

	@Override
	public ItemBinder get()
	{
		// The host comes from presenterProvider. Its argument position must match the ItemBinder
		// constructor.
		return new ItemBinder(presenterProvider.get(), trackerProvider.get());
	}
}
