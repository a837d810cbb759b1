package phonenumber;

import android.text.SpannableString;

import allalor.ActionView;

/**
 * Defines the phone number screen's view.
 *
 */
public interface PhoneNumberView extends ActionView {

    /**
     * Show button to add phone number
     */
    void showAddPhoneNumberButton();

    /**
     * Set phone number
     *
     * @param phoneNumber phone number
     */
    void setPhoneNumber(String phoneNumber);

    /**
     * Set title
     *
     * @param title title
     */
    void setTitle(String title);

    /**
     * Closes the current screen
     */
    void close();

    /**
     * Show Verification State
     */
    void showVerifiedState();
    void showStatus(String message);
    /**
     * highlighStart and highlightEnd are character offsets into message. The presenter passes the
     * span of the trailing resend text.
     */
    void showSpannableMessage(SpannableString message, int highlighStart, int highlightEnd);
    /**
     * Shown together with the add-number message whenever no number is stored.
     */
    void showPhoneRequiredError();
}
