/*
 * Holds a list of saved cards, and the constructor keeps the given list reference without copying
 * it.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import java.util.List;

public class CreditCardsResponse {

    private List<CreditCardResponse> creditCards;

    public CreditCardsResponse(List<CreditCardResponse> creditCards) {
        this.creditCards = creditCards;
    }

    public List<CreditCardResponse> getCreditCards() {
        return creditCards;
    }
}
