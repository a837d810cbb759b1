package com.qualafen.pelteria.scenes.scan_to_pay.payment_methods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.card.CreditCard
import app.databinding.PaymentMethodItemBinding
import java.util.Collections

/**
 * The saved cards of the payment-methods sheet. In edit mode (CreditCard.isEditing) each row shows
 * its delete button; rows can be dragged (ItemMoveCallback), and the card that ends up first is
 * reported to the listener when the drag ends.
 */
class PaymentMethodsAdapter(
    private val listener: PaymentMethodsListener
) : RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>() {

    private val items = mutableListOf<CreditCard>()

    fun replaceItems(cards: List<CreditCard>) {
        items.clear()
        items.addAll(cards)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(PaymentMethodItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val card = items[position]
        holder.binding.cardTypeIcon.setImageResource(card.imageResId)
        holder.binding.cardTitleText.text = "${card.name} ${card.lastFour}"
        holder.binding.defaultText.visibility = if (card.isDefaultCard) View.VISIBLE else View.GONE
        holder.binding.deleteButton.visibility = if (card.isEditing) View.VISIBLE else View.GONE
        holder.binding.deleteButton.setOnClickListener { listener.onPaymentMethodClicked(card) }
    }

    /**
     * Moves a dragged row one step; called by ItemMoveCallback.
     */
    fun onRowMoved(fromPosition: Int, toPosition: Int) {
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Called when a drag ends: the first card is reported when the drag changed it.
     */
    fun onRowReleased(firstBeforeDrag: CreditCard?) {
        val first = items.firstOrNull()
        if (first != null && first !== firstBeforeDrag) {
            listener.onTopItemChanged(first)
        }
    }

    fun firstItem(): CreditCard? = items.firstOrNull()

    class ViewHolder(val binding: PaymentMethodItemBinding) : RecyclerView.ViewHolder(binding.root)
}
