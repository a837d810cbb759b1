/*
 * Dagger Android injector for RewardsFragment, with the abstract Builder that Dagger subclasses to
 * create it.
 */
package app.di.discounts;

import app.rewards.presenter.RewardsFragment;

import dagger.android.AndroidInjector;

public interface RiderFragmentBinding extends AndroidInjector<RewardsFragment> {
    abstract class Builder extends AndroidInjector.Builder<RewardsFragment> {

    }
}
