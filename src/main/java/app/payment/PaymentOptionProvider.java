/*
 * Exposes a PaymentOptionPresenter as an OptionPresenter. get takes a presenter from
 * optionProvider and hands it to module.providePresenter, and the result is checked for null.
 * provideOption is static, so code that already holds a module and a presenter can use it without
 * this factory.
 */
package app.payment;

public final class PaymentOptionProvider implements dagger.internal.Factory<OptionPresenter> {
    private final PresenterProvider module;

    private final javax.inject.Provider<PaymentOptionPresenter> optionProvider;

    public PaymentOptionProvider(PresenterProvider module, javax.inject.Provider<PaymentOptionPresenter> optionProvider) {
        this.module = module;
        this.optionProvider = optionProvider;
    }

    public static PaymentOptionProvider create(PresenterProvider module,
                                               javax.inject.Provider<PaymentOptionPresenter> optionProvider) {
        return new PaymentOptionProvider(module, optionProvider);
    }

    public static OptionPresenter provideOption(PresenterProvider module, PaymentOptionPresenter presenter) {
        // A null from providePresenter makes Dagger's Preconditions.checkNotNull throw a
        // NullPointerException with this message, so a null is never returned.
        return dagger.internal.Preconditions.checkNotNull(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OptionPresenter get() {
        return provideOption(module, optionProvider.get());
    }
}
