package paymentoption

/**
 * What PaymentOptionView implements: the row view its presenter is given.
 */
interface PaymentOptionContract : PaymentOptionPresenterView
