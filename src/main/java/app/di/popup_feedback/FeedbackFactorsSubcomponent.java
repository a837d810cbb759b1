/*
 * Dagger Android injector subcomponent that supplies members injection for FeedbackFactorsFragment
 * through its nested builder.
 */
package app.di.popup_feedback;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.FeedbackFactorsFragment;

import dagger.android.AndroidInjector;

public interface FeedbackFactorsSubcomponent extends AndroidInjector<FeedbackFactorsFragment> {

  abstract class Builder extends AndroidInjector.Builder<FeedbackFactorsFragment> {}
}
