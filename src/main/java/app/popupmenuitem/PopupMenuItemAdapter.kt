/*
 * Adapter for the popup menu item list that shows each MenuItem2 as one of five row kinds, chosen
 * by its itemType. The enum ordinal is the view type. getLayoutId picks the layout from it.
 * createViewHolder checks the inflated view's class, injects the view through the matching
 * subcomponent builder and wraps it in a holder. bindViewHolder binds only when both the item and
 * the holder have the expected classes. The option title and single option listeners are lateinit
 * and must be set before those rows are created.
 */
package app.popupmenuitem

import android.content.Context
import android.view.View
import app.menu.MenuItem2
import app.menu.MenuItemCustomization
import app.menu.MenuItemHeader
import app.menu.MenuItemOption
import app.menu.MenuItemOptionTitle
import app.menu.MenuItemSingleOption
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.customization.PopupMenuItemCustomizationView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.header.PopupMenuItemHeaderView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option.PopupMenuItemOptionView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.option_title.PopupMenuItemOptionTitleView
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.list.view.single_option.PopUpMenuItemSingleOptionView
import app.popup.di.CustomizationViewHolder
import customization.CustomizationSubcomponent
import app.di.popupmenuitem.SingleOptionListener
import app.di.popupmenuitem.SingleOptionViewHolder
import singleoption.SingleOptionSubcomponent
import app.popupmenuitem.presenter.PopupMenuItemOptionViewHolder
import app.popupmenuitem.presenter.PopupMenuItemOptionViewInjector
import header.HeaderViewHolder
import header.HeaderSubcomponent
import popupmenu.optiontitle.OptionExpandView
import popupmenu.optiontitle.OptionTitleSubcomponent
import popupmenu.optiontitle.OptionTitleViewHolder
import adapter.BaseAdapter

/**
 * context goes only to BaseAdapter, and each of the five builders serves exactly one row kind.
 */
