/*
 * Drives the phone number screen. It reads the number from the session and shows whether it is
 * missing, unverified or verified, and it sends updates and verification requests through the
 * repository and the verifier. Each network call shows progress, observes its result on the
 * Android main thread and stores its Disposable, so disposeRequests can cancel all pending calls
 * together. phoneNumber stays null until loadPhoneNumber or a completed delete runs updateView, so
 * updatePhoneNumber treats an earlier empty input as missing rather than cleared.
 * onPhoneNumberChanged has to receive edits before updatePhoneNumber for the add-number analytics
 * event to fire.
 */
package phonenumber;

import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import android.content.res.Resources;
import android.text.SpannableString;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.error.PhoneNumberExistsGraphQLError;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;

import javax.inject.Inject;

import error.ErrorMessageResolver;
import allalor.BasePresenter;
import phoneverify.PhoneVerifier;
import app.order.session.SessionManager;
import tracking2.AnalyticsTracker;
import app.user.UserRepository;
import app.password.validation.DisposableUtils2;
import app.password.validation.PhoneValidator;

import static app.password.validation.StringUtils.isEmpty;

/**
 * Provides the presenter implementation for keeping the phone number updated.
 *
 */
public class PhoneNumberPresenterImpl extends BasePresenter implements PhoneNumberPresenter {

    private final PhoneNumberView view;
    private final Resources resources;
    private final SessionManager userSession;
    private final UserRepository userService;
    private final PhoneVerifier verifier;
    private final ErrorMessageResolver errorMapper;
    private final AnalyticsTracker analytics;
    /**
     * Holds the last number updateView read from the session. Null or empty means the user has
     * none, and this picks between the show-add branch and the missing-number branch in
     * updatePhoneNumber.
     */
    private String phoneNumber;
    /**
     * Set by onPhoneNumberChanged. A successful update logs the extra Add analytics event only
     * when this is true.
     */
    private boolean phoneAdded = false;
    /**
     * There is one handle per request kind. A new call of the same kind overwrites its field, so
     * disposeRequests cancels only the latest request of each kind.
     */
    private Disposable updateDisposable;
    private Disposable resendDisposable;
    private Disposable verifyDisposable;

    @Inject
    public PhoneNumberPresenterImpl(PhoneNumberView view, ErrorMessageResolver errorMapper,
                                    Resources resources, SessionManager userSession,
                                    UserRepository userService, PhoneVerifier verifier,
                                    AnalyticsTracker analytics) {
        super(view, errorMapper, resources);
        this.view = view;
        this.resources = resources;
        this.userSession = userSession;
        this.userService = userService;
        this.verifier = verifier;
        this.errorMapper = errorMapper;
        this.analytics = analytics;
    }

    /**
     * @see PhoneNumberPresenter#updatePhoneNumber(String)
     */
    @Override
    public void updatePhoneNumber(String newNumber) {
        // Checks run in this order: clearing an existing number shows the add button, empty input
        // with no stored number is reported as missing, and non-empty input that fails
        // PhoneValidator is reported as invalid. None of these cases reach the repository.
        if (isEmpty(newNumber) && !isEmpty(phoneNumber)) {
            showAddPhoneNumber();
            return;
        } else if (isEmpty(newNumber)) {
            view.showDetails(resources.getString(R.string.error_invalid_phone_number_title),
                    resources.getString(R.string.error_missing_phone_number));
            return;
        } else if (!PhoneValidator.isValidPhoneNumber(newNumber)) {
            view.showDetails(resources.getString(R.string.error_invalid_phone_number_title),
                    resources.getString(R.string.error_invalid_phone_number));
            return;
        }

        view.showProgress();
        // Only non-empty, valid numbers get here. Success logs analytics and closes the screen;
        // failure keeps the screen open and shows an error dialog.
        updateDisposable = userService.updatePhoneNumber(newNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RestUserResponse>() {
                    @Override
                    public void onSuccess(RestUserResponse response) {
                        analytics.broadcastProperty("Profile", "Update Profile");
                        if (phoneAdded) {
                            analytics.broadcastScreenEvent(
                                    "Profile",
                                    "UpdateNumber",
                                    "Add");
                        }
                        view.hideProgress();
                        view.close();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();

                        // A duplicate-number error shows its own message as it is; the error
                        // resolver turns every other failure into user text.
                        if (e instanceof PhoneNumberExistsGraphQLError) {
                            view.showDetails(resources.getString(R.string.error_user_update), e.getMessage());

                        } else {
                            view.showDetails(resources.getString(R.string.error_user_update),
                                    errorMapper.toUserMessage(e));
                        }

                    }
                });

    }

