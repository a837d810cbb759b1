/*
 * Immutable holder for a highlighted text entry. The constructor used decides which fields are
 * set: the title form is always visible and has no caption, footer, hint or note. The detailed
 * form is always hidden and has no title. Visibility cannot change after construction.
 */
package app.highlight;

import android.text.SpannableString;

public class HighlightedText {
    private final String title;
    private final String subtitle;
    private final String caption;
    private final SpannableString highlight;
    private final String footer;
    private final String hint;
    private final String note;
    private final boolean visible;
    private final boolean enabled;

    // Visible entry with a title; footer, caption, hint and note stay empty.
    public HighlightedText(String subtitle, String title, SpannableString highlight, boolean enabled) {
        // The subtitle is the first constructor argument and the title the second, so callers must
        // not pass them in reading order.
        this.title = title;
        this.subtitle = subtitle;
        this.caption = null;
        this.footer = null;
        this.hint = null;
        this.note = null;
        this.visible = true;
        this.highlight = highlight;
        this.enabled = enabled;
    }

    // Hidden entry without a title.
    public HighlightedText(String subtitle, String footer, String caption, String note, String hint, SpannableString highlight, boolean enabled) {
        // The argument order is subtitle, footer, caption, note, hint, which differs from the
        // field order, so swapped strings compile without error.
        this.title = null;
        this.subtitle = subtitle;
        this.caption = caption;
        this.highlight = highlight;
        this.footer = footer;
        this.hint = hint;
        this.note = note;
        this.visible = false;
        this.enabled = enabled;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCaption() {
        return caption;
    }

    public SpannableString getHighlight() {
        return highlight;
    }

    public String getFooter() {
        return footer;
    }

    public String getHint() {
        return hint;
    }

    public String getNote() {
        return note;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
