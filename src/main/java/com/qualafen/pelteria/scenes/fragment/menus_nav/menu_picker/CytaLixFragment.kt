/*
 * Fragment screen that lists dates and accounts for menu picking and relays toolbar, back, Done
 * and search clicks to an injected presenter. Dagger injection runs in onAttach before any field
 * is read, and the view binding exists only between onCreateView and onDestroyView. Each onResume
 * rebuilds the listeners and lists through setupViews and then calls presenter.onViewCreated,
 * while onPause calls presenter.onDestroy. The presenter pushes content back through showLocations
 * and showMenus and ends the screen with close. All click subscriptions share one
 * CompositeDisposable, which is cleared in onDestroyView.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.menu_picker

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountOptionSubcomponent
import accounttitle.AccountTitleItemSubcomponent
import cytalix.AccountItemsAdapter
import cytalix.DateItemsAdapter
import com.jakewharton.rxbinding4.appcompat.navigationClicks
import com.jakewharton.rxbinding4.view.clicks
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import dagger.android.support.AndroidSupportInjection
import app.databinding.CytaLixFragmentBinding
import di.popup.DateOptionSubcomponent
import app.menu.datetitle.DateTitleItemViewInjector
import app.ui.list.DividerItemDecoration
import app.ui.view.addBackCallback
import app.ui.view.getDrawableCompat
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.roundToInt
import app.ordering.option.DisplayOption
import app.ordering.option.Option
import app.menu.picker.CytaLixPresenter
import app.menu.picker.CytaLixView

class CytaLixFragment : Fragment(), CytaLixView {

    /**
     * Backing field that is non-null only between onCreateView and onDestroyView; reading binding
     * outside that window throws a NullPointerException.
     */
    private var _binding: CytaLixFragmentBinding? = null

    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: CytaLixPresenter

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Each adapter takes one builder from each of its two providers when the adapter is first
     * created.
     */
    @Inject
    lateinit var dateTitleItemSubcomponentBuilderProvider: Provider<DateTitleItemViewInjector.Builder>

    @Inject
    lateinit var dateOptionItemSubcomponentBuilderProvider: Provider<DateOptionSubcomponent.Builder>

    @Inject
    lateinit var accountTitleItemSubcomponentBuilderProvider: Provider<AccountTitleItemSubcomponent.Builder>

    @Inject
    lateinit var accountOptionItemSubcomponentBuilderProvider: Provider<AccountOptionSubcomponent.Builder>

    /**
     * Created on first access, which needs an attached context because of requireContext; the same
     * adapter instance is then reused on every resume.
     */
    private val dateAdapter by lazy {
        DateItemsAdapter(
            requireContext(),
            dateTitleItemSubcomponentBuilderProvider.get(),
            dateOptionItemSubcomponentBuilderProvider.get()
        )
    }

    private val accountAdapter by lazy {
        AccountItemsAdapter(
            requireContext(),
            accountTitleItemSubcomponentBuilderProvider.get(),
            accountOptionItemSubcomponentBuilderProvider.get()
        )
    }

    /**
     * Null when the drawable cannot be obtained, and in that case neither list gets a divider. The
     * spacing dimension is rounded to whole pixels, so 16.4 becomes 16.
     */
    private val divider: DividerItemDecoration? by lazy {
        resources.getDrawableCompat(R.drawable.rv_divider)?.let {
            DividerItemDecoration(it, resources.getDimension(R.dimen.spacing_large).roundToInt())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CytaLixFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injects before super.onAttach, so the fields are set before any later lifecycle callback
        // uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once per created view, whereas presenter.onViewCreated is called on every resume.
        presenter.onMenusClicked()
    }

    override fun onResume() {
        super.onResume()
        setupViews()
        presenter.onViewCreated()
    }

    override fun onPause() {
        // Pairs with onResume, so presenter.onViewCreated and presenter.onDestroy are called once
        // per resume and pause cycle.
        presenter.onDestroy()
        super.onPause()
    }

    override fun onDestroyView() {
        // Clears the subscriptions on the bound views before the binding is released.
        disposables.clear()
        _binding = null
        super.onDestroyView()
    }

    private fun setupViews() {
        // The system back press goes to onCancelClicked, while the toolbar navigation icon goes to
        // onDismissed.
        addBackCallback {
            presenter.onCancelClicked()
        }
        setupToolbar()
        setupDateList()
        setupAccountList()
        setupDoneButton()
        setupFindPelteriaButton()
    }

    private fun setupToolbar() {
        binding.tbCytaLix.navigationClicks()
            .subscribe {
                presenter.onDismissed()
            }.addTo(disposables)

        binding.tbCytaLix.setNavigationIcon(R.drawable.ic_toolbar_dismiss_on_primary)
    }

    private fun setupDateList() {
        // This runs on each resume, and removing the shared divider first keeps it from being
        // added twice to the same list.
        divider?.let {
            binding.rvDates.removeItemDecoration(it)
            binding.rvDates.addItemDecoration(it)
        }
        // A fresh layout manager is set on each call, while the adapter instance stays the same.
        binding.rvDates.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvDates.adapter = dateAdapter
    }

    private fun setupAccountList() {
        divider?.let {
            binding.rvAccounts.removeItemDecoration(it)
            binding.rvAccounts.addItemDecoration(it)
        }
        binding.rvAccounts.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvAccounts.adapter = accountAdapter
    }

    private fun setupDoneButton() {
        binding.btDone.clicks()
            .subscribe {
                presenter.onApplyClicked()
            }.addTo(disposables)
    }

    private fun setupFindPelteriaButton() {
        binding.flFindPelteria.clicks()
            .subscribe {
                presenter.onAccountSearchClicked()
            }.addTo(disposables)
    }

    override fun showLocations(accountItems: List<DisplayOption>) {
        dateAdapter.items = accountItems
    }

    override fun showMenus(dateItems: List<Option>) {
        accountAdapter.items = dateItems
    }

    override fun close() {
        // Pops the current destination through the navigation controller rather than finishing the
        // activity.
        findNavController().navigateUp()
    }
}
