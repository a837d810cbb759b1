/*
 * Declares an AndroidInjector for PointsEarnedItemView with an abstract builder through which the
 * view's dependencies are injected.
 */
package app.points;

import com.qualafen.pelteria.ui.order_details.list.view.points_earned.PointsEarnedItemView;

import dagger.android.AndroidInjector;

public interface PointsEarnedItemSubcomponent extends AndroidInjector<PointsEarnedItemView> {

    abstract class PointsEarnedItemSubcomponentBuilder extends AndroidInjector.Builder<PointsEarnedItemView> {
    }

}
