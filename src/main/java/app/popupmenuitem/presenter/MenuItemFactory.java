/*
 * Dagger factory that builds a new PopupMenuItemOptionPresenterImpl on each get, handing it
 * whatever PopupMenuItemOptionDisplay the provider returns at that moment; the constructor and
 * create only store the provider.
 */
package app.popupmenuitem.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MenuItemFactory implements Factory<PopupMenuItemOptionPresenterImpl> {
	private final Provider<PopupMenuItemOptionDisplay> provider;

	public MenuItemFactory(Provider<PopupMenuItemOptionDisplay> provider) {
		this.provider = provider;
	}

	public static MenuItemFactory create(Provider<PopupMenuItemOptionDisplay> provider) {
		return new MenuItemFactory(provider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public PopupMenuItemOptionPresenterImpl get() {
		return new PopupMenuItemOptionPresenterImpl(provider.get());
	}
}
