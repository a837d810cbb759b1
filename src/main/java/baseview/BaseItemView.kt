package baseview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Base of the daily-events order items: a vertical row with a coloured banner strip along its
 * leading edge, set through setBannerColor.
 */
open class BaseItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val bannerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val bannerWidth = 4 * resources.displayMetrics.density

    init {
        orientation = VERTICAL
        setWillNotDraw(false)
    }

    fun setBannerColor(color: Int) {
        bannerPaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        canvas.drawRect(0f, 0f, bannerWidth, height.toFloat(), bannerPaint)
    }
}
