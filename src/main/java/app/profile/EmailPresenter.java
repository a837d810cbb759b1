/*
 * Declares the email actions a view can request: update, load, resend verification, and dispose of
 * pending work.
 */
package app.profile;

import allalor.BaseView;

public interface EmailPresenter extends BaseView {
    void updateEmail(String email);

    void dispose();

    void loadEmail();

    void resendVerificationEmail();
}
