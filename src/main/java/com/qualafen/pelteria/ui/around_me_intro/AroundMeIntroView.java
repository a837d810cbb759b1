package com.qualafen.pelteria.ui.around_me_intro;

/**
 * What the intro presenter asks of its screen.
 */
public interface AroundMeIntroView {

    void close();
}
