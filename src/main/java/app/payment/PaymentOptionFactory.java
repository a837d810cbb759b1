package app.payment;

import payment2.PaymentSelectionPresenter;

/**
 * Builds a new PaymentOptionPresenter on every get call from the OptionView and
 * PaymentSelectionPresenter supplied at that moment.
 */
public final class PaymentOptionFactory implements dagger.internal.Factory<PaymentOptionPresenter> {
    private final javax.inject.Provider<OptionView> dependencyProvider;

    private final javax.inject.Provider<PaymentSelectionPresenter> sessionProvider;

    public PaymentOptionFactory(javax.inject.Provider<OptionView> dependencyProvider,
                                javax.inject.Provider<PaymentSelectionPresenter> sessionProvider) {
        this.dependencyProvider = dependencyProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PaymentOptionFactory create(javax.inject.Provider<OptionView> dependencyProvider,
                                              javax.inject.Provider<PaymentSelectionPresenter> sessionProvider) {
        return new PaymentOptionFactory(dependencyProvider, sessionProvider);
    }

    @Override
    public PaymentOptionPresenter get() {
        // Argument order must match the PaymentOptionPresenter constructor: the view first, then
        // the selection presenter.
        return new PaymentOptionPresenter(dependencyProvider.get(), sessionProvider.get());
    }
}
