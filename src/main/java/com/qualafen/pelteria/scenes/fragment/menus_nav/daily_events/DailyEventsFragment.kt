package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import allalor.BaseDialogFragment
import app.campaign.CampaignItemInjector
import app.dailyevents.DailyEventsView
import app.dailyevents.MenuNavView
import app.dailyevents.presenter.EmptyEventsItemTextViewInjector
import app.dailyevents2.DailyEventItem
import app.dailyevents2.UiEmptyDailyEvents
import app.databinding.FragmentDailyEventsBinding
import app.di.cafe.CafeRestaurantItemSubcomponent
import app.di.provider.OrderPlacedItemComponent
import app.events.adapter.DailyEventsAdapter
import app.events.deliveryrestaurant.DeliveryRestaurantItemInjector
import app.events.horizontaldelivery.HorizontalDeliveryContainerSubcomponent
import app.events.popuprestaurant.PopupRestaurantItemSubcomponent
import app.events.sectiontitle.SectionTitleSubcomponent
import app.logging.RemoteLogger
import app.ui.view.hideKeyboard
import app.ui.view.quickScrollToStart
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding4.view.clicks
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.PopupMenuV2FragmentArgs
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity
import dagger.android.support.AndroidSupportInjection
import garvatia.GarvaTiaSubcomponent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import tortatec.ui.UiCartSummary

/**
 * The Menus tab's start scene: the day's pop-up, cafe and delivery events for the chosen date and
 * location, the delivery and pop-up cart buttons, the discounts button and the verification
 * banner. The presenter (DailyEventsPresenter, injected as DailyEventsView) drives it through
 * MenuNavView; DailyEventsInjector sets the fields.
 */
class DailyEventsFragment : BaseDialogFragment(), MenuNavView {

    @Inject
    lateinit var dailyPresenter: DailyEventsView

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var remoteLogger: RemoteLogger

    @Inject
    lateinit var campaignItemSubcomponentBuilderProvider: Provider<CampaignItemInjector.Builder>

    @Inject
    lateinit var eventSectionTitleSubcomponentBuilderProvider: Provider<SectionTitleSubcomponent.Builder>

    @Inject
    lateinit var orderPlacedItemSubcomponentBuilderProvider: Provider<OrderPlacedItemComponent.Builder>

    @Inject
    lateinit var horizontalDeliveryContainerSubcomponentBuilderProvider: Provider<HorizontalDeliveryContainerSubcomponent.Builder>

    @Inject
    lateinit var deliveryRestaurantSubcomponentBuilderProvider: Provider<DeliveryRestaurantItemInjector.Builder>

    @Inject
    lateinit var popupRestaurantSubcomponentBuilderProvider: Provider<PopupRestaurantItemSubcomponent.Builder>

    @Inject
    lateinit var cafeRestaurantSubcomponentBuilderProvider: Provider<CafeRestaurantItemSubcomponent.Builder>

    @Inject
    lateinit var emptyEventsSubcomponentBuilderProvider: Provider<EmptyEventsItemTextViewInjector.EmptyEventsItemInjectorBuilder>

    @Inject
    lateinit var garvaTiaSubcomponentBuilderProvider: Provider<GarvaTiaSubcomponent.Builder>

    private val args by navArgs<DailyEventsFragmentArgs>()

    private var _binding: FragmentDailyEventsBinding? = null

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * The reason of the empty state on screen; its button passes it back to the presenter.
     */
    private var emptyEventsReason: UiEmptyDailyEvents.EmptyEventsReason? = null

    /**
     * Lazy because requireContext() and the injected providers are only ready once attached. It
     * lives as long as the fragment and is set on each new recycler.
     */
    private val adapter by lazy {
        DailyEventsAdapter(
            requireContext(),
            campaignItemSubcomponentBuilderProvider.get(),
            eventSectionTitleSubcomponentBuilderProvider.get(),
            orderPlacedItemSubcomponentBuilderProvider.get(),
            horizontalDeliveryContainerSubcomponentBuilderProvider.get(),
            deliveryRestaurantSubcomponentBuilderProvider.get(),
            popupRestaurantSubcomponentBuilderProvider.get(),
            cafeRestaurantSubcomponentBuilderProvider.get(),
            emptyEventsSubcomponentBuilderProvider.get()
        )
    }

