package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

/**
 * The response object for the select vendor capacity
 * <p>
 */
public class DeliveryCapacityResponse {

    /**
     * A boxed Boolean, null when unset, so unboxing it directly throws NullPointerException.
     */
    private Boolean hasCapacity;

    public Boolean getHasCapacity() {
        return hasCapacity;
    }

}
