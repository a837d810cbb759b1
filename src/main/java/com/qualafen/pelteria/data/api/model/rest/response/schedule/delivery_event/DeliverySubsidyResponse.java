package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

/**
 * The response object for the select stipend
 * <p>
 */
public class DeliverySubsidyResponse {
    /**
     * headline stays null if never set.
     */
    private String headline;

    public String getHeadline() {
        return headline;
    }
}
