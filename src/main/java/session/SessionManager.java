/*
 * Starts a server session through a GraphQL call and reports the outcome to registered callbacks.
 * It listens to the order-level app.order.session.SessionManager. Order changes and refreshSession
 * start a session only when a valid order exists, setStarted(true) has been called and no request
 * is in flight. Each start restarts a thirty-minute timer whose expiry calls refreshSession again,
 * so sessions renew while those conditions hold. Four feature flags are mirrored to
 * SharedPreferencesManager and cleared on reset.
 */
package session;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Call;
import android.os.CountDownTimer;

import com.onesignal.OneSignal;
import com.qualafen.pelteria.data.api.graph_ql.function.start_session.StartSessionFunction;
import com.qualafen.pelteria.data.api.graph_ql.operation.start_session.StartSessionOperation;
import com.qualafen.pelteria.data.api.graph_ql.service.start_session.StartSessionGraphQLService;
import com.qualafen.pelteria.data.api.model.graph_ql.request.GraphQLRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.start_session.StartSessionRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.start_session.StartSessionVariablesRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.response.get_user.GetUserResponseWrapper;

import app.api.service.StartSessionHelper;
import app.password.validation.DisposableUtils;
import app.sharedpreferences.SharedPreferencesManager;
import app.validation.ResponseValidator;
import device.info.DeviceInfoProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * Manages the session.
 */
public class SessionManager implements app.order.session.SessionManager.ResetListener, app.order.session.SessionManager.SessionListener {

    private final StartSessionHelper startSessionHelper;
    /**
     * Order-level session source: its hasValidOrder() gates every session start, and it calls back
     * into onChanged and onReset.
     */
    private final app.order.session.SessionManager appLifecycle;
    private final ResponseValidator userRepository;
    private final SharedPreferencesManager preferences;
    private final StartSessionGraphQLService startSessionService;
    private final DeviceInfoProvider deviceIdSource;
    /**
     * Each flag mirrors a preference: alertsEnabled the rewards flag, marketingEnabled referrals,
     * analyticsEnabled nearby popups and dataSharingEnabled subsidy.
     */
    private boolean alertsEnabled;
    private boolean marketingEnabled;
    private boolean analyticsEnabled;
    private boolean dataSharingEnabled;
    /**
     * Set through setStarted; while it is false, refreshSession never starts a session.
     */
    private boolean started = false;

    private CountDownTimer sessionTimer;
    private Call subscription;
    private String sessionToken;

    private Set<SessionListener> sessionListeners = new HashSet<>();
    /**
     * HashSet drops duplicate registrations and iterates in no fixed order, so callbacks are not
     * notified in registration order.
     */
    private Set<SessionCallback> sessionCallbacks = new HashSet<>();
    /**
     * This flag is set in startSession and cleared in onUserLoaded or onSessionError. While it is set,
     * refreshSession does nothing.
     */
    private boolean sessionRequestInFlight = false;

    public interface SessionListener {
    }

    public interface SessionCallback {

        void onReady();

        void onError(boolean status, Throwable throwable);
    }

