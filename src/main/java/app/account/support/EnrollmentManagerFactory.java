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
 * Constructs ContactSupportPresenterImpl from eight providers. Each field's type, not its name,
 * says what it holds: repository holds SessionManager, analytics holds SharedPreferencesManager
 * and config holds EcommerceAnalytics.
 */
public final class EnrollmentManagerFactory implements Factory<ContactSupportPresenterImpl> {
    private final Provider<ContactSupportView> dataSource;

    private final Provider<AccountOptionsActions> helper;

    private final Provider<SessionManager> repository;

    private final Provider<EnrollmentManager> enrollmentManager;

    private final Provider<SharedPreferencesManager> analytics;

    private final Provider<Resources> resources;

    private final Provider<AnalyticsTracker> tracker;

    private final Provider<EcommerceAnalytics> config;

    /**
     * Parameter order here and in create follows the ContactSupportPresenterImpl constructor. A
     * new dependency goes in the same position in all three places.
     */
    public EnrollmentManagerFactory(Provider<ContactSupportView> dataSource,
            Provider<AccountOptionsActions> helper, Provider<SessionManager> repository,
            Provider<EnrollmentManager> enrollmentManager,
            Provider<SharedPreferencesManager> analytics, Provider<Resources> resources,
            Provider<AnalyticsTracker> tracker, Provider<EcommerceAnalytics> config) {
        this.dataSource = dataSource;
        this.helper = helper;
        this.repository = repository;
        this.enrollmentManager = enrollmentManager;
        this.analytics = analytics;
        this.resources = resources;
        this.tracker = tracker;
        this.config = config;
    }

    public static EnrollmentManagerFactory create(Provider<ContactSupportView> dataSource,
            Provider<AccountOptionsActions> helper, Provider<SessionManager> repository,
            Provider<EnrollmentManager> enrollmentManager,
            Provider<SharedPreferencesManager> analytics, Provider<Resources> resources,
            Provider<AnalyticsTracker> tracker, Provider<EcommerceAnalytics> config) {
        return new EnrollmentManagerFactory(dataSource, helper, repository, enrollmentManager, analytics, resources, tracker, config);
    }

    @Override
    public ContactSupportPresenterImpl get() {
        // All eight providers are resolved left to right before the presenter is built; if one
        // throws, the later ones are not asked.
        return new ContactSupportPresenterImpl(dataSource.get(), helper.get(), repository.get(), enrollmentManager.get(), analytics.get(), resources.get(), tracker.get(), config.get());
    }
}
