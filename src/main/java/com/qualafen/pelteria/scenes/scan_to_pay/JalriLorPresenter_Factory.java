/*
 * Creates JalriLorPresenter instances for dependency injection from seventeen stored providers.
 * The constructor and create only keep the providers; nothing is resolved until get, which reads
 * every provider in order and passes the results to the presenter constructor. The Resources
 * provider is read twice per get and fills two constructor arguments. Sharing one presenter
 * between callers needs caching around this factory, since it keeps no instance.
 */
package com.qualafen.pelteria.scenes.scan_to_pay;

import android.content.res.Resources;

import app.cards2.CreateCardUseCase;
import app.cards2.DeleteCardUseCase;
import app.cards2.GetCardsUseCase;
import app.cards2.GetFeatureFlagUseCase;
import app.cards2.SetCardAsDefaultUseCase;
import app.datetime.DateFormatter;
import app.order.session.SessionManager;
import app.galsaria.CalculateCartAndGetCouponsUseCase;
import app.galsaria.CreateOrderUseCase;
import app.galsaria.GetCafeEventForLocationUseCase;
import app.galsaria.GetPopupOrderDetailsUseCase;
import app.galsaria.SearchPopupItemUseCase;
import app.sharedpreferences.SharedPreferencesManager;
import device.info.DeviceInfoProvider;
import error.ErrorMessageResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new JalriLorPresenter on every get() call, reading each dependency from its own
 * Provider at that moment.
 */
public final class JalriLorPresenter_Factory implements Factory<JalriLorPresenter> {
    /**
     * Supplies the view the presenter works with; it is the first provider read in get, before any
     * use-case provider.
     */
    private final Provider<JalriLorMvp.View> viewProvider;

    private final Provider<CreateOrderUseCase> createOrderUseCaseProvider;

    private final Provider<GetPopupOrderDetailsUseCase> getPopupOrderDetailsUseCaseProvider;

    private final Provider<SearchPopupItemUseCase> searchPopupItemUseCaseProvider;

    private final Provider<CalculateCartAndGetCouponsUseCase> calculateCartAndGetCouponsUseCaseProvider;

    private final Provider<SessionManager> accountManagerProvider;

    private final Provider<DeviceInfoProvider> deviceInfoManagerProvider;

    /**
     * The providers for getting, deleting and defaulting cards feed constructor arguments eight to
     * ten, while card creation comes later at position thirteen.
     */
    private final Provider<GetCardsUseCase> getCardsUseCaseProvider;

    private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

    private final Provider<SetCardAsDefaultUseCase> setCardAsDefaultUseCaseProvider;

    /**
     * Read twice in get, for the eleventh and the last constructor argument; each read is a
     * separate get call on this provider, so the two arguments are the same object only if the
     * provider returns the same one.
     */
    private final Provider<Resources> resourceProviderAndResourcesProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<CreateCardUseCase> createCardUseCaseProvider;

    private final Provider<GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider;

    private final Provider<DateFormatter> dateTimeManagerProvider;

    private final Provider<GetCafeEventForLocationUseCase> getCafeEventForLocationUseCaseProvider;

    /**
     * The last field but not the last argument: get still passes one more value after this one,
     * the second Resources read.
     */
    private final Provider<ErrorMessageResolver> errorMessageManagerProvider;

