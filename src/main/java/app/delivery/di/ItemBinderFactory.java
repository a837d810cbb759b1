package app.delivery.di;

import app.di.orders.OrderHistoryPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() creates a new ItemBinder, asking each provider once.
 */
public final class ItemBinderFactory implements Factory<ItemBinder>
{
	private final Provider<BindingHost> hostProvider;

	private final Provider<OrderHistoryPresenter> trackerProvider;

	public ItemBinderFactory(
		Provider<BindingHost> hostProvider,
		Provider<OrderHistoryPresenter> trackerProvider
	)
	{
		this.hostProvider = hostProvider;
		this.trackerProvider = trackerProvider;
	}

	public static ItemBinderFactory create(
		Provider<BindingHost> hostProvider,
		Provider<OrderHistoryPresenter> trackerProvider
	)
	{
		return new ItemBinderFactory(hostProvider, trackerProvider);
	}

	@Override
	public ItemBinder get()
	{
		// The host's argument position must match the ItemBinder constructor.
		return new ItemBinder(hostProvider.get(), trackerProvider.get());
	}
}
