/*
 * Presenter contract for a points-earned row: bind a rewards event and hide the keyboard.
 */
package app.points;

import rows.ItemType1;

public interface PointsEarnedPresenter {

    void hideKeyboard();

    void bindPoints(final ItemType1 rewardsEvent);

}
