/*
 * Exposes an OverallExperiencePresenter as MiriVanView by returning the presenter unchanged.
 */
package app.di.feedback;

import com.qualafen.pelteria.ui.popup_feedback.fragments.overall_experience.OverallExperiencePresenter;

public class MiriVanModule {

  MiriVanView provideView(OverallExperiencePresenter presenter) {
    return presenter;
  }
}
