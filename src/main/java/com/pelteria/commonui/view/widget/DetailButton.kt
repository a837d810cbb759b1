/*
 * Compound view that inflates a title-and-detail layout, fills both texts from XML attributes
 * during construction, and dims itself when not highlighted. Each text property writes through to
 * its child view, which is fetched by id through a per-instance cache that keeps only views it
 * actually found.
 */
package com.pelteria.commonui.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelteria.commonui.R

class DetailButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Declared before init so the setters called there can use the cache.
    private val viewCache = mutableMapOf<Int, View>()

    var text: String? = null
        set(value) {
            field = value
            findCachedView<TextView>(R.id.title).text = value
        }

    var detailText: String? = null
        set(value) {
            field = value
            findCachedView<TextView>(R.id.detail).text = value
        }

    init {
        // Inflation must come before the attribute reads, since the setters they trigger look up
        // the title and detail views inside this layout.
        inflate(context, R.layout.view_detail_button, this)
        context.obtainStyledAttributes(attrs, R.styleable.DetailButton).let {
            // An absent attribute yields null, leaving that text empty.
            text = it.getString(R.styleable.DetailButton_text)
            detailText = it.getString(R.styleable.DetailButton_detailText)
            it.recycle()
        }
    }

    fun setHighlighted(highlighted: Boolean) {
        alpha = when {
            highlighted -> 1.0f
            !highlighted -> 0.5f
            else -> return
        }
    }

    // Looks up a child view once and caches it; missing views are not cached.
    private fun <T> findCachedView(id: Int): T {
        val viewMap = viewCache
        var view = viewMap[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewMap[id] = view
            }
        }
        // Unchecked cast: the caller's type must match the view's actual class.
        return view as T
    }
}
