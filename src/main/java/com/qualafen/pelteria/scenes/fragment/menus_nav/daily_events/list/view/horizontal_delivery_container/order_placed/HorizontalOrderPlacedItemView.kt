/*
 * Shows one placed order as a compact item in a horizontal list, measured to 55% of the offered
 * width. After inject supplies the ItemPresenter, bind looks up the child views and hands the data
 * to the presenter through bindItem. bindData then fills the views, tints the banner and title
 * with one resolved colour, and routes taps on the item layout to the presenter's onItemSelected.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.daily_events.list.view.horizontal_delivery_container.order_placed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import baseview.BaseItemView
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import app.dailyevents2.UiOrderPlaced
import app.injection.ItemPresenter
import app.injection.ItemView
import javax.inject.Inject
import app.ui.layout.Margins
import app.ui.view.color
import app.ui.view.setMargins as setViewMargins

class HorizontalOrderPlacedItemView(context: Context,
                                    attrs: AttributeSet? = null,
                                    defStyleAttr: Int = 0) :
        BaseItemView(context, attrs, defStyleAttr), ItemView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private lateinit var ivOrderPlaced: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvOrderItems: TextView
    private lateinit var tvAccountName: TextView
    private lateinit var tvDeliveryLocation: TextView
    private lateinit var horizontalItemPlaced: ConstraintLayout


    @Inject
    lateinit var presenter: ItemPresenter

    /**
     * Only performs injection. No listeners are set up here because the click listener is attached
     * per item in bindData.
     */
    fun inject(injector: AndroidInjector<HorizontalOrderPlacedItemView>) {
        injector.inject(this)
    }

    fun bind(data: UiOrderPlaced) {
        ivOrderPlaced = findViewById(R.id.ivOrderPlaced)
        tvTitle = findViewById(R.id.tvTitle)
        tvOrderItems = findViewById(R.id.tvOrderItems)
        tvAccountName = findViewById(R.id.tvAccountName)
        tvDeliveryLocation = findViewById(R.id.tvDeliveryLocation)
        horizontalItemPlaced = findViewById(R.id.horizontalItemPlaced)

        presenter.bindItem(data)
    }

    /**
     * Example: a width spec of 1000 px becomes EXACTLY 550 px, with the product truncated by
     * toInt. The height spec is left as the parent gave it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The item takes 55% of the available width.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) * 0.55).toInt(), View
                .MeasureSpec.EXACTLY),
                heightMeasureSpec)
    }

    override fun setMargins(margins: Margins) {
        setViewMargins(margins)
    }

    /**
     * Requires bind to have run first, since every view field is lateinit. The colour resource in
     * bannerThemeColor is resolved once and used for both the banner and the title text.
     */
    override fun bindData(data: UiOrderPlaced) {
        val bannerColor = resources.color(data.bannerThemeColor)
        setBannerColor(bannerColor)
        ivOrderPlaced.setImageResource(data.bannerIconResource)
        tvTitle.text = data.title
        tvTitle.setTextColor(bannerColor)
        tvOrderItems.text = data.orderItems
        tvAccountName.text = data.accountName
        tvDeliveryLocation.text = data.locationName
        // Each call replaces the previous listener, so a tap always reports the data from the
        // latest bindData call.
        horizontalItemPlaced.setOnClickListener { presenter.onItemSelected(data) }
    }

    companion object

}
