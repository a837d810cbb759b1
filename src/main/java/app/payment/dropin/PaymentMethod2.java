package app.payment.dropin;

/**
 * The default payment method kept in SharedPreferencesManager under its enum name: NONE until one
 * is chosen, then GOOGLE_PAY or CREDIT_CARD.
 */
public enum PaymentMethod2 {
    NONE,
    GOOGLE_PAY,
    CREDIT_CARD
}
