package app.verify;

import android.content.res.Resources;

import com.qualafen.pelteria.R;

import phoneverify.PhoneVerifier;
import xq.w_2;

/**
 * Verifies the phone, the email or both, depending on two PhoneVerifier flags. Each request is
 * added to the subscriptions field.
 */
public class VerifyTextAndEmailPresenter implements VerifyPresenter {
    private final br.b_2 subscriptions = new br.b_2();
    private final PhoneVerifier service;
    private final Resources resources;

    public VerifyTextAndEmailPresenter(PhoneVerifier service, Resources resources) {
        this.service = service;
        this.resources = resources;
    }

    /**
     * Show success message when both the text and email were sent.
     */
    private ur.c_2<String> textAndEmailCallback(final VerifyCallback callback) {
        return new ur.c_2<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(resources.getString(R.string.verify_text_and_email_success));
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(resources.getString(R.string.verify_text_and_email_failure));
            }
        };
    }

    /**
     * Shows the result of sending the verification email.
     */
    private ur.c_2<String> emailCallback(final VerifyCallback callback) {
        return new ur.c_2<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(resources.getString(R.string.verify_email_send_success));
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(resources.getString(R.string.verify_email_send_failure));
            }
        };
    }

    /**
     * Shows the result of sending the verification text.
     */
    private ur.c_2<String> phoneCallback(final VerifyCallback callback) {
        return new ur.c_2<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(resources.getString(R.string.verify_text_send_success));
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(resources.getString(R.string.verify_text_send_failure));
            }
        };
    }

    /**
     * Keeps the first result and ignores the second.
     */
    private static String pickFirst(String first, String second) throws Exception {
        // Neither result reaches the user: textAndEmailCallback ignores the string it receives.
        return first;
    }

    @Override
    public void verify(VerifyCallback callback) {
        // The combined check must come first, because either single branch would also match when
        // both flags are set.
        if (service.isPhoneLocked() && service.needsVerification()) {
            // Send both the email and text
            final w_2<String> sendSingle = service.sendVerificationCode();
            // resendVerificationCode is the email path here, which matches the email messages in
            // emailCallback.
            final w_2<String> resendSingle = service.resendVerificationCode();

            subscriptions.a(w_2.H(sendSingle, resendSingle, VerifyTextAndEmailPresenter::pickFirst)
                    .s(ar.a_2.a())
                    .C(textAndEmailCallback(callback)));
        } else if (service.needsVerification()) {
            subscriptions.a(service.sendVerificationCode()
                    .s(ar.a_2.a())
                    .C(phoneCallback(callback)));
        } else if (service.isPhoneLocked()){
            // A locked phone on its own means email only. When neither flag is set, nothing is
            // sent and the callback never fires.
            subscriptions.a(service.resendVerificationCode()
                    .s(ar.a_2.a())
                    .C(emailCallback(callback)));
        }
    }

    @Override
    public void dispose() {
        subscriptions.b();
    }

    @Override
    public boolean canVerify() {
        // True exactly when verify would send something, so keep it in step with the branches of
        // verify.
        return service.needsVerification() || service.isPhoneLocked();
    }

    @Override
    public String getTitle() {
        // Uses the same precedence as verify, combined case first. Returns null when neither flag
        // is set.
        if (service.needsVerification() && service.isPhoneLocked()) {
            return resources.getString(R.string.verify_email_and_phone);
        } else if (service.needsVerification()) {
            return resources.getString(R.string.verify_phone_number);
        } else if (service.isPhoneLocked()) {
            return resources.getString(R.string.verify_email);
        }

        return null;
    }

    @Override
    public String getResendLabel() {
        // Only the combined case gets its own label. Every other case, including neither flag set,
        // uses resend_now.
        if (service.isPhoneLocked() && service.needsVerification()) {
            return resources.getString(R.string.resend_email_and_text);
        }
        
        return resources.getString(R.string.resend_now);
    }
}
