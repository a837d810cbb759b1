package formatting;

import android.content.res.Resources;

import app.datetime2.DateFormatter;
import app.sharedpreferences.SharedPreferencesManager;
import schedule.WindowTimeMapper;
import zr.a_2;

/**
 * Supplies OrderingStatusFormatterImpl; each get() builds a new one from the four providers.
 */
public final class ResourcesBoundFactory implements jq.c_2<OrderingStatusFormatterImpl> {
    private final a_2<WindowTimeMapper> configProvider;
    private final a_2<SharedPreferencesManager> preferencesProvider;
    private final a_2<DateFormatter> formatterProvider;
    private final a_2<Resources> resourcesProvider;

    public ResourcesBoundFactory(a_2<WindowTimeMapper> configProvider, a_2<SharedPreferencesManager> preferencesProvider, a_2<DateFormatter> formatterProvider, a_2<Resources> resourcesProvider) {
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
        this.formatterProvider = formatterProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ResourcesBoundFactory create(a_2<WindowTimeMapper> configProvider, a_2<SharedPreferencesManager> preferencesProvider, a_2<DateFormatter> formatterProvider, a_2<Resources> resourcesProvider) {
        return new ResourcesBoundFactory(configProvider, preferencesProvider, formatterProvider, resourcesProvider);
    }

    @Override
    public OrderingStatusFormatterImpl get() {
        // The order must match the OrderingStatusFormatterImpl constructor: config, preferences,
        // formatter, resources.
        return new OrderingStatusFormatterImpl(configProvider.get(), preferencesProvider.get(), formatterProvider.get(), resourcesProvider.get());
    }
}
