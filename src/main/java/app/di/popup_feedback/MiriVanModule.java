package app.di.popup_feedback;

import com.qualafen.pelteria.ui.popup_feedback.MiriVanPresenter;

public class MiriVanModule {
  /**
   * Binds MiriVanView to MiriVanPresenter, returning the argument unchanged.
   */
  MiriVanView provideMiriVan(MiriVanPresenter presenter) {
    return presenter;
  }
}
