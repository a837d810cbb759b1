/*
 * Backs a RecyclerView of UiPopupMenuOptionGroup rows through BaseAdapter, with every row on one
 * layout. Holders are made once per inflated view and injected at that point. Binding only hands
 * the group to the view. The one builder passed in is shared by all rows and called once for each
 * holder created.
 */
package menuoptions

import adapter.BaseAdapter
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.popupmenu.model.UiPopupMenuOptionGroup
import app.provider.menu.PopupMenuOptionGroupComponent
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_item.list.view.menu_option_group.PopupMenuOptionGroupItemView

/**
 * Lists a pop-up menu item's option groups; each row view is injected through the option-group
 * subcomponent before it is bound.
 */
class MenuOptionsAdapter(
    context: Context,
    private val optionGroupSubcomponentBuilder: PopupMenuOptionGroupComponent.Builder
) : BaseAdapter<UiPopupMenuOptionGroup, MenuOptionsAdapter.OptionGroupViewHolder>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_popup_menu_option_group
    }

    /**
     * The inflated root must be a PopupMenuOptionGroupItemView, or this throws
     * IllegalStateException. Injection happens here, before the first bind, so the view's
     * dependencies are in place when bindData runs.
     */
    override fun createHolder(itemView: View, viewType: Int): OptionGroupViewHolder {
        return (itemView as? PopupMenuOptionGroupItemView)?.let { view ->
            view.inject(optionGroupSubcomponentBuilder.create(view))
            OptionGroupViewHolder(view)
        } ?: throw IllegalStateException("unknown view")
    }

    /**
     * A null item leaves the row showing whatever it was bound to before.
     */
    override fun bindHolder(holder: OptionGroupViewHolder, item: UiPopupMenuOptionGroup?, position: Int) {
        item?.let { holder.view.bindData(it) }
    }

    class OptionGroupViewHolder(val view: PopupMenuOptionGroupItemView) : RecyclerView.ViewHolder(view)
}
