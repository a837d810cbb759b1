package app.points;

import rows.PointsEarnedRow;

/**
 * Presenter for a single points-earned row.
 */
public interface PointsEarnedPresenter {

    void refreshPoints();

    void bindPoints(final PointsEarnedRow rewardsEvent);

}
