/*
 * Renders the rewards screen as the RewardsView for an injected RewardsPresenter. Dagger fills the
 * fields in onAttach, onCreateView inflates the binding, and onViewCreated binds Rx click and
 * swipe streams to presenter calls before asking it to load rewards. The presenter answers through
 * the overridden view methods, which switch visibility on the bound views. onDestroyView dismisses
 * dialogs, pauses the presenter, clears the subscriptions and drops the binding, so view calls
 * must arrive while a view exists.
 */
package app.rewards.presenter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualafen.pelteria.R
import com.qualafen.pelteria.common.WrapContentLinearLayoutManager
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.rewards.join_rewards.JoinRewardsDialogFragment
import com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import app.databinding.FragmentRewardsBinding
import app.ui.view.getColorCompat
import app.ui.view.scrollToTop
import dagger.android.support.AndroidSupportInjection
import dagger.android.support.HasSupportFragmentInjector
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import javax.inject.Inject
import di.module.PopupRewardComponent
import app.rewards3.PopupRewardAdapter
import app.model.timing.TimedRecord

class RewardsFragment : Fragment(), RewardsView, HasSupportFragmentInjector {
    /**
     * Non-null only from onCreateView until the end of onDestroyView; getBinding() reads it.
     */
    private var binding: FragmentRewardsBinding? = null

    @Inject lateinit var presenter: RewardsPresenter
    /**
     * Holds every view subscription; clear() in onDestroyView disposes them but keeps the
     * composite usable, so a recreated view can add new ones.
     */
    @Inject lateinit var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable
    @Inject lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var verificationSubcomponentBuilderProvider: javax.inject.Provider<VerificationTextViewSubcomponent.Builder>
    @Inject lateinit var popupRewardSubcomponentBuilderProvider: javax.inject.Provider<PopupRewardComponent.Builder>

    /**
     * Kept so a new dialog replaces an open one and onDestroyView can dismiss it.
     */
    private var joinRewardsDialog: DialogFragment? = null
    private var claimDialog: Dialog? = null

    /**
     * Created on first access in setupRecyclerView, after onAttach has injected the provider; the
     * same adapter is reused when the view is recreated.
     */
    private val adapter: PopupRewardAdapter by lazy { PopupRewardAdapter(context, popupRewardSubcomponentBuilderProvider) }

    private fun setupRecyclerView() = with(getBinding().rvRewards) {
        layoutManager = WrapContentLinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Qualified because inside with(rvRewards) a bare adapter would mean the RecyclerView's
        // own property.
        adapter = this@RewardsFragment.adapter
    }

    /**
     * Needs the binding, so it runs from onViewCreated; each call adds fresh subscriptions to
     * disposables.
     */
    private fun setupViews() {
        setupRecyclerView()
        bindRefresh()
        bindLearnMoreClick()
        bindEmptyContentClick()
        bindAddShortcutClick()
        bindNoThanksClick()
    }

    private fun bindAddShortcutClick() {
        disposables.add(
            btAddShortcut.clicks()
                .subscribe { presenter.onAddShortcutClicked() }
        )
    }

    private fun bindLearnMoreClick() {
        disposables.add(
            getBinding().btLearnMore.clicks()
                .subscribe { presenter.onLearnMoreClicked() }
        )
    }

    private fun bindNoThanksClick() {
        disposables.add(
            btNoThanks.clicks()
                .subscribe { presenter.onNoThanksClicked() }
        )
    }

    /**
     * A swipe asks the presenter to refresh; hideRewardsLoading is what stops the spinner.
     */
    private fun bindRefresh() {
        disposables.add(
            getBinding().swipeRefresh.refreshes()
                .subscribe { presenter.refresh() }
        )
    }

    private fun bindEmptyContentClick() {
        disposables.add(
            btEmptyContent.clicks()
                .subscribe { presenter.onEmptyContentClicked() }
        )
    }

    override fun showAddShortcut() {
        getBinding().addShortcut.visibility = View.VISIBLE
    }

    override fun showProgress(progress: Int, max: Int) {
        with(getBinding().pointsCircle) {
            visibility = View.VISIBLE
            setPoints(progress, max)
        }
    }

    override fun hideAddShortcut() {
        getBinding().addShortcut.visibility = View.GONE
    }

