/*
 * Declares a Dagger Android injector for RewardsPointsChangeItemView, together with the abstract
 * Builder type that Dagger Android uses to construct it.
 */
package app.rewards;

import com.qualafen.pelteria.scenes.fragment.orders_nav.order_history.list.view.rewards_points_change.RewardsPointsChangeItemView;

import dagger.android.AndroidInjector;

public interface RewardsPointsChangeItemInjector extends AndroidInjector<RewardsPointsChangeItemView> {
    abstract class Builder extends AndroidInjector.Builder<RewardsPointsChangeItemView> {}
}
