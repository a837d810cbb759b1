package com.qualafen.pelteria.ui.around_me_intro;

/**
 * Handles the intro screen's single button.
 */
public interface AroundMeIntroPresenter {

    void onGotItClick();
}