    public SessionManager(StartSessionHelper startSessionHelper,
                          app.order.session.SessionManager appLifecycle,
                          ResponseValidator userRepository,
                          SharedPreferencesManager preferences,
                          StartSessionGraphQLService startSessionService,
                          DeviceInfoProvider deviceIdSource) {

        this.startSessionHelper = startSessionHelper;
        this.appLifecycle = appLifecycle;
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.startSessionService = startSessionService;
        this.deviceIdSource = deviceIdSource;

        // Registering in the constructor means the order-level manager holds a reference to this
        // object from creation on.
        appLifecycle.addListener(this);
        appLifecycle.addResetListener(this);

        // the session is started again every thirty minutes
        final int thirtyMinutes = 30 * 60000;
        // Interval and total are both thirty minutes, so only onFinish matters and it fires once
        // per start; startSession re-arms the timer.
        sessionTimer = new CountDownTimer(thirtyMinutes, thirtyMinutes) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Goes through refreshSession rather than startSession, so an expired timer starts
                // nothing if the order became invalid, started was cleared or a request is
                // pending.
                refreshSession();
            }
        };

        // Loaded from preferences at construction, so values saved by onReset or updateFlags carry
        // over to a new instance.
        alertsEnabled = preferences.isRewardsEnabled();
        marketingEnabled = preferences.isReferralsEnabled();
        analyticsEnabled = preferences.isNearbyPopupsEnabled();
        dataSharingEnabled = preferences.isSubsidyEnabled();
    }

    private void onUserLoaded(GetUserResponseWrapper responseWrapper) throws Exception {
        // Clearing the flag before notifying lets a callback call refreshSession and start another
        // session.
        sessionRequestInFlight = false;
        notifyReady();
    }

    private void onSessionError(Throwable throwable) throws Exception {
        sessionRequestInFlight = false;
        // This path always reports status true along with the throwable.
        notifyError(true, throwable);
    }

    private void notifyError(boolean status, Throwable throwable) {
        for (SessionCallback callback : sessionCallbacks) {
            // A null callback added through addCallback is skipped instead of throwing.
            if (callback != null) {
                callback.onError(status, throwable);
            }
        }
    }

    private void notifyReady() {
        for (SessionCallback callback : sessionCallbacks) {
            if (callback != null) {
                callback.onReady();
            }
        }
    }

    private void startSession() {
        DisposableUtils.cancelIfActive(subscription);
        // Cancelling and then starting resets the thirty-minute countdown, so renewals count from
        // the latest start attempt, even when no request is sent below.
        sessionTimer.cancel();
        sessionTimer.start();

        String deviceId = deviceIdSource.getDeviceId();

        // Requires OneSignal device state that is subscribed. Otherwise both ids stay null, no
        // request is made, the in-flight flag stays false and no callback is notified.
        final boolean hasFirebaseCredentials = OneSignal.getDeviceState() != null && OneSignal.getDeviceState().isSubscribed();
        final String firebasePlayerId = hasFirebaseCredentials ? OneSignal.getDeviceState().getUserId() : null;
        final String firebasePushToken = hasFirebaseCredentials ? OneSignal.getDeviceState().getPushToken() : null;

        if (firebasePushToken != null && firebasePlayerId != null) {
            // Set before subscribing, so refreshSession calls made during the request, timer
            // expiry included, are ignored until onUserLoaded or onSessionError clears it.
            sessionRequestInFlight = true;

            final GraphQLRequest startSessionRequest = new GraphQLRequest.Builder(new StartSessionOperation())
                    .setVariables(new StartSessionVariablesRequest(new StartSessionRequest(firebasePushToken, firebasePlayerId, deviceId)))
                    .addFunction(new StartSessionFunction())
                    .build();

            // Network work runs on the io scheduler and results arrive on the Android main thread,
            // so the flag is cleared and callbacks run on the main thread.
            startSessionService.startSession(startSessionRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onUserLoaded, this::onSessionError);
        }
    }

    public void addListener(SessionListener listener) {
        sessionListeners.add(listener);
    }

    public void addCallback(SessionCallback callback) {
        sessionCallbacks.add(callback);
        // notifyReady notifies every registered callback, so earlier callbacks get onReady again
        // each time one is added, whether or not a session request has finished.
        notifyReady();
    }

    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public void onReset() {
        alertsEnabled = false;
        marketingEnabled = false;
        analyticsEnabled = false;
        dataSharingEnabled = false;
        // Clears the token and all four flags in memory and in preferences, so a later
        // construction also starts with the flags off.
        sessionToken = null;

        preferences.setRewardsEnabled(alertsEnabled);
        preferences.setReferralsEnabled(marketingEnabled);
        preferences.setNearbyPopupsEnabled(analyticsEnabled);
        preferences.setSubsidyEnabled(dataSharingEnabled);
    }

    public boolean getMarketingEnabled() {
        return marketingEnabled;
    }

    public boolean getAlertsEnabled() {
        return alertsEnabled;
    }

    public boolean getDataSharingEnabled() {
        return dataSharingEnabled;
    }

    @Override
    public void onChanged(boolean hasValidOrder) {
        // Reads the current hasValidOrder from the order-level manager, not the passed value,
        // before refreshing.
        if (appLifecycle.hasValidOrder()) {
            refreshSession();
        }
    }

    public void setStarted(boolean started) {
        this.started = started;
        refreshSession();
    }

    public void refreshSession() {
        // All three conditions must hold; for example, with a valid order and started true but a
        // request pending, the call does nothing.
        if (appLifecycle.hasValidOrder() && started && !sessionRequestInFlight) {
            startSession();
        }
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void updateFlags(Boolean alertsEnabled, Boolean marketingEnabled, Boolean analyticsEnabled,
                            Boolean dataSharingEnabled) {

        // Each flag is OR'd with its stored preference, so a flag already true in preferences
        // stays true. For example, passing false for alertsEnabled while the rewards preference is
        // true leaves alertsEnabled true; only onReset turns flags off. Arguments are unboxed, so
        // none may be null.
        this.dataSharingEnabled = dataSharingEnabled || preferences.isSubsidyEnabled();
        this.alertsEnabled = alertsEnabled || preferences.isRewardsEnabled();
        this.analyticsEnabled = analyticsEnabled || preferences.isNearbyPopupsEnabled();
        this.marketingEnabled = marketingEnabled || preferences.isReferralsEnabled();

        boolean updatedAlertsEnabled = alertsEnabled || preferences.isRewardsEnabled();
        boolean updatedMarketingEnabled = marketingEnabled || preferences.isReferralsEnabled();
        boolean updatedAnalyticsEnabled = analyticsEnabled || preferences.isNearbyPopupsEnabled();
        boolean updatedDataSharingEnabled = dataSharingEnabled || preferences.isSubsidyEnabled();
        // Both blocks read preferences before any write, so the values stored here equal the
        // fields just assigned.
        preferences.setRewardsEnabled(updatedAlertsEnabled);
        preferences.setReferralsEnabled(updatedMarketingEnabled);
        preferences.setNearbyPopupsEnabled(updatedAnalyticsEnabled);
        preferences.setSubsidyEnabled(updatedDataSharingEnabled);
    }

    public void removeListener(SessionListener listener) {
        sessionListeners.remove(listener);
    }

    public void removeCallback(SessionCallback callback) {
        sessionCallbacks.remove(callback);
    }
}
