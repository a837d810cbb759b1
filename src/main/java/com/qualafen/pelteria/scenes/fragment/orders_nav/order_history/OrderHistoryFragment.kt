/*
 * A fragment that shows a paged order history in a RecyclerView and acts as the view side of
 * OrderHistoryPresenter. Dagger fills its fields in onAttach. In onViewCreated it sets up the
 * list, hooks swipe-to-refresh and the empty-state button into the injected CompositeDisposable,
 * and then calls presenter.onStart. From then on the presenter drives the screen through the
 * overridden OrderHistoryView methods. Those methods toggle the list and empty-state visibility
 * and hand paged items and load status to the adapter.
 */
package com.qualafen.pelteria.scenes.fragment.orders_nav.order_history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderHistoryFragmentBinding
import app.delivery.di.DeliveryOrderHistoryItemInjector
import app.di.rewards.RewardsPhoneNumberSubcomponent
import app.result.ResultStatus
import app.rewards.RewardsPointsChangeItemInjector
import app.ui.view.quickScrollToStart
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding4.view.clicks
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import app.di.orders.OrderHistoryPresenter
import app.di.orders.OrderHistoryView
import orderitems.Item
import orderhistory.list.OrderHistoryAdapter
import paging.PagingSubcomponent
import app.di.popup_order.PopupOrderHistoryItemSubcomponent

class OrderHistoryFragment : Fragment(), OrderHistoryView {
  private var binding: OrderHistoryFragmentBinding? = null
  /**
   * This throws if it is read before onCreateView has set binding.
   */
  private val safeBinding get() = binding!!
  /**
   * The button is looked up inside the empty-state view on every access, not cached.
   */
  private val btEmptyContent: Button
    get() = safeBinding.emptyState
      .findViewById<Button>(R.id.btEmptyContent)

  /**
   * The adapter is built on first access, which needs requireContext() and the injected providers.
   * It is created once per fragment instance and reused if the view is recreated.
   */
  private val lazyAdapter: Lazy<OrderHistoryAdapter> =
    lazy {
      OrderHistoryAdapter(
        requireContext(),
        pagingSubcomponentBuilderProvider.get(),
        rewardsPhoneNumberSubcomponentBuilderProvider.get(),
        popupOrderItemSubcomponentBuilderProvider.get(),
        deliveryOrderItemSubcomponentBuilderProvider.get(),
        rewardsPointsChangeItemSubcomponentBuilderProvider.get(),
      )
    }
  private val adapter: OrderHistoryAdapter
    get() = lazyAdapter.value

  @Inject lateinit var presenter: OrderHistoryPresenter

  @Inject lateinit var disposables: CompositeDisposable

  @Inject lateinit var pagingSubcomponentBuilderProvider:
    @JvmSuppressWildcards Provider<PagingSubcomponent.Builder>

  @Inject lateinit var rewardsPhoneNumberSubcomponentBuilderProvider:
    @JvmSuppressWildcards Provider<RewardsPhoneNumberSubcomponent.Builder>

  @Inject lateinit var popupOrderItemSubcomponentBuilderProvider:
    @JvmSuppressWildcards Provider<PopupOrderHistoryItemSubcomponent.Builder>

  @Inject lateinit var deliveryOrderItemSubcomponentBuilderProvider:
    @JvmSuppressWildcards Provider<DeliveryOrderHistoryItemInjector.Builder>

  @Inject lateinit var rewardsPointsChangeItemSubcomponentBuilderProvider:
    @JvmSuppressWildcards Provider<RewardsPointsChangeItemInjector.Builder>

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so every lateinit field is set before any later
    // callback or the lazy adapter reads it.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = OrderHistoryFragmentBinding.inflate(inflater, container, false)
    return safeBinding.root
  }

  override fun onDestroy() {
    // The presenter's listeners are removed only when the fragment itself is destroyed.
    presenter.unregisterListeners()
    super.onDestroy()
  }

  override fun onDestroyView() {
    // Presenter subscriptions are cleared with the view, because they update views that are about
    // to go away.
    presenter.clearDisposables()
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    // onStart runs only after the adapter and listeners exist, so the presenter's first callbacks
    // have somewhere to land.
    presenter.onStart()
  }

  override fun scrollToTop() {
    safeBinding.rvOrders.quickScrollToStart()
  }

  private fun setupRecyclerView() {
    safeBinding.rvOrders.layoutManager =
      WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    safeBinding.rvOrders.adapter = adapter
    bindRefresh()
    bindEmptyContentClicks()
  }

  private fun bindEmptyContentClicks() {
    btEmptyContent
      .clicks()
      .subscribe { presenter.onOrdersReloaded() }
      .addTo(disposables)
  }

  private fun bindRefresh() {
    // A user pull asks the presenter to refresh with the spinner showing. hideLoading later stops
    // that spinner.
    safeBinding.swipeRefresh.refreshes().subscribe { presenter.refreshWithSpinner() }.addTo(disposables)
  }

  override fun showEmptyState(
    image: Int,
    message: String,
    buttonText: String?,
  ) {
    // buttonText may be null and is passed as is to the empty-state view.
    safeBinding.emptyState.setContent(image, message, buttonText)
    safeBinding.emptyState.setVisibility(View.VISIBLE)
  }

  override fun showStatus(pageLoadState: ResultStatus) {
    // The load status goes to the adapter rather than to a view in this layout.
    adapter.pageLoadState = pageLoadState
  }

  override fun hideEmptyState() {
    safeBinding.emptyState.visibility = View.GONE
  }

  override fun showOrderItems(orderHistoryItems: PagedList<Item>) {
    safeBinding.rvOrders.visibility = View.VISIBLE
    // The list is made visible here, but the empty state is left to hideEmptyState.
    adapter.setItems(orderHistoryItems)
  }

  // Scrolls the list to its last item.
  override fun scrollToBottom() {
    // The target is the adapter count minus one; for example, 10 items scroll to position 9.
    safeBinding.rvOrders.smoothScrollToPosition(adapter.getItemCount() - 1)
  }

  override fun hideLoading() {
    safeBinding.swipeRefresh.setRefreshing(false)
  }
}
