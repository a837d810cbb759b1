/*
 * A card that shows one delivery restaurant and acts as the view side of
 * DeliveryRestaurantPresenter. initialize must run first: it injects the presenter, image loader
 * and disposables, looks up the child views and subscribes to clicks. bindData then passes the
 * item to the presenter, while showData fills the images, texts and sold-out overlay. Clicks on
 * the card go to presenter.onItemClick through a subscription kept in the injected disposables.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.delivery_restaurant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.dailyevents2.UiDeliveryRestaurant
import app.events.deliveryrestaurant.DeliveryRestaurantPresenter
import app.events.deliveryrestaurant.DeliveryRestaurantView
import app.ui.view.setMargins as applyMargins
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import imageloading.ImageLoader
import app.ui.layout.Margins
import javax.inject.Inject
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class DeliveryRestaurantItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), DeliveryRestaurantView {

    /**
     * This is set only by initialize, so calling bindData before initialize throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: DeliveryRestaurantPresenter

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Receives the click subscription. Each call to initialize adds another one, so after two
     * calls every click reaches the presenter twice.
     */
    @Inject
    lateinit var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable

    private lateinit var ivImage: ImageView
    private lateinit var ivThumb: ImageView
    private lateinit var tvOrderDeadline: TextView
    private lateinit var tvRestaurantName: TextView
    private lateinit var layoutSoldOut: RelativeLayout
    private lateinit var tvCuisine: TextView
    private lateinit var tvDeliveryLocation: TextView

    /**
     * Injection has to come before setupClicks, because the subscription reads presenter and
     * disposables. The child lookups have to come before anything calls showData.
     */
    fun initialize(injector: AndroidInjector<DeliveryRestaurantItemView>) {
        injector.inject(this)
        ivImage = rootView.findViewById(R.id.ivImage)
        ivThumb = rootView.findViewById(R.id.ivThumb)
        tvOrderDeadline = rootView.findViewById(R.id.tvOrderDeadline)
        tvRestaurantName = rootView.findViewById(R.id.tvRestaurantName)
        layoutSoldOut = rootView.findViewById(R.id.layoutSoldOut)
        tvCuisine = rootView.findViewById(R.id.tvCuisine)
        tvDeliveryLocation = rootView.findViewById(R.id.tvDeliveryLocation)
        setupClicks()
    }

    /**
     * This only passes the data to the presenter. The views change only when showData is called.
     */
    fun bindData(data: UiDeliveryRestaurant) {
        presenter.bind(data)
    }

    override fun showData(data: UiDeliveryRestaurant) {
        // Both images are given the same placeholder drawable.
        imageLoader.load(data.imageUrl, R.drawable.ess_shot_placeholder1, ivImage)
        imageLoader.load(data.thumbImageUrl, R.drawable.ess_shot_placeholder1, ivThumb)
        tvOrderDeadline.text = data.orderDeadlineTime
        tvRestaurantName.text = data.restaurantName
        // hasCapacity is a nullable Boolean. Only true hides the sold-out overlay; both false and
        // null show it.
        layoutSoldOut.visibility = if (data.hasCapacity == true) View.GONE else View.VISIBLE
        tvCuisine.text = data.cuisineName
        tvDeliveryLocation.text = data.deliveryLocation
    }

    private fun setupClicks() {
        subscribeClicks()
    }

    private fun subscribeClicks() {
        // Forwards every click on the card to the presenter
        this.clicks()
                .subscribe { presenter.onItemClick() }.addTo(disposables)
    }

    override fun setMargins(margins: Margins) {
        // Imported under another name so the call reaches the helper instead of this override
        applyMargins(margins)
    }
}
