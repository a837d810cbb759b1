/*
 * Details row with view type 2 holding an id, title, description, subtitle and footer. equals and
 * hashCode use the same five fields, so equal items hash alike.
 */
package orderitems;

public class ItemDetails extends Item {

    private final String id;
    private final String title;
    private final CharSequence description;
    private final String subtitle;
    private final String footer;

    public ItemDetails(String id,
                String title,
                CharSequence description,
                String subtitle,
                String footer) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    public CharSequence getDescription() {
        return description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getFooter() {
        return footer;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass rather than instanceof keeps instances of a subclass from equalling an
        // ItemDetails.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemDetails that = (ItemDetails) obj;
        // The negated OR chain fails at the first differing field. Because description is a
        // CharSequence, its equality follows the equals of its concrete class.
        return !(!getId().equals(that.getId())
                || !getTitle().equals(that.getTitle())
                || !getDescription().equals(that.getDescription())
                || !getSubtitle().equals(that.getSubtitle())
                || !getFooter().equals(that.getFooter()));
    }

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // XOR of the field hashes together with the constant 0x11, so equal values cancel out. For
        // example, title "A" and subtitle "A" hash to 65 each, and 65 ^ 65 = 0.
        return getId().hashCode()
                ^ 0x11
                ^ getTitle().hashCode()
                ^ getDescription().hashCode()
                ^ getSubtitle().hashCode()
                ^ getFooter().hashCode();
    }

}
