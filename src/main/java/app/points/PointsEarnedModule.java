/*
 * Exposes PointsEarnedPresenterImpl as PointsEarnedPresenter by returning the same object
 * unchanged.
 */
package app.points;

public class PointsEarnedModule {

    PointsEarnedPresenter providePresenter(final PointsEarnedPresenterImpl impl) {
        return impl;
    }

}
