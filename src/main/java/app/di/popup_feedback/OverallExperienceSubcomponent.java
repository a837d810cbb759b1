/*
 * Dagger Android injector subcomponent that supplies members injection for
 * OverallExperienceFragment through its nested builder.
 */
package app.di.popup_feedback;

import com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperienceFragment;

import dagger.android.AndroidInjector;

public interface OverallExperienceSubcomponent extends AndroidInjector<OverallExperienceFragment> {

  abstract class Builder extends AndroidInjector.Builder<OverallExperienceFragment> {}
}
