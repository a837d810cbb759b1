/*
 * Dagger Android injector and its abstract Builder for SubsidyFragment.
 */
package app.di.discounts;

import dagger.android.AndroidInjector;

import subsidy.SubsidyFragment;

public interface ViewBinding extends AndroidInjector<SubsidyFragment> {
    abstract class Builder extends AndroidInjector.Builder<SubsidyFragment> {

    }
}
