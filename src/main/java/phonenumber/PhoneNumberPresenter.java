package phonenumber;

import allalor.BaseView;

/**
 * Defines the presenter used to keep the phone number updated.
 *
 */
public interface PhoneNumberPresenter extends BaseView {

    /**
     * Called when phone number should be updated
     */
    void updatePhoneNumber(String newNumber);

    /**
     * Called when phone numbered should be deleted
     */
    void deletePhoneNumber();

    /**
     * Disposes pending requests
     */
    void disposeRequests();

    /**
     * Called to load the phone number into the view
     */
    void loadPhoneNumber();

    /**
     * Called when the add phone number button should be shown
     */
    void showAddPhoneNumber();

    /**
     * Called when phone number changes
     *
     * @param newPhoneNumber new phone number
     */
    void onPhoneNumberChanged(String newPhoneNumber);

    /**
     * Called to send a verification code to a phone number
     */
    void sendVerificationCode();
}
