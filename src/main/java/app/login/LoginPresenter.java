/*
 * Runs the login screen's logic. It checks input, sends a GraphQL create-session request, and on
 * success writes the user's session, tokenization key and feature flags before opening the home
 * screen; it also requests a password reset by email. Each network call is kept in a field, so a
 * repeat submission cancels the earlier one and cancelRequests can stop both. Progress is shown
 * just before a request starts and hidden in every callback. Errors go through the inherited
 * handleError, except that rejected credentials get a fixed message.
 */
package app.login;

import android.content.res.Resources;

import app.common.pair.AnalyticsEvent;
import app.analytics2.EcommerceAnalytics;
import app.api.service.AuthApiClient;
import app.coupons2.CouponManager;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.password.validation.CollectionUtils;
import app.password.validation.DisposableUtils;
import app.password.validation.PhoneValidator;
import app.password.validation.StringUtils;
import app.sharedpreferences.SharedPreferencesManager;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.graph_ql.callback.GraphQLCallback;
import com.qualafen.pelteria.data.api.graph_ql.function.create_session.CreateSessionFunction;
import com.qualafen.pelteria.data.api.graph_ql.operation.create_session.CreateSessionOperation;
import com.qualafen.pelteria.data.api.graph_ql.service.create_session.CreateSessionGraphQLService;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_session.CreateSessionRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_session.CreateSessionVariablesRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.BaseGraphQLResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_session.CreateSessionResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_session.CreateSessionResponseWrapper;
import com.qualafen.pelteria.data.api.model.graph_ql.response.create_session.GraphQLSessionResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLOperationErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.error.GraphQLProtocolErrorResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.user.GraphQLFeatureFlags;
import com.qualafen.pelteria.data.api.model.graph_ql.response.user.GraphQLRewardsPhoneNumberResponse;
import com.qualafen.pelteria.data.api.model.graph_ql.response.user.GraphQLUserResponse;
import com.qualafen.pelteria.data.api.model.rest.request.DeviceRequest;
import device.info.DeviceInfoProvider;
import error.ErrorMessageResolver;
import allalor.BasePresenter;
import phoneverify.PhoneVerifier;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tracking2.AnalyticsTracker;

import java.util.List;

/**
 * Login-specific implementation.
 */
public class LoginPresenter extends BasePresenter implements LoginView {

    /**
     * Same object handed to BasePresenter, held here as LoginNavigator so navigateToHome and
     * showPasswordResetSent can be called.
     */
    private final LoginNavigator view;
    private final AuthApiClient authService;
    private final AnalyticsTracker analyticsTracker;
    private final CouponManager couponManager;
    /**
     * Order-session manager from app.order.session; it receives the user's identity and token
     * through createOrder.
     */
    private final SessionManager userSession;
    private final RemoteLogger remoteLogger;
    private final PhoneVerifier phoneVerifier;
    private final Resources resources;
    private final ErrorMessageResolver errorMessageResolver;
    private final CreateSessionGraphQLService createSessionService;
    /**
     * Manager from the session package, distinct from userSession; it stores the tokenization key
     * and the merged feature flags.
     */
    private final session.SessionManager sessionPreferences;
    /**
     * Read only for the locally forced flag overrides in handleLoginSuccess.
     */
    private final SharedPreferencesManager featureFlagStore;
    private final DeviceInfoProvider deviceInfo;
    private final EcommerceAnalytics ecommerceAnalytics;

    /**
     * Latest create-session call, held so it can be cancelled by the next login or by
     * cancelRequests.
     */
    private Call<BaseGraphQLResponse<CreateSessionResponseWrapper>> loginCall;
    /**
     * Same role for the password-reset call, replaced on each forgotPassword with a valid email.
     */
    private Call<Void> forgotPasswordCall;

