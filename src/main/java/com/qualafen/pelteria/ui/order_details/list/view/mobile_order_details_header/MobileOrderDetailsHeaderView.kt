/*
 * Shows an order's details header in either a cancelled or a pickup state. bindData looks up the
 * three text views and passes the row item to the injected presenter, and the
 * OrderDetailsHeaderView methods fill the title, time and description and switch the description's
 * typeface. injectMembers must run before bindData, and bindData must run before either show
 * method, because all of them rely on lateinit fields.
 */
package com.qualafen.pelteria.ui.order_details.list.view.mobile_order_details_header

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import orderdetails.OrderDetailsHeaderPresenter
import orderdetails.OrderDetailsHeaderView
import app.extensions.getItalicTypeface
import app.extensions.getRegularTypeface
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import javax.inject.Inject
import rows.MobileHeaderItem

class MobileOrderDetailsHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OrderDetailsHeaderView {

    @Inject
    lateinit var presenter: OrderDetailsHeaderPresenter

    fun injectMembers(injector: AndroidInjector<MobileOrderDetailsHeaderView?>) {
        injector.inject(this)
    }

    private lateinit var tvTitle: TextView
    private lateinit var tvOrderPickupTime: TextView
    private lateinit var tvPickupDescription: TextView

    /**
     * Loaded once per view on first use, so repeated binds reuse the same Typeface objects.
     */
    private val regularTypeface by lazy { getRegularTypeface() }
    private val italicizedTypeface by lazy { getItalicTypeface() }

    /**
     * The views are looked up before presenter.bind so they are already assigned if the presenter
     * calls a show method during bind.
     */
    fun bindData(data: MobileHeaderItem) {
        tvTitle = findViewById(R.id.tvTitle)
        tvOrderPickupTime = findViewById(R.id.tvOrderPickupTime)
        tvPickupDescription = findViewById(R.id.tvPickupDescription)
        presenter.bind(data)
    }

    override fun showCancelled(
        title: String,
        cancelledAtTime: SpannableString,
        cancellationInfo: String
    ) {
        tvTitle.text = title
        tvOrderPickupTime.text = cancelledAtTime
        tvPickupDescription.text = cancellationInfo
        // Each show method sets the typeface itself, so the description's style always matches the
        // state shown last: italic here, regular for pickup.
        tvPickupDescription.typeface = italicizedTypeface
    }

    override fun showPickup(title: String, pickupAtTime: String, pickupInstruction: String) {
        tvTitle.text = title
        tvOrderPickupTime.text = pickupAtTime
        tvPickupDescription.text = pickupInstruction
        tvPickupDescription.typeface = regularTypeface
    }
}
