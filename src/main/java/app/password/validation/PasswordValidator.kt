/*
 * Holds one regex per password rule and styles a rule's TextView. applyErrorStyle finds which rule
 * a TextView stands for from its id. It then shows the error icon and text appearance if that rule
 * is in the failure list, and the no-error ones otherwise.
 */
package app.password.validation

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualafen.pelteria.R
import java.util.regex.Pattern

/**
 * Lacks (?s), so . stops at line breaks. Under matches(), "\nab" fails here, while the uppercase,
 * digit and symbol patterns would still match across lines.
 */
val lowercasePattern: Pattern = Pattern.compile("(.*[a-z].*)")
val uppercasePattern: Pattern = Pattern.compile("(?s).*[A-Z].*")
val digitPattern: Pattern = Pattern.compile("(?s).*[0-9].*")
/**
 * Anything outside ASCII letters and digits counts as a symbol, including spaces and accented
 * letters such as é.
 */
val symbolPattern: Pattern = Pattern.compile("(?s).*[^a-zA-Z0-9].*")
/**
 * With matches(), this needs at least eight characters and no line breaks. For example, "abcdefg"
 * has seven and fails.
 */
val lengthPattern: Pattern = Pattern.compile(".{8,}")

fun applyErrorStyle(
    textView: TextView,
    errorTypeList: List<PasswordErrorType>,
    context: Context
) {
    // An id outside the five rule ids gives null, which no list entry can equal, so such a view
    // always gets the no-error style.
    val errorType = when (textView.id) {
        R.id.length_error -> PasswordErrorType.LENGTH_ERROR
        R.id.number_error -> PasswordErrorType.NUMBER_ERROR
        R.id.lowercase_error -> PasswordErrorType.LOWERCASE_ERROR
        R.id.uppercase_error -> PasswordErrorType.UPPERCASE_ERROR
        R.id.symbol_error -> PasswordErrorType.SYMBOL_ERROR
        else -> null
    }

    if (errorTypeList.any { it == errorType }) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.ic_error),
            null, null, null
        )
        textView.setTextAppearance(R.style.TextAppearance_Pelteria_Password_Error)
    } else {
        textView.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.drawable.ic_no_error),
            null,
            null,
            null
        )
        textView.setTextAppearance(R.style.TextAppearance_Pelteria_Password_NoError)
    }
}

/**
 * Java callers read the patterns as PasswordValidator.getXxxPattern().
 */
object PasswordValidator {
    @JvmStatic fun getLowercasePattern(): Pattern = lowercasePattern
    @JvmStatic fun getUppercasePattern(): Pattern = uppercasePattern
    @JvmStatic fun getDigitPattern(): Pattern = digitPattern
    @JvmStatic fun getSymbolPattern(): Pattern = symbolPattern
    @JvmStatic fun getLengthPattern(): Pattern = lengthPattern
}
