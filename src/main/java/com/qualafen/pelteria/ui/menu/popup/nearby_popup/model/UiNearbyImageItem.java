/*
 * Holds one image entry for the nearby pager: full and thumbnail URLs, a description and a
 * position used for ordering. It reports nearby type 0, which the popup fragment uses to build an
 * image page. Its public fields are read and written directly by the parcel wrapper.
 */
package com.qualafen.pelteria.ui.menu.popup.nearby_popup.model;

public class UiNearbyImageItem implements NearbyItem, Comparable<UiNearbyImageItem> {

    public int position;
    public String imageUrl;
    public String thumbImageUrl;
    public String description;

    /**
     * Needed by the parcel reader, which creates an empty item and then sets its fields one by
     * one.
     */
    public UiNearbyImageItem() {
    }

    @Override
    public int getNearbyItemType() {
        // Must stay 0, because the popup fragment maps type 0 to an image page and casts the item
        // to this class.
        return 0;
    }

    public int getPosition() {
        return position;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getDescription() {
        return description;
    }

    public UiNearbyImageItem(int position, String imageUrl, String thumbImageUrl, String description) {
        this.position = position;
        this.imageUrl = imageUrl;
        this.thumbImageUrl = thumbImageUrl;
        this.description = description;
    }

    @Override
    public int compareTo(UiNearbyImageItem o) {
        // Orders by ascending position: comparing 2 with 5 gives -3, so position 2 sorts first.
        return getPosition() - o.getPosition();
    }
}
