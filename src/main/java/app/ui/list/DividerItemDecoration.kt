/*
 * Draws a horizontal divider under each attached row except the last, inset by dividerMargin on
 * both sides.
 */
package app.ui.list

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class DividerItemDecoration(private val divider: Drawable, private val dividerMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.indexOfChild(view)
        if (position == state.itemCount - 1) {
            outRect.setEmpty()
        } else {
            // The base implementation sets all offsets to zero, so dividers are drawn over each
            // row's bottom edge rather than in added space.
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Stops one short of childCount, so the last attached child gets no divider.
        val childCount = parent.childCount - 1
        for (i in 0 until childCount) {
            val childView = parent.getChildAt(i)
            val rect = Rect()
            parent.getDecoratedBoundsWithMargins(childView, rect)
            val left = dividerMargin
            val right = childView.width - dividerMargin
            // Adding translationY keeps the divider moving with its row during item animations.
            // For example, bottom 300 with intrinsic height 2 puts the divider at 298 to 300.
            val bottom = rect.bottom + childView.translationY.roundToInt()
            val top = bottom - divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

}
