package app.di.orders

import androidx.lifecycle.LifecycleOwner
import orderitems.Item
import androidx.paging.PagedList
import app.result.ResultStatus

/**
 * Extends LifecycleOwner so LiveData observers tied to this view stop with its lifecycle.
 */
interface OrderHistoryView : LifecycleOwner {

    /**
     * Show an empty state message
     */
    fun showEmptyState(imageRes: Int, title: String, button: String? = null)

    /**
     * Shows the given [resultStatus]
     */
    fun showStatus(resultStatus: ResultStatus)

    /**
     * Hide the empty state message
     */
    fun hideEmptyState()

    /**
     * Show the list of order history list items
     */
    fun showOrderItems(items: PagedList<Item>)
    fun scrollToBottom()
    fun hideLoading()
    /**
     * Scrolls the order list back to its first item.
     */
    fun scrollToTop()
}
