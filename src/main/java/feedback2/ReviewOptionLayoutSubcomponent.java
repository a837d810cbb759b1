/*
 * Dagger Android injector for ReviewOptionLayout, with an abstract Builder that Dagger implements
 * to create it.
 */
package feedback2;

import com.qualafen.pelteria.ui.popup_feedback.fragments.feedback_factor.list.views.ReviewOptionLayout;

import dagger.android.AndroidInjector;

public interface ReviewOptionLayoutSubcomponent extends AndroidInjector<ReviewOptionLayout> {
    abstract class Builder extends AndroidInjector.Builder<ReviewOptionLayout> {}
}
