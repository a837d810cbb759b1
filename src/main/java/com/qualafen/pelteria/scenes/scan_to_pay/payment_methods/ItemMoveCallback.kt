/*
 * Lets a long press drag payment-method rows vertically, and tells the adapter when the drag ends.
 * As a drag starts, onSelectedChanged records the adapter's first card. Each onMove passes its two
 * positions to the adapter, which swaps the rows. clearView then hands the recorded card to
 * onRowReleased, which compares it by identity with the current first card.
 */
package com.qualafen.pelteria.scenes.scan_to_pay.payment_methods

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.card.CreditCard

/**
 * Drag-to-reorder for the payment-methods list: rows move up and down only (no swipe); when a drag
 * ends the adapter reports a new first card.
 */
class ItemMoveCallback(
    private val adapter: PaymentMethodsAdapter
) : ItemTouchHelper.Callback() {

    /**
     * Set only when a drag starts and cleared in clearView. It stays null if the list was empty at
     * drag start, and then any first card after the drag counts as changed.
     */
    private var firstBeforeDrag: CreditCard? = null

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onRowMoved(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) = Unit

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            firstBeforeDrag = adapter.firstItem()
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        adapter.onRowReleased(firstBeforeDrag)
        firstBeforeDrag = null
    }
}
