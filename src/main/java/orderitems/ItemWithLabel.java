/*
 * List item with view type 3 holding an id, title, subtitle and a label that may be null. equals
 * and hashCode both handle a null label and use the same four fields.
 */
package orderitems;

import app.password.validation.StringUtils;

public class ItemWithLabel extends Item {

    private final String id;
    private final String label;
    private final String title;
    private final String subtitle;

    public ItemWithLabel(String id, String title, String subtitle, String label) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
    }

    @Override
    public int getViewType() {
        return 3;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemWithLabel other = (ItemWithLabel) obj;
        // Only the label goes through equalsNullSafe; the other three fields call equals directly
        // on this item's values.
        return !(!getId().equals(other.getId())
                || !getTitle().equals(other.getTitle())
                || !getSubtitle().equals(other.getSubtitle())
                || !StringUtils.equalsNullSafe(getLabel(), other.getLabel()));
    }

    @Override
    public int hashCode() {
        int result = getId().hashCode();
        result = 31 * result + getTitle().hashCode();
        result = 31 * result + getSubtitle().hashCode();
        // Uses the multiply-by-31 pattern. A null label contributes 0, which matches the null-safe
        // comparison in equals.
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        return result;
    }

}
