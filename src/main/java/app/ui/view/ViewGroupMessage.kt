/*
 * Shows a short-lived info or warning banner over a ViewGroup: it builds a message view from a
 * layout, sizes it to the container's width, and passes it to the overlay slide animation.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.qualafen.pelteria.R.color as Colors
import com.qualafen.pelteria.R.dimen as Dimens
import com.qualafen.pelteria.R.drawable as Icons
import com.qualafen.pelteria.R.id as Ids
import com.qualafen.pelteria.R.layout as Layouts

/**
 * The inflated layout is attached as a child of this group.
 */
fun ViewGroup.inflate(@LayoutRes id: Int) {
    inflater().inflate(id, this, true)
}

/**
 * The view is inflated with no parent, so it is measured and laid out by hand here, because an
 * overlay does not lay out the views added to it.
 */
private fun createMessageView(
    container: ViewGroup,
    message: String,
    @ColorInt backgroundColor: Int,
    @DrawableRes icon: Int
) = container.inflater().inflate(Layouts.message, null).apply {
    setBackgroundColor(backgroundColor)
    elevation = container.resources.getDimension(Dimens.cardDimension)

    findViewById<ImageView>(Ids.icon).setImageResource(icon)
    findViewById<TextView>(Ids.message).text = message

    // The width matches the container's measured width exactly, and the height is whatever the
    // content needs; if the container has not been measured yet, the width is 0.
    measure(
        View.MeasureSpec.makeMeasureSpec(container.measuredWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    layout(0, 0, measuredWidth, measuredHeight)
}

/**
 * Info and warning banners differ only in their background color and icon.
 */
fun ViewGroup.showInfoMessage(message: String) {
    val view = createMessageView(
        this,
        message,
        resources.getColorCompat(Colors.info),
        Icons.info
    )

    overlay.slideInAndOut(view)
}

fun ViewGroup.showWarningMessage(message: String) {
    val view = createMessageView(
        this,
        message,
        resources.getColorCompat(Colors.warning),
        Icons.warning
    )

    overlay.slideInAndOut(view)
}
