/*
 * Tells RecyclerView's DiffUtil how an old and a new list of payment selection options differ.
 * Identity depends on the option type first, then on the card id for payment options. Content
 * equality uses the options' equals.
 */
package app.popup.diff

import androidx.recyclerview.widget.DiffUtil
import app.extensions.ifBothNotNull
import paymentselection.CardPaymentOption
import paymentselection.PaymentSelectionOption

class PopupItemDiffCallback(
	private val oldItems: List<PaymentSelectionOption>,
	private val newItems: List<PaymentSelectionOption>
) : DiffUtil.Callback() {

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldItems[oldItemPosition] == newItems[newItemPosition]
	}

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val oldItem = oldItems[oldItemPosition]
		val newItem = newItems[newItemPosition]
		if (newItem.optionType != oldItem.optionType) return false
		return when (oldItem.optionType) {
			PaymentSelectionOption.OptionType.PAYMENT_OPTION -> {
				// A payment option that is not a CardPaymentOption casts to null, so the result
				// becomes false.
				val oldCard = oldItem as? CardPaymentOption
				val newCard = newItem as? CardPaymentOption
				// Cards match when both are present and share the same id
				ifBothNotNull(oldCard, newCard) { old, new ->
					return@ifBothNotNull old.cardId == new.cardId
				} ?: false
			}
			// Any two add-payment entries count as the same item, so only areContentsTheSame
			// reports changes between them.
			PaymentSelectionOption.OptionType.ADD_PAYMENT_OPTION -> true
		}
	}

	override fun getNewListSize(): Int {
		return newItems.size
	}

	override fun getOldListSize(): Int {
		return oldItems.size
	}
}
