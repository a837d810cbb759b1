package app.points;

import rows.PointsEarnedRow;

public interface PointsEarnedView {

    /**
     * Receives the row from bindPoints without any change.
     */
    void displayPoints(final PointsEarnedRow pointsEarned);

}
