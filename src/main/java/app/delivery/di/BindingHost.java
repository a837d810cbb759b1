/*
 * Callback that ItemBinder passes every bound order item to.
 */
package app.delivery.di;

import orderitems.ItemDetails;

public interface BindingHost
{
	void bindItem(ItemDetails item);
}
