/*
 * Dagger factory for OrderingStatusFormatterImpl; each get() resolves a WindowTimeMapper,
 * SharedPreferencesManager, DateFormatter and Resources, in that order, and passes them straight
 * to a new formatter.
 */
package formatting;

import dagger.internal.Factory;
import android.content.res.Resources;

import app.datetime2.DateFormatter;
import app.sharedpreferences.SharedPreferencesManager;
import schedule.WindowTimeMapper;
import javax.inject.Provider;

public final class ResourcesBoundFactory implements Factory<OrderingStatusFormatterImpl> {
    /**
     * Named configProvider but supplies the WindowTimeMapper, which is the first constructor
     * argument.
     */
    private final Provider<WindowTimeMapper> configProvider;
    private final Provider<SharedPreferencesManager> preferencesProvider;
    private final Provider<DateFormatter> formatterProvider;
    private final Provider<Resources> resourcesProvider;

    public ResourcesBoundFactory(Provider<WindowTimeMapper> configProvider, Provider<SharedPreferencesManager> preferencesProvider, Provider<DateFormatter> formatterProvider, Provider<Resources> resourcesProvider) {
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
        this.formatterProvider = formatterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourcesBoundFactory create(Provider<WindowTimeMapper> configProvider, Provider<SharedPreferencesManager> preferencesProvider, Provider<DateFormatter> formatterProvider, Provider<Resources> resourcesProvider) {
        return new ResourcesBoundFactory(configProvider, preferencesProvider, formatterProvider, resourcesProvider);
    }

    @Override
    public OrderingStatusFormatterImpl get() {
        // No null check is needed here because the value comes from a constructor call, not a
        // module method, and a constructor cannot return null.
        return new OrderingStatusFormatterImpl(configProvider.get(), preferencesProvider.get(), formatterProvider.get(), resourcesProvider.get());
    }
}
