package app.di.module2;

import android.content.res.Resources;

import app.coupons.list.DiffResultHandler;
import app.coupons2.CouponManager;
import app.di.discounts.DiscountsPagerPresenter;
import app.logging.RemoteLogger;
import dagger.internal.Factory;
import javax.inject.Provider;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import session.SessionManager;
import tracking2.AnalyticsTracker;

/**
 * Builds CouponsPresenterImpl from nine providers. Each get() asks every provider again, so any
 * sharing depends on how those providers are scoped.
 */
public final class ServiceComponentFactory implements Factory<CouponsPresenterImpl> {

    private final Provider<CouponsView> networkProvider;
    private final Provider<DiscountsPagerPresenter> storageProvider;
    private final Provider<Resources> sessionProvider;
    private final Provider<CouponManager> loggerProvider;
    private final Provider<SessionManager> cacheProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<DiffResultHandler> diffResultHandlerProvider;
    private final Provider<CompositeDisposable> appConfigProvider;
    private final Provider<RemoteLogger> remoteLoggerProvider;

    /**
     * Parameters are stored by position. The field names are not what ties each one to a type.
     */
    public ServiceComponentFactory(Provider<CouponsView> networkProvider,
          Provider<DiscountsPagerPresenter> storageProvider,
          Provider<Resources> sessionProvider,
          Provider<CouponManager> loggerProvider,
          Provider<SessionManager> cacheProvider,
          Provider<AnalyticsTracker> analyticsTrackerProvider,
          Provider<DiffResultHandler> diffResultHandlerProvider,
          Provider<CompositeDisposable> appConfigProvider,
          Provider<RemoteLogger> remoteLoggerProvider) {
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.sessionProvider = sessionProvider;
        this.loggerProvider = loggerProvider;
        this.cacheProvider = cacheProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.diffResultHandlerProvider = diffResultHandlerProvider;
        this.appConfigProvider = appConfigProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public CouponsPresenterImpl get() {
        // Arguments are positional and must stay in the same order as the CouponsPresenterImpl
        // constructor parameters. Swapping two providers of the same type would still compile.
        return new CouponsPresenterImpl(
             networkProvider.get(),
             storageProvider.get(),
             sessionProvider.get(),
             loggerProvider.get(),
             cacheProvider.get(),
             analyticsTrackerProvider.get(),
             diffResultHandlerProvider.get(),
             appConfigProvider.get(),
             remoteLoggerProvider.get());
    }

    /**
     * Same argument order as the constructor. Both must change together when a dependency is
     * added.
     */
    public static ServiceComponentFactory create(Provider<CouponsView> networkProvider,
         Provider<DiscountsPagerPresenter> storageProvider,
         Provider<Resources> sessionProvider,
         Provider<CouponManager> loggerProvider,
         Provider<SessionManager> cacheProvider,
         Provider<AnalyticsTracker> analyticsTrackerProvider,
         Provider<DiffResultHandler> diffResultHandlerProvider,
         Provider<CompositeDisposable> appConfigProvider,
         Provider<RemoteLogger> remoteLoggerProvider){ 
        return new ServiceComponentFactory(networkProvider, storageProvider, sessionProvider, loggerProvider, cacheProvider, analyticsTrackerProvider, diffResultHandlerProvider, appConfigProvider,remoteLoggerProvider);
    }
}
