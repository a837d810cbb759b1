/*
 * Displays an icon, a title and an optional subtitle through an inflated binding. Callers fill it
 * with setContent, which takes a resource id, or setContentDrawable, which takes a drawable; both
 * hide the subtitle when none is given. Each time the view attaches to a window, it reads its XML
 * attributes again and passes them through setContentDrawable, so those values replace anything
 * set in code before attachment.
 */
package com.pelteria.commonui.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelteria.commonui.R.styleable as Styleable
import databinding.HexCodec

class EmptyContentLayout @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated into this layout with attachToParent true during construction, so the child views
     * exist before any setter runs.
     */
    private var binding: HexCodec = HexCodec.inflate(LayoutInflater.from(context), this, true)

    fun setContent(icon: Int, title: String?, subtitle: String?) {
        binding.imageView.setImageResource(icon)
        binding.titleView.text = title
        binding.subtitleView.text = subtitle
        // Only null hides the subtitle; any non-null string keeps it visible.
        binding.subtitleView.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }

    fun setContentDrawable(icon: Drawable?, title: String?, subtitle: String?) {
        binding.imageView.setImageDrawable(icon)
        binding.titleView.text = title
        binding.subtitleView.text = subtitle
        binding.subtitleView.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, not just once, so detaching and reattaching applies the XML
        // values again over content set from code.
        context.obtainStyledAttributes(attrs, Styleable.EmptyContentLayout).apply {
            val iconDrawable = getDrawable(Styleable.EmptyContentLayout_icon)
            val title = getString(Styleable.EmptyContentLayout_title)
            val subtitle = getString(Styleable.EmptyContentLayout_subtitle)

            setContentDrawable(iconDrawable, title, subtitle)
            recycle()
        }
    }
}
