/*
 * Hosts the popup menu list as a Fragment and carries out the OrderView callbacks that the
 * injected MenuView presenter makes. `onAttach` injects the fields, and `onCreateView` inflates
 * the binding. `onViewCreated` routes the toolbar, back, swipe-refresh and cart-button events into
 * the presenter through Rx subscriptions kept in `disposables`, then starts the presenter with the
 * nav args. The callbacks update the adapter, toggle progress views, show dialogs or navigate.
 * `onDestroyView` undoes this, and the binding and dialog exist only while a view does.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.addBackCallback
import tortatec.ui.UiCartSummary
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragment
import app.databinding.FragmentPopupMenuV2Binding
import imageloading.ImageLoader
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import app.menu2.MenuView
import app.menu2.OrderView
import popupmenu2.PopupMenuAdapter
import menuheader.PopupMenuHeaderSubcomponent
import app.menu.di.MenuItemSubcomponent
import app.popupmenu.model.UiPopupMenuEntry
import app.di.menusection.PopupMenuSectionTitleItemViewSubcomponent

/**
 * Shared by every subscription made in setupViews. `clear()` in onDestroyView disposes them but
 * leaves the container usable, so a recreated view can add to it again.
 */
class PopupMenuV2Fragment(
    private val disposables: CompositeDisposable = CompositeDisposable()
) : Fragment(), OrderView {

    @Inject
    lateinit var presenter: MenuView

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var popupMenuHeaderSubcomponentBuilderProvider: Provider<PopupMenuHeaderSubcomponent.Builder>
    @Inject
    lateinit var popupMenuSectionTitleSubcomponentBuilderProvider: Provider<PopupMenuSectionTitleItemViewSubcomponent.Builder>
    @Inject
    lateinit var popupMenuItemSubcomponentBuilder: Provider<MenuItemSubcomponent.Builder>

    /**
     * Non-null only between onCreateView and onDestroyView. `requireBinding` throws a
     * NullPointerException outside that window.
     */
    private var binding: FragmentPopupMenuV2Binding? = null
    /**
     * Holds the last dialog shown, so a new dialog cancels the old one and onDestroyView dismisses
     * whatever is open.
     */
    private var dialog: AlertDialog? = null

    private fun requireBinding(): FragmentPopupMenuV2Binding = binding!!

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lazily reads the fragment arguments, which createCafeArguments or createStandardArguments
     * build.
     */
    private val viewModel by navArgs<PopupMenuV2FragmentArgs>()

    /**
     * Built on first access in setupViews, each time taking a fresh builder from the three
     * providers. The fragment keeps it, so it outlives a destroyed view.
     */
    private val adapter: PopupMenuAdapter by lazy {
        PopupMenuAdapter(
            requireContext(),
            popupMenuHeaderSubcomponentBuilderProvider.get(),
            popupMenuSectionTitleSubcomponentBuilderProvider.get(),
            popupMenuItemSubcomponentBuilder.get()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPopupMenuV2Binding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Subscriptions are cleared first, so no view event reaches the presenter after it is told to
     * hide. The adapter is detached through `requireBinding` before `binding` is nulled, which
     * would otherwise throw.
     */
    override fun onDestroyView() {
        disposables.clear()
        presenter.hidePopupMenu()

        dialog?.dismiss()
        requireBinding().recycler.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Called after setupViews, so callbacks such as showMenuItems find the adapter already
        // attached.
        presenter.showPopupMenu(viewModel)
    }

    private fun setupViews() {
        // A system back press and a toolbar navigation click both call `showEmptyState`.
        addBackCallback { presenter.showEmptyState() }
        setupToolbar()

        requireBinding().recycler.adapter = adapter
        requireBinding().recycler.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        setupRefresh()
        setupRootClick()
    }

    private fun setupToolbar() {
        requireBinding().toolbar.navigationClicks()
                .subscribe { presenter.showEmptyState() }
                .addTo(disposables)

        requireBinding().toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_primary)
    }

    private fun setupRefresh() {
        requireBinding().swipeRefresh.refreshes()
                .subscribe { presenter.refreshMenu() }
                .addTo(disposables)
    }

    private fun setupRootClick() {
        // `rlRoot` is looked up inside the cart button's own layout, and its clicks call
        // `presenter.hideLoading()`.
        val rlRoot = requireBinding().cartButton.findViewById<View>(R.id.rlRoot)

        rlRoot.clicks()
                .subscribe { presenter.hideLoading() }
                .addTo(disposables)
    }

    /**
     * Hides only the cart button and does not touch the progress view.
     */
    override fun showProgress() {
        requireBinding().cartButton.visibility = View.GONE
    }

    /**
     * Navigates with the pop-backstack action instead of changing any progress view.
     */
    override fun hideProgress() {
        findNavController().navigate(R.id.action_popup_menu_pop_backstack_reset_daily_events)
    }

    /**
     * `setItems` runs before `dispatchUpdatesTo`, so the adapter already reports the new list when
     * the diff notifications arrive. The diff must have been computed from the list the adapter
     * held before.
     */
    override fun showMenuItems(popupMenuListItems: List<UiPopupMenuEntry>, diffResult: DiffUtil.DiffResult) {
        adapter.setItems(popupMenuListItems)
        diffResult.dispatchUpdatesTo(adapter)
    }

    /**
     * Pops this screen off the navigation back stack.
     */
    override fun showEmptyView() {
        findNavController().popBackStack()
    }

    /**
     * Packs all ten values into the item screen's arguments, in the order
     * createArgumentsWithOptions takes them, and navigates there.
     */
    override fun showOrderSummary(accountId: Long, eventId: Long, eventVendorId: Long, restaurantId: Long, menuId: Long, itemCount: Int, restaurantImageUrl: String, isOpen: Boolean, menuType: String, isEventInPast: Boolean) {
        val arguments = PopupMenuItemFragment.createArgumentsWithOptions(
            accountId,
            eventId,
            eventVendorId,
            restaurantId,
            menuId,
            itemCount,
            restaurantImageUrl,
            isOpen,
            menuType,
            isEventInPast
        )

        findNavController().navigate(R.id.action_popup_menu_to_popup_menu_item, arguments)
    }

    /**
     * Only scrolls the list back to its first position.
     */
    override fun hideMenu() {
        requireBinding().recycler.scrollToPosition(0)
    }

    /**
     * Cannot be dismissed by tapping outside it. Its OK button calls `presenter.showLoading()`.
     */
    override fun showDialog(title: String, message: String) {
        dialog?.cancel()

        val d = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.showLoading() }
            .setCancelable(false)
            .create()

        d.show()

        dialog = d
    }

    /**
     * Shows the progress view and does not close any dialog.
     */
    override fun dismissDialog() {
        requireBinding().progress.visibility = View.VISIBLE
    }

    /**
     * Hides the progress view and stops the swipe-refresh spinner started by a pull.
     */
    override fun closeScreen() {
        requireBinding().progress.visibility = View.GONE
        requireBinding().swipeRefresh.isRefreshing = false
    }

    /**
     * Can be cancelled by tapping outside it, and OK just closes it without calling the presenter.
     */
    override fun showMessage(title: String, message: String) {
        dialog?.cancel()

        val d = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .setCancelable(true)
            .create()

        d.show()

        dialog = d
    }

    override fun clearCart() {
        findNavController().navigate(R.id.action_global_to_popup_cart)
    }

    override fun showCart(cartSummary: UiCartSummary) {
        // Passes the summary's title, quantity and formatted total into the cart button.
        requireBinding().cartButton.setCartSummary(cartSummary.title, cartSummary.quantity, cartSummary.formattedTotalPrice)
    }

    companion object {

        /**
         * Builds nav args with the menu type "CAFE". It differs from createStandardArguments only
         * in that last string.
         */
        fun createCafeArguments(
            restaurantId: Long,
            startTimeInMillis: Long,
            endTimeInMillis: Long,
            eventVendorId: Long,
            restaurantImageUrl: String
        ): Bundle {
            return PopupMenuV2FragmentArgs
                .Builder(
                    restaurantId,
                    startTimeInMillis,
                    endTimeInMillis,
                    eventVendorId,
                    restaurantImageUrl,
                    "CAFE"
                )
                .build()
                .toBundle()
        }

        fun createStandardArguments(
            restaurantId: Long,
            startTimeInMillis: Long,
            endTimeInMillis: Long,
            eventVendorId: Long,
            restaurantImageUrl: String
        ): Bundle {
            return PopupMenuV2FragmentArgs
                .Builder(
                    restaurantId,
                    startTimeInMillis,
                    endTimeInMillis,
                    eventVendorId,
                    restaurantImageUrl,
                    "STANDARD"
                )
                .build()
                .toBundle()
        }
    }
}
