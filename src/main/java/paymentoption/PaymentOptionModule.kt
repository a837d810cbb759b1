package paymentoption

/**
 * Binds the selected-card row's presenter to its interface.
 */
class PaymentOptionModule {
    fun bindPresenter(presenter: PaymentOptionPresenterImpl): PaymentOptionPresenter = presenter
}
