/*
 * The binder forwards each bound item to the host, then uses the stored item to ask the presenter
 * to open its details. bind must run before openOrderDetails, or opening does nothing.
 */
package app.delivery.di;

import orderitems.ItemDetails;
import app.di.orders.OrderHistoryPresenter;

/**
 * Keeps the last bound item so that openOrderDetails can open its details.
 */
public class ItemBinder implements ItemBinding
{
	private final BindingHost host;

	private final OrderHistoryPresenter orderHistoryPresenter;

	private ItemDetails boundItem;

	public ItemBinder(
		BindingHost host,
		OrderHistoryPresenter orderHistoryPresenter
	)
	{
		this.host = host;
		this.orderHistoryPresenter = orderHistoryPresenter;
	}

	@Override
	public void bind(ItemDetails item)
	{
		this.boundItem = item;

		this.host.bindItem(item);
	}

	@Override
	public void openOrderDetails()
	{
		// Before any bind, or after bind(null), the call is ignored.
		if(this.boundItem != null)
		{
			this.orderHistoryPresenter.openOrderDetails(boundItem.getId(), boundItem.getViewType(), false);
		}
	}
}
