package textutil;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Builds styled text piece by piece; it is itself the CharSequence handed to a TextView. */
public class SpanBuilder extends SpannableStringBuilder {

    /** Appends the text with the span covering exactly that text. */
    public SpanBuilder appendSpan(String text, Object span) {
        append(text, span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanBuilder appendSpace() {
        append(" ");
        return this;
    }

    public SpanBuilder appendBreak() {
        append("\n");
        return this;
    }
}
