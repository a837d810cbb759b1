/*
 * Clickable text span drawn in the secondary color without underline, keeping the paint's
 * typeface; subclasses supply the click action.
 */
package spans;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.qualafen.pelteria.R;

import androidx.core.content.ContextCompat;

public abstract class SecondaryLinkSpan extends ClickableSpan {

    private final int color;

    public SecondaryLinkSpan(Context context) {
        // Resolved once at construction, so later resource changes do not reach an existing span.
        color = ContextCompat.getColor(context, R.color.secondary);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so this color and the disabled underline replace the default link
        // styling.
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
