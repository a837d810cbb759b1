package bannermodel

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * A verification banner as shown: icon, resolved colour, message and action text; isPhone is true
 * for the phone (text) verification banner and false for the e-mail one.
 */
data class BannerModel(
    @DrawableRes val iconId: Int,
    @ColorInt val color: Int,
    val content: String,
    val action: String,
    val isPhone: Boolean
)
