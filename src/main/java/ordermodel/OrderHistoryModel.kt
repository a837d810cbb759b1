package ordermodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import app.result.ResultStatus
import orderitems.Item

/**
 * One load of the paged order history: the pages of rows, whether the history is empty, and the
 * status of the latest page load.
 */
class OrderHistoryModel(
    private val items: LiveData<PagedList<Item>>,
    private val emptyState: LiveData<Boolean>,
    private val loadStatus: LiveData<ResultStatus>
) {

    fun items(): LiveData<PagedList<Item>> = items

    fun emptyState(): LiveData<Boolean> = emptyState

    fun loadStatus(): LiveData<ResultStatus> = loadStatus

    /**
     * Stops all three streams from reaching the owner's observers.
     */
    fun removeObservers(owner: LifecycleOwner) {
        items.removeObservers(owner)
        emptyState.removeObservers(owner)
        loadStatus.removeObservers(owner)
    }
}
