/*
 * Resource helpers for density conversion, compat color and drawable lookup, whole-pixel
 * dimensions, and a rounded outline drawable.
 */
package app.ui.view

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.qualafen.pelteria.R.dimen as Dimens
import kotlin.math.roundToInt

/**
 * Uses the density bucket; with densityDpi 320, 2 dp becomes 4 px.
 */
fun Resources.dpToPx(dp: Float): Int =
    (dp * (displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()

/**
 * Looks up the color with no theme.
 */
fun Resources.color(@ColorRes id: Int): Int {
    return getColorCompat(id)
}

fun Resources.getColorCompat(@ColorRes id: Int, theme: Resources.Theme? = null): Int {
    return ResourcesCompat.getColor(this, id, theme)
}

fun Resources.getDrawableCompat(@DrawableRes id: Int, theme: Resources.Theme? = null): Drawable? {
    return ResourcesCompat.getDrawable(this, id, theme)
}

/**
 * Builds a rectangle with a 2 dp stroke in the given color and no fill color set.
 */
fun Resources.createOutlineDrawable(@ColorInt strokeColor: Int): Drawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Stroke width goes through the density-based conversion above.
        setStroke(dpToPx(2f), strokeColor)
        // The corner radius reuses the card dimension, as float pixels.
        cornerRadius = getDimension(Dimens.cardDimension)
    }
}

fun Resources.getDimensionPx(@DimenRes id: Int): Int {
    // Rounds to the nearest pixel, with ties going up: 10.5 px becomes 11.
    return getDimension(id).roundToInt()
}
