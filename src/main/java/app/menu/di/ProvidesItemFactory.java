package app.menu.di;

import jq.c_2;
import zr.a_2;

/**
 * Factory for MenuItemContract. Each get() builds a fresh presenter from itemProvider and passes
 * it through the module's bind.
 */
public final class ProvidesItemFactory implements c_2<MenuItemContract>
{
	private final MenuItemPresenterBinder module;

	private final a_2<MenuItemPresenter> itemProvider;

	public ProvidesItemFactory(
		MenuItemPresenterBinder module,
		a_2<MenuItemPresenter> itemProvider
	)
	{
		this.module = module;
		this.itemProvider = itemProvider;
	}

	public static ProvidesItemFactory create(
		MenuItemPresenterBinder module,
		a_2<MenuItemPresenter> itemProvider
	)
	{
		return new ProvidesItemFactory(module, itemProvider);
	}

	/**
	 * Static so that callers holding a module and presenter can produce the contract without
	 * creating a factory.
	 */
	public static MenuItemContract provideItem(
		MenuItemPresenterBinder instance,
		MenuItemPresenter provider
	)
	{
		return jq.e_2.c(instance.bind(provider), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public MenuItemContract get()
	{
		return provideItem(module, itemProvider.get());
	}
}
