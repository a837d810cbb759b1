package subsidy;

import app.sharedpreferences.SharedPreferencesManager;

/**
 * "Got it" stores that the intro was seen (HomeNavigationPresenter reads isSubsidyIntroGotIt to
 * stop offering it) and closes the screen.
 */
public class SubsidyIntroPresenterImpl implements SubsidyIntroPresenter {

  private final SubsidyIntroView view;
  private final SharedPreferencesManager preferencesManager;

  public SubsidyIntroPresenterImpl(final SubsidyIntroView view,
                                   final SharedPreferencesManager preferencesManager) {
    this.view = view;
    this.preferencesManager = preferencesManager;
  }

  @Override
  public void onGotItClicked() {
    preferencesManager.setSubsidyIntroGotIt();
    view.close();
  }
}