    @Override
    public void close(){
        view.close();
    }

    @Override
    public void deletePhoneNumber() {
        showProgress();
        // The request here fetches the current user. On success, phoneNumber is cleared and
        // updateView fills it again from the session. The handle is kept in resendDisposable, so
        // disposeRequests also cancels this call.
        resendDisposable = userService.fetchCurrentUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RestUserResponse>() {
                    @Override
                    public void onSuccess(RestUserResponse response) {
                        hideProgress();
                        phoneNumber = null;
                        updateView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        view.showError(errorMapper.toUserMessage(e));
                    }
                });
    }

    @Override
    public void disposeRequests() {
        DisposableUtils2.closeAll(updateDisposable, resendDisposable, verifyDisposable);
    }

    @Override
    public void loadPhoneNumber() {
        analytics.trackScreen(resources.getString(R.string.analytics_screen_profile_phone_number));
        view.setTitle(resources.getString(R.string.phone_number_title));
        updateView();
    }

    @Override
    public void showAddPhoneNumber() {
        view.showAddPhoneNumberButton();
    }

    @Override
    public void onPhoneNumberChanged(String newPhoneNumber) {
        // Example: a stored null and new text "555" give true; a stored "555" and new text "556"
        // give false, and so does any empty new text.
        phoneAdded = isEmpty(phoneNumber) && !isEmpty(newPhoneNumber);
    }

    /**
     * @see PhoneNumberPresenter#sendVerificationCode()
     */
    @Override
    public void sendVerificationCode() {
        view.showProgress();
        // Failure is logged through Timber and shown as a generic could-not-send dialog. Success
        // shows a dialog whose message includes the session's customer address.
        verifyDisposable = verifier.sendVerificationCode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        view.hideProgress();
                        view.showShareDialog(resources.getString(R.string.success_title),
                                resources.getString(R.string.verification_sms_success_message,
                                        userSession.getCustomerAddress()), true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        view.hideProgress();

                        view.showDetails(resources.getString(R.string.error_title),
                                resources.getString(R.string.verification_failed_to_send));
                    }
                });
    }

    /**
     * Update the phone number view with the current customer data
     */
    private void updateView() {
        // The session is the source here: each call reloads phoneNumber from it and overwrites any
        // value set before.
        phoneNumber = userSession.getCustomerAddress();
        view.setPhoneNumber(phoneNumber);

        if (isEmpty(phoneNumber)) {
            view.showStatus(resources.getString(R.string.add_phone_number));
            view.showPhoneRequiredError();

        } else if (verifier.needsVerification()) {
            String verificationMessage = resources.getString(R.string.unverified_phone_number);
            String resendPhoneText = resources.getString(R.string.resend_text_phone_number);
            String unverifiedPhoneMessage = String.format("%s %s", verificationMessage,
                    resendPhoneText);
            // The highlight covers the appended resend text. With a 10-character verification
            // message and a 6-character resend text, the joined string is 17 long, so start is 11
            // and end is 17.
            int start = unverifiedPhoneMessage.length() - resendPhoneText.length();
            int end = unverifiedPhoneMessage.length();

            view.showSpannableMessage(SpannableString.valueOf(unverifiedPhoneMessage), start, end);
            view.showVerifiedState();

        } else {
            view.showStatus(resources.getString(R.string.verified_phone_number));
            view.showVerifiedState();
        }
    }
}
