/*
 * Builds a new CardPointeAddCardPresenterImpl on each get() from four providers: a
 * CardPointeAddCardView, a SharedPreferencesManager, an ErrorMessageResolver and Resources. Its
 * output type is the one CardPointePresenterFactory reads from its presenterProvider before
 * wrapping it as the CardPointeAddCardPresenter interface.
 */
package app.di.settings;

import android.content.res.Resources;

import app.sharedpreferences.SharedPreferencesManager;

import error.ErrorMessageResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<CardPointeAddCardPresenterImpl> {
    /**
     * The view given to the presenter; it, like the other three providers, is only called inside
     * get().
     */
    private final Provider<CardPointeAddCardView> viewProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Stores the providers without calling them, so constructing the factory has no side effects.
     */
    public SettingsViewModelFactory(Provider<CardPointeAddCardView> viewProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<Resources> resourcesProvider) {
        this.viewProvider = viewProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.errorMessageResolverProvider = errorMessageResolverProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CardPointeAddCardPresenterImpl get() {
        // Providers are called in argument order, view first and Resources last, and their results
        // go to the constructor unchecked, so a null from any provider reaches the presenter as it
        // is.
        return new CardPointeAddCardPresenterImpl(viewProvider.get(), sharedPreferencesManagerProvider.get(), errorMessageResolverProvider.get(), resourcesProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same four providers in the same order.
     */
    public static SettingsViewModelFactory create(Provider<CardPointeAddCardView> viewProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<ErrorMessageResolver> errorMessageResolverProvider, Provider<Resources> resourcesProvider) {
        return new SettingsViewModelFactory(viewProvider, sharedPreferencesManagerProvider, errorMessageResolverProvider, resourcesProvider);
    }
}
