package app.payment;

import payment2.PaymentSelectionPresenter;

/**
 * Builds a new PaymentOptionPresenter on every get call from the OptionView and
 * PaymentSelectionPresenter supplied at that moment.
 */
public final class PaymentOptionFactory implements jq.c_2<PaymentOptionPresenter> {
    private final zr.a_2<OptionView> dependencyProvider;

    private final zr.a_2<PaymentSelectionPresenter> sessionProvider;

    public PaymentOptionFactory(zr.a_2<OptionView> dependencyProvider,
                                zr.a_2<PaymentSelectionPresenter> sessionProvider) {
        this.dependencyProvider = dependencyProvider;
        this.sessionProvider = sessionProvider;
    }

    public static PaymentOptionFactory create(zr.a_2<OptionView> dependencyProvider,
                                              zr.a_2<PaymentSelectionPresenter> sessionProvider) {
        return new PaymentOptionFactory(dependencyProvider, sessionProvider);
    }

    @Override
    public PaymentOptionPresenter get() {
        // Argument order must match the PaymentOptionPresenter constructor: the view first, then
        // the selection presenter.
        return new PaymentOptionPresenter(dependencyProvider.get(), sessionProvider.get());
    }
}
