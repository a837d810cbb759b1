package app.profile;

import android.content.res.Resources;

import app.order.session.SessionManager;
import app.user.UserRepository;
import error.ErrorMessageResolver;
import phoneverify.PhoneVerifier;
import tracking2.AnalyticsTracker;

/**
 * Builds a new EmailPresenterImpl on every get call. Here analyticsProvider carries the
 * ErrorMessageResolver and emailVerifierProvider carries a PhoneVerifier.
 */
public final class EmailPresenterFactory implements jq.c_2<EmailPresenterImpl> {
    private final zr.a_2<EmailView> viewProvider;

    private final zr.a_2<ErrorMessageResolver> analyticsProvider;

    private final zr.a_2<Resources> resourcesProvider;

    private final zr.a_2<SessionManager> sessionProvider;

    private final zr.a_2<UserRepository> userApiProvider;

    private final zr.a_2<PhoneVerifier> emailVerifierProvider;

    private final zr.a_2<AnalyticsTracker> trackerProvider;

    public EmailPresenterFactory(zr.a_2<EmailView> viewProvider, zr.a_2<ErrorMessageResolver> analyticsProvider,
                                 zr.a_2<Resources> resourcesProvider, zr.a_2<SessionManager> sessionProvider,
                                 zr.a_2<UserRepository> userApiProvider,
                                 zr.a_2<PhoneVerifier> emailVerifierProvider,
                                 zr.a_2<AnalyticsTracker> trackerProvider) {
        this.viewProvider = viewProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.sessionProvider = sessionProvider;
        this.userApiProvider = userApiProvider;
        this.emailVerifierProvider = emailVerifierProvider;
        this.trackerProvider = trackerProvider;
    }

    public static EmailPresenterFactory create(zr.a_2<EmailView> viewProvider,
                                               zr.a_2<ErrorMessageResolver> analyticsProvider,
                                               zr.a_2<Resources> resourcesProvider,
                                               zr.a_2<SessionManager> sessionProvider,
                                               zr.a_2<UserRepository> userApiProvider,
                                               zr.a_2<PhoneVerifier> emailVerifierProvider,
                                               zr.a_2<AnalyticsTracker> trackerProvider) {
        return new EmailPresenterFactory(viewProvider, analyticsProvider, resourcesProvider, sessionProvider, userApiProvider, emailVerifierProvider, trackerProvider);
    }

    @Override
    public EmailPresenterImpl get() {
        // Order mirrors the EmailPresenterImpl constructor: view, ErrorMessageResolver, Resources,
        // SessionManager, UserRepository, PhoneVerifier, AnalyticsTracker. The constructor also
        // passes the view, resolver and Resources to the base presenter.
        return new EmailPresenterImpl(viewProvider.get(), analyticsProvider.get(), resourcesProvider.get(), sessionProvider.get(), userApiProvider.get(), emailVerifierProvider.get(), trackerProvider.get());
    }
}
