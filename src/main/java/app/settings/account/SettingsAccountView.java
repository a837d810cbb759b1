package app.settings.account;

import allalor.ActionView;

/**
 * What SettingsAccountPresenter asks of the profile screen (SettingsAccountActivity). The screen
 * implements the abstract members; the default members are the names the presenter calls them by.
 * The e-mail and phone fields each carry an icon: none while blank, a warning while unverified, a
 * checkmark once verified.
 */
public interface SettingsAccountView extends ActionView {

    void setScreenTitle(int titleRes);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setEmail(String email);

    void setPhone(String phone);

    void clearEmailIcon();

    void showEmailError();

    void showEmailValid();

    void clearPhoneIcon();

    void showPhoneError();

    void showPhoneValid();

    /** The fields are filled: their hints may animate from now on. */
    void enableHintAnimation();

    void reloadVerification();

    void openEditEmail();

    void openEditPhoneNumber();

    void showChangePasswordDialog();

    void showPasswordMismatchDialog();

    void showUpdateSuccess();

    void showDeleteAccountDialog();

    void showAlreadyDeletedDialog();

    void showAccountInfo(String message);

    void showAccountWarning(String message);

    void openReLogin(String uri);

    void openUrl(String url);

    void onBackPressed();

    void finish();

    default void setToolbarTitle(int titleRes) {
        setScreenTitle(titleRes);
    }

    default void showFirstName(String firstName) {
        setFirstName(firstName);
    }

    default void showLastName(String lastName) {
        setLastName(lastName);
    }

    default void showEmail(String email) {
        setEmail(email);
    }

    default void showPhone(String phone) {
        setPhone(phone);
    }

    default void showProfileReady() {
        enableHintAnimation();
    }

    default void showPasswordsMismatch() {
        showPasswordMismatchDialog();
    }

    default void showSuccessMessage() {
        showUpdateSuccess();
    }

    /** The saved-profile message was confirmed: leave the screen. */
    default void navigateBackAfterSave() {
        onBackPressed();
    }

    default void openLoginUrl(String url) {
        openReLogin(url);
    }

    default void displayMessage(String message) {
        showAccountInfo(message);
    }

    default void displayError(String message) {
        showAccountWarning(message);
    }
}
