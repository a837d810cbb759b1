/*
 * Shows a mixed list of PaymentSelectionOption rows in which each row's OptionType ordinal is its
 * view type. That type picks both the layout and the holder. updateItems replaces the items in
 * place and leaves notifying to the caller. Holders are typed by the option they bind, and
 * bindHolder matches the item's class to the holder's class.
 */
package paymentlist

import adapter.BaseAdapter
import android.content.Context
import android.view.View
import app.checkout2.AddPaymentOptionSubcomponent
import app.payment.PaymentOptionViewHolder
import app.payment.PaymentSelectionOptionSubcomponent
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection.list.option.PaymentSelectionOptionView
import com.qualafen.pelteria.scenes.fragment.menus_nav.shared.list.add_payment_option.AddPaymentOptionView
import paymentselection.CardPaymentOption
import paymentselection.PaymentSelectionOption
import paymentselection.PaymentSelectionOption.OptionType
import tortatec.ui.UiAddPaymentOption as AddPaymentOptionItem

/**
 * The payment selection list: one row per card and an add-card row. The view type is the
 * OptionType ordinal; each row view is injected through its own subcomponent when created.
 */
class PaymentSelectionAdapter(
    context: Context,
    private val paymentOptionBuilder: PaymentSelectionOptionSubcomponent.Builder,
    private val addPaymentOptionBuilder: AddPaymentOptionSubcomponent.Builder
) : BaseAdapter<PaymentSelectionOption, BaseViewHolder<out PaymentSelectionOption>>(context) {

    /**
     * Replaces the items without notifying; the caller dispatches its diff result afterwards.
     */
    fun updateItems(items: List<PaymentSelectionOption>) {
        // Clearing and refilling changes what the adapter reads at once, but RecyclerView keeps
        // its old counts until the caller dispatches a notification.
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * The ordinal is turned back into an OptionType by fromIndex in getLayoutId and createHolder,
     * so all three depend on OptionType's declaration order.
     */
    override fun getItemViewType(position: Int) = items[position].optionType.ordinal

    /**
     * The when has no else branch, so it must cover every OptionType value.
     */
    override fun getLayoutId(viewType: Int): Int = when (OptionType.fromIndex(viewType)) {
        OptionType.PAYMENT_OPTION -> R.layout.item_payment_selection_option
        OptionType.ADD_PAYMENT_OPTION -> R.layout.item_add_payment_option
    }

    /**
     * A view whose class does not match its type makes the let yield null, which ends in
     * IllegalStateException.
     */
    override fun createHolder(view: View, viewType: Int): BaseViewHolder<out PaymentSelectionOption> =
        when (OptionType.fromIndex(viewType)) {
            OptionType.PAYMENT_OPTION -> (view as? PaymentSelectionOptionView)?.let {
                it.inject(paymentOptionBuilder.create(it))
                PaymentOptionViewHolder(it)
            }
            OptionType.ADD_PAYMENT_OPTION -> (view as? AddPaymentOptionView)?.let {
                it.inject(addPaymentOptionBuilder.create(it))
                AddPaymentOptionViewHolder(it)
            }
        } ?: throw IllegalStateException("unknown view type")

    /**
     * A null item, an item of neither class, or a holder of the wrong class is skipped without
     * binding.
     */
    override fun bindHolder(holder: BaseViewHolder<out PaymentSelectionOption>, item: PaymentSelectionOption?, position: Int) {
        when (item) {
            is CardPaymentOption -> (holder as? PaymentOptionViewHolder)?.bind(item)
            is AddPaymentOptionItem -> (holder as? AddPaymentOptionViewHolder)?.bind(item)
        }
    }

    /**
     * Lets the add-card row bind its UiAddPaymentOption by forwarding it to the view.
     */
    private class AddPaymentOptionViewHolder(private val view: AddPaymentOptionView) : BaseViewHolder<AddPaymentOptionItem>(view) {
        override fun bind(data: AddPaymentOptionItem) {
            view.bind(data)
        }
    }
}
