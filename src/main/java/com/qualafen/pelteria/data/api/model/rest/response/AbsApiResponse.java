/*
 * Serves as the base for response models that check themselves: validate returns problem messages
 * held in the shared invalidParams list, and getResponseType names the concrete class.
 */
package com.qualafen.pelteria.data.api.model.rest.response;

import app.password.validation.DateValidator;

import java.util.List;

public abstract class AbsApiResponse {

    protected List<String> invalidParams;

    public abstract List<String> validate();

    public abstract String getResponseType();

    /**
     * Treats zero and negative ids alike as invalid, so 0 and -1 both return true.
     */
    protected boolean isNotPositive(long id) {
        return id <= 0;
    }

    /**
     * Appends only when invalidParams is non-null, so calling this before validate has set the
     * list drops the message. When the date check fails for value abc with message start, the
     * added entry is "invalid date format start: abc".
     */
    protected void validateDateFormat(String value, String message) {
        if (!DateValidator.isValidDate(value)) {
            if (invalidParams != null) {
                invalidParams.add(String.format("invalid date format %s: %s", message, value));
            }
        }
    }
}