    public LoginPresenter(final LoginNavigator view, final AuthApiClient authService,
                          final CreateSessionGraphQLService createSessionService,
                          final AnalyticsTracker analyticsTracker,
                          final ErrorMessageResolver errorMessageResolver,
                          final CouponManager couponManager, final SessionManager userSession,
                          final RemoteLogger remoteLogger, final PhoneVerifier phoneVerifier,
                          final Resources resources, final session.SessionManager sessionPreferences,
                          final SharedPreferencesManager featureFlagStore,
                          final DeviceInfoProvider deviceInfo,
                          final EcommerceAnalytics ecommerceAnalytics) {
        // view, errorMessageResolver and resources are also handed to BasePresenter.
        super(view, errorMessageResolver, resources);
        this.view = view;
        this.authService = authService;
        this.createSessionService = createSessionService;
        this.analyticsTracker = analyticsTracker;
        this.couponManager = couponManager;
        this.userSession = userSession;
        this.remoteLogger = remoteLogger;
        this.phoneVerifier = phoneVerifier;
        this.errorMessageResolver = errorMessageResolver;
        this.resources = resources;
        this.sessionPreferences = sessionPreferences;
        this.featureFlagStore = featureFlagStore;
        this.deviceInfo = deviceInfo;
        this.ecommerceAnalytics = ecommerceAnalytics;
    }

    @Override
    public void cancelRequests() {
        // Cancels both held calls. The failure callbacks below see isCanceled() and then skip
        // handleError, though a login failure is still logged.
        DisposableUtils.cancelAll(
                loginCall,
                forgotPasswordCall
        );
    }

    @Override
    public void login(final String username, final String password) {
        // The username is checked first, so with both fields empty only the email_empty message
        // appears. Neither early return starts a request or shows progress.
        if (StringUtils.isEmpty(username)) {
            view.showError(resources.getString(R.string.email_empty));
            return;
        }

        if (StringUtils.isEmpty(password)) {
            view.showError(resources.getString(R.string.password_empty));
            return;
        }

        // Shown only after validation passes, so the early returns leave no progress indicator to
        // hide.
        showProgress();
        analyticsTracker.broadcastProperty("Auth", "LoginSubmit");
        final DeviceRequest deviceRequest = new DeviceRequest(deviceInfo.getDeviceId(), deviceInfo.getDeviceModel(), deviceInfo.getOsVersion());

        // Cancels a still-active earlier login before loginCall is overwritten; otherwise that
        // call would lose its only reference here, and its callbacks could still show errors or
        // navigate.
        DisposableUtils.cancelIfActive(loginCall);
        CreateSessionRequest request = new CreateSessionRequest(username, password, deviceRequest);
        // The request is one GraphQL create-session operation whose variables wrap the username,
        // password, and the device id, model and OS version.
        GraphQLRequest graphQLRequest = new GraphQLRequest.Builder(new CreateSessionOperation())
                .addFunction(new CreateSessionFunction())
                .setVariables(new CreateSessionVariablesRequest(request))
                .build();
        loginCall = createSessionService.createSession(graphQLRequest, new GraphQLCallback<CreateSessionResponseWrapper>() {
            @Override
            public void onProtocolErrors(List<GraphQLProtocolErrorResponse> protocolErrors) {
                hideProgress();
                // Only the first protocol error is shown, and the failure is logged only then;
                // when the list is reported empty, progress is hidden and nothing else happens.
                if (!CollectionUtils.isEmpty(protocolErrors)) {
                    handleError(protocolErrors.get(0));
                    remoteLogger.logErrorMessage("user_login", new AnalyticsEvent("login_attempt_result", "failure"));
                }
            }

            @Override
            public void handleFailure(Call<BaseGraphQLResponse<CreateSessionResponseWrapper>> call, Throwable t) {
                hideProgress();
                // A cancelled call gets no error message, but the failure event below is logged
                // either way.
                if (!call.isCanceled()) {
                    handleError(t);
                }
                remoteLogger.logErrorMessage("user_login", new AnalyticsEvent("login_attempt_result", "failure"));
            }

            @Override
            public void onSuccess(final CreateSessionResponseWrapper responseWrapper) {
                hideProgress();
                // Each level of the response may be null. A session wins over an error; when both
                // are null, progress is hidden and nothing else happens, not even a log entry.
                CreateSessionResponse response = responseWrapper != null ? responseWrapper.getCreateSession() : null;
                GraphQLSessionResponse session = response != null ? response.getSession() : null;
                GraphQLOperationErrorResponse error = response != null ? response.getError() : null;
                if (session != null) {
                    handleLoginSuccess(session);
                } else if (error != null) {
                    handleLoginError(error);
                }
            }
        });

    }

