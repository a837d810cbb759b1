/*
 * Presenter that sends a verification text, an email request, or both, depending on two
 * PhoneVerifier flags. needsVerification selects the text through sendVerificationCode, and
 * isPhoneLocked selects resendVerificationCode, whose messages speak of email. verify, getTitle
 * and getResendLabel all branch on the same pair of flags, and each verify branch pairs its
 * request with the matching observer from one of the three callback helpers. All requests share
 * one CompositeDisposable, so dispose cancels every pending request at once.
 */
package app.verify;

import android.content.res.Resources;

import com.qualafen.pelteria.R;

import phoneverify.PhoneVerifier;
import io.reactivex.rxjava3.core.Single;

public class VerifyTextAndEmailPresenter implements VerifyPresenter {
    /**
     * Collects every request that verify starts, without cancelling earlier ones. Once dispose has
     * run, the composite disposes anything added later right away, so this presenter cannot
     * deliver results after dispose.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable subscriptions = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private final PhoneVerifier service;
    private final Resources resources;

    public VerifyTextAndEmailPresenter(PhoneVerifier service, Resources resources) {
        this.service = service;
        this.resources = resources;
    }

    /**
     * Show success message when both the text and email were sent.
     */
    private io.reactivex.rxjava3.observers.DisposableSingleObserver<String> textAndEmailCallback(final VerifyCallback callback) {
        return new io.reactivex.rxjava3.observers.DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(resources.getString(R.string.verify_text_and_email_success));
            }

            @Override
            public void onError(Throwable error) {
                // Reached once if either request fails, because zip fails on the first error and
                // cancels the other source.
                callback.onError(resources.getString(R.string.verify_text_and_email_failure));
            }
        };
    }

    /**
     * Shows the result of sending the verification email.
     */
    private io.reactivex.rxjava3.observers.DisposableSingleObserver<String> emailCallback(final VerifyCallback callback) {
        return new io.reactivex.rxjava3.observers.DisposableSingleObserver<String>() {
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
    private io.reactivex.rxjava3.observers.DisposableSingleObserver<String> phoneCallback(final VerifyCallback callback) {
        return new io.reactivex.rxjava3.observers.DisposableSingleObserver<String>() {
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
        // Zip calls this only after both requests have succeeded, so the text request's result is
        // the value passed on to onSuccess.
        return first;
    }

    @Override
    public void verify(VerifyCallback callback) {
        // The cases are checked in order: both, text only, email only. With neither flag set,
        // verify does nothing and the callback is never called.
        if (service.isPhoneLocked() && service.needsVerification()) {
            // Send both the email and text
            final Single<String> sendSingle = service.sendVerificationCode();
            final Single<String> resendSingle = service.resendVerificationCode();

            // Example: the text succeeds and the email fails, so the callback gets a single
            // onError with the combined failure text, and never a partial success.
            subscriptions.add(Single.zip(sendSingle, resendSingle, VerifyTextAndEmailPresenter::pickFirst)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(textAndEmailCallback(callback)));
        } else if (service.needsVerification()) {
            subscriptions.add(service.sendVerificationCode()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(phoneCallback(callback)));
        } else if (service.isPhoneLocked()){
            subscriptions.add(service.resendVerificationCode()
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(emailCallback(callback)));
        }
    }

    @Override
    public void dispose() {
        // Cancels every pending request. The composite stays disposed, so later calls to verify
        // are cancelled as soon as they are added.
        subscriptions.dispose();
    }

    @Override
    public boolean canVerify() {
        // True exactly when one of the three verify branches would send something, provided the
        // flags do not change between the two calls.
        return service.needsVerification() || service.isPhoneLocked();
    }

    @Override
    public String getTitle() {
        // Same precedence as verify. For example, needsVerification true with isPhoneLocked false
        // gives the phone-number title.
        if (service.needsVerification() && service.isPhoneLocked()) {
            return resources.getString(R.string.verify_email_and_phone);
        } else if (service.needsVerification()) {
            return resources.getString(R.string.verify_phone_number);
        } else if (service.isPhoneLocked()) {
            return resources.getString(R.string.verify_email);
        }

        // Null when neither flag is set, so callers must cope with a missing title in that case.
        return null;
    }

    @Override
    public String getResendLabel() {
        // Only the case with both flags set gets the combined label; a single send uses the plain
        // resend label.
        if (service.isPhoneLocked() && service.needsVerification()) {
            return resources.getString(R.string.resend_email_and_text);
        }
        
        return resources.getString(R.string.resend_now);
    }
}
