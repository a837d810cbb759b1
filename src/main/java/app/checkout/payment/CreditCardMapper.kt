/*
 * Contract for turning saved card responses into payment selection rows for display.
 */
package app.checkout.payment

import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardResponse
import paymentselection.PaymentSelectionOption

interface CreditCardMapper {
    fun mapToDisplayItems(creditCards: List<CreditCardResponse>):
            List<PaymentSelectionOption>
}
