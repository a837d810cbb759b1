/*
 * Clickable text span that draws its link bold, underlined and in grey_dark, leaving the click
 * action to subclasses.
 */
package spans;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.qualafen.pelteria.R;

import androidx.core.content.ContextCompat;

public abstract class BoldLinkSpan extends ClickableSpan {

    private final Typeface typeface;
    private final int color;

    public BoldLinkSpan(Context context) {
        // The color and typeface are resolved once here and reused on every redraw, so a resource
        // change later does not reach an existing span.
        color = ContextCompat.getColor(context, R.color.grey_dark);
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so all three paint settings here replace ClickableSpan's default
        // link styling.
        ds.setTypeface(typeface);
        ds.setColor(color);
        ds.setUnderlineText(true);
    }
}
