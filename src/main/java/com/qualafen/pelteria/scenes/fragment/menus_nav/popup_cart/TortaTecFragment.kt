package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.AddPaymentOptionSubcomponent
import app.databinding.FragmentTortaTecBinding
import app.di.commissionfee.CommissionFeeSubcomponent
import app.di.factory.PopupOrderPickupInfoComponent
import app.di.tortatec.CartEventListener
import app.di.tortatec.CartRefreshListener
import app.di.tortatec.PopupMenuView
import app.di.tortatec.TortaTecFragmentArgs
import app.di.tortatec.TortaTecView
import app.payment.dropin.DropInGateway
import app.tortatec.firstlast.FirstAndLastNameSubcomponent
import app.tortatec.presenter.TortaTecItemViewInjector
import app.ui.view.addBackCallback
import com.braintreepayments.api.GooglePayment
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu_item.PopupMenuItemFragmentArgs
import coupon.apply.ApplyCouponItemInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import paymentoption.PaymentOptionSubcomponent
import rewards.RewardsItemSubcomponent
import tortatec.model.TortaTecRow
import tortatec.pricing.PricingSubcomponent

/**
 * The pop-up cart and checkout: cart items, pickup time, name, coupons, rewards, card or Google
 * Pay, and the place-order button. The presenter (TortaTecCheckoutPresenter, injected as
 * TortaTecView) drives it through PopupMenuView; TortaTecFragmentInjector sets the fields.
 */
class TortaTecFragment : Fragment(), PopupMenuView, CartEventListener, CartRefreshListener {

    @Inject
    lateinit var callbacks: TortaTecView

    @Inject
    lateinit var pickupInfoBuilderProvider: Provider<PopupOrderPickupInfoComponent.Builder>

    @Inject
    lateinit var cartItemBuilderProvider: Provider<TortaTecItemViewInjector.TortaTecItemInjectorBuilder>

    @Inject
    lateinit var pricingItemBuilderProvider: Provider<PricingSubcomponent.Builder>

    @Inject
    lateinit var commissionFeeBuilderProvider: Provider<CommissionFeeSubcomponent.Builder>

    @Inject
    lateinit var applyCouponBuilderProvider: Provider<ApplyCouponItemInjector.Builder>

    @Inject
    lateinit var rewardsItemBuilderProvider: Provider<RewardsItemSubcomponent.Builder>

    @Inject
    lateinit var paymentOptionBuilderProvider: Provider<PaymentOptionSubcomponent.Builder>

    @Inject
    lateinit var addPaymentOptionBuilderProvider: Provider<AddPaymentOptionSubcomponent.Builder>

    @Inject
    lateinit var firstAndLastNameBuilderProvider: Provider<FirstAndLastNameSubcomponent.Builder>

    private val disposables = CompositeDisposable()

    private val args by navArgs<TortaTecFragmentArgs>()

    private var binding: FragmentTortaTecBinding? = null

    private var dialog: AlertDialog? = null

    /**
     * Takes nonceListener off the payment fragment it was last added to.
     */
    private var removeNonceListener: (() -> Unit)? = null

    /**
     * Set once the pickup times have been reported to the presenter, so they are reported once.
     */
    private var pickupTimesShown = false

    /**
     * Valid only from onCreateView on. Called earlier, it throws NullPointerException.
     */
    private fun requireBinding(): FragmentTortaTecBinding = binding!!

    /**
     * Found on every access: the empty state's button, if its layout has one.
     */
    private val btEmptyContent: Button?
        get() = requireBinding().emptyContentLayout.findViewById(R.id.btEmptyContent)

    /**
     * Built on first use, after attach and injection. It lives as long as the fragment and is
     * set on each new recycler.
     */
    private val adapter: TortaTecAdapter by lazy {
        TortaTecAdapter(
            requireContext(),
            pickupInfoBuilderProvider.get(),
            cartItemBuilderProvider.get(),
            pricingItemBuilderProvider.get(),
            commissionFeeBuilderProvider.get(),
            applyCouponBuilderProvider.get(),
            rewardsItemBuilderProvider.get(),
            paymentOptionBuilderProvider.get(),
            addPaymentOptionBuilderProvider.get(),
            firstAndLastNameBuilderProvider.get(),
            this,
            this
        )
    }

