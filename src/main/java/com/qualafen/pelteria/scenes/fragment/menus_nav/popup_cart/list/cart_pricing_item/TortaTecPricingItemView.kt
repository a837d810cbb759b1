/*
 * Renders one row of the cart pricing list as a label and an amount, and lets an injected
 * PricingPresenter choose its text and style. bindData finds both text views, then passes the item
 * to the presenter. The PricingView methods here are the callbacks it can use: three style methods
 * and showLine for the text. inject must run before bindData, because presenter is lateinit and
 * reading it before injection throws.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_pricing_item

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import app.extensions.getBoldTypeface
import app.extensions.getRegularTypeface
import app.ui.view.color
import app.ui.view.getDimensionPx
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import javax.inject.Inject
import tortatec.model.TortaTecPricingItem
import tortatec.pricing.PricingPresenter
import tortatec.pricing.PricingView

class TortaTecPricingItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), PricingView {

    /**
     * Typefaces and spacing are resolved on first use in a style method, then reused on every
     * later rebind of this view.
     */
    private val regularTypeface: Typeface by lazy {
        getRegularTypeface()
    }

    private val boldTypeface: Typeface by lazy {
        getBoldTypeface()
    }

    private val spacingLarge: Int by lazy {
        resources.getDimensionPx(R.dimen.spacing_large)
    }

    private lateinit var tvPricingName: TextView
    private lateinit var tvPrice: TextView

    @Inject
    lateinit var presenter: PricingPresenter

    /**
     * Default and discount rows get top padding only, while showTotal also adds the same bottom
     * padding. Each style call sets all four padding sides, so left and right padding from the
     * layout become zero.
     */
    override fun showDefaultPrice() {
        tvPricingName.setTextColor(resources.color(R.color.on_background_variant_one))
        tvPrice.setTextColor(resources.color(R.color.on_background_variant_one))

        tvPricingName.typeface = regularTypeface
        tvPrice.typeface = regularTypeface

        setPadding(0, spacingLarge, 0, 0)
    }

    override fun showTotal() {
        tvPricingName.setTextColor(resources.color(R.color.on_background))
        tvPrice.setTextColor(resources.color(R.color.on_background))

        tvPricingName.typeface = boldTypeface
        tvPrice.typeface = boldTypeface

        setPadding(0, spacingLarge, 0, spacingLarge)
    }

    /**
     * Same as showDefaultPrice except that the amount uses the success color.
     */
    override fun showDiscount() {
        tvPricingName.setTextColor(resources.color(R.color.on_background_variant_one))
        tvPrice.setTextColor(resources.color(R.color.success))

        tvPricingName.typeface = regularTypeface
        tvPrice.typeface = regularTypeface

        setPadding(0, spacingLarge, 0, 0)
    }

    /**
     * Sets only the text, so the colors and typeface from the last style call stay in place until
     * another style method runs.
     */
    override fun showLine(pricingTitle: String, priceDisplay: String) {
        tvPricingName.text = pricingTitle
        tvPrice.text = priceDisplay
    }

    fun inject(injector: AndroidInjector<TortaTecPricingItemView>) {
        injector.inject(this)
    }

    fun bindData(data: TortaTecPricingItem) {
        // Lookups search only this view's own children, not the whole hierarchy. Both
        // fields must be assigned before present, as the show methods read them.
        tvPrice = findViewById(R.id.tvSubtotal)
        tvPricingName = findViewById(R.id.tvPricingName)
        presenter.present(data)
    }
}
