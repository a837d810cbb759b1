/*
 * Styles a text view as a small tag: bold, all-caps 10sp text in a fixed color, over a background
 * drawable tinted with tagColor. The color comes from the tagColor XML attribute or a default
 * color resource. Any later change to tagColor builds and sets a new tinted background.
 */
package com.pelteria.commonui.view.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.pelteria.commonui.R.color as Colors
import com.pelteria.commonui.R.drawable as Drawables
import com.pelteria.commonui.R.styleable as Styleable

class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatTextView(context, attrs, defStyle) {

    /**
     * Setting this loads a new copy of the background drawable and tints it; if getDrawable
     * returns null, the old background stays while the field still changes.
     */
    var tagColor: Int = 0
        set(value) {
            field = value
            createTagBackground(value)?.let { background = it }
        }

    init {
        context.obtainStyledAttributes(attrs, Styleable.TagTextView).apply {
            // Assigning through the property runs its setter, so the tinted background is applied
            // during construction.
            tagColor = getColor(
                Styleable.TagTextView_tagColor,
                ResourcesCompat.getColor(this@TagTextView.resources, Colors.tagDefault, null)
            )
            setTextColor(ResourcesCompat.getColor(this@TagTextView.resources, Colors.tagText, null))
            // The size, color, typeface and caps set in init run after the base constructor, so
            // they override matching values given in XML.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            typeface = Typeface.DEFAULT_BOLD
            isAllCaps = true
            recycle()
        }
    }

    private fun createTagBackground(@ColorInt color: Int): Drawable? {
        return ResourcesCompat.getDrawable(resources, Drawables.tagBackground, null)?.apply {
            // SRC_ATOP paints the color only over the drawable's opaque pixels, which keeps its
            // shape and transparency.
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    companion object
}
