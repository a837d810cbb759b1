/*
 * Describes a vendor for a delivery event: capacity, cuisine, image URLs, id and name. validate
 * checks only the id and returns a fresh list on every call.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The response object for the select vendor
 * <p>
 */
public class DeliveryVendorResponse extends AbsApiResponse {
    private DeliveryCapacityResponse capacity;
    private String cuisine;

    private String essenceShotUrl;

    private long id;

    private String logoUrl;

    private String name;

    @Override
    public List<String> validate() {
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) {
            invalidParams.add("deliveryVendorId is invalid (cart)");
        }

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return DeliveryVendorResponse.class.getCanonicalName();
    }

    /**
     * The nested hasCapacity value is a Boolean that is null when never set, so callers should
     * check it before unboxing.
     */
    public DeliveryCapacityResponse getCapacity() {
        return capacity;
    }

    public String getCuisine() {
        return cuisine;
    }

    public String getEssenceShotUrl() {
        return essenceShotUrl;
    }

    public long getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

}
