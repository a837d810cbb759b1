/*
 * Card item that shows one popup restaurant entry and passes user actions to an injected
 * presenter. The owner must call inject first. It fills the presenter, image loader and
 * disposables, then binds the child views and starts observing clicks. Until then, render and the
 * mobile-ordering methods must not run. The presenter drives what is shown through render,
 * showMobileOrdering and hideMobileOrdering, while each click on the card goes to
 * presenter.onClicked.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.popup_restaurant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jakewharton.rxbinding4.view.clicks
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import app.dailyevents2.UiPopupRestaurant
import app.ui.view.setMargins as setViewMargins
import imageloading.ImageLoader
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import app.ui.layout.Margins
import popuprestaurant.PopupRestaurantPresenter
import popuprestaurant.PopupRestaurantView

class PopupRestaurantItemView : CardView, PopupRestaurantView {

    /**
     * Delegates with defStyleAttr 0, so no default style attribute is applied; this two-argument
     * form is the one used when the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Filled only by inject; reading any of these injected fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: PopupRestaurantPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var disposables: CompositeDisposable

    /**
     * Child views are resolved in bindViews, so they stay uninitialized until inject has run.
     */
    private lateinit var ivImage: ImageView

    private lateinit var ivThumb: ImageView

    private lateinit var tvMealPeriodTime: TextView

    private lateinit var tvRestaurantName: TextView

    private lateinit var tvCuisine: TextView

    private lateinit var tvAccountLocation: TextView

    private lateinit var tvMobileOrdering: TextView

    /**
     * Injection must come before bindViews, because observeClicks subscribes into disposables and
     * calls presenter.
     */
    fun inject(injector: AndroidInjector<PopupRestaurantItemView>) {
        injector.inject(this)
        bindViews()
    }

    override fun setMargins(margins: Margins) {
        // View extension; calling the member of the same name would recurse
        setViewMargins(margins)
    }

    /**
     * Forwards the item to the presenter without touching any child view.
     */
    fun selectItem(data: UiPopupRestaurant) {
        presenter.selectItem(data)
    }

    private fun bindViews() {
        ivImage = rootView.findViewById(R.id.ivImage)
        ivThumb = rootView.findViewById(R.id.ivThumb)
        tvMealPeriodTime = rootView.findViewById(R.id.tvMealPeriodTime)
        tvRestaurantName = rootView.findViewById(R.id.tvRestaurantName)
        tvCuisine = rootView.findViewById(R.id.tvCuisine)
        tvAccountLocation = rootView.findViewById(R.id.tvAccountLocation)
        tvMobileOrdering = rootView.findViewById(R.id.tvMobileOrdering)
        observeClicks()
    }

    private fun observeClicks() {
        // Every click on the card is forwarded, and the subscription stays active until the
        // injected disposables are cleared or disposed.
        clicks().subscribe { presenter.onClicked() }.addTo(disposables)
    }

    override fun render(data: UiPopupRestaurant) {
        // Both images pass the same placeholder resource to the loader.
        imageLoader.load(data.imageUrl, R.drawable.ess_shot_placeholder1, ivImage)
        imageLoader.load(data.thumbImageUrl, R.drawable.ess_shot_placeholder1, ivThumb)
        tvMealPeriodTime.text = data.mealPeriodWithTime
        tvRestaurantName.text = data.restaurantName
        tvCuisine.text = data.cuisineName
        tvAccountLocation.text = data.accountWithLocation
    }

    /**
     * Text is set before the label is made visible, and hideMobileOrdering uses GONE, so the label
     * takes no space while hidden.
     */
    override fun showMobileOrdering(mobileOrderingTime: String) {
        with(tvMobileOrdering) {
            text = mobileOrderingTime
            visibility = View.VISIBLE
        }
    }

    override fun hideMobileOrdering() {
        tvMobileOrdering.visibility = View.GONE
    }

}
