/*
 * Builds styled SpannableStrings and reworks word casing. The JvmName lets Java call these as
 * static StringExtensions methods.
 */
@file:JvmName("StringExtensions")

package app.extensions

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

private fun boldStyleSpan() = StyleSpan(Typeface.BOLD)

fun String.boldSpan(startIndex: Int, endIndex: Int): SpannableString {
    val span = SpannableString.valueOf(this)
    // The range runs from startIndex up to, but not including, endIndex, and an out-of-range index
    // makes setSpan throw IndexOutOfBoundsException.
    span.setSpan(boldStyleSpan(), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return span
}

fun String.boldSpans(vararg spanStartAndEndPairs: Pair<Int, Int>): SpannableString {
    val span = SpannableString.valueOf(this)
    // Each pair gives a start and an end. A new StyleSpan is made per pair because setting one
    // span object again would move it rather than add a range.
    spanStartAndEndPairs.forEach {
        span.setSpan(boldStyleSpan(), it.first, it.second, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    return span
}

/**
 * Splits on single spaces only, so a double space survives as an empty word; "hello world" becomes
 * "Hello World".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { it.capitalize() }

fun String.colorSpan(color: Int, startIndex: Int, endIndex: Int): SpannableString {
    val span = SpannableString.valueOf(this)
    // Exclusive flags, unlike the bold helpers above.
    span.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return span
}

/**
 * For example "order_status" becomes "Order Status".
 */
fun String.snakeCaseToWords(): String =
    replace("_"," ").capitalizeWords()



/**
 * [String.toEditable] converts a [String] object to [Editable] object
 *
 * @return Editable
 */
fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
