/*
 * Static members-injection helpers that assign the presenter, the option-group subcomponent
 * builder and the image loader straight into a PopupMenuItemListItemView's fields. They do no
 * checks, so each field is set only when its method is called.
 */
package app.menu.di;

import app.provider.menu.PopupMenuOptionGroupComponent;
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.PopupMenuItemListItemView;
import imageloading.ImageLoader;

public final class PopupMenuItemViewInjector
{
	/**
	 * Stores the MenuItemContract, the interface type that ProvidesItemFactory produces.
	 */
	public static void injectPresenter(PopupMenuItemListItemView instance, MenuItemContract presenter)
	{
		instance.presenter = presenter;
	}

	public static void injectPopupMenuOptionGroupSubcomponentBuilder(
		PopupMenuItemListItemView instance,
		PopupMenuOptionGroupComponent.Builder popupMenuOptionGroupSubcomponentBuilder
	)
	{
		instance.popupMenuOptionGroupSubcomponentBuilder = popupMenuOptionGroupSubcomponentBuilder;
	}

	public static void injectImageLoader(PopupMenuItemListItemView instance, ImageLoader imageLoader)
	{
		instance.imageLoader = imageLoader;
	}
}
