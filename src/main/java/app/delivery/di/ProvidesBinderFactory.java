/*
 * Dagger factory that exposes an ItemBinder as its ItemBinding interface through
 * PassThroughProvider.asItem. Each get call takes a binder from the provider and passes it, with
 * the module instance, to provideItem.
 */
package app.delivery.di;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidesBinderFactory implements Factory<ItemBinding>
{
	private final PassThroughProvider module;

	private final Provider<ItemBinder> itemProvider;

	public ProvidesBinderFactory(
		PassThroughProvider module,
		Provider<ItemBinder> itemProvider
	)
	{
		this.module = module;
		this.itemProvider = itemProvider;
	}

	public static ProvidesBinderFactory create(
		PassThroughProvider module,
		Provider<ItemBinder> itemProvider
	)
	{
		return new ProvidesBinderFactory(module, itemProvider);
	}

	public static ItemBinding provideItem(PassThroughProvider instance, ItemBinder provider)
	{
		// A null result throws a NullPointerException with this message instead of being injected.
		// asItem returns its argument, so this happens only when the provider yields null.
		return dagger.internal.Preconditions.checkNotNull(instance.asItem(provider), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public ItemBinding get()
	{
		return provideItem(module, itemProvider.get());
	}
}
