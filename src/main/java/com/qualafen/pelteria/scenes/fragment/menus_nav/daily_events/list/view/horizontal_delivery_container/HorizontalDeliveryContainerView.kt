/*
 * A horizontally scrolling list of placed orders and delivery restaurants that acts as the view
 * for HorizontalDeliveryPresenter. inject must come first. bind then attaches the lazily built
 * adapter and hands the container data to the presenter. The presenter's callbacks add restaurants
 * or orders, clear items, scroll to the start, or set a height spec that onMeasure uses in place
 * of the parent's.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.delivery.HorizontalDeliveryRestaurantItemInjector
import app.dailyevents2.UiDeliveryRestaurant
import app.dailyevents2.UiHorizontalDeliveryContainer
import app.dailyevents2.UiOrderPlaced
import app.events.horizontaldelivery.HorizontalDeliveryAdapter
import app.events.horizontaldelivery.HorizontalDeliveryPresenter
import app.events.horizontaldelivery.HorizontalDeliveryView
import app.injection.OrderPlacedItemSubcomponent
import app.ui.view.scrollToStart
import com.pelteria.commonui.view.widget.HorizontalLinearLayoutManager
import dagger.android.AndroidInjector
import javax.inject.Inject

class HorizontalDeliveryContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), HorizontalDeliveryView {

    @Inject
    lateinit var presenter: HorizontalDeliveryPresenter

    /**
     * Providers are injected rather than builders. The adapter takes one builder from each
     * provider when it is created.
     */
    @Inject
    lateinit var orderPlacedItemSubcomponentBuilderProvider: javax.inject.Provider<OrderPlacedItemSubcomponent.Builder>

    @Inject
    lateinit var deliveryRestaurantSubcomponentBuilderProvider: javax.inject.Provider<HorizontalDeliveryRestaurantItemInjector.Builder>

    /**
     * This is lazy because the providers exist only after inject. The first access is in bind, so
     * bind before inject throws.
     */
    private val horizontalAdapter: HorizontalDeliveryAdapter by lazy {
        HorizontalDeliveryAdapter(
            context, orderPlacedItemSubcomponentBuilderProvider.get(),
            deliveryRestaurantSubcomponentBuilderProvider.get()
        )
    }

    /**
     * The value -1 means no override, and onMeasure then uses the parent's height spec.
     */
    private var restaurantHeightSpec = -1

    init {
        // The layout manager is set at construction, so it is already in place when bind attaches
        // the adapter.
        layoutManager = HorizontalLinearLayoutManager(context)
    }

    fun inject(injector: AndroidInjector<HorizontalDeliveryContainerView>) {
        injector.inject(this)
    }

    fun bind(data: UiHorizontalDeliveryContainer) {
        adapter = horizontalAdapter
        presenter.showData(data)
    }

    override fun showRestaurants(deliveryRestaurants: List<UiDeliveryRestaurant>) {
        horizontalAdapter.addRestaurants(deliveryRestaurants)
    }

    override fun clearItems() {
        horizontalAdapter.clearItems()
    }

    override fun scrollToTop() {
        scrollToStart()
    }

    override fun showOrders(ordersPlaced: List<UiOrderPlaced>) {
        horizontalAdapter.addOrders(ordersPlaced)
    }

    fun getRestaurantHeightSpec(): Int {
        return restaurantHeightSpec
    }

    // A set restaurant height spec replaces the height spec given by the parent
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // For example, if the stored spec is MeasureSpec.makeMeasureSpec(200, EXACTLY), the list
        // is measured 200 px tall whatever the parent passes. With -1, the parent's spec is used
        // unchanged.
        super.onMeasure(
            widthSpec,
            if (getRestaurantHeightSpec() != -1) getRestaurantHeightSpec() else heightSpec
        )
    }

    /**
     * The value is only stored here. It takes effect the next time the view is measured.
     */
    override fun setRestaurantHeightSpec(restaurantHeightSpec: Int) {
        this.restaurantHeightSpec = restaurantHeightSpec
    }
}
