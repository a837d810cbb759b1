package app.di.module2;

import android.content.res.Resources;

import app.coupons.list.DiffResultHandler;
import app.coupons2.CouponManager;
import app.di.discounts.DiscountsPagerPresenter;
import app.logging.RemoteLogger;
import inject.InstanceFactory;
import provision.InstanceProvider;
import rx.DisposableGroup;
import session.SessionManager;
import tracking2.AnalyticsTracker;

/**
 * Builds CouponsPresenterImpl from nine providers. Each get() asks every provider again, so any
 * sharing depends on how those providers are scoped.
 */
public final class ServiceComponentFactory implements InstanceFactory<CouponsPresenterImpl> {

    private final InstanceProvider<CouponsView> networkProvider;
    private final InstanceProvider<DiscountsPagerPresenter> storageProvider;
    private final InstanceProvider<Resources> sessionProvider;
    private final InstanceProvider<CouponManager> loggerProvider;
    private final InstanceProvider<SessionManager> cacheProvider;
    private final InstanceProvider<AnalyticsTracker> analyticsTrackerProvider;
    private final InstanceProvider<DiffResultHandler> diffResultHandlerProvider;
    private final InstanceProvider<DisposableGroup> appConfigProvider;
    private final InstanceProvider<RemoteLogger> remoteLoggerProvider;

    /**
     * Parameters are stored by position. The field names are not what ties each one to a type.
     */
    public ServiceComponentFactory(InstanceProvider<CouponsView> networkProvider,
          InstanceProvider<DiscountsPagerPresenter> storageProvider,
          InstanceProvider<Resources> sessionProvider,
          InstanceProvider<CouponManager> loggerProvider,
          InstanceProvider<SessionManager> cacheProvider,
          InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
          InstanceProvider<DiffResultHandler> diffResultHandlerProvider,
          InstanceProvider<DisposableGroup> appConfigProvider,
          InstanceProvider<RemoteLogger> remoteLoggerProvider) {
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
    public static ServiceComponentFactory create(InstanceProvider<CouponsView> networkProvider,
         InstanceProvider<DiscountsPagerPresenter> storageProvider,
         InstanceProvider<Resources> sessionProvider,
         InstanceProvider<CouponManager> loggerProvider,
         InstanceProvider<SessionManager> cacheProvider,
         InstanceProvider<AnalyticsTracker> analyticsTrackerProvider,
         InstanceProvider<DiffResultHandler> diffResultHandlerProvider,
         InstanceProvider<DisposableGroup> appConfigProvider,
         InstanceProvider<RemoteLogger> remoteLoggerProvider){ 
        return new ServiceComponentFactory(networkProvider, storageProvider, sessionProvider, loggerProvider, cacheProvider, analyticsTrackerProvider, diffResultHandlerProvider, appConfigProvider,remoteLoggerProvider);
    }
}
