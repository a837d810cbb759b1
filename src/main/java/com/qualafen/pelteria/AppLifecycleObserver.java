/*
 * Writes each lifecycle transition (start, stop, resume, pause) to the remote logger and ties app
 * work to it. Start reloads coupons when a valid order exists, and stop clears the saved signup
 * form. Resume marks the app state started; with a valid order it also refetches the user and, if
 * data sharing is enabled, the subsidy data. Pause marks the state not started and closes the user
 * fetch. The only mutable state is the subscription field, which resume replaces and pause closes.
 */
package com.qualafen.pelteria;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import analytics.AnalyticsTracker;
import com.qualafen.pelteria.data.api.model.rest.response.user.RestUserResponse;
import app.coupons2.CouponManager;
import io.reactivex.rxjava3.disposables.Disposable;
import app.common.pair.AnalyticsEvent;
import app.sharedpreferences.SharedPreferencesManager;
import app.logging.RemoteLogger;
import app.password.validation.DisposableUtils2;
import app.subsidy.SubsidyPresenter;
import app.user.UserRepository;
import app.order.session.SessionManager;

public class AppLifecycleObserver implements LifecycleObserver {

    private final Context context;
    private final SessionManager userSessionStore;
    private final SubsidyPresenter subsidyPresenter;

    private final CouponManager couponManager;

    private final AnalyticsTracker analyticsTracker;

    private final UserRepository userRepository;
    private final session.SessionManager appState;
    private final SharedPreferencesManager preferencesStore;
    private final RemoteLogger remoteLogger;
    /**
     * Holds the latest user fetch from onAppResumed. It is null until the first resume that finds
     * a valid order.
     */
    private Disposable subscription;

    public AppLifecycleObserver(Context context,
                                SessionManager userSessionStore,
                                SubsidyPresenter subsidyPresenter,
                                CouponManager couponManager,
                                AnalyticsTracker analyticsTracker,
                                UserRepository userRepository,
                                session.SessionManager appState,
                                SharedPreferencesManager preferencesStore,
                                RemoteLogger remoteLogger) {
        this.context = context;
        this.userSessionStore = userSessionStore;
        this.subsidyPresenter = subsidyPresenter;
        this.couponManager = couponManager;
        this.analyticsTracker = analyticsTracker;
        this.userRepository = userRepository;
        this.appState = appState;
        this.preferencesStore = preferencesStore;
        this.remoteLogger = remoteLogger;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppStarted() {
        // Coupons are loaded on start only with a valid order; the false argument is passed to
        // load unchanged.
        if(userSessionStore.hasValidOrder()) {
            couponManager.load(false);
        }
        remoteLogger.logInfoMessage("app_state_changed", new AnalyticsEvent("app_state_changed", "on_start"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppStopped() {
        // Runs on every stop, so signup form details left in preferences do not survive the app
        // going to the background.
        preferencesStore.clearSignupFormDetails();
        remoteLogger.logInfoMessage("app_state_changed", new AnalyticsEvent("app_state_changed", "on_stop"));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppResumed() {
        remoteLogger.logInfoMessage("app_state_changed", new AnalyticsEvent("app_state_changed", "on_resume"));
        // Set before the order check, so the started flag is true after any resume, even when
        // nothing is fetched.
        appState.setStarted(true);

        if (userSessionStore.hasValidOrder()) {
            // The previous subscription, null on the first resume, is passed here before the field
            // is overwritten, so its reference is not lost.
            DisposableUtils2.closeQuietly(subscription);
            // The method reference takes the user and the throwable as one two-argument callback,
            // and the returned Disposable is kept for pause to close.
            subscription = userRepository.fetchUser().subscribe(AppLifecycleObserver::handleUserResponse);

            // Subsidy data is fetched only when both the order check and the data-sharing flag
            // pass.
            if (appState.getDataSharingEnabled()) {
                subsidyPresenter.fetch();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppPaused() {
        remoteLogger.logInfoMessage("app_state_changed", new AnalyticsEvent("app_state_changed", "on_pause"));
        // Cleared before the fetch is closed, mirroring the resume order in reverse.
        appState.setStarted(false);
        DisposableUtils2.closeQuietly(subscription);
    }

    /**
     * Its two parameters let it serve as the single callback to subscribe, receiving either the
     * user or the error.
     */
    private static void handleUserResponse(RestUserResponse user,
                                           Throwable throwable) throws Exception {
        // Response and error are ignored.
    }
}
