/*
 * Presenter that starts the request from PhoneVerifier.resendVerificationCode and reports the
 * outcome on the Android main thread to a VerifyCallback as localized email success or failure
 * text. It holds one subscription at a time, for the latest request, and dispose cancels it.
 * canVerify gates the feature on the phone lock flag and the code from SubsidyPresenter.
 */
package app.verify;

import android.content.res.Resources;

import com.qualafen.pelteria.R;

import timber.log.Timber;
import app.subsidy.SubsidyPresenter;
import phoneverify.PhoneVerifier;

public class EmailVerifyPresenter implements VerifyPresenter {

    private final PhoneVerifier service;
    private final SubsidyPresenter settings;
    /**
     * Handle for the latest request; it stays null until verify first runs, hence the null checks.
     */
    private io.reactivex.rxjava3.disposables.Disposable subscription;
    private final Resources resources;

    public EmailVerifyPresenter(PhoneVerifier service, SubsidyPresenter settings, Resources resources) {
        this.service = service;
        this.settings = settings;
        this.resources = resources;
    }

    @Override
    public void verify(final VerifyCallback callback) {
        // Cancels any request still running, so only the most recent call can reach its callback.
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = service.resendVerificationCode()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(resources.getString(R.string.verify_email_send_success));
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The Throwable is only logged; the callback receives a fixed failure
                        // string, so callers cannot tell errors apart.
                        Timber.e(error);
                        callback.onError(resources.getString(R.string.verify_email_send_failure));
                    }
                });
    }

    @Override
    public void dispose() {
        // Does nothing before the first verify. The field is not cleared, and a later verify still
        // works because it subscribes anew.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public boolean canVerify() {
        // Both conditions must hold: isPhoneLocked true and the code equal to "invited". A null
        // code yields false rather than throwing, because of the null check that comes before
        // equals.
        if (!service.isPhoneLocked()) {
            return false;
        }
        String code = settings.getCode();
        return code != null && code.equals("invited");
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.verify_email);
    }

    @Override
    public String getResendLabel() {
        return resources.getString(R.string.resend_now);
    }
}
