/*
 * Holds one delivery event in the selectEvent field and returns it unchanged.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

public class DeliveryEventResponseWrapper {

    private DeliveryEventResponse selectEvent;

    public DeliveryEventResponse getSelectEvent() {
        return selectEvent;
    }
}
