/*
 * Binds OrderDetailView to SettingsCardPaymentPresenter, returning the injected presenter
 * unchanged.
 */
package order;

public class OrderModule {
    OrderDetailView provideOrderPresenter(SettingsCardPaymentPresenter presenter) {
        return presenter;
    }
}
