package app.popup2;

import app.cart.dao.PaymentRepository;
import com.qualafen.pelteria.data.api.graph_ql.service.popup_event_vendor_menu.IPopupEventVendorMenuGraphQLService;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedule2.ScheduleManager;

/**
 * This class will create {@link PopupRepositoryImpl}.
 */
public final class PopupEventVendorMenuFactory implements Factory<PopupRepositoryImpl> {
    /**
     * Each provider's generic type, not its field name, tells what it supplies: the GraphQL
     * service, the ScheduleManager and the PaymentRepository.
     */
    private final Provider<IPopupEventVendorMenuGraphQLService> repositoryProvider;
    private final Provider<ScheduleManager> analyticsProvider;
    private final Provider<PaymentRepository> settingsProvider;

    public PopupEventVendorMenuFactory(Provider<IPopupEventVendorMenuGraphQLService> repositoryProvider,
                                       Provider<ScheduleManager> analyticsProvider,
                                       Provider<PaymentRepository> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PopupEventVendorMenuFactory create(Provider<IPopupEventVendorMenuGraphQLService> repositoryProvider,
                                                     Provider<ScheduleManager> analyticsProvider,
                                                     Provider<PaymentRepository> settingsProvider) {
        return new PopupEventVendorMenuFactory(repositoryProvider, analyticsProvider, settingsProvider);
    }

    @Override
    public PopupRepositoryImpl get() {
        // Every call builds a new PopupRepositoryImpl. Arguments go in the order service, schedule
        // manager, payment repository, matching its constructor.
        return new PopupRepositoryImpl(
                repositoryProvider.get(),
                analyticsProvider.get(),
                settingsProvider.get()
        );
    }
}
