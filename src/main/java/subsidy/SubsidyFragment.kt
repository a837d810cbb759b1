/*
 * Android fragment that renders the subsidy screen for a presenter. It inflates a view binding,
 * wires swipe-to-refresh and the two shortcut-card labels to presenter calls through RxBinding
 * streams, and implements SubsidyView by toggling the visibility and content of the bound views.
 * The lifecycle sets the order: dependencies are injected in onAttach, clicks are bound and the
 * presenter is loaded in onViewCreated, and the presenter is started on every onResume. In
 * onDestroyView the presenter is stopped and subscriptions are cleared before the binding is
 * released, so every view method must only run while the view exists.
 */
package subsidy

import io.reactivex.rxjava3.kotlin.addTo
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.swiperefreshlayout.refreshes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.qualafen.pelteria.R
import com.qualafen.pelteria.ui.verification.VerificationTextViewSubcomponent
import app.databinding.FragmentSubsidyV2Binding
import app.ui.view.scrollToTop
import javax.inject.Inject

class SubsidyFragment : Fragment(), SubsidyView {

    /**
     * Holds the binding only between onCreateView and onDestroyView, and is null outside that
     * window.
     */
    private var _binding: FragmentSubsidyV2Binding? = null
    /**
     * Non-null accessor that throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Looked up inside the shortcut card on each read rather than stored, so it always refers to
     * the current binding.
     */
    private val btAddShortcut: TextView
        get() = binding.addShortcut.findViewById(R.id.add_shortcut_label)

    private val btNoThanks: TextView
        get() = binding.addShortcut.findViewById(R.id.no_thanks_label)

    @Inject
    lateinit var presenter: SubsidyPresenter

    /**
     * Holds the click and refresh subscriptions, and is cleared in onDestroyView so they do not
     * outlive the views.
     */
    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var verificationSubcomponentBuilderProvider: Provider<VerificationTextViewSubcomponent.Builder>

    /**
     * Runs once per created view, and each subscription it makes is added to disposables.
     */
    private fun bindActions() {
        bindRefresh()
        bindAddShortcutClicks()
        bindNoThanksClicks()
    }

    private fun bindAddShortcutClicks() {
        btAddShortcut.clicks()
                .subscribe {
                    presenter.addShortcut()
                }.addTo(disposables)
    }

    private fun bindNoThanksClicks() {
        btNoThanks.clicks()
                .subscribe {
                    presenter.declineShortcut()
                }.addTo(disposables)
    }

    private fun bindRefresh() {
        binding.swipeRefresh.refreshes()
                .subscribe {
                    presenter.refresh()
                }.addTo(disposables)
    }

    /**
     * Alpha is reset along with visibility, so the card is drawn fully opaque whatever alpha it
     * was left with.
     */
    override fun showShortcutCard() {
        binding.addShortcut.visibility = VISIBLE
        binding.addShortcut.alpha = 1.0f
    }

    override fun showStartDate(startOnDate: SpannableString) {
        binding.tvStartDate.text = startOnDate
        binding.tvStartDate.visibility = VISIBLE
    }

    override fun hideShortcutCard() {
        binding.addShortcut.visibility = GONE
    }

    /**
     * Hides the subsidy card, verification text and shortcut card before showing the empty-content
     * view; showQrCode and showAccountSubsidy hide that view again. A null buttonText is passed
     * straight through to setContent.
     */
    override fun displaySubsidyErrorState(@DrawableRes drawableId: Int, message: String, buttonText: String?) {
        binding.cvSubsidyContent.visibility = GONE
        binding.verificationText.visibility = GONE
        binding.addShortcut.visibility = GONE
        binding.emptyContent.setContent(drawableId, message, buttonText)
        binding.emptyContent.visibility = VISIBLE

    }

    /**
     * Delegates to slideUpAndHide, passing the divider.
     */
    override fun animateShortcutCard() {
        binding.addShortcut.slideUpAndHide(binding.divider)
    }

    override fun hideStartDate() {
        binding.tvStartDate.visibility = GONE
    }

    /**
     * Swaps the background frame for the locked frame and lock icon. hideVerificationPrompt hides
     * the lock views but does not restore the background; showQrCode and showAccountSubsidy set
     * the background visible instead.
     */
    override fun showVerificationPrompt() {
        binding.flPelteriaBackground.visibility = GONE
        binding.flLocked.visibility = VISIBLE
        binding.ivLock.visibility = VISIBLE
    }

