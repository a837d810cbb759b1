package com.qualafen.pelteria.ui.myfooda.nearby.popups.listener;

/**
 * Told when the nearby pop-ups header's map link is tapped.
 */
public interface NearbyPopupsListener {

    void onViewMapClicked();
}
