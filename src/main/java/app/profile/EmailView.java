/*
 * Lists what the email presenter drives on screen: the address, the title, plain or partly styled
 * status text, and closing.
 */
package app.profile;

import android.text.SpannableString;

import allalor.ActionView;

public interface EmailView extends ActionView {
    void showEmailValidation(String email);

    void setTitle(String title);

    void close();

    void setStyledStatus(SpannableString resendEmail, int start, int end);

    void showStatus(String verifiedEmail);
}
