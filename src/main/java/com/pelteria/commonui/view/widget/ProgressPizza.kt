/*
 * Shows a title next to a progress view that runs only while attached. On each attach the title is
 * read from XML attributes and then the progress view starts; on detach it stops before the base
 * class handles detachment.
 */
package com.pelteria.commonui.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.pelteria.commonui.R.styleable as Styleable
import databinding.TransactionOptions

class ProgressPizza @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    private var binding: TransactionOptions = TransactionOptions.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        context.obtainStyledAttributes(attrs, Styleable.ProgressPizza).apply {
            binding.titleView.text = getString(Styleable.ProgressPizza_title)
            recycle()
        }
        // Started after the title is set, on every attach, so it pairs with the stop in
        // onDetachedFromWindow.
        binding.progressView.start()
    }

    override fun onDetachedFromWindow() {
        // Stopped before super runs, so the halt happens while the view is still attached.
        binding.progressView.stop()
        super.onDetachedFromWindow()
    }
}
