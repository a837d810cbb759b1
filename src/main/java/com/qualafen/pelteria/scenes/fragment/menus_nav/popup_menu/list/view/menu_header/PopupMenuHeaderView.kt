/*
 * A ConstraintLayout that shows a popup menu header as a passive view for PopupPresenter. bindData
 * hands a UiPopupMenuHeader to the presenter, which calls back the PopupMenuView methods to fill
 * the text, toggle visibility, limit description lines and set the chevron icon.
 * injectAndBindViews must run before any other call: it injects presenter and imageLoader and
 * looks up the child views. Chevron clicks are subscribed on attach and cleared on detach, and go
 * back to the presenter. For the description, text is set, its line count is measured after layout
 * and reported, and the presenter may then animate maxLines.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_menu.list.view.menu_header

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.popupmenu.model.UiEventRestaurantSummary
import app.popupmenu.model.UiPopupMenuHeader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import imageloading.ImageLoader
import javax.inject.Inject
import popup.PopupMenuView
import popup.PopupPresenter
import io.reactivex.rxjava3.kotlin.addTo

/**
 * Header view displayed at the top of the Popup Menu.
 *
 * Shows restaurant summary info: [UiEventRestaurantSummary]
 */
class PopupMenuHeaderView
/**
 * Generates the one-, two- and three-argument constructors that Android uses when inflating from
 * XML or creating the view in code.
 */
@JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), PopupMenuView {
    // Set only by injector.inject in injectAndBindViews; reading it before then throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: PopupPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    // region Clickable disposables
    private val disposables by lazy(::CompositeDisposable)

    // region Views
    private lateinit var ivRestaurant: ImageView
    // All these views are assigned in injectAndBindViews or bindData; any show or hide method
    // called before either one throws.
    private lateinit var tvRestaurantName : TextView
    private lateinit var tvWindowTime: TextView
    private lateinit var tvAccountLocation: TextView
    private lateinit var llRewardsEligible: LinearLayout
    private lateinit var tvMobileOrdering: TextView
    private lateinit var tvRestaurantDescription : TextView
    private lateinit var vSeparator: View
    private lateinit var ibChevron: ImageButton


    // region Clickable binding

    private fun bindChevronClicks() {
        // A new subscription is added on every attach and cleared on detach, so only one is live
        // while the view is attached.
        ibChevron
            .clicks()
            .subscribe {
                presenter.onChevronClicked()
            }
            .addTo(disposables)
    }



    // region Dependency injection

    fun injectAndBindViews(injector: AndroidInjector<PopupMenuHeaderView>) {
        // Injection comes first so presenter and imageLoader exist before bindData or any click
        // reaches them.
        injector.inject(this)
        ivRestaurant = findViewById(R.id.ivRestaurant)
        tvRestaurantName = findViewById(R.id.tvRestaurantName)
        tvWindowTime = findViewById(R.id.tvWindowTime)
        tvAccountLocation = findViewById(R.id.tvAccountLocation)
        llRewardsEligible = findViewById(R.id.llRewardsEligible)
        tvMobileOrdering = findViewById(R.id.tvMobileOrdering)
        tvRestaurantDescription = findViewById(R.id.tvRestaurantDescription)
        vSeparator = findViewById(R.id.vSeparator)
        ibChevron = findViewById(R.id.ibChevron)
    }

    // region Lifecycle methods

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needs ibChevron already looked up, so views must be bound before the view is attached.
        bindChevronClicks()
    }

    // Clearing before super ends chevron clicks as the view leaves the window.
    override fun onDetachedFromWindow() {
        // this will dispose of all clickable disposables

        disposables.clear()

        super.onDetachedFromWindow()
    }

    // endregion Lifecycle methods

    // region Public

    /**
     * Binds the header views and hands the given [UiPopupMenuHeader]
     * to the presenter.
     *
     * @param data [UiPopupMenuHeader]
     */
    fun bindData(data: UiPopupMenuHeader) {
        // Repeats the lookups from injectAndBindViews, so the fields point at the current children
        // even when bindData comes first; presenter must still be injected.
        ivRestaurant = findViewById(R.id.ivRestaurant)
        tvRestaurantName = findViewById(R.id.tvRestaurantName)
        tvWindowTime = findViewById(R.id.tvWindowTime)
        tvAccountLocation = findViewById(R.id.tvAccountLocation)
        llRewardsEligible = findViewById(R.id.llRewardsEligible)
        tvMobileOrdering = findViewById(R.id.tvMobileOrdering)
        tvRestaurantDescription = findViewById(R.id.tvRestaurantDescription)
        vSeparator = findViewById(R.id.vSeparator)
        ibChevron = findViewById(R.id.ibChevron)

        // The presenter answers through the show and hide methods below.
        presenter.bindHeader(data)
    }

    // endregion Public

    // region Card

    override fun showRestaurantSummary(summary: UiEventRestaurantSummary): Unit = summary.run{
        // Passes the image URL, a placeholder resource and the target view to the injected loader.
        imageLoader.load(restaurantImageUrl, R.drawable.ess_shot_placeholder1, ivRestaurant)
        tvRestaurantName.text = this.restaurantName
        tvWindowTime.text = eventWindowTime

        tvAccountLocation.text = accountAndLocation

        // GONE rather than INVISIBLE, so the rewards row takes no space when not eligible.
        llRewardsEligible.visibility = when{
            isRewardsEligible -> View.VISIBLE
            else -> View.GONE
        }
    }

    // Sets maxLines at once with no animation, unlike animateMaxLines.
    override fun showRestaurantDescription(restaurantDescription: String, maxLines: Int) {
        vSeparator.visibility = View.VISIBLE
        tvRestaurantDescription.visibility = View.VISIBLE
        tvRestaurantDescription.text = restaurantDescription

        tvRestaurantDescription.maxLines = maxLines
    }

    override fun showDescriptionLines(restaurantDescription: String, lineNumber: Int) {
        tvRestaurantDescription.text = restaurantDescription
        // post waits until the new text has been laid out; lineCount read straight away would
        // still describe the old layout, or be 0 before the first one.
        tvRestaurantDescription.post { updateDescriptionLines(lineNumber) }
    }

    override fun animateMaxLines(maxLines: Int, chevronResId: Int) {
        // ofInt with one value takes the start from getMaxLines and steps setMaxLines through
        // whole numbers, e.g. from 3 to 10 over 200 ms.
        val animator = ObjectAnimator.ofInt(tvRestaurantDescription, "maxLines", maxLines)
        animator.duration = 200
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // The icon changes only when the animation ends; a cancelled animation also
                // reaches onAnimationEnd, so the icon still changes.
                ibChevron.setImageResource(chevronResId)
            }
            override fun onAnimationRepeat(animator: Animator) { }
            override fun onAnimationCancel(animator: Animator) { }
            override fun onAnimationStart(animator: Animator) { }

        })
        animator.start()
    }

    private fun updateDescriptionLines(lineNumber: Int) {
        // The line limit is set before the section is shown.
        tvRestaurantDescription.maxLines = lineNumber

        vSeparator.visibility = View.VISIBLE
        tvRestaurantDescription.visibility = View.VISIBLE

        // Sends the measured count to the presenter, which may answer with more view calls.
        presenter.onLineCountMeasured(tvRestaurantDescription.lineCount)

    }

    override fun showMobileOrdering(mobileOrderingText: String) {
        tvMobileOrdering.text = mobileOrderingText
        tvMobileOrdering.visibility = View.VISIBLE
    }

    override fun hideMobileOrdering() {
        tvMobileOrdering.visibility = View.GONE
    }

    // Sets the icon and makes it visible together, so a chevron hidden earlier comes back.
    override fun setChevronIcon(resId: Int) {
        ibChevron.setImageResource(resId)
        ibChevron.visibility = View.VISIBLE
    }

    override fun hideChevron() {
        ibChevron.visibility = View.GONE
    }

    // Undoes showRestaurantDescription and setChevronIcon at once; GONE removes the whole section
    // from the layout.
    override fun hideDescriptionSection() {
        vSeparator.visibility = View.GONE
        tvRestaurantDescription.visibility = View.GONE
        ibChevron.visibility = View.GONE
    }

    // endregion Card

    // region Holder
    companion object Holder

    // endregion Holder
}
