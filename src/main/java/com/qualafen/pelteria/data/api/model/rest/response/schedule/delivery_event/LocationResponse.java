/*
 * Response model for one delivery location, with an id plus location and building names read
 * through getters. validate reports problems as messages, and getResponseType names this class.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class LocationResponse extends AbsApiResponse {

    private long id;

    private String deliveryLocationName;

    private String deliveryBuildingName;

    @Override
    public List<String> validate() {
        // A new list on each call, so earlier results never pile up. The id check adds the only
        // possible message, and an empty list means no problem was found.
        invalidParams = new ArrayList<>();

        if (isNotPositive(getId())) {
            invalidParams.add("locationId is invalid");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return LocationResponse.class.getCanonicalName();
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
