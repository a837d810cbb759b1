/*
 * Shows a cart summary made of a title, an item count and a price already formatted by the caller,
 * and makes itself visible once a summary is set.
 */
package com.pelteria.commonui.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import databinding.CardMessage

class ViewCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : RelativeLayout(context, attrs, defStyle) {

    private var binding: CardMessage = CardMessage.inflate(LayoutInflater.from(context), this, true)

    fun setCartSummary(title: String, count: Int, formattedPrice: String) {
        binding.titleView.text = title
        binding.countView.text = count.toString()
        binding.priceView.text = formattedPrice
        // Visibility is only ever set to VISIBLE in this class, so callers that need the button
        // hidden must set that themselves.
        visibility = View.VISIBLE
    }
}
