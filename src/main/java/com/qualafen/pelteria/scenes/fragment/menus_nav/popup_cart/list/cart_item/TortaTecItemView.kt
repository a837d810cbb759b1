/*
 * Renders one cart row: quantity, item name, price and a list of customizations that is built in
 * code. For each selection group it shows a bold group label, then only the selected options, each
 * priced at unit price times quantity. Any special instructions come last. Taps on edit and remove
 * go to the injected TortaTecPresenter. Every child view is looked up inside showData, so showData
 * must run before the view is attached and before updateItem. Otherwise the lateinit fields are
 * still unset and access throws.
 */
package com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.cart_item

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.money.CurrencyFormatter
import app.tortatec.presenter.TortaTecPresenter
import app.tortatec.presenter.TortaTecView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.qualafen.pelteria.R
import dagger.android.AndroidInjector
import javax.inject.Inject
import tortatec.model.TortaTecItem
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo

class TortaTecItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), TortaTecView {

    @Inject lateinit var presenter: TortaTecPresenter
    @Inject lateinit var priceManager: CurrencyFormatter

    private lateinit var clContent: ConstraintLayout
    private lateinit var tvQuantity: TextView
    private lateinit var tvItemName: TextView
    private lateinit var tvPrice: TextView
    private lateinit var tvCustomizationDetails: TextView
    private lateinit var customizationLayout: LinearLayout
    private lateinit var tvEdit: TextView
    private lateinit var tvRemove: TextView
    /**
     * The padding is in dp and is converted with round-to-nearest. At density 2.0, 30 × 2 + 0.5 =
     * 60.5 gives 60 px. At density 2.625 it gives 79 px.
     */
    private val padding = 30
    private val density = context.resources.displayMetrics.density
    private val paddingPx = (padding * density + 0.5f).toInt()

    /**
     * clear() is used on detach instead of dispose(), so this one composite can take new
     * subscriptions on the next attach.
     */
    private val disposables by lazy { CompositeDisposable() }

    private fun setUpActions() {
        subscribeRemoveClicks()
        subscribeEditClicks()
    }

    private fun subscribeEditClicks() {
        // Edit taps call onCartItemDismissed.
        tvEdit.clicks()
                .subscribe { presenter.onCartItemDismissed() }.addTo(disposables)
    }

    private fun subscribeRemoveClicks() {
        // Remove taps call onCartItemConfirmed.
        tvRemove.clicks()
                .subscribe { presenter.onCartItemConfirmed() }.addTo(disposables)
    }

    fun inject(injector: AndroidInjector<TortaTecItemView>) {
        injector.inject(this)
    }

    override fun showData(data: TortaTecItem) {
        // Lookups go through this row and are redone on each call, rebinding every lateinit field.
        clContent = findViewById(R.id.clContent)
        tvQuantity = findViewById(R.id.tvQuantity)
        tvItemName = findViewById(R.id.tvItemName)
        tvPrice = findViewById(R.id.tvSubtotal)
        tvCustomizationDetails = findViewById(R.id.tvCustomizationDetails)
        customizationLayout = findViewById(R.id.customizationLayout)
        tvEdit = findViewById(R.id.tvEdit)
        tvRemove = findViewById(R.id.tvRemove)

        tvQuantity.text = data.quantity.toString()
        tvItemName.text = data.itemName
        tvPrice.text = data.priceDisplay
        val customizationDetails = data.customizationDetails
        if (customizationDetails != null) {
            tvCustomizationDetails.text = customizationDetails
            tvCustomizationDetails.visibility = View.VISIBLE
        } else {
            tvCustomizationDetails.visibility = View.GONE
        }

        // Always hidden; special instructions are listed in customizationLayout below
        tvCustomizationDetails.visibility = View.GONE

        // The old customization rows are cleared first, so binding the same row again does not
        // append duplicates.
        customizationLayout.removeAllViews()
        data.selectionGroups.forEach { selectionGroup ->
            val selectionGroupLabel = TextView(context)
            // The group label is added before filtering, so a group with no selected option still
            // shows its label with nothing under it.
            selectionGroupLabel.text = "${selectionGroup.tortaTecSelectionGroup.namePublic}:"
            selectionGroupLabel.setTypeface(selectionGroupLabel.typeface, Typeface.BOLD)
            customizationLayout.addView(selectionGroupLabel)
            val selectedSelectionGroupOptions = selectionGroup.selectionGroupOptions.filter { it.isSelected }
            selectedSelectionGroupOptions.forEach { selectionGroupOption ->
                // Container
                val selectionGroupOptionContainer = LinearLayout(context)
                selectionGroupOptionContainer.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                // Name
                val groupOptionName = TextView(context).apply {
                    // Name and price both get weight 1, so they share the horizontal container
                    // equally.
                    layoutParams = TableLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    text = selectionGroupOption.namePublic
                    setPadding(paddingPx, 0, 0, 0)
                }
                // Price
                val groupOptionPrice = TextView(context).apply {
                    layoutParams = TableLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    // Option prices scale with quantity. An option of 150 cents with quantity 3
                    // passes 450 to the formatter.
                    val optionPrice = selectionGroupOption.preTaxPriceCents * data.quantity
                    text = priceManager.formatInParentheses(optionPrice)
                    gravity = Gravity.RIGHT
                }
                // The explicit indexes put the name first and the price second, and the price's
                // right gravity aligns it to the far edge.
                selectionGroupOptionContainer.addView(groupOptionName, 0)
                selectionGroupOptionContainer.addView(groupOptionPrice, 1)
                customizationLayout.addView(selectionGroupOptionContainer)
            }
        }
        // The same customizationDetails text is listed here under a special-instructions heading
        // after all the groups. The value is indented by paddingPx, like the options.
        val specialInstructions = data.customizationDetails
        if (specialInstructions != null) {
            val groupLabel = TextView(context)
            groupLabel.text = "${context.getString(R.string.special_instructions)}:"
            groupLabel.setTypeface(groupLabel.typeface, Typeface.BOLD)
            customizationLayout.addView(groupLabel)
            val groupValue = TextView(context)
            groupValue.setPadding(paddingPx, 0, 0, 0)
            groupValue.text = specialInstructions
            customizationLayout.addView(groupValue)
        }
    }

    /**
     * clContent is set only in showData, so updateItem throws if showData has not run yet. The
     * content's x is set to this row's own x after the data is handed to the presenter.
     */
    fun updateItem(data: TortaTecItem) {
        presenter.bindData(data)
        clContent.x = x
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both click subscriptions are created again on each attach. The clear on detach is what
        // keeps them from piling up.
        setUpActions()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

}
