package app.order.model;

/**
 * Row of the delivery menu-item list. The view type tells the rows apart: 0 header, 1 order item,
 * 2 section, 3 option.
 */
public abstract class MenuItem2
{
	public abstract int getViewType();
}