class PopupMenuItemAdapter(
    context: Context,
    private val headerSubcomponentBuilder: HeaderSubcomponent.Builder,
    private val optionTitleSubcomponentBuilder: OptionTitleSubcomponent.Builder,
    private val optionSubcomponentBuilder: PopupMenuItemOptionViewInjector.PopupMenuItemOptionInjectorBuilder,
    private val customizationSubcomponentBuilder: CustomizationSubcomponent.Builder,
    private val singleOptionSubcomponentBuilder: SingleOptionSubcomponent.Builder
) : BaseAdapter<MenuItem2, BaseViewHolder<out MenuItem2>>(context) {

    /**
     * getLayoutId and createViewHolder turn the ordinal back into an ItemType through fromOrdinal.
     * For example, an OPTION item at any position yields OPTION's ordinal, which then selects
     * item_popup_menu_item_option and a PopupMenuItemOptionView check.
     */
    public override fun getItemViewType(position: Int) = items[position].itemType.ordinal

    /**
     * The when is an expression with no else branch, so every ItemType constant needs a branch
     * here and in createViewHolder.
     */
    public override fun getLayoutId(viewType: Int): Int =
        when (MenuItem2.ItemType.fromOrdinal(viewType)) {
            MenuItem2.ItemType.HEADER -> R.layout.item_popup_menu_item_header
            MenuItem2.ItemType.OPTION_TITLE -> R.layout.item_popup_menu_item_option_title
            MenuItem2.ItemType.OPTION -> R.layout.item_popup_menu_item_option
            MenuItem2.ItemType.SINGLE_OPTION -> R.layout.item_popup_menu_item_single_option
            MenuItem2.ItemType.CUSTOMIZATION -> R.layout.item_popup_menu_item_customization
        }

    /**
     * view is nullable. A null view, or a root view of another class, fails the is check and
     * throws IllegalStateException, so each layout's root must be the class tested in its branch.
     */
    public override fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<out MenuItem2> =
        when (MenuItem2.ItemType.fromOrdinal(viewType)) {

            MenuItem2.ItemType.HEADER -> {
                if (view is PopupMenuItemHeaderView) {
                    // The injector is built for this particular view instance and applied to it
                    // before the holder wraps the view.
                    val injector = headerSubcomponentBuilder.create(view)
                    view.injectMembers(injector)
                    HeaderViewHolder(view)
                } else {
                    throw IllegalStateException("unknown view type")
                }
            }
            MenuItem2.ItemType.OPTION_TITLE -> {
                if (view is PopupMenuItemOptionTitleView) {
                    val injector = optionTitleSubcomponentBuilder.create(view)
                    view.injectMembers(injector)
                    // This reads the lateinit optionTitleClickListener. If
                    // setOnOptionTitleItemClickListener has not run yet, it throws
                    // UninitializedPropertyAccessException.
                    OptionTitleViewHolder(view, optionTitleClickListener)
                } else {
                    throw IllegalStateException("unknown view type")
                }
            }
            MenuItem2.ItemType.OPTION -> {
                if (view is PopupMenuItemOptionView) {
                    val injector = optionSubcomponentBuilder.create(view)
                    view.injectMembers(injector)
                    // Unlike the title and single option rows, the header, option and
                    // customization holders receive no listener from the adapter.
                    PopupMenuItemOptionViewHolder(view)
                } else {
                    throw IllegalStateException("unknown view type")
                }
            }
            MenuItem2.ItemType.SINGLE_OPTION -> {
                if (view is PopUpMenuItemSingleOptionView) {
                    val injector = singleOptionSubcomponentBuilder.create(view)
                    view.injectMembers(injector)
                    // This reads the lateinit singleOptionListener, which throws if
                    // setSingleOptionClickListener has not been called first.
                    SingleOptionViewHolder(view, singleOptionListener)
                } else {
                    throw IllegalStateException("unknown view type")
                }
            }

            MenuItem2.ItemType.CUSTOMIZATION -> {
                if (view is PopupMenuItemCustomizationView) {
                    val injector = customizationSubcomponentBuilder.create(view)
                    view.injectMembers(injector)
                    CustomizationViewHolder(view)
                } else {
                    throw IllegalStateException("unknown view type")
                }
            }
        }

    /**
     * A null item throws IllegalStateException. An item or holder of an unexpected class is
     * skipped without binding.
     */
    protected override fun bindViewHolder(viewHolder: BaseViewHolder<out MenuItem2>, item: MenuItem2?, position: Int) {
        when (item?.itemType ?: throw IllegalStateException("unknown view type")) {

            MenuItem2.ItemType.HEADER -> {
                if (item is MenuItemHeader && viewHolder is HeaderViewHolder) {
                    viewHolder.bind(item)
                }
            }

            MenuItem2.ItemType.OPTION_TITLE -> {
                if (item is MenuItemOptionTitle && viewHolder is OptionTitleViewHolder) {
                    viewHolder.bind(item)
                }
            }

            MenuItem2.ItemType.OPTION -> {
                if (item is MenuItemOption && viewHolder is PopupMenuItemOptionViewHolder)
                    viewHolder.bind(item)
            }
            MenuItem2.ItemType.SINGLE_OPTION -> {
                if (item is MenuItemSingleOption && viewHolder is SingleOptionViewHolder) viewHolder.bind(item)
            }
            MenuItem2.ItemType.CUSTOMIZATION -> {
                if (item is MenuItemCustomization && viewHolder is CustomizationViewHolder)
                    viewHolder.bind(item)
            }
        }
    }

    /// Listeners
    private lateinit var singleOptionListener: SingleOptionListener

    private lateinit var optionTitleClickListener: OptionExpandView

    /**
     * Holders created earlier keep the listener they were given at creation, so replacing it here
     * affects only rows created afterwards.
     */
    fun setOnOptionTitleItemClickListener(onOptionTitleItemClickListener: OptionExpandView) {
        this.optionTitleClickListener = onOptionTitleItemClickListener
    }

    /**
     * The same timing rule as for the option title listener applies to SINGLE_OPTION rows.
     */
    fun setSingleOptionClickListener(singleOptionClickListener: SingleOptionListener) {
        this.singleOptionListener = singleOptionClickListener
    }
}
