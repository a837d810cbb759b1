package app.payment;

/**
 * Supplies an OptionPresenter that the module builds from a PaymentOptionPresenter. Each get call
 * asks optionProvider again, so nothing is cached here.
 */
public final class PaymentOptionProvider implements jq.c_2<OptionPresenter> {
    private final PresenterProvider module;

    private final zr.a_2<PaymentOptionPresenter> optionProvider;

    public PaymentOptionProvider(PresenterProvider module, zr.a_2<PaymentOptionPresenter> optionProvider) {
        this.module = module;
        this.optionProvider = optionProvider;
    }

    public static PaymentOptionProvider create(PresenterProvider module,
                                               zr.a_2<PaymentOptionPresenter> optionProvider) {
        return new PaymentOptionProvider(module, optionProvider);
    }

    /**
     * Static so callers that already hold a presenter can apply the module binding without a
     * provider instance.
     */
    public static OptionPresenter provideOption(PresenterProvider module, PaymentOptionPresenter presenter) {
        return jq.e_2.c(module.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OptionPresenter get() {
        return provideOption(module, optionProvider.get());
    }
}
