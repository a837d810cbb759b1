/*
 * Shows one delivery restaurant as a card in a horizontal list and passes its data and events to
 * an injected presenter. inject must run first. It fills the presenter, image loader and
 * disposables, then wires card clicks to presenter.refresh. bind then looks up the child views and
 * hands the data to the presenter. showData is the DeliveryContainerView callback that fills those
 * views, so it depends on bind having assigned them.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.delivery_restaurant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import app.dailyevents2.UiDeliveryRestaurant
import app.delivery.DeliveryContainerPresenter
import app.delivery.DeliveryContainerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import imageloading.ImageLoader
import javax.inject.Inject
import app.ui.layout.Margins
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import app.ui.view.setMargins as setViewMargins

class HorizontalDeliveryRestaurantItemView(context: Context,
                                           attrs: AttributeSet? = null,
                                           defStyleAttr: Int = 0) :
        CardView(context, attrs, defStyleAttr), DeliveryContainerView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var ivImage: ImageView
    private lateinit var ivThumb: ImageView
    private lateinit var tvOrderDeadline: TextView
    private lateinit var tvRestaurantName: TextView
    private lateinit var layoutSoldOut: RelativeLayout
    private lateinit var tvCuisine: TextView
    private lateinit var tvDeliveryLocation: TextView

    @Inject
    lateinit var presenter: DeliveryContainerPresenter
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var disposables: CompositeDisposable


    /**
     * Must be called before the view is measured or bound, because onMeasure and bind both use the
     * lateinit presenter. Each call also adds another click subscription to disposables.
     */
    fun inject(injector: AndroidInjector<HorizontalDeliveryRestaurantItemView>) {
        injector.inject(this)
        initialize()
    }

    /**
     * Example: a width spec of 1000 px becomes EXACTLY 900 px, with the fraction truncated by
     * toInt. The parent's height spec is passed through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card takes 90% of the available width.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) * 0.9).toInt(), View
                .MeasureSpec.EXACTLY),
                heightMeasureSpec)

        // The presenter receives the raw height measure spec, not a measured height, and it gets
        // it on every measure pass.
        presenter.forwardPosition(heightMeasureSpec)
    }

    fun bind(data: UiDeliveryRestaurant) {
        // Views are looked up on every bind rather than once, so showData only works after at
        // least one bind call.
        ivImage = findViewById(R.id.ivImage)
        ivThumb = findViewById(R.id.ivThumb)
        tvOrderDeadline = findViewById(R.id.tvOrderDeadline)
        tvRestaurantName = findViewById(R.id.tvRestaurantName)
        layoutSoldOut = findViewById(R.id.layoutSoldOut)
        tvCuisine = findViewById(R.id.tvCuisine)
        tvDeliveryLocation = findViewById(R.id.tvDeliveryLocation)

        presenter.bind(data)
    }

    override fun showData(data: UiDeliveryRestaurant) {
        // Both images use the same placeholder drawable while their URLs load.
        imageLoader.load(data.imageUrl, R.drawable.ess_shot_placeholder1, ivImage)
        imageLoader.load(data.thumbImageUrl, R.drawable.ess_shot_placeholder1, ivThumb)
        tvOrderDeadline.text = data.orderDeadlineTime
        tvRestaurantName.text = data.restaurantName
        // Only a hasCapacity of exactly true hides the sold-out overlay; any other value shows it.
        layoutSoldOut.visibility = if (data.hasCapacity == true) GONE else View.VISIBLE
        tvCuisine.text = data.cuisineName
        tvDeliveryLocation.text = data.deliveryLocation
    }

    override fun setMargins(margins: Margins) {
        setViewMargins(margins)
    }

    private fun initialize() {
        subscribeRefresh()
    }

    private fun subscribeRefresh() {
        // A click anywhere on the card triggers a presenter refresh. The subscription is collected
        // in the injected disposables.
        clicks()
                .subscribe { presenter.refresh() }
                .addTo(disposables)
    }

    companion object

}
