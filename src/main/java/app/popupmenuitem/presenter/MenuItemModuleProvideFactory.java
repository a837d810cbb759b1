/*
 * Dagger factory for the PopupMenuItemOptionPresenter binding: get takes a fresh
 * PopupMenuItemOptionPresenterImpl from the provider and lets the module's providePresenter decide
 * what is returned. The static provideNonNull does the same step without a factory instance.
 */
package app.popupmenuitem.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class MenuItemModuleProvideFactory implements Factory<PopupMenuItemOptionPresenter> {
	private final PopupMenuItemOptionPresenterProvider module;

	private final Provider<PopupMenuItemOptionPresenterImpl> provider;

	public MenuItemModuleProvideFactory(PopupMenuItemOptionPresenterProvider module, Provider<PopupMenuItemOptionPresenterImpl> provider) {
		this.module = module;
		this.provider = provider;
	}

	public static MenuItemModuleProvideFactory create(PopupMenuItemOptionPresenterProvider module, Provider<PopupMenuItemOptionPresenterImpl> provider) {
		return new MenuItemModuleProvideFactory(module, provider);
	}

	@SuppressWarnings("unchecked")
	@Override
	public PopupMenuItemOptionPresenter get() {
		return provideNonNull(module, provider.get());
	}

	public static PopupMenuItemOptionPresenter provideNonNull(PopupMenuItemOptionPresenterProvider instance, PopupMenuItemOptionPresenterImpl presenter) {
		// A null from providePresenter throws NullPointerException with this message, so the view
		// never gets a null presenter.
		return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
	}
}
