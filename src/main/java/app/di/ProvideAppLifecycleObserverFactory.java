/*
 * Builds an AppLifecycleObserver for Dagger from nine dependencies, each taken from an injected
 * provider, and hands them with the AppModule to AppModule.provideAppLifecycleObserver. The
 * constructor only stores the module and providers, so nothing is resolved until get() runs. get()
 * then calls each provider once, in parameter order, and passes the results to the static
 * provideAppLifecycleObserver. That static method can also be called directly by code that already
 * holds every dependency.
 */
package app.di;

import android.content.Context;

import app.coupons2.CouponManager;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.sharedpreferences.SharedPreferencesManager;
import app.subsidy.SubsidyPresenter;
import app.user.UserRepositoryImpl;
import analytics.AnalyticsTracker;
import com.qualafen.pelteria.AppLifecycleObserver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAppLifecycleObserverFactory implements Factory<AppLifecycleObserver> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SessionManager> orderSessionProvider;
    private final Provider<SubsidyPresenter> subsidyProvider;
    private final Provider<CouponManager> couponProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserRepositoryImpl> userRepositoryProvider;

    /**
     * Two different SessionManager types are injected. This one is session.SessionManager, while
     * orderSessionProvider supplies app.order.session.SessionManager. The fully qualified name is
     * needed because the simple name is already imported for the other type.
     */
    private final Provider<session.SessionManager> sessionManagerProvider;
    private final Provider<SharedPreferencesManager> preferencesProvider;
    private final Provider<RemoteLogger> loggerProvider;

    /**
     * Only stores references and queries no provider, so building the factory creates none of the
     * dependencies.
     */
    public ProvideAppLifecycleObserverFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<SessionManager> orderSessionProvider,
            Provider<SubsidyPresenter> subsidyProvider,
            Provider<CouponManager> couponProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<UserRepositoryImpl> userRepositoryProvider,
            Provider<session.SessionManager> sessionManagerProvider,
            Provider<SharedPreferencesManager> preferencesProvider,
            Provider<RemoteLogger> loggerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.orderSessionProvider = orderSessionProvider;
        this.subsidyProvider = subsidyProvider;
        this.couponProvider = couponProvider;
        this.analyticsProvider = analyticsProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same ten arguments in the same order.
     */
    public static ProvideAppLifecycleObserverFactory create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<SessionManager> orderSessionProvider,
            Provider<SubsidyPresenter> subsidyProvider,
            Provider<CouponManager> couponProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<UserRepositoryImpl> userRepositoryProvider,
            Provider<session.SessionManager> sessionManagerProvider,
            Provider<SharedPreferencesManager> preferencesProvider,
            Provider<RemoteLogger> loggerProvider) {
        return new ProvideAppLifecycleObserverFactory(
                module,
                contextProvider,
                orderSessionProvider,
                subsidyProvider,
                couponProvider,
                analyticsProvider,
                userRepositoryProvider,
                sessionManagerProvider,
                preferencesProvider,
                loggerProvider
        );
    }

    /**
     * Needs no factory instance when the caller already holds every dependency.
     * Preconditions.checkNotNull turns a null result from the module into a NullPointerException
     * carrying the given message, so callers of this method never receive null.
     */
    public static AppLifecycleObserver provideAppLifecycleObserver(
            AppModule instance,
            Context context,
            SessionManager orderSession,
            SubsidyPresenter subsidy,
            CouponManager couponManager,
            AnalyticsTracker analyticsTracker,
            UserRepositoryImpl repositoryImpl,
            session.SessionManager sessionManager,
            SharedPreferencesManager sharedPreferencesManager,
            RemoteLogger remoteLogger) {
        return Preconditions.checkNotNull(
                instance.provideAppLifecycleObserver(
                        context,
                        orderSession,
                        subsidy,
                        couponManager,
                        analyticsTracker,
                        repositoryImpl,
                        sessionManager,
                        sharedPreferencesManager,
                        remoteLogger
                ),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppLifecycleObserver get() {
        // Each call asks every provider again and delegates to the module again. The factory
        // itself caches nothing, so whether instances are shared depends on the providers and the
        // module.
        return provideAppLifecycleObserver(module,
                contextProvider.get(),
                orderSessionProvider.get(),
                subsidyProvider.get(),
                couponProvider.get(),
                analyticsProvider.get(),
                userRepositoryProvider.get(),
                sessionManagerProvider.get(),
                preferencesProvider.get(),
                loggerProvider.get());
    }
}