    /**
     * The parameter order here, in create and in get must match the JalriLorPresenter
     * constructor. Several types differ, but a swap between parameters of the same type would
     * still compile.
     */
    public JalriLorPresenter_Factory(
            Provider<JalriLorMvp.View> viewProvider,
            Provider<CreateOrderUseCase> createOrderUseCaseProvider,
            Provider<GetPopupOrderDetailsUseCase> getPopupOrderDetailsUseCaseProvider,
            Provider<SearchPopupItemUseCase> searchPopupItemUseCaseProvider,
            Provider<CalculateCartAndGetCouponsUseCase> calculateCartAndGetCouponsUseCaseProvider,
            Provider<SessionManager> accountManagerProvider,
            Provider<DeviceInfoProvider> deviceInfoManagerProvider,
            Provider<GetCardsUseCase> getCardsUseCaseProvider,
            Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
            Provider<SetCardAsDefaultUseCase> setCardAsDefaultUseCaseProvider,
            Provider<Resources> resourceProviderAndResourcesProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<CreateCardUseCase> createCardUseCaseProvider,
            Provider<GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider,
            Provider<DateFormatter> dateTimeManagerProvider,
            Provider<GetCafeEventForLocationUseCase> getCafeEventForLocationUseCaseProvider,
            Provider<ErrorMessageResolver> errorMessageManagerProvider) {
        // Stores the providers without checking them, so a null provider shows up only as a
        // NullPointerException at the first get.
        this.viewProvider = viewProvider;
        this.createOrderUseCaseProvider = createOrderUseCaseProvider;
        this.getPopupOrderDetailsUseCaseProvider = getPopupOrderDetailsUseCaseProvider;
        this.searchPopupItemUseCaseProvider = searchPopupItemUseCaseProvider;
        this.calculateCartAndGetCouponsUseCaseProvider = calculateCartAndGetCouponsUseCaseProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.deviceInfoManagerProvider = deviceInfoManagerProvider;
        this.getCardsUseCaseProvider = getCardsUseCaseProvider;
        this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
        this.setCardAsDefaultUseCaseProvider = setCardAsDefaultUseCaseProvider;
        this.resourceProviderAndResourcesProvider = resourceProviderAndResourcesProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.createCardUseCaseProvider = createCardUseCaseProvider;
        this.getFeatureFlagUseCaseProvider = getFeatureFlagUseCaseProvider;
        this.dateTimeManagerProvider = dateTimeManagerProvider;
        this.getCafeEventForLocationUseCaseProvider = getCafeEventForLocationUseCaseProvider;
        this.errorMessageManagerProvider = errorMessageManagerProvider;
    }

    /**
     * Static entry point equal to the constructor; it takes the same seventeen providers in the
     * same order and adds nothing.
     */
    public static JalriLorPresenter_Factory create(
            Provider<JalriLorMvp.View> viewProvider,
            Provider<CreateOrderUseCase> createOrderUseCaseProvider,
            Provider<GetPopupOrderDetailsUseCase> getPopupOrderDetailsUseCaseProvider,
            Provider<SearchPopupItemUseCase> searchPopupItemUseCaseProvider,
            Provider<CalculateCartAndGetCouponsUseCase> calculateCartAndGetCouponsUseCaseProvider,
            Provider<SessionManager> accountManagerProvider,
            Provider<DeviceInfoProvider> deviceInfoManagerProvider,
            Provider<GetCardsUseCase> getCardsUseCaseProvider,
            Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
            Provider<SetCardAsDefaultUseCase> setCardAsDefaultUseCaseProvider,
            Provider<Resources> resourceProviderAndResourcesProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<CreateCardUseCase> createCardUseCaseProvider,
            Provider<GetFeatureFlagUseCase> getFeatureFlagUseCaseProvider,
            Provider<DateFormatter> dateTimeManagerProvider,
            Provider<GetCafeEventForLocationUseCase> getCafeEventForLocationUseCaseProvider,
            Provider<ErrorMessageResolver> errorMessageManagerProvider) {
        return new JalriLorPresenter_Factory(viewProvider, createOrderUseCaseProvider, getPopupOrderDetailsUseCaseProvider, searchPopupItemUseCaseProvider, calculateCartAndGetCouponsUseCaseProvider, accountManagerProvider, deviceInfoManagerProvider, getCardsUseCaseProvider, deleteCardUseCaseProvider, setCardAsDefaultUseCaseProvider, resourceProviderAndResourcesProvider, sharedPreferencesManagerProvider, createCardUseCaseProvider, getFeatureFlagUseCaseProvider, dateTimeManagerProvider, getCafeEventForLocationUseCaseProvider, errorMessageManagerProvider);
    }

    @Override
    public JalriLorPresenter get() {
        // Java evaluates the arguments left to right, so the providers are called in field order,
        // view first, with the Resources provider called again at the end. If any provider throws,
        // the calls already made have still happened but no presenter is built. A new
        // JalriLorPresenter comes back on every call; for example, two gets give two presenters
        // and thirty-six provider reads.
        return new JalriLorPresenter(viewProvider.get(), createOrderUseCaseProvider.get(), getPopupOrderDetailsUseCaseProvider.get(), searchPopupItemUseCaseProvider.get(), calculateCartAndGetCouponsUseCaseProvider.get(), accountManagerProvider.get(), deviceInfoManagerProvider.get(), getCardsUseCaseProvider.get(), deleteCardUseCaseProvider.get(), setCardAsDefaultUseCaseProvider.get(), resourceProviderAndResourcesProvider.get(), sharedPreferencesManagerProvider.get(), createCardUseCaseProvider.get(), getFeatureFlagUseCaseProvider.get(), dateTimeManagerProvider.get(), getCafeEventForLocationUseCaseProvider.get(), errorMessageManagerProvider.get(), resourceProviderAndResourcesProvider.get());
    }
}
