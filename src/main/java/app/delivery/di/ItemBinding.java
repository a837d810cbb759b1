/*
 * Contract that ItemBinder implements: bind an order item, then open that item's details.
 */
package app.delivery.di;

import orderitems.ItemDetails;

public interface ItemBinding
{
	void bind(ItemDetails item);

	void openOrderDetails();
}
