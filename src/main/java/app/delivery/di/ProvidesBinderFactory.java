package app.delivery.di;

import jq.c_2;
import zr.a_2;

/**
 * Factory for ItemBinding. Each get() takes an ItemBinder from itemProvider and exposes it through
 * the module, which returns that same object.
 */
public final class ProvidesBinderFactory implements c_2<ItemBinding>
{
	private final PassThroughProvider module;

	private final a_2<ItemBinder> itemProvider;

	public ProvidesBinderFactory(
		PassThroughProvider module,
		a_2<ItemBinder> itemProvider
	)
	{
		this.module = module;
		this.itemProvider = itemProvider;
	}

	public static ProvidesBinderFactory create(
		PassThroughProvider module,
		a_2<ItemBinder> itemProvider
	)
	{
		return new ProvidesBinderFactory(module, itemProvider);
	}

	/**
	 * Static so that a binding can be produced from a module and binder without a factory
	 * instance.
	 */
	public static ItemBinding provideItem(PassThroughProvider instance, ItemBinder provider)
	{
		return jq.e_2.c(instance.asItem(provider), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ItemBinding get()
	{
		return provideItem(module, itemProvider.get());
	}
}
