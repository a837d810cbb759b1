package app.delivery.di;

/**
 * Binding module with no state.
 */
public class PassThroughProvider
{
	// Exposes the binder under its interface type.
	ItemBinding asItem(ItemBinder binder)
	{
		return binder;
	}
}
