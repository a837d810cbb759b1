/*
 * Declares a dagger.android injector for ExperimentItemLayout, with a nested abstract Builder
 * extending AndroidInjector.Builder to construct it.
 */
package app.di.experiment;

import com.qualafen.pelteria.ui.forced_experiments.view.ExperimentItemLayout;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for the Experiment Item
 */
public interface ExperimentItemSubcomponent extends AndroidInjector<ExperimentItemLayout> {

    abstract class Builder extends AndroidInjector.Builder<ExperimentItemLayout> {
    }
}
