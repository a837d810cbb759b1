/*
 * Tracks whether the user's phone number still needs verification and whether it is locked, and
 * runs the send, resend and verify requests. updateFromUser and updateFromStatus set both flags
 * from two shapes of user data and notify completion listeners. verifyPhoneNumber logs the
 * outcome, then either updates the flag and notifies verify and completion listeners, or passes
 * the error to verify listeners. Send and resend wrap a Retrofit callback call in a Single that
 * starts on the io scheduler when subscribed, keeping the latest call of each kind.
 */
package phoneverify;

import com.qualafen.pelteria.data.api.model.rest.response.verify_phone.VerifyPhoneNumberResponse;
import com.qualafen.pelteria.data.api.model.shared.response.user.IPhoneNumberResponse;
import com.qualafen.pelteria.data.api.model.shared.response.user.IUserResponse;

import app.api.service.ApiClient;
import app.graphql.CreateSessionMutation;
import app.password.validation.DisposableUtils;
import app.password.validation.StringUtils;
import tracking2.AnalyticsTracker;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Call;

import java.util.HashSet;
import java.util.Set;

public class PhoneVerifierImpl implements PhoneVerifier {

    /**
     * HashSets: adding the same listener twice keeps one entry and notification order is
     * unspecified. A null entry is allowed but skipped when notifying.
     */
    private final Set<VerifyListener> verifyListeners = new HashSet<>();
    private final Set<CompletionListener> completionListeners = new HashSet<>();
    /**
     * Latest call of each kind, null before the first request; the next request of that kind
     * passes it to cancelIfActive before replacing it.
     */
    private Call sendCall;
    private Call resendCall;
    private final ApiClient api;
    private final AnalyticsTracker analytics;
    private boolean needsVerificationFlag = false;
    private boolean phoneLocked = false;

    public PhoneVerifierImpl(ApiClient api, AnalyticsTracker analytics) {
        this.api = api;
        this.analytics = analytics;
    }

    /**
     * Needs verification only when digits are present and the state is anything but exactly
     * "verified". For example, digits with state "pending" or a null state give true, while a null
     * response or empty digits give false.
     */
    private boolean isUnverified(IPhoneNumberResponse phoneNumberResponse) {
        String phoneNumber = phoneNumberResponse != null ? phoneNumberResponse.getDigits() : null;
        if (StringUtils.isEmpty(phoneNumber)) {
            return false;
        }

        String verificationState = StringUtils.nullToEmpty(phoneNumberResponse.getState());
        return !verificationState.equals("verified");
    }

    /**
     * Same rule as isUnverified, applied to the session mutation's phone type.
     */
    private boolean isUnverifiedState(CreateSessionMutation.RewardsPhoneNumber phoneNumberResponse) {
        String phoneNumber = phoneNumberResponse != null ? phoneNumberResponse.getDigits() : null;
        if (StringUtils.isEmpty(phoneNumber)) {
            return false;
        }

        String verificationState = StringUtils.nullToEmpty(phoneNumberResponse.getState());
        return !verificationState.equals("verified");
    }


    /**
     * Runs once per subscription on an io thread; the callback then succeeds or fails the emitter.
     */
    private void resendCode(final SingleEmitter<String> emitter) throws Exception {
        DisposableUtils.cancelIfActive(resendCall);
        resendCall = api.resendVerificationCode(new SendCodeCallback(this, emitter));
    }

    private void sendCode(final SingleEmitter<String> emitter) throws Exception {
        DisposableUtils.cancelIfActive(sendCall);
        sendCall = api.sendVerificationCode(new ResendCallback(this, emitter));
    }

    /**
     * Both listener groups fire even when the response reports the number unverified, so listeners
     * learn the outcome from needsVerification.
     */
    private void onVerifySuccess(final VerifyPhoneNumberResponse response) throws Exception {
        analytics.broadcastScreenEvent(
                "Verify",
                "Phone Number",
                "success"
        );
        needsVerificationFlag = !response.isVerified();
        notifyVerifyListeners();
        notifyCompletionListeners();
    }

    private void onVerifyFailure(Throwable throwable) throws Exception {
        analytics.broadcastScreenEvent(
                "Verify",
                "Phone Number",
                "failure"
        );
        // Only verify listeners hear about failures; completion listeners are not called.
        notifyError(throwable);
    }

    private void notifyError(Throwable throwable) {
        for (VerifyListener verifyListener : verifyListeners) {
            if (verifyListener != null) {
                verifyListener.onError(throwable);
            }
        }
    }

    private void notifyVerifyListeners() {
        for (VerifyListener verifyListener : verifyListeners) {
            if (verifyListener != null) {
                verifyListener.onVerified();
            }
        }
    }

    private void notifyCompletionListeners() {
        for (CompletionListener completionListener : completionListeners) {
            if (completionListener != null) {
                completionListener.onComplete();
            }
        }
    }

    @Override
    public void addCompletionListener(CompletionListener completionListener) {
        completionListeners.add(completionListener);
    }

    @Override
    public void addVerifyListener(VerifyListener verifyListener) {
        verifyListeners.add(verifyListener);
    }

    @Override
    public boolean isPhoneLocked() {
        return phoneLocked;
    }

    @Override
    public Single<String> sendVerificationCode() {
        // Lazy: nothing is sent until subscription, and each subscription sends a new request.
        return Single.create(this::sendCode)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void removeVerifyListener(VerifyListener verifyListener) {
        verifyListeners.remove(verifyListener);
    }

    @Override
    public void updateFromUser(IUserResponse user) {
        // The phone counts as locked whenever the email is unverified, whatever the phone state.
        phoneLocked = !user.isEmailVerified();
        needsVerificationFlag = isUnverified(user.getPhoneNumber());
        // Only completion listeners hear about this refresh; verify listeners are not called.
        notifyCompletionListeners();
    }

    @Override
    public void updateFromStatus(CreateSessionMutation.User status) {
        phoneLocked = !status.getEmailVerified();
        needsVerificationFlag = isUnverifiedState(status.getRewardsPhoneNumber());
        notifyCompletionListeners();
    }

    @Override
    public void removeCompletionListener(PhoneVerifierImpl.CompletionListener completionListener) {
        completionListeners.remove(completionListener);
    }

    @Override
    public boolean needsVerification() {
        return needsVerificationFlag;
    }

    @Override
    public Single<VerifyPhoneNumberResponse> verifyPhoneNumber(String code) {
        // No scheduler is set here, so the side effects and listener calls run on the thread where
        // the API Single emits.
        return api.verifyPhoneNumber(code)
                .doOnSuccess(this::onVerifySuccess)
                .doOnError(this::onVerifyFailure);
    }

    @Override
    public Single<String> resendVerificationCode() {
        return Single.create(this::resendCode)
                .subscribeOn(Schedulers.io());
    }

    public interface VerifyListener {
        void onVerified();

        void onError(Throwable t);
    }

    public interface CompletionListener {
        void onComplete();
    }
}
