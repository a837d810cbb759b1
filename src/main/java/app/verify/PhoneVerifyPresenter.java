/*
 * Presenter that requests a verification text through PhoneVerifier.sendVerificationCode and
 * reports localized text success or failure messages to a VerifyCallback on the Android main
 * thread. It keeps one subscription, for the latest request, which dispose cancels. Whether it is
 * offered at all follows only the service's needsVerification flag.
 */
package app.verify;

import android.content.res.Resources;

import com.qualafen.pelteria.R;

import timber.log.Timber;
import phoneverify.PhoneVerifier;

public class PhoneVerifyPresenter implements VerifyPresenter {

    private final PhoneVerifier service;
    /**
     * Null until verify first runs, which is why both verify and dispose check it before
     * disposing.
     */
    private io.reactivex.rxjava3.disposables.Disposable subscription;
    private final Resources resources;

    public PhoneVerifyPresenter(PhoneVerifier service, Resources resources) {
        this.service = service;
        this.resources = resources;
    }

    @Override
    public void verify(final VerifyCallback callback) {
        // Each call disposes any earlier request before replacing subscription, so dispose acts on the most recent request.
        if (subscription != null) {
            subscription.dispose();
        }
        subscription = service.sendVerificationCode()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // The emitted String is ignored; the callback always gets the same
                        // localized success text.
                        callback.onSuccess(resources.getString(R.string.verify_text_send_success));
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The Throwable is only logged; the callback receives a fixed failure
                        // string, so callers cannot tell errors apart.
                        Timber.e(error);
                        callback.onError(resources.getString(R.string.verify_text_send_failure));
                    }
                });
    }

    @Override
    public void dispose() {
        // Does nothing before the first verify. A repeated call is harmless because disposing an
        // already disposed RxJava Disposable has no effect.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public boolean canVerify() {
        // Read on each call, so the answer follows the service's current state.
        return service.needsVerification();
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.verify_phone_number_rewards);
    }

    @Override
    public String getResendLabel() {
        return resources.getString(R.string.resend_now);
    }
}
