/*
 * Shows discount pages in a pager with a matching tab layout, and an injected presenter decides
 * which pages exist and which one is selected. Dagger fills the injected fields in onAttach.
 * onViewCreated then routes tab and page selection events to the presenter and tells it the view
 * is ready. The presenter answers through showPages, which rebuilds the tabs and the adapter's
 * page types, and through showSelectedPage, which moves both widgets to a given page type.
 */
package com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentDiscountsPagerBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import discount.UiDiscountPageItem
import app.di.discounts.DiscountsPagerPresenter
import app.di.discounts.DiscountsPagerView
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import app.ui.view.showInfoMessage
import app.ui.view.showWarningMessage
import app.pager.pageSelections
import app.rewards.tabs.RewardsPagerAdapter
import app.ui.selections.tabSelections
import javax.inject.Inject

class DiscountsPagerFragment : Fragment(), DiscountsPagerView, HasSupportFragmentInjector {
    companion object {
        /**
         * Builds the argument bundle that navArgs reads back, so whoever navigates here must
         * supply the coupon id this way.
         */
        fun createArguments(argOpenCouponId: Long): Bundle = DiscountsPagerFragmentArgs.Builder()
                .argOpenCouponId(argOpenCouponId)
                .build()
                .toBundle()
    }

    private var _binding: FragmentDiscountsPagerBinding? = null

    /**
     * Throws if used before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: DiscountsPagerPresenter

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    private val viewModel by navArgs<DiscountsPagerFragmentArgs>()

    /**
     * Lazy, so the navigation arguments are read only when the adapter is first used, which
     * happens in setupPager after the view exists.
     */
    private val adapter: RewardsPagerAdapter by lazy {
       RewardsPagerAdapter(this, viewModel.argOpenCouponId)
    }

    private fun setupTabSelection() {
        // Forward the position of each selected tab to the presenter
        binding.tlDiscounts.tabSelections()
                .subscribe { presenter.onPageScrolled(it.position) }
                .addTo(disposables)
    }

    /**
     * Basic pager setup.
     */
    private fun setupPager() {
        binding.vpDiscounts.apply {
            // Keeps two pages on each side of the current one alive rather than recreating them.
            offscreenPageLimit = 2
            adapter = this@DiscountsPagerFragment.adapter
            pageSelections()
                    .subscribe { presenter.selectPage(it) }
                    .addTo(disposables)
        }
    }

    private fun setupViews() {
        setupTabSelection()
        setupPager()
    }

    private fun setPagerItem(position: Int) {
        binding.vpDiscounts.setCurrentItem(position)
    }

    private fun selectTab(position: Int) {
        binding.tlDiscounts.selectTab(binding.tlDiscounts.getTabAt(position))
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun showPages(discountPageItems: List<UiDiscountPageItem>) {
        // The order of adapter.tabs must match the tab order, because showSelectedPage maps a page
        // type to a position with indexOf on this list.
        adapter.tabs = discountPageItems.map { it.type }
        // Update the tabs in the layout, removing old ones first
        binding.tlDiscounts.apply {
            removeAllTabs()
            discountPageItems.forEach {
                newTab().also { tab ->
                    tab.text = it.tabTitle
                }.also {
                    addTab(it)
                }
            }
        }
    }

    override fun showInfo(message: String) {
        binding.vpDiscounts.showInfoMessage(message)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter and disposables are set before
        // any later callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentDiscountsPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Widgets and subscriptions are wired first, so the presenter's first callbacks find the
        // adapter and tab layout ready.
        setupViews()
        presenter.onViewCreated()
    }

    override fun showError(message: String) {
        binding.vpDiscounts.showWarningMessage(message)
    }

    override fun showSelectedPage(selectedPageItem: UiDiscountPageItem.DiscountPageType) {
        // For example, with tabs [A, B] and B selected, this gives 1. It gives -1 when the type is
        // not among the current tabs.
        val newPosition = adapter.tabs.indexOf(selectedPageItem)
        // These checks skip updates that change nothing, because each change emits a selection
        // event that goes back to the presenter. The posts run the change on a later pass of the
        // view's message queue.
        if (binding.vpDiscounts.currentItem != newPosition) {
            binding.vpDiscounts.post {
                setPagerItem(newPosition)
            }
        }
        if (binding.tlDiscounts.selectedTabPosition != newPosition) {
            binding.tlDiscounts.post {
                selectTab(newPosition)
            }
        }
    }

}