    @Override
    public void forgotPassword(final String email) {
        // An email rejected by PhoneValidator.isValidEmail shows an error and sends nothing.
        if (!PhoneValidator.isValidEmail(email)) {
            view.showError(resources.getString(R.string.error_not_authorized_invalid_email));
        } else {
            showProgress();
            analyticsTracker.broadcastProperty("Auth", "Forgot Password");
            // Same cancel-then-replace step as in login, applied to the reset call.
            DisposableUtils.cancelIfActive(forgotPasswordCall);
            forgotPasswordCall = authService.requestPasswordReset(email, new Callback<Void>() {
                @Override
                public void onFailure(final Call<Void> call, final Throwable t) {
                    if (!call.isCanceled()) {
                        handleError(t);
                    }
                    hideProgress();
                }

                // Retrofit calls onResponse for every HTTP reply, whatever its status; only
                // transport failures and cancellation reach onFailure.
                @Override
                public void onResponse(final Call<Void> call,
                                       final Response<Void> response) {
                    hideProgress();
                    analyticsTracker.trackScreen(resources.getString(R.string.analytics_screen_forgot_password));
                    view.showPasswordResetSent();
                }
            });
        }
    }

    private void handleLoginError(GraphQLOperationErrorResponse error) {
        // A reply that errorMessageResolver marks as unauthorized gets the fixed wrong-credentials
        // text; any other operation error goes to the shared handler. The failure event is logged
        // in both cases.
        if (errorMessageResolver.isUnauthorized(error)) {
            view.showError(resources.getString(R.string.error_wrong_credentials));
        } else {
            handleError(error);
        }
        remoteLogger.logErrorMessage("user_login", new AnalyticsEvent("login_attempt_result", "failure"));
    }

    /**
     * Precondition: response.getUser() is non-null, because its fields are read directly. Steps
     * run in a fixed order: the tokenization key and flags are stored, the order session is
     * created, the login is logged and the user is passed to phoneVerifier, coupons are loaded,
     * and navigation comes last, after every store step has been called.
     */
    private void handleLoginSuccess(final GraphQLSessionResponse response) {
        ecommerceAnalytics.logLogin();
        GraphQLUserResponse user = response.getUser();
        final long userId = user.getId();
        final String token = response.getToken();
        final String firstName = user.getFirstName();
        final String phone = user.getPhoneNumber() != null ? user.getPhoneNumber().getDigits() : null;
        final String email = user.getEmail();
        final String lastName = user.getLastName();
        final String zipCode = user.getReferralCode();
        GraphQLRewardsPhoneNumberResponse rewardsPhoneNumber = user.getRewardsPhoneNumberResponse();
        // Null when the user has no rewards phone number; createOrder receives this value.
        String rewardsPhoneNumberString = rewardsPhoneNumber != null ? rewardsPhoneNumber.getDigits() : null;
        String sessionToken = user.getBraintreeTokenizationKey();
        sessionPreferences.setSessionToken(sessionToken);
        GraphQLFeatureFlags flags = user.getFeatureFlags();
        // With no flags in the response, updateFlags is not called at all.
        if (flags != null) {
            // A locally forced flag stays on whatever the server sends
            boolean rewards = featureFlagStore.isRewardsForcedEnabled() || flags.getRewardsEnabled();
            boolean referrals = featureFlagStore.isReferralsForcedEnabled() || flags.getReferralsEnabled();
            boolean nearbyPopups = featureFlagStore.isNearbyPopupsForcedEnabled() || flags.getNearbyPopupsEnabled();
            boolean subsidies = featureFlagStore.isSubsidiesForcedEnabled() || flags.getSubsidyEnabled();
            // Example: referrals forced locally and off on the server gives true; not forced and
            // on from the server gives true; the result is false only when both are false.
            sessionPreferences.updateFlags(rewards, referrals, nearbyPopups, subsidies);
        }
        userSession.createOrder(userId,
                email, firstName, lastName, token, rewardsPhoneNumberString, user.getUuid(), zipCode, true);

        remoteLogger.logInfoMessage("user_login", new AnalyticsEvent("login_attempt_result", "success"));
        phoneVerifier.updateFromUser(user);

        couponManager.load(true);
        view.navigateToHome();
    }

    @Override
    public void trackScreen() {
        // Screen name comes from the analytics_screen_log_in string resource.
        analyticsTracker.trackScreen(resources.getString(R.string.analytics_screen_log_in));
    }
}
