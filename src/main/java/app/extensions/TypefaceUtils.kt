/*
 * Returns system sans-serif typefaces by style. Medium comes from the sans-serif-medium family
 * with normal style, since Typeface has no medium style constant.
 */
package app.extensions

import android.graphics.Typeface

fun getBoldTypeface(): Typeface {
    return Typeface.create("sans-serif", Typeface.BOLD)

}

fun getMediumTypeface(): Typeface {
    return Typeface.create("sans-serif-medium", Typeface.NORMAL)

}

fun getRegularTypeface(): Typeface {
    return Typeface.create("sans-serif", Typeface.NORMAL)

}

fun getItalicTypeface(): Typeface {
    return Typeface.create("sans-serif", Typeface.ITALIC)

}
