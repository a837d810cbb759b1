package app.di.popupmenuitem

import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option.PopUpMenuItemSingleOptionView

class PopUpMenuItemModule {
    /**
     * The card itself is what its presenter draws on.
     */
    fun createPresenter(view: PopUpMenuItemSingleOptionView): PopUpMenuItemPresenter {
        return view
    }
}
