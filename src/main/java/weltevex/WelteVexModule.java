package weltevex;

import com.qualafen.pelteria.ui.referrals_landing.WelteVexPresenter;

public class WelteVexModule {

  /**
   * Exposes the presenter as its view interface, so WelteVexPresenter must keep
   * implementing WelteVexView.
   */
  WelteVexView asView(WelteVexPresenter welteVexPresenter) {
    return welteVexPresenter;
  }
}
