/*
 * Adapts a list of Option items into two row kinds, titles and account options. The view type is
 * the item's OptionType ordinal, which getLayoutId and createViewHolder turn back with fromIndex
 * to choose the layout and build a holder. Each row view is wired through a subcomponent built
 * around it before it is wrapped. bindViewHolder picks the holder by the item's type and binds
 * only when both the item and the holder have the expected classes.
 */
package cytalix

import android.content.Context
import android.view.View
import accounttitle.AccountTitleItemSubcomponent
import accounttitle.AccountTitleItemViewHolder
import app.account.AccountOptionSubcomponent
import app.account.AccountOptionViewHolder
import app.ordering.option.AccountOption
import app.ordering.option.Option
import app.ordering.option.TitleOption
import adapter.BaseAdapter
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_option.AccountOptionItemView
import com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker.list.view.account_title.AccountTitleItemView

class AccountItemsAdapter(context: Context,
                          private val accountTitleItemSubcomponentBuilder: AccountTitleItemSubcomponent.Builder,
                          private val accountOptionItemSubcomponentBuilder: AccountOptionSubcomponent.Builder
)
    : BaseAdapter<Option, BaseViewHolder<out Option>>(context) {
    /**
     * The ordinal must be a value that OptionType.fromIndex maps back, because the other two
     * overrides rely on that round trip.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun getLayoutId(viewType: Int) = when (Option.OptionType.fromIndex(viewType)) {
        Option.OptionType.TITLE -> R.layout.item_account_title
        Option.OptionType.ACCOUNT_OPTION -> R.layout.item_account_option
    }

    /**
     * If the inflated view is not the expected item view, the safe cast yields null and the elvis
     * throws. Otherwise the view is set up with its own subcomponent before being wrapped.
     */
    override fun createViewHolder(view: View?, viewType: Int): BaseViewHolder<out Option> =
            when (Option.OptionType.fromIndex(viewType)) {
                Option.OptionType.TITLE -> {
                    (view as? AccountTitleItemView)?.let {
                        val builder = accountTitleItemSubcomponentBuilder.create(it)
                        it.setUp(builder)
                        AccountTitleItemViewHolder(it)
                    }
                }
                Option.OptionType.ACCOUNT_OPTION -> {
                    (view as? AccountOptionItemView)?.let {
                        val builder = accountOptionItemSubcomponentBuilder.create(it)
                        it.setUp(builder)
                        AccountOptionViewHolder(it)
                    }
                }
            } ?: throw IllegalStateException("unknown view type")

    override fun bindViewHolder(holder: BaseViewHolder<out Option>?, item: Option?, position: Int) {
        // A null item has a null type and lands in the throwing branch. A class mismatch between
        // the type and the item or holder skips binding without an error.
        when (item?.type) {
            Option.OptionType.TITLE -> {
                (item as? TitleOption)?.let {
                    (holder as? AccountTitleItemViewHolder)?.bind(it)
                }
            }
            Option.OptionType.ACCOUNT_OPTION -> {
                (item as? AccountOption)?.let {
                    (holder as? AccountOptionViewHolder)?.bind(it)
                }
            }
            else -> {
                throw IllegalStateException("unknown view type")
            }
        }
    }
}
