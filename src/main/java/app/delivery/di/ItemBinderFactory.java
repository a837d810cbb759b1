/*
 * Dagger factory that builds a new ItemBinder on every get call, taking one host and one presenter
 * from its providers.
 */
package app.delivery.di;

import app.di.orders.OrderHistoryPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemBinderFactory implements Factory<ItemBinder>
{
	/**
	 * These providers are read only inside get, not in the constructor, so host and presenter are
	 * resolved when each binder is built.
	 */
	private final Provider<BindingHost> hostProvider;

	private final Provider<OrderHistoryPresenter> orderHistoryPresenterProvider;

	public ItemBinderFactory(
		Provider<BindingHost> hostProvider,
		Provider<OrderHistoryPresenter> orderHistoryPresenterProvider
	)
	{
		this.hostProvider = hostProvider;
		this.orderHistoryPresenterProvider = orderHistoryPresenterProvider;
	}

	public static ItemBinderFactory create(
		Provider<BindingHost> hostProvider,
		Provider<OrderHistoryPresenter> orderHistoryPresenterProvider
	)
	{
		return new ItemBinderFactory(hostProvider, orderHistoryPresenterProvider);
	}

	@Override
	public ItemBinder get()
	{
		// The host's argument position must match the ItemBinder constructor.
		return new ItemBinder(hostProvider.get(), orderHistoryPresenterProvider.get());
	}
}
