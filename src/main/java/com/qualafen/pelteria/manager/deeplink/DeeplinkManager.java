/*
 * Reacts to Branch deep-link sessions: initSession registers onBranchData with Branch, which logs
 * the payload and any error, reads the link's channel and routes it. A "t" channel carries a token
 * that, for a user with a valid order, verifies the phone number and then refetches the user, and
 * otherwise opens signup. A "code" channel opens the WelteVex screen, but only for users without a
 * valid order. The Rx subscriptions started along the way share one CompositeDisposable, which
 * onAppPaused clears.
 */
package com.qualafen.pelteria.manager.deeplink;

import timber.log.Timber;
import android.content.Context;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;
import com.qualafen.pelteria.data.api.model.rest.response.verify_phone.VerifyPhoneNumberResponse;
import com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity;
import com.qualafen.pelteria.ui.signup.SignupActivity;

import deeplink.AppLifecycleObserver2;
import app.common.pair.AnalyticsEvent;
import app.logging.RemoteLogger;
import io.branch.referral.BranchError;
import phoneverify.PhoneVerifier;
import app.order.session.SessionManager;
import app.user.UserRepository;
import app.password.validation.BranchLinkUtils;
import app.password.validation.StringUtils;

import org.json.JSONObject;

public class DeeplinkManager implements AppLifecycleObserver2 {

    private final io.branch.referral.Branch branch;
    private final Context context;
    private final PhoneVerifier phoneVerificationService;
    private final UserRepository userService;
    private final RemoteLogger analytics;
    private final SessionManager session;
    /**
     * Holds the phone-verification and user-fetch subscriptions. clear() in onAppPaused disposes
     * them but leaves the container usable for later links.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public DeeplinkManager(Context context, io.branch.referral.Branch branch, SessionManager session, PhoneVerifier phoneVerificationService, UserRepository userService, RemoteLogger analytics) {
        this.context = context;
        this.branch = branch;
        this.session = session;
        this.phoneVerificationService = phoneVerificationService;
        this.userService = userService;
        this.analytics = analytics;
    }

    private void openWelteVex(String code) {
        // A user with a valid order is never sent to this screen, whether or not a code is
        // present.
        if (session.hasValidOrder()) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            analytics.logInfoMessage("deeplink_info", new AnalyticsEvent("branch_init_session", "Empty signup token"));
            return;
        }
        context.startActivity(WelteVexActivity.newIntent(context, code));
    }

    private void handleSignupToken(String token) {
        if (StringUtils.isEmpty(token)) {
            analytics.logInfoMessage("deeplink_info", new AnalyticsEvent("branch_init_session", "Empty signup token"));
            return;
        }
        if (session.hasValidOrder()) {
            // Verification and the follow-up user fetch are two separate subscriptions. fetchUser
            // runs only when verification succeeds, while logVerifyError receives either the
            // response or the error and logs only the error.
            disposables.add(phoneVerificationService.verifyPhoneNumber(token)
                    .doOnSuccess(this::fetchUser)
                    .subscribe(this::logVerifyError));
        } else {
            // Without a valid order the token is not verified here; it is passed on to the signup
            // screen instead.
            context.startActivity(SignupActivity.createBranchIntent(context, token));
        }
    }

    private void logUserError(RestUserResponse response, Throwable t) throws Exception {
        if (t != null) {
            analytics.logInfoMessage("deeplink_failure", new AnalyticsEvent("verify_phone_number_error_code", "Message: " + t.getMessage()));
        }
    }

    private void fetchUser(VerifyPhoneNumberResponse response) throws Exception {
        disposables.add(userService.fetchUser().subscribe(this::logUserError));
    }

    private void logVerifyError(VerifyPhoneNumberResponse response, Throwable t) throws Exception {
        if (t != null) {
            analytics.logInfoMessage("deeplink_failure", new AnalyticsEvent("verify_phone_number_error_code", "Message: " + t.getMessage()));
        }
    }

    private void onBranchData(JSONObject jsonObject, BranchError error) {
        Timber.e("branch: " + jsonObject);

        analytics.logInfoMessage("deeplink_info",
                new AnalyticsEvent("branch_init_session", "Branch callback received"),
                new AnalyticsEvent("branch_token_json", String.valueOf(jsonObject)));

        // A Branch error is logged but does not stop routing: the JSON is still inspected, and a
        // missing channel then ends the handling below.
        if (error != null) {
            analytics.logError("deeplink_failure", new Throwable("Branch deeplink error"),
                    new AnalyticsEvent("branch_error_code", error.getErrorCode()),
                    new AnalyticsEvent("branch_error_message", error.getMessage()));
        }

        String type = BranchLinkUtils.getChannel(jsonObject);
        if (type == null) {
            analytics.logInfoMessage("deeplink_info", new AnalyticsEvent("branch_init_session", "Missing or wrong branch param type"));
            return;
        }

        // Channels other than "t" and "code" are ignored without any log entry.
        switch (type) {
            case "t":
                handleSignupToken(BranchLinkUtils.getToken(jsonObject));
                break;
            case "code":
                openWelteVex(BranchLinkUtils.getCode(jsonObject));
                break;
            default:
                break;
        }
    }

    @Override
    public void initSession() {
        analytics.logInfoMessage("deeplink_info", new AnalyticsEvent("branch_init_session", "Initialize deeplink"));
        // Branch calls onBranchData back once it resolves the session, with either link data or an
        // error.
        branch.initSession(this::onBranchData);
    }

    @Override
    public void onAppPaused() {
        disposables.clear();
    }
}
