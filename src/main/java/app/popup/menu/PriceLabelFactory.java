/*
 * Dagger factory that builds a new PopupEventMenuMapperImpl on every get from Resources, a
 * CurrencyFormatter and a SharedPreferencesManager.
 */
package app.popup.menu;

import android.content.res.Resources;

import app.money.CurrencyFormatter;
import app.sharedpreferences.SharedPreferencesManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PriceLabelFactory implements Factory<PopupEventMenuMapperImpl> {

    private final Provider<Resources> resourcesProvider;

    /**
     * When this is fed by CurrencyFormatterFactory, each get receives a fresh CurrencyFormatter,
     * because that factory builds a new one per call.
     */
    private final Provider<CurrencyFormatter> formatterProvider;

    private final Provider<SharedPreferencesManager> settingsProvider;

    public PriceLabelFactory(Provider<Resources> resourcesProvider,
                             Provider<CurrencyFormatter> formatterProvider, Provider<SharedPreferencesManager> settingsProvider) {
        this.resourcesProvider = resourcesProvider;
        this.formatterProvider = formatterProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PopupEventMenuMapperImpl get() {
        // The providers are read only here, in constructor parameter order, so constructing the
        // factory resolves no dependency.
        return new PopupEventMenuMapperImpl(resourcesProvider.get(), formatterProvider.get(), settingsProvider.get());
    }

    public static PriceLabelFactory create(Provider<Resources> resources, Provider<CurrencyFormatter> formatterProvider, Provider<SharedPreferencesManager> settingsProvider) {
        return new PriceLabelFactory(resources, formatterProvider, settingsProvider);
    }
}
