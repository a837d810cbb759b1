package app.delivery.di;

import orderitems.ItemDetails;
import app.di.orders.OrderHistoryPresenter;

/**
 * Keeps the last bound item so that unbind can report it to the tracker.
 */
public class ItemBinder implements ItemBinding
{
	private final BindingHost host;

	private final OrderHistoryPresenter tracker;

	private ItemDetails boundItem;

	public ItemBinder(
		BindingHost host,
		OrderHistoryPresenter tracker
	)
	{
		this.host = host;
		this.tracker = tracker;
	}

	@Override
	public void bind(ItemDetails item)
	{
		// Stored before the host call, so it is already set if bindItem throws.
		this.boundItem = item;

		this.host.bindItem(item);
	}

	@Override
	public void unbind()
	{
		// Does nothing if bind was never called or was given null. boundItem is not cleared here.
		if(this.boundItem != null)
		{
			this.tracker.openOrderDetails(boundItem.getId(), boundItem.getViewType(), false);
		}
	}
}
