/*
 * Runs the email part of the profile. loadEmail fills the view with the stored address and a
 * status line. updateEmail validates the input and sends it through UserRepository.
 * resendVerificationEmail asks the PhoneVerifier to send a new code. Both requests are RxJava
 * Singles observed on the Android main thread, and each keeps its Disposable in its own field, so
 * a repeat call replaces only its own handle. dispose passes both handles on for closing, which
 * keeps late callbacks away from a view that is gone.
 */
package app.profile;

import android.content.res.Resources;
import android.text.SpannableString;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.error.EmailExistsGraphQLError;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;

import app.order.session.SessionManager;
import app.password.validation.DisposableUtils2;
import app.password.validation.PhoneValidator;
import app.password.validation.StringUtils;
import app.user.UserRepository;
import error.ErrorMessageResolver;
import allalor.BasePresenter;
import phoneverify.PhoneVerifier;
import tracking2.AnalyticsTracker;

public class EmailPresenterImpl extends BasePresenter implements EmailPresenter {

    private final EmailView view;
    private final UserRepository userApi;
    private final SessionManager userSession;
    private final Resources resources;
    private io.reactivex.rxjava3.disposables.Disposable updateDisposable;
    private final PhoneVerifier emailVerifier;
    private io.reactivex.rxjava3.disposables.Disposable resendDisposable;
    private final ErrorMessageResolver errorMessageResolver;
    private final AnalyticsTracker analyticsTracker;

    public EmailPresenterImpl(EmailView view, ErrorMessageResolver errorMessageResolver, Resources resources, SessionManager userSession, UserRepository userApi, PhoneVerifier emailVerifier, AnalyticsTracker analyticsTracker) {
        super(view, errorMessageResolver, resources);
        this.view = view;
        this.resources = resources;
        this.userSession = userSession;
        this.userApi = userApi;
        this.emailVerifier = emailVerifier;
        this.errorMessageResolver = errorMessageResolver;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void updateEmail(String email) {
        // Checks run in order. Empty input shows the enter-email message; otherwise a failed
        // PhoneValidator.isValidEmail shows the invalid-email message. In both cases no request
        // starts and no progress indicator appears.
        if (StringUtils.isEmpty(email)) {
            view.showDetails(resources.getString(R.string.error_invalid_email_title), resources.getString(R.string.error_enter_email));
            return;
        }
        if (!PhoneValidator.isValidEmail(email)) {
            view.showDetails(resources.getString(R.string.error_invalid_email_title), resources.getString(R.string.error_invalid_email));
            return;
        }
        // Progress is shown only once input passes validation, and both callbacks below hide it
        // again, so every path that shows it also clears it.
        view.showProgress();
        // This is reassigned on every call, so a previous request is disposed before its handle is
        // replaced.
        if (updateDisposable != null) {
            updateDisposable.dispose();
        }
        // The response is observed on the main thread because both callbacks touch the view
        // directly.
        updateDisposable = userApi.updateEmail(email)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<RestUserResponse>() {
                    @Override
                    public void onSuccess(RestUserResponse response) {
                        // The analytics event fires first. The view then shows the address
                        // returned in the response, not the text that was typed, and closes.
                        analyticsTracker.broadcastProperty("Profile", "Update Profile");
                        view.hideProgress();
                        view.showEmailValidation(response.getEmail());
                        view.close();
                    }

                    @Override
                    public void onError(Throwable ex) {
                        view.hideProgress();
                        // EmailExistsGraphQLError gets its own title and description; any other
                        // failure is turned into user text by errorMessageResolver.
                        if(ex instanceof EmailExistsGraphQLError) {
                            view.showDetails(resources.getString(R.string.update_email_error_title), resources.getString(R.string.update_email_error_desc));
                        } else {
                            view.showError(errorMessageResolver.toUserMessage(ex));
                        }
                    }
                });
    }

    @Override
    public void close() {
        view.close();
    }

    @Override
    public void dispose() {
        // Both handles are passed to DisposableUtils2.closeAll. Either may still be null if its
        // request was never started.
        DisposableUtils2.closeAll(updateDisposable, resendDisposable);
    }

    @Override
    public void loadEmail() {
        analyticsTracker.trackScreen(resources.getString(R.string.analytics_screen_profile_email));
        view.setTitle(resources.getString(R.string.email_title));
        // The address comes from userSession.getCustomerPhone and is passed to the view even when
        // empty, before the status line is chosen.
        String email = userSession.getCustomerPhone();
        view.showEmailValidation(email);
        // Three outcomes. An empty address asks the user to add one. If
        // emailVerifier.isPhoneLocked is true, the status reads unverified with a resend link.
        // Otherwise the address shows as verified.
        if (StringUtils.isEmpty(email)) {
            view.showStatus(resources.getString(R.string.add_email_address));
        } else if (emailVerifier.isPhoneLocked()) {
            // Example: with unverified_email "Unverified" and resend_email "Resend", the text is
            // "Unverified Resend" (17 characters). The styled range is then 17 − 6 = 11 to 17,
            // covering only the resend part after the space.
            String text = String.format("%s %s", resources.getString(R.string.unverified_email), resources.getString(R.string.resend_email));
            view.setStyledStatus(SpannableString.valueOf(text),
                    text.length() - resources.getString(R.string.resend_email).length(),
                    text.length());
        } else {
            view.showStatus(resources.getString(R.string.verified_email));
        }
    }

    @Override
    public void resendVerificationEmail() {
        view.showProgress();
        // The old handle goes to DisposableUtils2.closeQuietly before being overwritten; on the
        // first resend it is still null.
        DisposableUtils2.closeQuietly(resendDisposable);
        resendDisposable = emailVerifier.resendVerificationCode()
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.hideProgress();
                        // The success message is filled with the address read from
                        // getCustomerPhone at the moment the callback runs, not the one read when
                        // the request started.
                        view.showShareDialog(resources.getString(R.string.success_title),
                                resources.getString(R.string.verification_email_success_message,
                                        userSession.getCustomerPhone()),
                                true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable goes to Timber.e first. The user sees only a fixed failure
                        // message, not the cause.
                        timber.log.Timber.e(throwable);
                        view.hideProgress();
                        view.showDetails(resources.getString(R.string.error_title),
                                resources.getString(R.string.verification_failed_to_send));
                    }
                });
    }
}
