/*
 * Screen that lists payment options with a close button, back handling, a progress bar and error
 * dialogs, all driven by an injected presenter that calls back through the PaymentSelectionView
 * methods. Injection runs in onAttach and the layout is inflated in onCreateView. onViewCreated
 * then wires the list, the back action and the toolbar before passing the navigation arguments to
 * the presenter. The adapter gets new items together with an optional DiffUtil result.
 * onDestroyView stops subscriptions, cancels the dialog and drops the binding, in that order.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.payment_selection

import app.checkout2.AddPaymentOptionSubcomponent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.addBackCallback
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import app.databinding.PaymentSelectionFragmentBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import paymentselection.PaymentSelectionOption
import paymentlist.PaymentSelectionAdapter
import app.payment.PaymentSelectionOptionSubcomponent
import payment2.PaymentSelectionFragmentArgs
import payment2.PaymentSelectionPresenter
import payment2.PaymentSelectionView
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import io.reactivex.rxjava3.kotlin.addTo

class PaymentSelectionFragment : Fragment(), PaymentSelectionView {

    /**
     * Non-null only between onCreateView and onDestroyView; reading bind outside that window
     * throws.
     */
    private var binding: PaymentSelectionFragmentBinding? = null
    private val bind get() = binding!!

    @Inject
    lateinit var presenter: PaymentSelectionPresenter

    @Inject
    lateinit var paymentSelectionOptionSubcomponentBuilderProvider: javax.inject.Provider<PaymentSelectionOptionSubcomponent.Builder>

    @Inject
    lateinit var addPaymentOptionSubcomponentBuilderProvider: javax.inject.Provider<AddPaymentOptionSubcomponent.Builder>

    private var dialog: AlertDialog? = null

    /**
     * The navigation arguments, read lazily from the fragment's arguments by navArgs.
     */
    private val viewModel: PaymentSelectionFragmentArgs by navArgs()

    /**
     * Built on first use in setupViews, after onAttach has injected the providers and a context
     * exists; it receives one builder taken from each provider.
     */
    private val adapter: PaymentSelectionAdapter by lazy {
        PaymentSelectionAdapter(
            requireContext(),
            paymentSelectionOptionSubcomponentBuilderProvider.get(),
            addPaymentOptionSubcomponentBuilderProvider.get()
        )
    }

    /**
     * Holds the toolbar click subscription. It is cleared in onDestroyView rather than disposed,
     * so a recreated view can add new subscriptions to it.
     */
    private val disposables by lazy { io.reactivex.rxjava3.disposables.CompositeDisposable() }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the lateinit fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaymentSelectionFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    private fun bindToolbar() {
        bind.toolbar.setNavigationIcon(R.drawable.ic_toolbar_dismiss_on_primary)
        // Each tap on the navigation icon reaches onCloseClicked until onDestroyView clears
        // disposables.
        val clicks = bind.toolbar.navigationClicks().subscribe {
            presenter.onCloseClicked()
        }
        clicks.addTo(disposables)
    }

    private fun setupViews() {
        addBackCallback { presenter.onCancelClicked() }
        bind.list.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bind.list.adapter = adapter
        // Runs once per view creation, so each recreated view gets a fresh subscription; the
        // earlier one was cleared in onDestroyView.
        bindToolbar()
    }

    override fun updateCards(paymentSelectionItems: List<PaymentSelectionOption>, diffResult: DiffUtil.DiffResult?) {
        // The new items are stored before the diff is dispatched, so the adapter's counts already
        // match when the notify calls arrive. With a null diffResult, no change notification is
        // sent from here.
        adapter.updateItems(paymentSelectionItems)
        diffResult?.dispatchUpdatesTo(adapter)
    }

    override fun closeScreen() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }

    override fun showErrorMessage(title: String, message: String) {
        // Any dialog still showing is cancelled first, and the field keeps only the latest one.
        this.dialog?.cancel()
        val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> presenter.onBackPressed() }
            .setCancelable(false)
            .create()
            .apply { show() }

        this.dialog = dialog
    }

    override fun hideProgress() {
        bind.progressBar.isVisible = false
    }

    override fun showProgress() {
        bind.progressBar.isVisible = true
    }

    override fun showErrorDialog(title: String, message: String) {
        this.dialog?.cancel()
        val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()
            .apply { show() }

        this.dialog = dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the presenter sees results of activities started from this fragment.
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The presenter receives the arguments only after the views are set up, so its callbacks
        // can safely use bind.
        presenter.onArgumentsReceived(viewModel)
    }

    override fun onDestroyView() {
        // Subscriptions stop and the dialog is cancelled while the binding is still valid. The
        // binding is nulled last, after which bind would throw.
        presenter.clearDisposables()
        disposables.clear()
        dialog?.cancel()
        super.onDestroyView()
        binding = null
    }

    companion object
}
