/*
 * Display side of a points-earned row; displayPoints receives the event the presenter binds.
 */
package app.points;

import rows.ItemType1;

public interface PointsEarnedView {

    void displayPoints(final ItemType1 pointsEarned);

}
