package subsidy;

/**
 * Presenter of SubsidyIntroActivity; it ends the screen through SubsidyIntroView.close().
 */
public interface SubsidyIntroPresenter {

  /** "Got it" was pressed. */
  void onGotItClicked();
}
