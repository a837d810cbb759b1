/*
 * Dagger factory that assembles a CouponsPresenterImpl from nine providers covering its view, its
 * parent pager presenter, resources, the coupon and session managers, analytics, diffing,
 * disposables and logging. Each get() pulls one value from every provider and constructs a new
 * presenter. The factory holds nothing but the providers, so any sharing of the injected objects
 * depends on how each provider is scoped.
 */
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

public final class ServiceComponentFactory implements Factory<CouponsPresenterImpl> {

    /**
     * Kept unresolved so that each get() asks the providers again instead of reusing values
     * captured at construction.
     */
    private final Provider<CouponsView> viewProvider;
    private final Provider<DiscountsPagerPresenter> parentPresenterProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<CouponManager> couponsDataManagerProvider;
    private final Provider<SessionManager> sessionManagerProvider;
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    private final Provider<DiffResultHandler> diffResultHandlerProvider;
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<RemoteLogger> remoteLoggerProvider;

    public ServiceComponentFactory(Provider<CouponsView> viewProvider,
          Provider<DiscountsPagerPresenter> parentPresenterProvider,
          Provider<Resources> resourcesProvider,
          Provider<CouponManager> couponsDataManagerProvider,
          Provider<SessionManager> sessionManagerProvider,
          Provider<AnalyticsTracker> analyticsTrackerProvider,
          Provider<DiffResultHandler> diffResultHandlerProvider,
          Provider<CompositeDisposable> disposablesProvider,
          Provider<RemoteLogger> remoteLoggerProvider) {
        this.viewProvider = viewProvider;
        this.parentPresenterProvider = parentPresenterProvider;
        this.resourcesProvider = resourcesProvider;
        this.couponsDataManagerProvider = couponsDataManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.diffResultHandlerProvider = diffResultHandlerProvider;
        this.disposablesProvider = disposablesProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
    }

    @Override
    public CouponsPresenterImpl get() {
        // The arguments must stay in the CouponsPresenterImpl constructor's order. Providers are
        // invoked in this order, so any provider side effects or failures happen here, at get()
        // time.
        return new CouponsPresenterImpl(
             viewProvider.get(),
             parentPresenterProvider.get(),
             resourcesProvider.get(),
             couponsDataManagerProvider.get(),
             sessionManagerProvider.get(),
             analyticsTrackerProvider.get(),
             diffResultHandlerProvider.get(),
             disposablesProvider.get(),
             remoteLoggerProvider.get());
    }

    /**
     * Equivalent to the constructor. The nine providers must be passed in field order and none is
     * null-checked here, so a null provider fails only when get() dereferences it.
     */
    public static ServiceComponentFactory create(Provider<CouponsView> viewProvider,
         Provider<DiscountsPagerPresenter> parentPresenterProvider,
         Provider<Resources> resourcesProvider,
         Provider<CouponManager> couponsDataManagerProvider,
         Provider<SessionManager> sessionManagerProvider,
         Provider<AnalyticsTracker> analyticsTrackerProvider,
         Provider<DiffResultHandler> diffResultHandlerProvider,
         Provider<CompositeDisposable> disposablesProvider,
         Provider<RemoteLogger> remoteLoggerProvider){ 
        return new ServiceComponentFactory(viewProvider, parentPresenterProvider, resourcesProvider, couponsDataManagerProvider, sessionManagerProvider, analyticsTrackerProvider, diffResultHandlerProvider, disposablesProvider,remoteLoggerProvider);
    }
}
