/*
 * Shows the user's account options as two vertical lists and offers a logout confirmation, acting
 * as the view for an injected AccountOptionsActions presenter. Dagger fills the presenter,
 * disposables and subcomponent builder provider in onAttach. onCreateView inflates the binding.
 * onViewCreated then sets up both recyclers and the logout click before calling presenter.onStart.
 * The presenter pushes data back through the view methods: account rows via showUserInfo or
 * applyDiffResult, support rows via showOptions, and also version text, progress state and web
 * navigation. Both adapters and the divider are lazy, so they are built on first use inside
 * setupRecyclers.
 */
package com.qualafen.pelteria.scenes.fragment.account_nav.user_account_options

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import accountoptions.AccountOptionsActions
import accountoptions.AccountOptionsView
import account.list.AccountItemAdapter
import account.menu.UiUserAccountItem
import app.account.support.UserAccountItemSubcomponent
import app.databinding.FragmentUserAccountOptionsBinding
import app.ui.list.DividerItemDecoration
import app.ui.view.getDrawableCompat
import app.ui.view.scrollToTop
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity
import com.qualafen.pelteria.ui.settings.web_view.WebViewActivity
import allalor.BaseDialogFragment
import javax.inject.Inject
import kotlin.math.roundToInt
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class UserAccountOptionsFragment : BaseDialogFragment(), AccountOptionsView {

    @Inject
    lateinit var userAccountPresenter: AccountOptionsActions

    @Inject
    lateinit var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable

    @Inject
    lateinit var userAccountItemSubcomponentBuilderProvider: javax.inject.Provider<UserAccountItemSubcomponent.Builder>

    /**
     * Built on first access in setupAccountRecycler, so the fragment must be attached for
     * requireContext; it takes its own builder from the provider instead of sharing one with
     * supportAdapter.
     */
    private val accountAdapter by lazy {
        AccountItemAdapter(requireContext(), userAccountItemSubcomponentBuilderProvider.get())
    }

    private val supportAdapter by lazy {
        AccountItemAdapter(requireContext(), userAccountItemSubcomponentBuilderProvider.get())
    }

    /**
     * Null when the divider drawable can't be resolved, and then neither list gets a decoration;
     * when present, the same instance decorates both recyclers.
     */
    private val dividerDecoration by lazy {
        resources.getDrawableCompat(R.drawable.rv_divider)?.let { divider ->
            DividerItemDecoration(
                divider,
                resources.getDimension(R.dimen.spacing_large).roundToInt()
            )
        }
    }

    private var _binding: FragmentUserAccountOptionsBinding? = null

    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private var logoutDialog: Dialog? = null

    private fun setupAccountRecycler() {
        dividerDecoration?.apply { binding.rvOptions.addItemDecoration(this) }
        binding.rvOptions.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvOptions.adapter = accountAdapter
        // With no item animator, the changes dispatched in applyDiffResult show without item
        // animations.
        binding.rvOptions.itemAnimator = null
    }

    private fun setupSupportRecycler() {
        dividerDecoration?.apply { binding.rvFooterOptions.addItemDecoration(this) }
        binding.rvFooterOptions.layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvFooterOptions.adapter = supportAdapter
        binding.rvFooterOptions.itemAnimator = null
    }

    private fun setupRecyclers() {
        setupAccountRecycler()
        setupSupportRecycler()
        // Runs once per view creation from onViewCreated, so each new view adds one click
        // subscription to disposables.
        bindLogoutClick()
    }

    private fun bindLogoutClick() {
        // Each click on rootLayout calls onLogoutClicked; the subscription lives until the
        // injected disposables are cleared.
        val subscription = binding.rootLayout.clicks()
            .subscribe { userAccountPresenter.onLogoutClicked() }
        subscription.addTo(disposables)
    }

    override fun showLogoutDialog() {
        // Dismissing any earlier dialog first keeps at most one logout dialog on screen if the
        // presenter asks again.
        logoutDialog?.dismiss()
        logoutDialog = com.afollestad.materialdialogs.MaterialDialog.Builder(requireContext())
            .content(R.string.are_you_sure_logout)
            .title(R.string.log_out_title)
            .negativeText(R.string.cancel)
            .positiveText(R.string.log_out_confirm)
            .onPositive { _, _ -> userAccountPresenter.logout() }
            .negativeColor(ContextCompat.getColor(requireContext(), R.color.secondary))
            .positiveColor(ContextCompat.getColor(requireContext(), R.color.error))
            .show()
    }

    override fun setVersionText(appVersion: String) {
        binding.titleText.text = appVersion
    }

    /**
     * Fills only the support list; account rows arrive through showUserInfo or applyDiffResult.
     */
    override fun showOptions(supportItems: List<UiUserAccountItem>) {
        supportAdapter.setItems(supportItems)
    }

    override fun scrollToTop() {
        binding.nestedScroll.scrollToTop()
    }

    override fun openWebView(url: String) {
        // Requires the host activity to be HomeNavigationActivity, because the cast throws
        // otherwise.
        val mainNavigationActivity = activity as HomeNavigationActivity
        mainNavigationActivity.navigator
            .navigateTo(
                WebViewActivity.createIntent(
                    requireContext(),
                    url,
                    getString(R.string.re_login)
                )
            )
    }

    override fun showProgress() {
        binding.progress.setVisibility(View.VISIBLE)
    }

    override fun hideProgress() {
        binding.progress.setVisibility(View.GONE)
    }

    /**
     * The items must be replaced before dispatching, so the adapter's notify calls match the list
     * it binds from; for example, a diff from 3 to 4 items reports one insert, and the adapter
     * already holds all 4 when it rebinds.
     */
    override fun applyDiffResult(newAccountItems: List<UiUserAccountItem>, diffResult: DiffUtil.DiffResult) {
        // The diff result notifies the adapter of the changes
        accountAdapter.items.run { clear(); addAll(newAccountItems) }
        diffResult.dispatchUpdatesTo(accountAdapter)
    }

    override fun showUserInfo(accountItems: List<UiUserAccountItem>) {
        // Replaces the whole account list at once, unlike the incremental update in
        // applyDiffResult.
        accountAdapter.setItems(accountItems)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // lifecycle callback reads them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentUserAccountOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        logoutDialog?.dismiss()
        // The presenter is paused when the view is destroyed, not in the fragment's onPause, while
        // onResume is forwarded on every resume.
        userAccountPresenter.onPause()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        userAccountPresenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclers()
        // Called after the recyclers exist, so the presenter's first callbacks find adapters ready
        // to fill.
        userAccountPresenter.onStart()
    }
}
