/*
 * Supplies EmailPresenterImpl instances to Dagger from seven javax.inject providers kept since
 * construction. create builds the factory exactly as the constructor does. Each get asks all seven
 * providers again, so the presenter is new on every call. Which dependencies are shared between
 * presenters is decided only by how the supplied providers are scoped.
 */
package app.profile;

import android.content.res.Resources;

import app.order.session.SessionManager;
import app.user.UserRepository;
import error.ErrorMessageResolver;
import phoneverify.PhoneVerifier;
import tracking2.AnalyticsTracker;

/**
 * Builds a new EmailPresenterImpl on every get call. Here emailVerifierProvider carries a
 * PhoneVerifier.
 */
public final class EmailPresenterFactory implements dagger.internal.Factory<EmailPresenterImpl> {
    /**
     * Supplies the EmailView that the presenter reports progress, status text and errors to.
     */
    private final javax.inject.Provider<EmailView> viewProvider;

    private final javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider;

    private final javax.inject.Provider<Resources> resourcesProvider;

    private final javax.inject.Provider<SessionManager> sessionProvider;

    private final javax.inject.Provider<UserRepository> userApiProvider;

    private final javax.inject.Provider<PhoneVerifier> emailVerifierProvider;

    /**
     * Supplies the AnalyticsTracker that the presenter uses for the screen-view event and the
     * profile-update event.
     */
    private final javax.inject.Provider<AnalyticsTracker> trackerProvider;

    /**
     * Only stores the providers; none of them is called here, so creating the factory resolves
     * nothing.
     */
    public EmailPresenterFactory(javax.inject.Provider<EmailView> viewProvider, javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                 javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<SessionManager> sessionProvider,
                                 javax.inject.Provider<UserRepository> userApiProvider,
                                 javax.inject.Provider<PhoneVerifier> emailVerifierProvider,
                                 javax.inject.Provider<AnalyticsTracker> trackerProvider) {
        this.viewProvider = viewProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.resourcesProvider = resourcesProvider;
        this.sessionProvider = sessionProvider;
        this.userApiProvider = userApiProvider;
        this.emailVerifierProvider = emailVerifierProvider;
        this.trackerProvider = trackerProvider;
    }

    public static EmailPresenterFactory create(javax.inject.Provider<EmailView> viewProvider,
                                               javax.inject.Provider<ErrorMessageResolver> errorMessageResolverProvider,
                                               javax.inject.Provider<Resources> resourcesProvider,
                                               javax.inject.Provider<SessionManager> sessionProvider,
                                               javax.inject.Provider<UserRepository> userApiProvider,
                                               javax.inject.Provider<PhoneVerifier> emailVerifierProvider,
                                               javax.inject.Provider<AnalyticsTracker> trackerProvider) {
        return new EmailPresenterFactory(viewProvider, errorMessageResolverProvider, resourcesProvider, sessionProvider, userApiProvider, emailVerifierProvider, trackerProvider);
    }

    @Override
    public EmailPresenterImpl get() {
        // Arguments follow the presenter constructor's order: view, error resolver, Resources,
        // SessionManager, UserRepository, PhoneVerifier, AnalyticsTracker. The first three are
        // also forwarded to BasePresenter through super.
        return new EmailPresenterImpl(viewProvider.get(), errorMessageResolverProvider.get(), resourcesProvider.get(), sessionProvider.get(), userApiProvider.get(), emailVerifierProvider.get(), trackerProvider.get());
    }
}
