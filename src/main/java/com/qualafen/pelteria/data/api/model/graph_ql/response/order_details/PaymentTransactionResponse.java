/*
 * Describes one card payment: an amount in cents, which may be null, plus the card's last four
 * digits and the card type as strings.
 */
package com.qualafen.pelteria.data.api.model.graph_ql.response.order_details;

public class PaymentTransactionResponse {
    private Integer amountCents;
    private String ccLast4;
    private String cardType;

    public Integer getAmountCents() {
        return amountCents;
    }

    public String getCcLast4() {
        return ccLast4;
    }

    public String getCardType() {
        return cardType;
    }
}
