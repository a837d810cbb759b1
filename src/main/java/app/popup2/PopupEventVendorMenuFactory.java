/*
 * Dagger Factory for PopupRepositoryImpl that keeps three providers, for the GraphQL menu service,
 * the ScheduleManager and the PaymentRepository, and calls each of them only inside get(). Every
 * get() builds a new repository, so whether dependencies are shared across callers depends on the
 * providers, not on this class.
 */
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
    private final Provider<IPopupEventVendorMenuGraphQLService> graphQLServiceProvider;
    private final Provider<ScheduleManager> scheduleManagerProvider;
    private final Provider<PaymentRepository> paymentRepositoryProvider;

    /**
     * Only stores the providers; no dependency is resolved until get().
     */
    public PopupEventVendorMenuFactory(Provider<IPopupEventVendorMenuGraphQLService> graphQLServiceProvider,
                                       Provider<ScheduleManager> scheduleManagerProvider,
                                       Provider<PaymentRepository> paymentRepositoryProvider) {
        this.graphQLServiceProvider = graphQLServiceProvider;
        this.scheduleManagerProvider = scheduleManagerProvider;
        this.paymentRepositoryProvider = paymentRepositoryProvider;
    }

    /**
     * Same as the constructor, offered as a static entry point.
     */
    public static PopupEventVendorMenuFactory create(Provider<IPopupEventVendorMenuGraphQLService> graphQLServiceProvider,
                                                     Provider<ScheduleManager> scheduleManagerProvider,
                                                     Provider<PaymentRepository> paymentRepositoryProvider) {
        return new PopupEventVendorMenuFactory(graphQLServiceProvider, scheduleManagerProvider, paymentRepositoryProvider);
    }

    @Override
    public PopupRepositoryImpl get() {
        // Argument order must match the PopupRepositoryImpl constructor: GraphQL service, then
        // ScheduleManager, then PaymentRepository. Each provider is asked once per call.
        return new PopupRepositoryImpl(
                graphQLServiceProvider.get(),
                scheduleManagerProvider.get(),
                paymentRepositoryProvider.get()
        );
    }
}
