/*
 * Dagger factory that assembles a CytaLixPresenterImpl from ten providers covering its view, the
 * coupons view, resources, data sources, scheduling, tracking, formatting, disposables and
 * logging. The constructor and create only store the providers and resolve nothing. A provider
 * that fails therefore surfaces only when get() requests a presenter.
 */
package app.menu.picker;

import android.content.res.Resources;

import app.cart.dao.CartRepository;
import app.coupons.CouponsView;
import app.datetime2.DateFormatter;
import app.logging.RemoteLogger;
import app.provider.booking.CytaLixModelMapper;
import app.order.session.SessionManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import schedule2.ScheduleManager;
import tracking2.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CytaLixControllerFactory implements Factory<CytaLixPresenterImpl> {
    private final Provider<CytaLixView> viewProvider;
    /**
     * Typed CouponsView despite its name. It is passed second to the presenter.
     */
    private final Provider<CouponsView> parentPresenterProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<CytaLixModelMapper> cytaLixModelMapperProvider;
    /**
     * Holds a CartRepository provider despite its name. It is passed fifth to the presenter.
     */
    private final Provider<CartRepository> enrollmentDaoProvider;
    private final Provider<ScheduleManager> scheduleManagerProvider;
    private final Provider<AnalyticsTracker> trackingManagerProvider;
    /**
     * This is the app.datetime2 DateFormatter, not the app.datetime one that CouponMapper uses.
     */
    private final Provider<DateFormatter> dateTimeFormatManagerProvider;
    /**
     * Asked once per get(), so each presenter gets whatever CompositeDisposable instance the
     * provider returns at that moment.
     */
    private final Provider<CompositeDisposable> disposablesProvider;
    private final Provider<RemoteLogger> pelteriaLoggerProvider;

    /**
     * Stores the providers without invoking any of them.
     */
    public CytaLixControllerFactory(Provider<CytaLixView> viewProvider,
            Provider<CouponsView> parentPresenterProvider,
            Provider<Resources> resourcesProvider,
            Provider<CytaLixModelMapper> cytaLixModelMapperProvider,
            Provider<CartRepository> enrollmentDaoProvider,
            Provider<ScheduleManager> scheduleManagerProvider,
            Provider<AnalyticsTracker> trackingManagerProvider,
            Provider<DateFormatter> dateTimeFormatManagerProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<RemoteLogger> pelteriaLoggerProvider) {
        this.viewProvider = viewProvider;
        this.parentPresenterProvider = parentPresenterProvider;
        this.resourcesProvider = resourcesProvider;
        this.cytaLixModelMapperProvider = cytaLixModelMapperProvider;
        this.enrollmentDaoProvider = enrollmentDaoProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.trackingManagerProvider = trackingManagerProvider;
        this.dateTimeFormatManagerProvider = dateTimeFormatManagerProvider;
        this.disposablesProvider = disposablesProvider;
        this.pelteriaLoggerProvider = pelteriaLoggerProvider;
    }

    /**
     * Takes the same parameter order as the constructor and forwards to it directly.
     */
    public static CytaLixControllerFactory create(Provider<CytaLixView> viewProvider,
            Provider<CouponsView> parentPresenterProvider,
            Provider<Resources> resourcesProvider,
            Provider<CytaLixModelMapper> cytaLixModelMapperProvider,
            Provider<CartRepository> enrollmentDaoProvider,
            Provider<ScheduleManager> scheduleManagerProvider,
            Provider<AnalyticsTracker> trackingManagerProvider,
            Provider<DateFormatter> dateTimeFormatManagerProvider,
            Provider<CompositeDisposable> disposablesProvider,
            Provider<RemoteLogger> pelteriaLoggerProvider) {
        return new CytaLixControllerFactory(viewProvider, parentPresenterProvider, resourcesProvider, cytaLixModelMapperProvider, enrollmentDaoProvider, scheduleManagerProvider, trackingManagerProvider, dateTimeFormatManagerProvider, disposablesProvider, pelteriaLoggerProvider);
    }

    /**
     * Every call builds a new CytaLixPresenterImpl and asks each of the ten providers once.
     * Arguments are positional and must follow the CytaLixPresenterImpl constructor order,
     * which is also the order used by this class's constructor and create. Keep all three lists in
     * step whenever one changes.
     */
    @Override
    public CytaLixPresenterImpl get() {
        return new CytaLixPresenterImpl(viewProvider.get(), parentPresenterProvider.get(), resourcesProvider.get(), cytaLixModelMapperProvider.get(), enrollmentDaoProvider.get(), scheduleManagerProvider.get(), trackingManagerProvider.get(), dateTimeFormatManagerProvider.get(), disposablesProvider.get(), pelteriaLoggerProvider.get());
    }
}
