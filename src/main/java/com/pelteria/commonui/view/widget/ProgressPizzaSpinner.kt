/*
 * An image view that shows a large CircularProgressDrawable. start and stop pass straight to the
 * drawable, which does not run until start is called, so it spins only between the two calls.
 */
package com.pelteria.commonui.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * The spinning wheel of ProgressPizza: turns while started, stands still once stopped.
 */
class ProgressPizzaSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

    private val progress = CircularProgressDrawable(context).apply { setStyle(CircularProgressDrawable.LARGE) }

    init {
        setImageDrawable(progress)
    }

    fun start() = progress.start()

    fun stop() = progress.stop()
}
