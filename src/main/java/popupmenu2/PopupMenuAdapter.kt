/*
 * Adapts popup menu entries to three kinds of rows: header, section title and menu item. The entry
 * type's ordinal is the view type. onCreateViewHolder turns it back into an EntryType, casts the
 * inflated view to the matching class, injects it through a Dagger subcomponent built for that
 * view and wraps it in its holder. onBindViewHolder casts both the entry and the holder for the
 * entry's type before binding.
 */
package popupmenu2

import adapter.BaseAdapter
import android.content.Context
import android.view.View
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_header.PopupMenuHeaderView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.PopupMenuItemListItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_section_title.PopupMenuSectionTitleItemView
import app.menu.di.MenuItemSubcomponent
import app.menu.di.MenuItemViewHolder
import menuheader.PopupMenuHeaderSubcomponent
import popup.PopupMenuHeaderViewHolder
import app.popupmenu.model.UiPopupMenuEntry
import app.popupmenu.model.UiPopupMenuEntry.EntryType
import app.popupmenu.model.UiPopupMenuEntry.EntryType.HEADER
import app.popupmenu.model.UiPopupMenuEntry.EntryType.MENU_ITEM
import app.popupmenu.model.UiPopupMenuEntry.EntryType.SECTION_TITLE
import app.popupmenu.model.UiPopupMenuHeader
import app.popupmenu.model.UiPopupMenuItem
import app.popupmenu.model.UiPopupMenuSectionTitle
import app.di.menusection.PopupMenuSectionTitleItemViewSubcomponent
import app.di.menusection.SectionTitleViewHolder
import app.ui.list.BaseViewHolder

/**
 * Adapter for the popup menu list: header, section titles and menu items
 */
class PopupMenuAdapter(
        context: Context,
        private val headerBuilder: PopupMenuHeaderSubcomponent.Builder,
        private val sectionTitleBuilder: PopupMenuSectionTitleItemViewSubcomponent.Builder,
        private val itemBuilder: MenuItemSubcomponent.Builder
) : BaseAdapter<UiPopupMenuEntry, BaseViewHolder<out UiPopupMenuEntry>>(context) {


    /**
     * The ordinal round-trips through EntryType.fromOrdinal, e.g. an entry whose type has ordinal
     * 2 yields view type 2, which maps back to the same constant.
     */
    override fun getItemViewType(position: Int) = items[position].entryType.ordinal

    override fun getLayoutResId(position: Int) = when (EntryType.fromOrdinal(position)) {
        HEADER -> R.layout.item_popup_menu_header
        SECTION_TITLE -> R.layout.item_popup_menu_section_title
        MENU_ITEM -> R.layout.item_popup_menu_list_item
    }

    /**
     * Each branch returns from inside let. If the view is not the expected class, let is skipped,
     * control falls out of the when and the IllegalStateException below is thrown.
     */
    override fun onCreateViewHolder(view: View, viewType: Int): BaseViewHolder<out UiPopupMenuEntry> {
        when (EntryType.fromOrdinal(viewType)) {
            // The subcomponent is created for this exact view and used to inject it before the
            // holder is built; each view class exposes its own injection method name.
            HEADER -> (view as? PopupMenuHeaderView)?.let { headerView ->
                headerBuilder.create(headerView).also {
                    headerView.injectAndBindViews(it)
                }

                return PopupMenuHeaderViewHolder(headerView)
            }
            SECTION_TITLE -> (view as? PopupMenuSectionTitleItemView)?.let { sectionTitleView ->
                sectionTitleBuilder.create(sectionTitleView).also {
                    sectionTitleView.injectMembers(it)
                }

                return SectionTitleViewHolder(sectionTitleView)
            }
            MENU_ITEM -> (view as? PopupMenuItemListItemView)?.let { menuItemView ->
                itemBuilder.create(menuItemView).also {
                    menuItemView.inject(it)
                }

                return MenuItemViewHolder(menuItemView)
            }
        }

        throw IllegalStateException("unknown view type")
    }

    /**
     * A null item throws. Otherwise a failed cast of either the entry or the holder skips binding
     * for that row without any error.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<out UiPopupMenuEntry>, item: UiPopupMenuEntry?, position: Int) {
        when (item?.entryType ?: throw IllegalStateException("unknown view type")) {

            HEADER -> (item as? UiPopupMenuHeader)?.let { header ->
                (holder as? PopupMenuHeaderViewHolder)?.bind(header)
            }

            SECTION_TITLE -> (item as? UiPopupMenuSectionTitle)?.let { title ->
                (holder as? SectionTitleViewHolder)?.bind(title)
            }

            MENU_ITEM -> (item as? UiPopupMenuItem)?.let { menuItem ->
                (holder as? MenuItemViewHolder)?.bind(menuItem)
            }
        }
    }
}
