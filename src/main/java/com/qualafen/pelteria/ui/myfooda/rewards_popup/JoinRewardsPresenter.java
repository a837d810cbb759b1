package com.qualafen.pelteria.ui.myfooda.rewards_popup;

/**
 * Handles the join-rewards dialog: attached while its view exists, saves or cancels the phone
 * number.
 */
public interface JoinRewardsPresenter {

    void attachView();

    void detachView();

    void savePhoneNumber(String phoneNumber);

    void cancel();
}
