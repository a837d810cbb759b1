/*
 * Extends PagedListAdapter with one extra row after the paged items, driven by pageLoadState. Its
 * setter tells RecyclerView whether that row was inserted, removed or changed. getItemCount,
 * getItemViewType and onBindViewHolder all consult the same hasPagingRow check. Rows are created
 * by view type and injected through the matching builder, then bound according to the item's
 * class. Callers submit pages through setItems and push each load status into pageLoadState.
 */
package orderhistory.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.delivery.di.DeliveryOrderHistoryItemInjector
import app.di.popup_order.PopupOrderHistoryItemSubcomponent
import app.di.rewards.RewardsPhoneNumberSubcomponent
import app.result.ResultStatus
import app.rewards.RewardsPointsChangeItemInjector
import com.qualafen.pelteria.R
import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.delivery_order.DeliveryOrderHistoryItemView
import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.popup_order.PopupOrderHistoryItemView
import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_phone_number.RewardsPhoneNumberItemView
import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_points_change.RewardsPointsChangeItemView
import com.qualafen.pelteria.view.list.paging.PagingProgressView
import orderhistory.items.RewardsPhoneNumberItem
import orderitems.Item
import orderitems.ItemDetails
import orderitems.ItemWithLabel
import orderitems.ItemWithPrice
import paging.PagingSubcomponent

/**
 * The paged order history: pop-up orders, delivery orders, rewards points changes and the
 * rewards phone number banner, each row injected through its own subcomponent. While a page is
 * loading or failed to load, a paging row follows the last item.
 */
class OrderHistoryAdapter(
    context: Context,
    private val pagingBuilder: PagingSubcomponent.Builder,
    private val rewardsPhoneNumberBuilder: RewardsPhoneNumberSubcomponent.Builder,
    private val popupOrderBuilder: PopupOrderHistoryItemSubcomponent.Builder,
    private val deliveryOrderBuilder: DeliveryOrderHistoryItemInjector.Builder,
    private val rewardsPointsChangeBuilder: RewardsPointsChangeItemInjector.Builder
) : PagedListAdapter<Item, RecyclerView.ViewHolder>(DIFF) {

    private val inflater = LayoutInflater.from(context)

    /**
     * Compares the paging row's presence before and after the change to pick one notification. For
     * example, with 10 items, going from loading to idle calls notifyItemRemoved(10), and going
     * from loading to pending calls notifyItemChanged(10).
     */
    var pageLoadState: ResultStatus? = null
        set(value) {
            val hadPagingRow = hasPagingRow()
            field = value
            val hasPagingRow = hasPagingRow()
            // The superclass count leaves out the paging row, so it is the row's index whether the
            // row is being added or removed.
            val pagingPosition = super.getItemCount()
            when {
                hadPagingRow && !hasPagingRow -> notifyItemRemoved(pagingPosition)
                !hadPagingRow && hasPagingRow -> notifyItemInserted(pagingPosition)
                hasPagingRow -> notifyItemChanged(pagingPosition)
            }
        }

    fun setItems(items: PagedList<Item>) {
        submitList(items)
    }

    /**
     * Loading, pending and exception states show the paging row; idle and error do not.
     */
    private fun hasPagingRow(): Boolean = pageLoadState?.code.let { it == 1 || it == 2 || it == 4 }

    /**
     * A null state gives a null code, which matches none of 1, 2 or 4, so no extra row is counted.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasPagingRow()) 1 else 0

    /**
     * The last position is the paging row when it is shown. A null item from the paged list also
     * maps to VIEW_TYPE_PAGING, so it gets a progress row.
     */
    override fun getItemViewType(position: Int): Int =
        if (hasPagingRow() && position == itemCount - 1) VIEW_TYPE_PAGING
        else getItem(position)?.viewType ?: VIEW_TYPE_PAGING

    /**
     * Each known type inflates its layout, casts the root to its row view and injects it through
     * its builder before the holder is made. Any other type, VIEW_TYPE_PAGING included, becomes a
     * paging progress row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_POPUP_ORDER -> (inflater.inflate(R.layout.item_popup_order_history, parent, false) as PopupOrderHistoryItemView)
            .also { it.inject(popupOrderBuilder.create(it)) }
            .let { Holder(it) }
        TYPE_DELIVERY_ORDER -> (inflater.inflate(R.layout.item_delivery_order_history, parent, false) as DeliveryOrderHistoryItemView)
            .also { it.inject(deliveryOrderBuilder.create(it)) }
            .let { Holder(it) }
        TYPE_REWARDS_POINTS_CHANGE -> (inflater.inflate(R.layout.item_rewards_points_change, parent, false) as RewardsPointsChangeItemView)
            .also { it.injectMembers(rewardsPointsChangeBuilder.create(it)) }
            .let { Holder(it) }
        RewardsPhoneNumberItem.VIEW_TYPE -> (inflater.inflate(R.layout.item_rewards_phone_number, parent, false) as RewardsPhoneNumberItemView)
            .also { it.inject(rewardsPhoneNumberBuilder.create(it)) }
            .let { Holder(it) }
        else -> (inflater.inflate(R.layout.item_paging_progress, parent, false) as PagingProgressView)
            .also { it.inject(pagingBuilder.create(it)) }
            .let { Holder(it) }
    }

    /**
     * Progress rows return early because their position can be one past the paged items, where
     * getItem must not be called. They show the current state only when one is set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (view is PagingProgressView) {
            pageLoadState?.let { view.showPagingState(it) }
            return
        }
        // Dispatches on the item's class, with safe casts, so a view of an unexpected class is
        // left unbound. An items.ItemHeader is bound as a fresh RewardsPhoneNumberItem when its
        // view is a RewardsPhoneNumberItemView.
        when (val item = getItem(position)) {
            is ItemWithPrice -> (view as? PopupOrderHistoryItemView)?.loadOrder(item)
            is ItemDetails -> (view as? DeliveryOrderHistoryItemView)?.loadOrder(item)
            is ItemWithLabel -> (view as? RewardsPointsChangeItemView)?.setItem(item)
            is RewardsPhoneNumberItem -> (view as? RewardsPhoneNumberItemView)?.bind(item)
            is items.ItemHeader -> (view as? RewardsPhoneNumberItemView)?.bind(RewardsPhoneNumberItem())
        }
    }

    private class Holder(view: android.view.View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val TYPE_POPUP_ORDER = 1
        private const val TYPE_DELIVERY_ORDER = 2
        private const val TYPE_REWARDS_POINTS_CHANGE = 3
        /**
         * -1 stays clear of the item view types 1 to 4 used here.
         */
        private const val VIEW_TYPE_PAGING = -1

        /**
         * Both checks rely on equals, so an item counts as the same only when it is equal. Every
         * RewardsPhoneNumberItem is equal to every other one.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
        }
    }
}
