package com.qualafen.pelteria.ui.menu.popup.nearby_popup.model;

/**
 * A page of the nearby pop-up pager; its type picks the page built for it (0 is an image page).
 */
public interface NearbyItem {

    int getNearbyItemType();
}
