package app.extensions

import android.graphics.Typeface

fun getBoldTypeface(): Typeface {
    val boldTypeface = Typeface.create("sans-serif", Typeface.BOLD)
    return boldTypeface

}

fun getMediumTypeface(): Typeface {
    // Medium weight comes from the family name itself, so the style stays NORMAL.
    val mediumTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    return mediumTypeface

}

fun getRegularTypeface(): Typeface {
    val regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL)
    return regularTypeface

}

fun getItalicTypeface(): Typeface {
    val italicTypeface = Typeface.create("sans-serif", Typeface.ITALIC)
    return italicTypeface

}
