/*
 * Feeds BaseAdapter one CreditCard per row, with all rows on the same layout. Each PaymentCardView
 * is injected when its holder is created, using a factory taken from the Provider, so the view is
 * ready before its first bind. Binding forwards the card to the view.
 */
package paymentlist

import android.content.Context
import android.view.View
import adapter.BaseAdapter
import app.card.CreditCard
import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.R
import com.qualafen.pelteria.ui.settings.payments.list.views.PaymentCardView
import paymentitems.PaymentItems
import javax.inject.Provider

/**
 * The payment settings list: one PaymentCardView per saved card (and Google Pay), injected when it
 * is created.
 */
class PaymentAdapter(
    context: Context,
    private val itemsFactoryProvider: Provider<PaymentItems.Factory>
) : BaseAdapter<CreditCard, PaymentAdapter.PaymentCardViewHolder>(context) {

    override fun getLayoutId(position: Int): Int = R.layout.item_settings_payment_card

    override fun createViewHolder(view: View, viewType: Int): PaymentCardViewHolder {
        // The hard cast throws if the layout root is not a PaymentCardView.
        val row = view as PaymentCardView
        row.inject(itemsFactoryProvider.get().create(row))
        return PaymentCardViewHolder(row)
    }

    /**
     * A null card leaves the row unchanged.
     */
    override fun bindViewHolder(viewHolder: PaymentCardViewHolder, item: CreditCard?, position: Int) {
        item?.let { viewHolder.bind(it) }
    }

    class PaymentCardViewHolder(private val view: PaymentCardView) : BaseViewHolder<CreditCard>(view) {
        override fun bind(item: CreditCard) {
            view.bind(item)
        }
    }
}
