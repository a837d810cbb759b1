/*
 * Models a saved credit card with an id, a token, the last four digits, a card type and a default
 * flag, using last_4 and default as the JSON keys. Three constructors cover a full card, a card
 * known by id alone and a card known by token alone. validate lists problems from a non-positive
 * id and from an empty last four or card type.
 */
package com.qualafen.pelteria.data.api.model.rest.response.cart;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import app.password.validation.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreditCardResponse extends AbsApiResponse {

    /**
     * -1 fails isNotPositive, so validate always reports a card carrying this id as invalid.
     */
    public static final long NON_EXISTENT_CREDIT_CARD_ID = -1L;

    private final long id;

    private final String token;

    @SerializedName("last_4")
    private final String last4;

    private final String cardType;

    /**
     * This field is boxed, so getDefault can return null if the field is never set, although each
     * constructor here does set it.
     */
    @SerializedName("default")
    private Boolean isDefault;

    public CreditCardResponse(long id, String token, String last4,
                              String cardType, boolean isDefault) {
        this.id = id;
        this.token = token;
        this.last4 = last4;
        this.cardType = cardType;
        this.isDefault = isDefault;
    }

    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) {
            invalidParams.add("creditCardId is invalid");
        }

        if (StringUtils.isEmpty(last4)) {
            invalidParams.add("invalid last 4 digits");
        }

        if (StringUtils.isEmpty(cardType)) {
            invalidParams.add("cardType is null or empty");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return CreditCardResponse.class.getCanonicalName();
    }

    public String getCardType() {
        return cardType;
    }

    public long getId() {
        return id;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getLast4() {
        return last4;
    }

    public String getToken() {
        return token;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    // Card known only by its id; the other fields are empty and it is not the default
    public CreditCardResponse(long id) {
        this.id = id;

        this.isDefault = false;
        this.token = "";
        this.last4 = "";
        this.cardType = "";

    }

    // Card known only by its token; it is marked as the default
    public CreditCardResponse(String token) {
        // Id 0 fails isNotPositive, so validate always gives a token-only card the message
        // "creditCardId is invalid".
        this.id = 0;
        this.isDefault = true;
        this.token = token;
        this.last4 = "";
        this.cardType = "";
    }
}
