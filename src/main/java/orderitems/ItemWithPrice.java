/*
 * Priced list item with view type 1 that carries hidePrice and enabled flags besides its id,
 * title, description, subtitle, footer and price. equals compares all eight fields, while hashCode
 * mixes only the six object fields. This stays consistent because equal objects still share those
 * six values.
 */
package orderitems;

public class ItemWithPrice extends Item {

    private final String id;
    private final String title;
    private final CharSequence description;
    private final String subtitle;
    private final String footer;
    private final String price;
    private final boolean hidePrice;
    private final boolean enabled;

    public ItemWithPrice(String id,
                  String title,
                  CharSequence description,
                  String subtitle,
                  String footer,
                  String price,
                  boolean hidePrice,
                  boolean enabled) {

        this.id = id;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.footer = footer;
        this.price = price;
        this.hidePrice = hidePrice;
        this.enabled = enabled;
    }

    @Override
    public int getViewType() {
        return 1;
    }


    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getFooter() {
        return footer;
    }

    public CharSequence getDescription() {
        return description;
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
        ItemWithPrice other = (ItemWithPrice) obj;
        // The check stops at the first mismatch, and the two booleans are compared after the
        // object fields. Description equality depends on the CharSequence's own class.
        return !(!getId().equals(other.getId())
                || !getTitle().equals(other.getTitle())
                || !getDescription().equals(other.getDescription())
                || !getSubtitle().equals(other.getSubtitle())
                || !getFooter().equals(other.getFooter())
                || !getPrice().equals(other.getPrice())
                || other.isHidePrice() != isHidePrice()
                || other.isEnabled() != isEnabled());
    }

    public boolean isHidePrice() {
        return hidePrice;
    }

    @Override
    public int hashCode() {
        // The flags are left out of the hash, so items that differ only in hidePrice or enabled
        // collide. Equal fields also cancel under XOR: footer "5" and price "5" hash to 53 each
        // and give 0.
        return getId().hashCode()
                ^ 0x11
                ^ getTitle().hashCode()
                ^ getDescription().hashCode()
                ^ getSubtitle().hashCode()
                ^ getFooter().hashCode()
                ^ getPrice().hashCode();
    }

    public boolean isEnabled() {
        return enabled;
    }

}
