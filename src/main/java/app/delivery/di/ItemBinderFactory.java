package app.delivery.di;

import app.di.orders.OrderHistoryPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() creates a new ItemBinder, asking each provider once.
 */
public final class ItemBinderFactory implements Factory<ItemBinder>
{
	private final Provider<BindingHost> presenterProvider;

	private final Provider<OrderHistoryPresenter> trackerProvider;

	public ItemBinderFactory(
		Provider<BindingHost> presenterProvider,
		Provider<OrderHistoryPresenter> trackerProvider
	)
	{
		this.presenterProvider = presenterProvider;
		this.trackerProvider = trackerProvider;
	}

	public static ItemBinderFactory create(
		Provider<BindingHost> presenterProvider,
		Provider<OrderHistoryPresenter> trackerProvider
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
