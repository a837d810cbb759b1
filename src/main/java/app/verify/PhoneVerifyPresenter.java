package app.verify;

import android.content.res.Resources;

import com.qualafen.pelteria.R;

import app.logging.Log2;
import phoneverify.PhoneVerifier;

public class PhoneVerifyPresenter implements VerifyPresenter {

    private final PhoneVerifier service;
    private br.c_2 subscription;
    private final Resources resources;

    public PhoneVerifyPresenter(PhoneVerifier service, Resources resources) {
        this.service = service;
        this.resources = resources;
    }

    @Override
    public void verify(final VerifyCallback callback) {
        // Each call replaces subscription, so dispose acts only on the most recent request.
        subscription = service.sendVerificationCode()
                .s(ar.a_2.a())
                .C(new ur.c_2<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(resources.getString(R.string.verify_text_send_success));
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The error is logged first, because the fixed failure message below drops
                        // its details.
                        Log2.logError(error);
                        callback.onError(resources.getString(R.string.verify_text_send_failure));
                    }
                });
    }

    @Override
    public void dispose() {
        // Null until the first verify call, so dispose before that does nothing.
        if (subscription != null) {
            subscription.b();
        }
    }

    @Override
    public boolean canVerify() {
        // Phone only; the locked flag plays no part here.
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
