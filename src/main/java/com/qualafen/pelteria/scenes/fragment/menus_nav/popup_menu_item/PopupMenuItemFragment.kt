/*
 * Fragment that shows one popup menu item with its options, quantity controls and a cart action.
 * Dagger fills its fields in onAttach, and onCreateView inflates the binding. onViewCreated wires
 * the adapter, back handling and click streams to the presenter, then hands it the navigation
 * args. The presenter drives the screen back through the view callbacks, which set texts, swap
 * toolbar icons, toggle availability, show dialogs or navigate. Click subscriptions share one
 * CompositeDisposable that is cleared in onDestroyView before the binding is dropped.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import customization.CustomizationSubcomponent
import app.databinding.FragmentPopupMenuItemBinding
import app.ui.view.addBackCallback
import app.ui.view.hideKeyboard
import header.HeaderSubcomponent
import imageloading.ImageLoader
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.menu.MenuItem2
import app.menu.MenuItemSingleOption
import app.popupmenuitem.presenter.PopupMenuItemOptionViewInjector
import popupmenu.optiontitle.OptionExpandView
import popupmenu.optiontitle.OptionTitleSubcomponent
import popupmenu.OrderPopupView
import popupmenu.PopupMenuView
import app.popupmenuitem.PopupMenuItemAdapter
import app.di.popupmenuitem.SingleOptionListener
import singleoption.SingleOptionSubcomponent
import androidx.navigation.NavArgsLazy
import io.reactivex.rxjava3.kotlin.addTo
import androidx.navigation.fragment.NavHostFragment
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Provider

/**
 * clear() in onDestroyView leaves this container usable, so the same instance collects new
 * subscriptions each time the view is recreated.
 */
