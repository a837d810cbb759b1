/*
 * Supplies HomeNavigationPresenter instances for dependency injection by holding one Provider per
 * presenter dependency and resolving them only when get() is called. The static create method and
 * the constructor take the same providers in the same order and store them unchanged. On each
 * get(), every provider is asked for a value and the results go straight into a new presenter, so
 * each call yields a new presenter while sharing of the dependencies is left to the providers. Two
 * distinct SessionManager types are held, one for the general session and one for the order
 * session.
 */
package app.coupons;

import android.content.Context;
import android.content.res.Resources;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.coupons2.CouponManager;
import app.review.ReviewReminder;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.payment.dropin.DropInGateway;
import app.mirivan.MiriVanContract;
import app.session.usecase.CheckForReloginUseCase;
import app.session.usecase.CreateSessionUseCase;
import app.sharedpreferences.SharedPreferencesManager;
import app.subsidy.SubsidyPresenter;
import device.info.DeviceInfoProvider;
import phoneverify.PhoneVerifier;
import schedule2.ScheduleManager;
import tracking2.AnalyticsTracker;

/**
 * Follows dagger's Factory contract: get() is the only way a presenter leaves this class, and the
 * class keeps no state besides the final providers set once in the constructor.
 */
public final class AppComponentFactory implements Factory<HomeNavigationPresenter> {
    /**
     * The view handed to the presenter; like every provider field here it is read only inside
     * get(), so nothing is resolved while the factory merely exists.
     */
    private final Provider<HomeNavigationView> viewProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ScheduleManager> scheduleManagerProvider;

    /**
     * Whether the presenter gets its own CompositeDisposable or one shared with other objects
     * depends on this provider, not on this class.
     */
    private final Provider<CompositeDisposable> disposablesProvider;

    private final Provider<MiriVanContract> miriVanContractProvider;

    private final Provider<SubsidyPresenter> subsidyPresenterProvider;

    private final Provider<CouponManager> couponManagerProvider;

    private final Provider<PhoneVerifier> phoneVerifierProvider;

    /**
     * This is com.qualafen.pelteria.session.SessionManager; the imported SessionManager used for
     * orderSessionManagerProvider is app.order.session.SessionManager, a different type.
     */
    private final Provider<session.SessionManager> sessionManagerProvider;

    private final Provider<DropInGateway> dropInGatewayProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

    private final Provider<ReviewReminder> reviewReminderProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    private final Provider<RemoteLogger> remoteLoggerProvider;

    private final Provider<CheckForReloginUseCase> checkForReloginUseCaseProvider;

    private final Provider<CreateSessionUseCase> createSessionUseCaseProvider;

    /**
     * Typed by the imported app.order.session.SessionManager and passed as the presenter's last
     * constructor argument.
     */
    private final Provider<SessionManager> orderSessionManagerProvider;

    /**
     * Stores the providers without calling them, so building the factory creates no dependency; a
     * null provider is accepted here and only fails with NullPointerException when get()
     * dereferences it.
     */
    public AppComponentFactory(Provider<HomeNavigationView> viewProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<CompositeDisposable> disposablesProvider, Provider<MiriVanContract> miriVanContractProvider, Provider<SubsidyPresenter> subsidyPresenterProvider, Provider<CouponManager> couponManagerProvider, Provider<PhoneVerifier> phoneVerifierProvider, Provider<session.SessionManager> sessionManagerProvider, Provider<DropInGateway> dropInGatewayProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<DeviceInfoProvider> deviceInfoProviderProvider, Provider<ReviewReminder> reviewReminderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<RemoteLogger> remoteLoggerProvider, Provider<CheckForReloginUseCase> checkForReloginUseCaseProvider, Provider<CreateSessionUseCase> createSessionUseCaseProvider, Provider<SessionManager> orderSessionManagerProvider) {
        this.viewProvider = viewProvider;
        this.resourcesProvider = resourcesProvider;
        this.contextProvider = contextProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.disposablesProvider = disposablesProvider;
        this.miriVanContractProvider = miriVanContractProvider;
        this.subsidyPresenterProvider = subsidyPresenterProvider;
        this.couponManagerProvider = couponManagerProvider;
        this.phoneVerifierProvider = phoneVerifierProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dropInGatewayProvider = dropInGatewayProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.deviceInfoProviderProvider = deviceInfoProviderProvider;
        this.reviewReminderProvider = reviewReminderProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.remoteLoggerProvider = remoteLoggerProvider;
        this.checkForReloginUseCaseProvider = checkForReloginUseCaseProvider;
        this.createSessionUseCaseProvider = createSessionUseCaseProvider;
        this.orderSessionManagerProvider = orderSessionManagerProvider;
    }

    @Override
    public HomeNavigationPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in this order on
        // every call, and one that throws stops construction before any presenter exists.
        return new HomeNavigationPresenter(viewProvider.get(), resourcesProvider.get(), contextProvider.get(), scheduleManagerProvider.get(), disposablesProvider.get(), miriVanContractProvider.get(), subsidyPresenterProvider.get(), couponManagerProvider.get(), phoneVerifierProvider.get(), sessionManagerProvider.get(), dropInGatewayProvider.get(), sharedPreferencesManagerProvider.get(), deviceInfoProviderProvider.get(), reviewReminderProvider.get(), analyticsTrackerProvider.get(), remoteLoggerProvider.get(), checkForReloginUseCaseProvider.get(), createSessionUseCaseProvider.get(), phoneVerifierProvider.get(), orderSessionManagerProvider.get());
    }

    /**
     * Static entry point with the same 19 provider parameters as the constructor, so callers can
     * build the factory without calling new.
     */
    public static AppComponentFactory create(Provider<HomeNavigationView> viewProvider, Provider<Resources> resourcesProvider, Provider<Context> contextProvider, Provider<ScheduleManager> scheduleManagerProvider, Provider<CompositeDisposable> disposablesProvider, Provider<MiriVanContract> miriVanContractProvider, Provider<SubsidyPresenter> subsidyPresenterProvider, Provider<CouponManager> couponManagerProvider, Provider<PhoneVerifier> phoneVerifierProvider, Provider<session.SessionManager> sessionManagerProvider, Provider<DropInGateway> dropInGatewayProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<DeviceInfoProvider> deviceInfoProviderProvider, Provider<ReviewReminder> reviewReminderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<RemoteLogger> remoteLoggerProvider, Provider<CheckForReloginUseCase> checkForReloginUseCaseProvider, Provider<CreateSessionUseCase> createSessionUseCaseProvider, Provider<SessionManager> orderSessionManagerProvider) {
        // Passes every provider through in the same order, so the parameter lists of create, the
        // constructor and get() must stay aligned when a dependency is added or removed.
        return new AppComponentFactory(viewProvider, resourcesProvider, contextProvider, scheduleManagerProvider, disposablesProvider, miriVanContractProvider, subsidyPresenterProvider, couponManagerProvider, phoneVerifierProvider, sessionManagerProvider, dropInGatewayProvider, sharedPreferencesManagerProvider, deviceInfoProviderProvider, reviewReminderProvider, analyticsTrackerProvider, remoteLoggerProvider, checkForReloginUseCaseProvider, createSessionUseCaseProvider, orderSessionManagerProvider);
    }
}
