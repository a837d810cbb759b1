/*
 * Dagger factory that turns a MenuItemPresenter into a MenuItemContract through the module's bind
 * method. Each get call takes a presenter from the provider and passes it, with the module, to
 * provideItem.
 */
package app.menu.di;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProvidesItemFactory implements Factory<MenuItemContract>
{
	private final MenuItemPresenterBinder module;

	private final Provider<MenuItemPresenter> itemProvider;

	public ProvidesItemFactory(
		MenuItemPresenterBinder module,
		Provider<MenuItemPresenter> itemProvider
	)
	{
		this.module = module;
		this.itemProvider = itemProvider;
	}

	public static ProvidesItemFactory create(
		MenuItemPresenterBinder module,
		Provider<MenuItemPresenter> itemProvider
	)
	{
		return new ProvidesItemFactory(module, itemProvider);
	}

	public static MenuItemContract provideItem(
		MenuItemPresenterBinder instance,
		MenuItemPresenter provider
	)
	{
		// If bind returns null, checkNotNull throws a NullPointerException with this message, so
		// null never reaches an injection site.
		return dagger.internal.Preconditions.checkNotNull(instance.bind(provider), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public MenuItemContract get()
	{
		return provideItem(module, itemProvider.get());
	}
}