class PopupMenuItemFragment(
    private val disposables: CompositeDisposable = CompositeDisposable()
) : Fragment(),
    OrderPopupView,
    SingleOptionListener, OptionExpandView {

    @Inject
    lateinit var presenter: PopupMenuView

    @Inject
    lateinit var analyticsTracker: ImageLoader

    @Inject
    lateinit var headerSubcomponentBuilderProvider: Provider<HeaderSubcomponent.Builder>

    @Inject
    lateinit var optionTitleSubcomponentBuilderProvider: Provider<OptionTitleSubcomponent.Builder>

    @Inject
    lateinit var optionSubcomponentBuilderProvider: Provider<PopupMenuItemOptionViewInjector.PopupMenuItemOptionInjectorBuilder>

    @Inject
    lateinit var customizationSubcomponentBuilderProvider: Provider<CustomizationSubcomponent.Builder>

    @Inject
    lateinit var singleOptionSubcomponentBuilderProvider: Provider<SingleOptionSubcomponent.Builder>

    /**
     * Holds at most one dialog: showDialog and showPrompt cancel the current one before replacing
     * it, and onDestroyView cancels whatever is left.
     */
    private var dialog: AlertDialog? = null

    private var _binding: FragmentPopupMenuItemBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Args for opening an existing cart item: only the cart item id, the menu item id and
         * availability (forced to true) are set, so every other argument keeps its generated
         * default.
         */
        fun createArguments(cartItemId: String, menuItemId: Long): Bundle = PopupMenuItemFragmentArgs.Builder()
            .setArgCartItemId(cartItemId)
            .setArgMenuItemId(menuItemId)
            .setArgIsAvailable(true)
            .build()
            .toBundle()

        /**
         * Args for opening from a menu with full context; no cart item id is set here.
         */
        fun createArgumentsWithOptions(
            menuItemId: Long,
            restaurantId: Long,
            eventVendorId: Long,
            eventId: Long,
            accountId: Long,
            menuSectionPosition: Int,
            restaurantImageUrl: String,
            isAvailable: Boolean,
            menuType: String,
            hidePrices: Boolean
        ): Bundle = PopupMenuItemFragmentArgs.Builder()
            .setArgMenuItemId(menuItemId)
            .setArgEventVendorId(eventVendorId)
            .setArgRestaurantId(restaurantId)
            .setArgEventId(eventId)
            .setArgAccountId(accountId)
            .setArgMenuSectionPosition(menuSectionPosition)
            .setArgRestaurantImageUrl(restaurantImageUrl)
            .setArgIsAvailable(isAvailable)
            .setArgMenuType(menuType)
            .setArgHidePrices(hidePrices)
            .build()
            .toBundle()
    }

    // Navigation arguments, read lazily from the fragment's argument bundle
    private val args: PopupMenuItemFragmentArgs by NavArgsLazy(PopupMenuItemFragmentArgs::class) {
        // Evaluated on first access of args, the hide-prices check in onViewCreated, so a fragment
        // created without arguments fails there.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Built on first use in setupViews, which needs both the context and the injected providers,
     * so only after onAttach; each builder provider is read once and the adapter outlives view
     * recreation.
     */
    private val adapter: PopupMenuItemAdapter by lazy {
        PopupMenuItemAdapter(
            requireContext(),
            headerSubcomponentBuilderProvider.get(),
            optionTitleSubcomponentBuilderProvider.get(),
            optionSubcomponentBuilderProvider.get(),
            customizationSubcomponentBuilderProvider.get(),
            singleOptionSubcomponentBuilderProvider.get()
        )
    }

    /**
     * This is binding.rootLayout, so each access needs the view already inflated.
     */
    private val btCartActionRoot get() = binding.rootLayout

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the lateinit fields are set before any later
        // callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentPopupMenuItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Order matters: the dialog is cancelled and subscriptions cleared while the binding still
        // exists, so no click callback can reach it after _binding is set to null.
        dialog?.cancel()
        presenter.hideEmptyState()
        disposables.clear()
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Visibility is applied before and again after showPopupMenuItem. With argHidePrices true,
        // detailText ends GONE even if showMessage still fills its text.
        if (args.argHidePrices) {
            binding.detailText.visibility = View.GONE
        } else {
            binding.detailText.visibility = View.VISIBLE
        }

        // The presenter gets the whole args object and answers through the view callbacks below.
        presenter.showPopupMenuItem(args)
        if (args.argHidePrices) {
            binding.detailText.visibility = View.GONE
        } else if (!args.argHidePrices) {
            binding.detailText.visibility = View.VISIBLE
        }
    }

    private fun setupViews() {
        // This fragment is both listeners, so adapter events arrive at onOptionSelected and
        // setExpanded.
        adapter.setSingleOptionClickListener(this)
        adapter.setOnOptionTitleItemClickListener(this)
        // Vertical and not reversed.
        binding.menuItemRecycler.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.menuItemRecycler.adapter = adapter
        // System back and the toolbar navigation click both go to presenter.showError, which
        // decides the outcome.
        addBackCallback {
            presenter.showError()
        }
        observeToolbarNavigation()
        // Each click stream is added to disposables and is subscribed again on every onViewCreated
        // after the previous clear.
        observeIncrement()
        observeDecrement()
        observeCartAction()
    }

    private fun observeToolbarNavigation() {
        binding.toolbar.navigationClicks()
            .subscribe {
                presenter.showError()
            }
            .addTo(disposables)
    }

    override fun showLoadingIndicator() {
        // This and clearCart swap the toolbar navigation icon between the back arrow and the
        // dismiss icon.
        binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_primary)
    }

    private fun observeCartAction() {
        btCartActionRoot.clicks()
            .subscribe {
                // btCartActionRoot is binding.rootLayout, so this is a click on the root layout.
                presenter.refresh()
            }
            .addTo(disposables)
    }

    private fun observeDecrement() {
        binding.decrementButton.clicks()
            .subscribe {
                presenter.dismiss()
            }
            .addTo(disposables)
    }

    private fun observeIncrement() {
        binding.incrementButton.clicks()
            .subscribe {
                presenter.showEmptyState()
            }
            .addTo(disposables)
    }

    override fun showCheckout() {
        // Navigates with a fixed action id from the navigation graph.
        NavHostFragment.findNavController(this).navigate(R.id.action_popup_menu_item_pop_backstack_reset_daily_events)
    }

    override fun showItems(details: List<MenuItem2>) {
        // Hands the full list to the adapter on each call.
        adapter.setItems(details)
    }

    override fun showTitle(quantity: String) {
        binding.quantityText.text = quantity
    }

    override fun showSubtitle(buttonText: String) {
        binding.mainText.text = buttonText
    }

    override fun showMessage(formattedPrice: String) {
        binding.detailText.text = formattedPrice
    }

    override fun clearCart() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_dismiss_primary)
    }

    override fun showDialog(title: String, message: String) {
        dialog?.cancel()
        // The negative button only closes the dialog, while the positive one calls
        // onGoToCartClicked, which reaches presenter.hideLoading.
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.go_to_cart) { _, _ -> onGoToCartClicked() }
            .create()
            .apply { show() }
    }

    override fun hidePopup() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.onBackPressed()
    }

    override fun showEmptyCart() {
        // Shows the item as unavailable: the quantity controls and text are hidden, and the root,
        // which is also the cart action view, is dimmed to 0.5 and stops taking clicks.
        binding.quantityText.visibility = View.INVISIBLE
        binding.incrementButton.visibility = View.INVISIBLE
        binding.decrementButton.visibility = View.INVISIBLE
        binding.unavailableText.visibility = View.VISIBLE
        binding.rootLayout.alpha = 0.5f
        btCartActionRoot.alpha = 0.5f
        btCartActionRoot.isEnabled = false
        btCartActionRoot.isClickable = false
        btCartActionRoot.isEnabled = false
    }

    override fun closePopup() {
        // Undoes every change made by showEmptyCart and restores full opacity and clickability.
        binding.unavailableText.visibility = View.GONE
        binding.quantityText.visibility = View.VISIBLE
        binding.incrementButton.visibility = View.VISIBLE
        binding.decrementButton.visibility = View.VISIBLE
        binding.rootLayout.alpha = 1f
        btCartActionRoot.alpha = 1f
        btCartActionRoot.isEnabled = true
        btCartActionRoot.isClickable = true
        btCartActionRoot.isEnabled = true
    }

    override fun onOptionSelected(data: MenuItemSingleOption) {
        // Forwards the chosen single option to the presenter unchanged.
        presenter.showPaymentItem(data)
    }

    override fun showPrompt(title: String, message: String) {
        dialog?.cancel()
        // Not cancelable, so only the OK button closes it, and that button calls
        // presenter.showLoading.
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onOkClicked() }
            .setCancelable(false)
            .create()
            .apply { show() }
    }

    override fun setExpanded(isExpanded: Boolean) {
        // The option title's expanded state is passed on as the add-button enabled flag.
        presenter.setAddButtonEnabled(isExpanded)
    }

    override fun showRetry() {
        // Only hides the keyboard, and does nothing if the fragment is detached.
        activity?.hideKeyboard()
    }

    override fun hideRetry() {
        // Pops this fragment off the navigation back stack.
        NavHostFragment.findNavController(this).popBackStack()
    }

    override fun setProgressVisible(isVisible: Boolean) {
        binding.rootLayout.alpha = 1f
    }

    private fun onGoToCartClicked() {
        // Reached only from the positive button of showDialog.
        presenter.hideLoading()
    }

    private fun onOkClicked() {
        // Reached only from the OK button of showPrompt.
        presenter.showLoading()
    }
}
