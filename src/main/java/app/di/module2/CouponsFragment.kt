/*
 * Shows the coupon list as a passive view: lifecycle events, swipe-to-refresh and empty-state
 * retry clicks go to the injected CouponsPresenter, which pushes lists, diff results, loading and
 * empty states back through CouponsView. Injection happens in onAttach and the arguments are read
 * in onCreate. The presenter is attached only after the views are wired in onViewCreated, and
 * detached in onDestroyView.
 */
package app.di.module2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentCouponsBinding
import app.ui.decoration.SpacingItemDecoration
import app.ui.view.scrollToStart
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponItem
import coupon.adapter.CouponListAdapter
import coupons.CouponViewSubcomponent
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import dagger.android.support.AndroidSupportInjection

/**
 * The id defaults to -1, which the presenter treats as no coupon to open; values above zero are
 * looked up once coupons arrive.
 */
class CouponsFragment(couponFromPushId: Long = -1L) : Fragment(), CouponsView {

    companion object {
        const val COUPON_FROM_PUSH_ID_KEY = "COUPON_FROM_PUSH_ID"
    }

    private var _binding: FragmentCouponsBinding? = null

    @Inject
    lateinit var presenter: CouponsPresenter
    @Inject
    lateinit var couponSubcomponentBuilderProvider: javax.inject.Provider<CouponViewSubcomponent.Builder>
    @Inject
    lateinit var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable

    init {
        arguments = Bundle().apply {
            putLong(COUPON_FROM_PUSH_ID_KEY, couponFromPushId)
        }
    }

    /**
     * Created on first access in setupRecyclerView, after onAttach has injected the subcomponent
     * provider and a context is available.
     */
    private val adapter: CouponListAdapter by lazy {
        CouponListAdapter(requireContext(), couponSubcomponentBuilderProvider)
    }

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: FragmentCouponsBinding
        get() = _binding!!

    private val btEmptyContent: Button
        get() = binding.emptyContent.findViewById(R.id.btEmptyContent)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields exist before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.readArguments(arguments)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCouponsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun resetRecyclerView() {
        binding.couponsList.scrollToStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and subscriptions are set up before attach, because attaching registers listeners
        // that may call back into the view straight away.
        setupViews()
        presenter.attach()
    }

    private fun setupViews() {
        setupRecyclerView()
        subscribeToRefresh()
        subscribeToEmptyRetry()
    }

    private fun setupRecyclerView() {
        binding.couponsList.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.couponsList.adapter = adapter
        binding.couponsList.addItemDecoration(SpacingItemDecoration(resources))
    }

    private fun subscribeToRefresh() {
        val disposable = binding.refreshLayout.refreshes()
                .subscribe { presenter.refresh() }
        disposable.addTo(disposables)
    }

    private fun subscribeToEmptyRetry() {
        val disposable = btEmptyContent.clicks()
                .subscribe { presenter.retry() }
        disposable.addTo(disposables)
    }

    override fun showCoupons(data: List<CouponItem>, diffResult: DiffUtil.DiffResult) {
        binding.emptyContent.visibility = View.GONE
        binding.couponsList.visibility = View.VISIBLE
        // The adapter gets the new list before the diff is dispatched, so its item count already
        // matches when the change notifications arrive.
        adapter.setItems(data)
        diffResult.dispatchUpdatesTo(adapter)
        // Posted so the scroll runs on a later pass of the main thread, after the dispatched
        // changes have reached the list.
        binding.couponsList.post { binding.couponsList.scrollToPosition(0) }
    }

    override fun displayEmptyCouponsState(imageRes: Int, message: String, subtitle: String?) {
        binding.emptyContent.setContent(imageRes, message, subtitle)
        binding.emptyContent.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        binding.emptyContent.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.progress.visibility = View.GONE
        // Also clears the swipe-to-refresh spinner started by the user's pull.
        binding.refreshLayout.isRefreshing = false
    }

    override fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }
}