    /**
     * Found on every access: the empty state's button, if its layout has one.
     */
    private val btEmptyContent: Button?
        get() = binding.emptyContent.findViewById(R.id.btEmptyContent)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every field is set before a later callback
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDailyEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Views, adapter and clicks are in place before showDailyEvents, so the first results land in
     * a wired list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dialogs shown with finishOnOk close through the presenter.
        presenter = dailyPresenter
        setupViews()
        dailyPresenter.showDailyEvents(DailyEventsNavArgs(args.deliveryEventId))
    }

    /**
     * Each time the scene shows: screen tracking, the re-login check and the discounts button.
     */
    override fun onResume() {
        super.onResume()
        dailyPresenter.trackScreen()
        dailyPresenter.checkForRelogin()
        dailyPresenter.showDiscountsFabVisibility()
    }

    /**
     * Streams stop before the presenter is told, so no view event reaches it afterwards.
     */
    override fun onDestroyView() {
        disposables.clear()
        dailyPresenter.dismiss()
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        dailyPresenter.onClose()
        super.onDestroy()
    }

    private fun setupViews() {
        binding.recyclerView.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.garvaTia.inject(garvaTiaSubcomponentBuilderProvider.get().create(binding.garvaTia))

        // A pull reloads the schedule and both carts; the spinner stops at once, the list updates
        // when the data arrives.
        binding.refreshLayout.refreshes()
            .subscribe {
                dailyPresenter.reload()
                dailyPresenter.stopRefreshing()
            }.addTo(disposables)

        binding.cytaLixButton.clicks()
            .subscribe { findNavController().navigate(R.id.scene_menu_picker) }
            .addTo(disposables)

        binding.deliveryCartButton.clicks()
            .subscribe { dailyPresenter.openDeliveryCart() }
            .addTo(disposables)

        binding.tortaTecButton.clicks()
            .subscribe { dailyPresenter.openPopupCart() }
            .addTo(disposables)

        binding.discountsFab.clicks()
            .subscribe { dailyPresenter.onDiscountsFabClicked() }
            .addTo(disposables)

        btEmptyContent?.clicks()
            ?.subscribe { dailyPresenter.showPromotion(emptyEventsReason) }
            ?.addTo(disposables)

        // The Menus tab tapped again brings the list back to its top.
        dailyPresenter.menusTabReselections()
            .subscribe { scrollToTop() }
            .addTo(disposables)
    }

    /**
     * [MenuNavView]
     */

    override fun bindMenuGroups(emptyState: UiEmptyDailyEvents, menuGroups: List<DailyEventItem>) {
        emptyEventsReason = emptyState.emptyEventsReason
        binding.emptyContent.setContent(emptyState.emptyImageResId, emptyState.message, null)
        btEmptyContent?.let {
            it.text = emptyState.buttonText
            it.visibility = if (emptyState.buttonText == null) View.GONE else View.VISIBLE
        }
        binding.emptyContent.visibility = View.VISIBLE
        adapter.setItems(menuGroups)
        dailyPresenter.showEmptyEventsReason(emptyState.emptyEventsReason)
    }

    override fun showMenuGroups(menuGroups: List<DailyEventItem>) {
        emptyEventsReason = null
        binding.emptyContent.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setItems(menuGroups)
    }

    /**
     * The new list goes into the adapter before the diff is dispatched, so the counts the
     * notifications assume match the adapter.
     */
    override fun updateMenu(menuGroups: List<DailyEventItem>, diffResult: DiffUtil.DiffResult) {
        emptyEventsReason = null
        binding.emptyContent.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setItems(menuGroups)
        diffResult.dispatchUpdatesTo(adapter)
    }

    override fun showPlaceholder() {
        binding.progressPizza.visibility = View.VISIBLE
    }

    override fun showBanner() {
        binding.progressPizza.visibility = View.GONE
        binding.refreshLayout.isRefreshing = false
    }

    override fun stopRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    // The date and location picker button: its title, or gone without enrollments.
    override fun showDescription(description: SpannableString) {
        binding.cytaLixButton.text = description
        binding.cytaLixButton.visibility = View.VISIBLE
    }

    override fun showEmptyCart() {
        binding.cytaLixButton.visibility = View.GONE
    }

    // The discounts button: its label, or gone.
    override fun showSubtitle(text: String) {
        binding.discountsFab.text = text
        binding.discountsFab.visibility = View.VISIBLE
    }

    override fun hideMenuGroups() {
        binding.discountsFab.visibility = View.GONE
    }

    // The delivery cart button.
    override fun showCartItem(cartItemModel: UiCartSummary) {
        binding.deliveryCartButton.setCartSummary(cartItemModel.title, cartItemModel.quantity, cartItemModel.formattedTotalPrice)
    }

    override fun hideCart() {
        binding.deliveryCartButton.visibility = View.GONE
    }

    // The pop-up cart button.
    override fun showRemovedItem(cartItemModel: UiCartSummary) {
        binding.tortaTecButton.setCartSummary(cartItemModel.title, cartItemModel.quantity, cartItemModel.formattedTotalPrice)
    }

    override fun showCheckoutButton() {
        binding.tortaTecButton.visibility = View.GONE
    }

    // The separator shows only while both cart buttons do.
    override fun showSoldOut() {
        binding.cartSeparator.visibility = View.VISIBLE
    }

    override fun hideEmptyCart() {
        binding.cartSeparator.visibility = View.GONE
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    /**
     * The re-login page; its nonce comes back to the home screen. The host must be a
     * HomeNavigationActivity.
     */
    override fun openRelogin(url: String) {
        (activity as HomeNavigationActivity).navigator
            .navigateTo(WebViewActivity.createIntent(requireContext(), url, getString(R.string.re_login)))
    }

    /**
     * A delivery order's details.
     */
    override fun openOrderDetails(orderId: String, hidePrice: Boolean) {
        startActivity(com.qualafen.pelteria.ui.order_details.OrderDetailsActivity.createIntent(requireContext(), orderId, DELIVERY_ORDER_ITEM_TYPE, hidePrice))
    }

    // A pop-up vendor's menu: restaurant, event, event vendor, account, image.
    override fun openPopupMenu(restaurantId: Long, eventId: Long, eventVendorId: Long, accountId: Long, restaurantImageUrl: String) {
        findNavController().navigate(
            R.id.scene_popup_menu,
            // PopupMenuV2Fragment.createStandardArguments's bundle, built from its args class.
            PopupMenuV2FragmentArgs.Builder(restaurantId, eventId, eventVendorId, accountId, restaurantImageUrl, "STANDARD").build().toBundle()
        )
    }

    // A cafe's menu, same arguments.
    override fun openCafeMenu(restaurantId: Long, eventId: Long, eventVendorId: Long, accountId: Long, restaurantImageUrl: String) {
        findNavController().navigate(
            R.id.scene_popup_menu,
            PopupMenuV2FragmentArgs.Builder(restaurantId, eventId, eventVendorId, accountId, restaurantImageUrl, "CAFE").build().toBundle()
        )
    }

    override fun openPopupCart() {
        findNavController().navigate(R.id.action_global_to_popup_cart)
    }

    override fun scrollToTop() {
        binding.recyclerView.quickScrollToStart()
        binding.nestedScrollView.scrollTo(0, 0)
    }

    /**
     * [allalor.ActionView] members BaseDialogFragment leaves open.
     */

    override fun showDetails(title: String, message: String) {
        showShareDialog(title, message, false)
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        // OrderDetailsPresenter's item type of a delivery order.
        private const val DELIVERY_ORDER_ITEM_TYPE = 2
    }
}
