package app.settings.account;

import allalor.BaseView;

/**
 * What the profile screen (SettingsAccountActivity) asks of SettingsAccountPresenter. The
 * presenter implements the abstract members; the default members are the names the screen calls
 * them by.
 */
public interface SettingsAccountActions extends BaseView {

    /** Sets the title, tracks the screen and starts filling the fields from the user. */
    void start();

    /** Stops every subscription and pending request. */
    void dispose();

    void closeView();

    void saveProfile(String first, String last, String phone);

    void emailClicked();

    void phoneNumberClicked();

    void changePasswordClicked();

    void changePassword(String currentPassword, String password, String confirmPassword);

    void deleteAccountClicked();

    void confirmDeleteAccount();

    void openPrivacyPolicy();

    void openHelpCenter();

    void onProfileSaved();

    /** Signs in again with the nonce the re-login page returned. */
    void createSession(String token);

    void checkForRelogin();

    void showMessage(String message);

    void showErrorMessage(String message);

    default void release() {
        dispose();
    }

    default void goBack() {
        closeView();
    }

    default void save(String first, String last, String phone) {
        saveProfile(first, last, phone);
    }

    default void onAlreadyDeletedPrimary() {
        openPrivacyPolicy();
    }

    default void onAlreadyDeletedSecondary() {
        openHelpCenter();
    }

    default void confirmUpdateSuccess() {
        onProfileSaved();
    }

    default void reLogin(String nonce) {
        createSession(nonce);
    }
}
