/*
 * Names a delivery location and its building alongside an id; validate checks only the id.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The response object for the select events locations
 * <p>
 */
public class DeliveryLocationResponse extends AbsApiResponse {
    private long id;

    private String deliveryBuildingName;

    private String deliveryLocationName;

    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();

        // Goes through getId rather than the field, so a subclass overriding getId changes what is
        // validated.
        if (isNotPositive(getId())) {
            invalidParams.add("locationId is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return DeliveryLocationResponse.class.getCanonicalName();
    }

    public String getDeliveryBuildingName() {
        return deliveryBuildingName;
    }

    public String getDeliveryLocationName() {
        return deliveryLocationName;
    }

    public long getId() {
        return id;
    }
}
