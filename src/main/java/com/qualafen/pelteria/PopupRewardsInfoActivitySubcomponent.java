/*
 * Declares the dagger.android injector for PopupRewardsInfoActivity, created through the abstract
 * Builder extending AndroidInjector.Builder.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.rewards_info.PopupRewardsInfoActivity;

import dagger.android.AndroidInjector;

/**
 * SubComponent (PopupRewardsInfo Activity)
 */

public interface PopupRewardsInfoActivitySubcomponent extends AndroidInjector<PopupRewardsInfoActivity> {

  abstract class Builder extends AndroidInjector.Builder<PopupRewardsInfoActivity> { }

}