    /**
     * Dismisses any earlier dialog, then adds a new one under this fragment's own tag; allowing
     * state loss lets it run after state is saved, at the cost of the transaction not being
     * restored.
     */
    override fun showJoinRewardsDialog() {
        joinRewardsDialog?.dismissAllowingStateLoss()
        joinRewardsDialog = JoinRewardsDialogFragment.newInstance()
        with(childFragmentManager.beginTransaction()) {
            setReorderingAllowed(true)
            add(joinRewardsDialog ?: return@with, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    /**
     * The circle stays visible; it is only greyed.
     */
    override fun hideProgress() {
        getBinding().pointsCircle.applyGreyTint()
    }

    /**
     * Of the views hidden here, showRewards brings back btLearnMore and rvRewards, showProgress
     * the circle, and showEmptyTitle the two texts.
     */
    override fun showEmptyContent(iconRes: Int, message: String, buttonText: String) = with(getBinding()) {
        emptyContent.setContent(iconRes, message, buttonText)
        emptyContent.visibility = View.VISIBLE
        verificationText.visibility = View.GONE
        pointsCircle.visibility = View.GONE
        tvPointsLeft.visibility = View.GONE
        tvPointsToUnlock.visibility = View.GONE
        btLearnMore.visibility = View.GONE
        rvRewards.visibility = View.GONE
    }

    override fun startProgressAnimation() {
        getBinding().pointsCircle.resetSweep()
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so presenter and the other fields exist before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to container, since the fragment manager adds the returned root itself.
        binding = FragmentRewardsBinding.inflate(inflater, container, false)

        return getBinding().root
    }

    override fun onDestroyView() {
        // Dialogs are dismissed while the view still exists; binding is nulled last, after super,
        // so nothing earlier here sees it missing.
        claimDialog?.dismiss()
        joinRewardsDialog?.dismissAllowingStateLoss()

        // Paired with presenter.resume() in onResume.
        presenter.pause()
        disposables.clear()

        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // Each view creation takes a new subcomponent builder from the provider.
        getBinding().verificationText.inject(verificationSubcomponentBuilderProvider.get())
        // Called after setupViews so click streams are bound before the presenter starts updating
        // the view.
        presenter.loadRewards()
    }

    /**
     * Child fragments such as the join rewards dialog get their injector from here.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    override fun scrollToTop() {
        getBinding().nestedScroll.scrollToTop()
    }

    override fun hideRewardsLoading() {
        getBinding().progress.visibility = View.GONE
        // Also ends the swipe refresh spinner started through bindRefresh.
        getBinding().swipeRefresh.isRefreshing = false
    }

    override fun showRewardsLoading() {
        getBinding().progress.visibility = View.VISIBLE
    }

    override fun showRewards(rewards: List<TimedRecord>) {
        getBinding().emptyContent.visibility = View.GONE
        adapter.setItems(rewards)
        getBinding().btLearnMore.visibility = View.VISIBLE
        getBinding().rvRewards.visibility = View.VISIBLE
    }

    override fun showClaimDialog() {
        // Replaces any open claim dialog; only the positive button reaches the presenter, and
        // cancel simply closes it.
        claimDialog?.dismiss()
        claimDialog = com.afollestad.materialdialogs.MaterialDialog.Builder(requireContext())
            .title(R.string.are_you_sure_claim)
            .positiveText(R.string.claim)
            .positiveColor(resources.getColorCompat(R.color.secondary))
            .onPositive { _, _ -> presenter.onClaimConfirmed() }
            .negativeText(R.string.cancel)
            .negativeColor(resources.getColorCompat(R.color.secondary_variant))
            .show()
    }

    override fun showEmptyTitle(title: String, message: String) {
        getBinding().tvPointsLeft.text = title
        getBinding().tvPointsLeft.visibility = View.VISIBLE

        getBinding().tvPointsToUnlock.text = message
        getBinding().tvPointsToUnlock.visibility = View.VISIBLE
    }

    override fun attachShortcutBanner() {
        getBinding().addShortcut.slideUpAndHide(getBinding().rootLayout)
    }

    override fun hideEmptyContent() {
        getBinding().emptyContent.visibility = View.GONE
    }

    override fun stopProgressAnimation() {
        getBinding().pointsCircle.clearTint()
    }

    /**
     * Each access searches the included layouts of the current binding, so these fail once binding
     * is null.
     */
    private val btAddShortcut get() = getBinding().addShortcut.findViewById<TextView>(R.id.add_shortcut_label)
    private val btEmptyContent get() = getBinding().emptyContent.findViewById<Button>(R.id.btEmptyContent)
    private val btNoThanks get() = getBinding().addShortcut.findViewById<TextView>(R.id.no_thanks_label)
}
