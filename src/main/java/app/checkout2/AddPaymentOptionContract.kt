package app.checkout2

/**
 * The "add payment option" row of the pop-up cart and of the payment selection list, as its
 * presenter sees it.
 */
interface AddPaymentOptionContract