    override fun showQrCode(
        qrImage: Bitmap,
        barCode: String?,
        fromAccount: String?,
        topLabelTitle: String?,
        bottomLabelTitle: String?
    ) {
        binding.emptyContent.visibility = GONE
        binding.verificationText.reload()
        binding.cvSubsidyContent.visibility = VISIBLE
        binding.flPelteriaBackground.visibility = VISIBLE

        // disable force dark mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.flPelteriaBackground.isForceDarkAllowed = false
        }
        binding.ivQr.visibility = VISIBLE
        binding.ivQr.setImageBitmap(qrImage)
        // Each optional text view is hidden when its value is null, so stale text from an earlier
        // call is never left showing.
        if (barCode != null) {
            binding.tvSubsidyCode.visibility = VISIBLE
            binding.tvSubsidyCode.text = barCode
        } else {
            binding.tvSubsidyCode.visibility = GONE
        }
        if (fromAccount != null) {
            binding.tvSubsidyFrom.visibility = VISIBLE
            binding.tvSubsidyFrom.text = fromAccount
        } else {
            binding.tvSubsidyFrom.visibility = GONE
        }
        // The details container shows if either label is present. For example, topLabelTitle "A"
        // with a null bottomLabelTitle keeps the container and the top pair visible, while the
        // second when-block hides the bottom pair.
        binding.llSubsidyDetails.visibility = if (topLabelTitle != null || bottomLabelTitle != null) VISIBLE else GONE
        when {
            topLabelTitle != null -> {
                binding.tvSubsidyDetails.text = topLabelTitle
                binding.tvSubsidyDetails.visibility = VISIBLE
                binding.tvSubsidyCovers.visibility = VISIBLE
            }
            else -> {
                binding.tvSubsidyDetails.visibility = GONE
                binding.tvSubsidyCovers.visibility = GONE
            }
        }
        when {
            bottomLabelTitle != null -> {
                binding.tvValidAtDetails.text = bottomLabelTitle
                binding.tvValidAtDetails.visibility = VISIBLE
                binding.tvValidAt.visibility = VISIBLE
            }
            else -> {
                binding.tvValidAtDetails.visibility = GONE
                binding.tvValidAt.visibility = GONE
            }
        }
    }

    /**
     * Text-only variant that hides the QR image and every detail row, leaving tvSubsidyFrom as the
     * only content line.
     */
    override fun showAccountSubsidy(accountSubsidy: String) {
        binding.emptyContent.visibility = GONE
        binding.verificationText.reload()
        binding.cvSubsidyContent.visibility = VISIBLE
        binding.flPelteriaBackground.visibility = VISIBLE
        binding.ivQr.visibility = GONE
        binding.tvSubsidyCode.visibility = GONE
        binding.tvSubsidyDetails.visibility = GONE
        binding.llSubsidyDetails.visibility = GONE
        binding.tvSubsidyCovers.visibility = GONE
        binding.tvValidAt.visibility = GONE
        binding.tvValidAtDetails.visibility = GONE
        binding.tvSubsidyFrom.visibility = VISIBLE
        binding.tvSubsidyFrom.text = accountSubsidy
    }

    override fun hideVerificationPrompt() {
        binding.flLocked.visibility = GONE
        binding.ivLock.visibility = GONE
    }

    override fun scrollToTop() {
        binding.nestedScroll.scrollToTop()
    }

    /**
     * Also stops the swipe-refresh spinner, whereas showLoading only shows the progress view.
     */
    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
        binding.progress.visibility = GONE
    }

    override fun showLoading() {
        binding.progress.visibility = VISIBLE
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the @Inject fields are set before any later
        // lifecycle callback uses them.
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        _binding = FragmentSubsidyV2Binding.inflate(inflater, parent, false)
        return binding.root
    }

    /**
     * Stops the presenter and clears subscriptions while the binding is still set, then drops the
     * binding so the destroyed view hierarchy is not held.
     */
    override fun onDestroyView() {
        presenter.stop()
        disposables.clear()
        super.onDestroyView()
        _binding = null
    }

    /**
     * start runs on every resume, so shortcut-card visibility is checked again each time the user
     * returns to the screen.
     */
    override fun onResume() {
        super.onResume()
        presenter.start()
    }

    /**
     * The order matters here. Clicks are bound and the verification text receives its subcomponent
     * builder before load, because load may render a cached state at once through the view
     * methods.
     */
    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        bindActions()
        binding.verificationText.inject(verificationSubcomponentBuilderProvider.get())
        presenter.load()
    }
}
