/*
 * Builds a new PaymentOptionPresenter on each get call. It passes the OptionView and the
 * PaymentSelectionPresenter that its two providers return at that moment.
 */
package app.payment;

import payment2.PaymentSelectionPresenter;

public final class PaymentOptionFactory implements dagger.internal.Factory<PaymentOptionPresenter> {
    private final javax.inject.Provider<OptionView> viewProvider;

    private final javax.inject.Provider<PaymentSelectionPresenter> parentPresenterProvider;

    public PaymentOptionFactory(javax.inject.Provider<OptionView> viewProvider,
                                javax.inject.Provider<PaymentSelectionPresenter> parentPresenterProvider) {
        this.viewProvider = viewProvider;
        this.parentPresenterProvider = parentPresenterProvider;
    }

    public static PaymentOptionFactory create(javax.inject.Provider<OptionView> viewProvider,
                                              javax.inject.Provider<PaymentSelectionPresenter> parentPresenterProvider) {
        return new PaymentOptionFactory(viewProvider, parentPresenterProvider);
    }

    @Override
    public PaymentOptionPresenter get() {
        // The view provider is queried before the parent presenter provider, and both are queried
        // again on every call; this factory caches nothing.
        return new PaymentOptionPresenter(viewProvider.get(), parentPresenterProvider.get());
    }
}
