/*
 * Adapts DisplayOption items into title and date-option rows. The view type is the
 * DisplayOptionType ordinal, and fromIndex maps it back to a layout and a holder. Each row view is
 * wired to a subcomponent created around it before it is wrapped in its holder. Binding happens
 * only when the item and the holder have the classes that match the type.
 */
package cytalix

import android.content.Context
import android.view.View
import app.menu.datetitle.DateTitleItemViewInjector
import app.menu.datetitle.DateTitleViewHolder
import app.ordering.option.DisplayOption
import app.ordering.option.TitleOption
import app.ordering.option.UiDateOption
import adapter.BaseAdapter
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_option.DateOptionItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.date_title.DateTitleItemView
import di.popup.DateOptionSubcomponent
import di.popup.DateOptionViewHolder

class DateItemsAdapter(context: Context,
                       private val dateTitleItemSubcomponentBuilder: DateTitleItemViewInjector.Builder,
                       private val dateOptionItemSubcomponentBuilder: DateOptionSubcomponent.Builder
)
    : BaseAdapter<DisplayOption, BaseViewHolder<out DisplayOption>>(context) {
    /**
     * fromIndex must turn this ordinal back into the same DisplayOptionType, or layout and holder
     * selection will disagree.
     */
    override fun getItemViewType(position: Int) = items[position].displayType.ordinal

    override fun getLayoutId(viewType: Int) = when (DisplayOption.DisplayOptionType.fromIndex(viewType)) {
        DisplayOption.DisplayOptionType.TITLE -> R.layout.item_date_title
        DisplayOption.DisplayOptionType.DATE_OPTION -> R.layout.item_date_option
    }

    /**
     * Title rows are wired with inject and date rows with setUp. A view of the wrong class makes
     * the let yield null, and the elvis then throws.
     */
    override fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<out DisplayOption> =
            when (DisplayOption.DisplayOptionType.fromIndex(viewType)) {
                DisplayOption.DisplayOptionType.TITLE -> {
                    (view as? DateTitleItemView)?.let {
                        val builder = dateTitleItemSubcomponentBuilder.create(it)
                        it.inject(builder)
                        DateTitleViewHolder(it)
                    }
                }
                DisplayOption.DisplayOptionType.DATE_OPTION -> {
                    (view as? DateOptionItemView)?.let {
                        val builder = dateOptionItemSubcomponentBuilder.create(it)
                        it.setUp(builder)
                        DateOptionViewHolder(it)
                    }
                }
            } ?: throw IllegalStateException("unknown view type")

    override fun bindViewHolder(holder: BaseViewHolder<out DisplayOption>?, item: DisplayOption?, position: Int) {
        // Title items must be TitleOption and date items UiDateOption, or nothing is bound. A null
        // item falls into the else branch and throws.
        when (item?.displayType) {
            DisplayOption.DisplayOptionType.TITLE -> {
                (item as? TitleOption)?.let {
                    (holder as? DateTitleViewHolder)?.bind(it)
                }
            }
            DisplayOption.DisplayOptionType.DATE_OPTION -> {
                (item as? UiDateOption)?.let {
                    (holder as? DateOptionViewHolder)?.bind(it)
                }
            }
            else -> {
                throw IllegalStateException("unknown view type")
            }
        }
    }
}
