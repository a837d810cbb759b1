/*
 * Shows one cafe or restaurant entry as a card and acts as the passive view for a
 * CafeRestaurantPresenter. The host must call injectMembers first so presenter and imageLoader
 * exist, then bindViews, which resolves the child views and hands the data to the presenter. The
 * view callbacks below then fill the images, the texts and the mobile-ordering line. While the
 * card is attached to a window, taps on it are forwarded to the presenter through an Rx
 * subscription that is dropped on detach.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.cafe_restaurant

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.di.cafe.CafeRestaurantPresenter
import app.di.cafe.CafeRestaurantView
import app.dailyevents2.UiCafeRestaurant
import app.ui.view.setMargins as applyMargins
import com.jakewharton.rxbinding3.view.clicks
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import imageloading.ImageLoader
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.ui.layout.Margins
import javax.inject.Inject

class CafeRestaurantItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), CafeRestaurantView {

    /**
     * Holds the click subscription and is created on first access, either in subscribeClicks or on
     * detach.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * The child views stay unset until bindViews runs, and any callback below that touches them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var image: ImageView
    private lateinit var thumb: ImageView
    private lateinit var mealPeriodTime: TextView
    private lateinit var restaurantName: TextView
    private lateinit var cuisine: TextView
    private lateinit var stationAndCafeName: TextView
    private lateinit var mobileOrdering: TextView

    private fun bindEvents() {
        subscribeClicks()
    }

    private fun subscribeClicks() {
        // Each attach adds one subscription and onDetachedFromWindow clears it, so repeated attach
        // and detach cycles do not stack click handlers.
        clicks()
            .subscribe(clicks@{
                presenter.applyInsets()
            })
            .addTo(disposables)
    }

    // MVP ---------------------------------------------------------------------------------------->

    @Inject
    lateinit var presenter: CafeRestaurantPresenter

    /**
     * This must run before bindViews, because bindViews reads presenter and bindCafeRestaurant
     * reads imageLoader.
     */
    fun injectMembers(injector: AndroidInjector<CafeRestaurantItemView>) {
        injector.inject(this)
    }

    fun bindViews(data: UiCafeRestaurant) {
        image = findViewById(R.id.ivImage)
        thumb = findViewById(R.id.ivThumb)
        mealPeriodTime = findViewById(R.id.tvMealPeriodTime)
        restaurantName = findViewById(R.id.tvRestaurantName)
        cuisine = findViewById(R.id.tvCuisine)
        stationAndCafeName = findViewById(R.id.tvStationAndCafeName)
        mobileOrdering = findViewById(R.id.tvMobileOrdering)

        // This is called only after the lookups above, so the presenter can call back into the
        // views straight away.
        presenter.bind(data)
    }

    override fun setMargins(margins: Margins) {
        // The extension is imported under another name because a plain setMargins call here would
        // resolve to this override and recurse.
        this.applyMargins(margins)
    }

    // MVP <----------------------------------------------------------------------------------------
    // API ---------------------------------------------------------------------------------------->

    override fun showSubtitle(mobileOrderingTime: String?) {
        mobileOrdering.text = mobileOrderingTime
        mobileOrdering.visibility = VISIBLE
    }

    override fun hideSubtitle() {
        // GONE rather than INVISIBLE, so the hidden line also frees its space in the card.
        mobileOrdering.visibility = GONE
    }

    // API <----------------------------------------------------------------------------------------
    // ImageLoader -------------------------------------------------------------------------------->

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun bindCafeRestaurant(data: UiCafeRestaurant) {
        // Both image loads pass the same placeholder resource.
        imageLoader.load(
            data.imageUrl,
            R.drawable.ess_shot_placeholder1,
            image
        )

        imageLoader.load(
            data.thumbImageUrl,
            R.drawable.ess_shot_placeholder1,
            thumb
        )

        mealPeriodTime.text = data.mealPeriodWithTime
        restaurantName.text = data.restaurantName
        cuisine.text = data.cuisineName
        stationAndCafeName.text = data.stationTypeWithCafeName
    }

    // ImageLoader <-------------------------------------------------------------------------------
    // Base cycle --------------------------------------------------------------------------------->

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindEvents()
    }

    override fun onDetachedFromWindow() {
        // clear rather than dispose, so the same CompositeDisposable still accepts the new
        // subscription made on the next attach.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    // Base cycle <--------------------------------------------------------------------------------
}
