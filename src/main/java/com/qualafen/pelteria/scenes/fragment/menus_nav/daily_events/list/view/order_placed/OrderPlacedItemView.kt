/*
 * Shows one placed order as a list item whose whole surface is clickable. After inject supplies
 * the presenter, bind looks up the views and passes the data to the presenter. bindData fills the
 * views, and showActions turns on click handling. A single click subscription is kept so it can be
 * replaced on each showActions call and released when the view leaves the window. Attaching to a
 * window is reported to the presenter.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.order_placed

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import baseview.BaseItemView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import app.dailyevents2.UiOrderPlaced
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.ui.layout.Margins
import app.di.provider.OrderPlacedPresenter
import app.di.provider.OrderPlacedView
import com.jakewharton.rxbinding4.view.clicks
import app.ui.view.color
import app.ui.view.setMargins as setViewMargins

class OrderPlacedItemView(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0) :
        BaseItemView(context, attrs, defStyleAttr), OrderPlacedView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var ivOrderPlaced: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvOrderItems: TextView
    private lateinit var tvAccountAndLocation: TextView

    /**
     * Holds at most one live click subscription and stays null until showActions first runs.
     */
    private var subscription: Disposable? = null

    @Inject
    lateinit var presenter: OrderPlacedPresenter


    fun inject(injector: AndroidInjector<OrderPlacedItemView>) {
        injector.inject(this)
    }

    fun bind(data: UiOrderPlaced) {
        ivOrderPlaced = findViewById(R.id.ivOrderPlaced)
        tvTitle = findViewById(R.id.tvTitle)
        tvOrderItems = findViewById(R.id.tvOrderItems)
        tvAccountAndLocation = findViewById(R.id.tvAccountAndLocation)

        presenter.bindData(data)
    }

    override fun showActions() {
        // Disposing first stops repeated showActions calls from stacking click handlers, so one
        // click yields one onOrderClicked.
        subscription?.dispose()
        subscription = clicks()
                .subscribe { presenter.onOrderClicked() }
    }

    override fun bindData(data: UiOrderPlaced) {
        val bannerColor = resources.color(data.bannerThemeColor)
        setBannerColor(bannerColor)
        ivOrderPlaced.setImageResource(data.bannerIconResource)
        tvTitle.text = data.title
        tvTitle.setTextColor(bannerColor)
        tvOrderItems.text = data.orderItems
        // Account and location share a single text view here, combined by the data object.
        tvAccountAndLocation.text = data.getAccountWithLocation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Stops click forwarding once the view is off-screen. The field keeps the disposed handle,
        // and the next showActions disposes it again, which has no effect on an already disposed
        // Disposable.
        subscription?.dispose()
        super.onDetachedFromWindow()
    }

    override fun setMargins(margins: Margins) {
        setViewMargins(margins)
    }

}
