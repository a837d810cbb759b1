/*
 * Declares a Dagger Android subcomponent that injects PopupMenuSectionTitleItemView, and a builder
 * the parent graph uses to create its injector.
 */
package app.di.menusection

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_section_title.PopupMenuSectionTitleItemView
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface PopupMenuSectionTitleItemViewSubcomponent : AndroidInjector<PopupMenuSectionTitleItemView> {

	@Subcomponent.Builder
	abstract class Builder : AndroidInjector.Builder<PopupMenuSectionTitleItemView>()
}