    /**
     * A Google Pay nonce places the order with it.
     */
    private val nonceListener = PaymentMethodNonceCreatedListener { nonce ->
        callbacks.onPaymentNonceReceived(nonce.nonce)
    }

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
        binding = FragmentTortaTecBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Views and adapter are ready before attach, so the first rows have a recycler to land in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        callbacks.attach(args)
    }

    /**
     * Streams stop before the presenter is told; a dialog still showing would outlive the view.
     */
    override fun onDestroyView() {
        disposables.clear()
        removeNonceListener?.invoke()
        removeNonceListener = null
        callbacks.detach()
        dialog?.dismiss()
        pickupTimesShown = false
        requireBinding().cartRecycler.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbacks.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupViews() {
        // The system back button and the toolbar icon both leave through the presenter, which
        // keeps the cart open while an order is being placed.
        addBackCallback { callbacks.onBackPressed() }
        requireBinding().toolbar.navigationClicks()
            .subscribe { callbacks.onCloseClicked() }
            .addTo(disposables)
        requireBinding().toolbar.setNavigationIcon(R.drawable.ic_toolbar_dismiss_on_primary)

        requireBinding().cartRecycler.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireBinding().cartRecycler.adapter = adapter

        requireBinding().submitOrderLayout.clicks()
            .subscribe { callbacks.onPlaceOrderClicked() }
            .addTo(disposables)

        btEmptyContent?.let {
            it.setText(R.string.popup_cart_view_menus)
            it.clicks()
                .subscribe { callbacks.onViewMenusClicked() }
                .addTo(disposables)
        }
    }

    private fun showMessageDialog(title: String, message: String) {
        dialog?.cancel()

        val d = MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()

        d.show()

        dialog = d
    }

    /**
     * [PopupMenuView]
     */

    override fun showProgress() {
        requireBinding().progressBar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireBinding().progressBar.visibility = View.GONE
    }

    /**
     * The items go into the adapter before the diff is dispatched, so the counts the
     * notifications assume match the adapter.
     */
    override fun showCartItems(items: List<TortaTecRow>, result: DiffUtil.DiffResult) {
        requireBinding().emptyContentLayout.visibility = View.GONE
        requireBinding().cartRecycler.visibility = View.VISIBLE
        requireBinding().submitOrderLayout.visibility = View.VISIBLE
        adapter.setItems(items)
        result.dispatchUpdatesTo(adapter)
        if (!pickupTimesShown && items.any { it.type == TortaTecRow.RowType.PICKUP_INFO }) {
            pickupTimesShown = true
            callbacks.onPickupTimesShown()
        }
    }

    // The total on the place-order button.
    override fun showTotal(total: String) {
        requireBinding().detailText.text = total
    }

    override fun showEmptyView() {
        requireBinding().cartRecycler.visibility = View.GONE
        requireBinding().submitOrderLayout.visibility = View.GONE
        requireBinding().emptyContentLayout.setContent(R.drawable.empty_plate, getString(R.string.popup_cart_empty), null)
        requireBinding().emptyContentLayout.visibility = View.VISIBLE
    }

    /**
     * Google Pay for the amount still due; the nonce comes back to nonceListener. The presenter
     * passes the gateway, the amount in dollars and the currency code, in that order.
     */
    override fun requestGooglePayment(gateway: DropInGateway, amount: String, currencyCode: String) {
        val braintreeFragment = gateway.createBraintreeFragment(requireActivity() as AppCompatActivity)
        braintreeFragment.removeListener(nonceListener)
        braintreeFragment.addListener(nonceListener)
        removeNonceListener = { braintreeFragment.removeListener(nonceListener) }
        GooglePayment.requestPayment(braintreeFragment, gateway.createPaymentRequest(amount, currencyCode))
    }

    // Edit a cart item in the item scene.
    override fun showEditItem(cartItemId: String, menuItemId: Long) {
        findNavController().navigate(R.id.scene_popup_menu_item, PopupMenuItemFragmentArgs.Builder().setArgCartItemId(cartItemId).setArgMenuItemId(menuItemId).setArgIsAvailable(true).build().toBundle())
    }

    // Opened from an item: back to it.
    override fun navigateBack() {
        findNavController().popBackStack()
    }

    override fun closeCart() {
        findNavController().navigateUp()
    }

    // Order placed, or the user asks for the menus: back to the day's events.
    override fun dismiss() {
        findNavController().popBackStack(R.id.scene_daily_events, false)
    }

    override fun showCardEditor() {
        findNavController().navigate(R.id.scene_payment_selection)
    }

    override fun showMenus() {
        findNavController().popBackStack(R.id.scene_daily_events, false)
    }

    override fun showError(title: String, message: String) = showMessageDialog(title, message)

    override fun showPickupTimeError(title: String, message: String) = showMessageDialog(title, message)

    override fun showOrderError(title: String, message: String) = showMessageDialog(title, message)

    override fun showCartExpired(title: String, message: String) = showMessageDialog(title, message)

    /**
     * [CartEventListener]: the name row's first and last name fields.
     */

    override fun onFirstNameChanged(firstName: String) {
        callbacks.onFirstNameChanged(firstName)
    }

    override fun onLastNameChanged(lastName: String) {
        callbacks.onLastNameChanged(lastName)
    }

    /**
     * [CartRefreshListener]: the rewards row.
     */
    override fun onRefresh() {
        callbacks.refreshCart()
    }
}
