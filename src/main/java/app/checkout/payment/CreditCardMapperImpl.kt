/*
 * Builds the payment choices from saved cards: default cards first, each labelled as cardType and
 * last4, followed by one add-payment entry.
 */
package app.checkout.payment

import com.qualafen.pelteria.data.api.model.rest.response.cart.CreditCardResponse
import paymentselection.CardPaymentOption
import paymentselection.PaymentSelectionOption
import tortatec.ui.UiAddPaymentOption as AddPaymentOptionItem

class CreditCardMapperImpl : CreditCardMapper {

    /**
     * The index runs over the sorted list, so the flag marks whichever card sorts last; with three
     * cards, only index 2. Empty input returns just the add-payment entry.
     */
    override fun mapToDisplayItems(creditCards: List<CreditCardResponse>): List<PaymentSelectionOption> =
        creditCards
            .sortedWith(CreditCardComparator())
            .mapIndexed { index, creditCard ->
                CardPaymentOption(
                    creditCard.id,
                    "${creditCard.cardType} ${creditCard.last4}",
                    index == creditCards.size - 1
                )
            }
            .toMutableList<PaymentSelectionOption>()
            .also { displayItems ->
                displayItems.add(AddPaymentOptionItem())
            }


    // Orders cards by their default flag, descending
    class CreditCardComparator : Comparator<CreditCardResponse> {

        /**
         * Swapping the arguments gives the descending order, and because sortedWith is stable,
         * tied cards keep their input order.
         */
        override fun compare(creditCard: CreditCardResponse, creditCard1: CreditCardResponse): Int =
            compareValues(creditCard1.default, creditCard.default)
    }
}
