/*
 * Builds a fresh ContactSupportPresenterImpl on every get() call from eight injected providers.
 * The constructor and create only store the providers. None of them is resolved until get(), which
 * asks each one for its value in turn and passes the results straight into the presenter
 * constructor. Nothing here caches the presenter, so whether presenters share a view, managers or
 * trackers depends entirely on how each provider is bound.
 */
package app.account.support;

import android.content.res.Resources;

import accountoptions.AccountOptionsActions;

import app.analytics2.EcommerceAnalytics;
import app.order.session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;

import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import tracking2.AnalyticsTracker;

/**
 * Constructs ContactSupportPresenterImpl from eight providers.
 */
public final class EnrollmentManagerFactory implements Factory<ContactSupportPresenterImpl> {
    /**
     * Each field stays an unresolved Provider until get(). accountManager yields a SessionManager
     * and firebaseAnalyticsManager an EcommerceAnalytics, whatever their names suggest.
     */
    private final Provider<ContactSupportView> view;

    private final Provider<AccountOptionsActions> parentPresenter;

    private final Provider<SessionManager> accountManager;

    private final Provider<EnrollmentManager> enrollmentManager;

    private final Provider<SharedPreferencesManager> sharedPreferencesManager;

    private final Provider<Resources> resources;

    private final Provider<AnalyticsTracker> tracker;

    private final Provider<EcommerceAnalytics> firebaseAnalyticsManager;

    /**
     * Stores the providers without null checks, so a null provider fails with NullPointerException
     * only when get() dereferences it.
     */
    public EnrollmentManagerFactory(Provider<ContactSupportView> view,
            Provider<AccountOptionsActions> parentPresenter, Provider<SessionManager> accountManager,
            Provider<EnrollmentManager> enrollmentManager,
            Provider<SharedPreferencesManager> sharedPreferencesManager, Provider<Resources> resources,
            Provider<AnalyticsTracker> tracker, Provider<EcommerceAnalytics> firebaseAnalyticsManager) {
        this.view = view;
        this.parentPresenter = parentPresenter;
        this.accountManager = accountManager;
        this.enrollmentManager = enrollmentManager;
        this.sharedPreferencesManager = sharedPreferencesManager;
        this.resources = resources;
        this.tracker = tracker;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public static EnrollmentManagerFactory create(Provider<ContactSupportView> view,
            Provider<AccountOptionsActions> parentPresenter, Provider<SessionManager> accountManager,
            Provider<EnrollmentManager> enrollmentManager,
            Provider<SharedPreferencesManager> sharedPreferencesManager, Provider<Resources> resources,
            Provider<AnalyticsTracker> tracker, Provider<EcommerceAnalytics> firebaseAnalyticsManager) {
        return new EnrollmentManagerFactory(view, parentPresenter, accountManager, enrollmentManager, sharedPreferencesManager, resources, tracker, firebaseAnalyticsManager);
    }

    @Override
    public ContactSupportPresenterImpl get() {
        // Providers are queried left to right in the presenter's parameter order. If any get()
        // throws, no presenter is built and the exception propagates.
        return new ContactSupportPresenterImpl(view.get(), parentPresenter.get(), accountManager.get(), enrollmentManager.get(), sharedPreferencesManager.get(), resources.get(), tracker.get(), firebaseAnalyticsManager.get());
    }
}
