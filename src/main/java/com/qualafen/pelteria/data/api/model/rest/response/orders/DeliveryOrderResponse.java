/*
 * Models a delivery order: its id, location, items, request id, dates, amounts in cents and linked
 * address, event and card. validate rebuilds the inherited error list, checks the id and delivery
 * time, and returns that list.
 */
package com.qualafen.pelteria.data.api.model.rest.response.orders;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.DetailedAddressResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.DeliveryLocationResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The response object for a select order
 * <p>
 */
public class DeliveryOrderResponse extends AbsApiResponse {

    private Integer totalCents;
    private long id;

    private DeliveryLocationResponse location;

    private List<ItemResponse> items;
    private String canceledDate;

    private Integer deliveryFeeCents;

    /**
     * The JSON key is request_id; the other fields carry no annotation and rely on whatever field
     * naming the Gson instance applies.
     */
    @SerializedName("request_id")
    private String requestId;

    private String deliveryTime;

    private Integer subsidyCents;

    private Integer taxCents;

    private DetailedAddressResponse address;

    private long eventId;

    private long cardId;

    @Override
    public List<String> validate() {
        // Reassigning the inherited list first means each call starts empty, so messages from an
        // earlier call are not carried over.
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) {
            invalidParams.add("orderId is invalid");
        }

        // Runs after the id check, so an id message, if any, comes first in the returned list.
        validateDateFormat(deliveryTime, "deliveryTime");

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        // Uses the class literal rather than getClass, so the reported name stays the same for a
        // subclass instance.
        return DeliveryOrderResponse.class.getCanonicalName();
    }

    public String getCanceledDate() {
        return canceledDate;
    }

    public long getId() {
        return id;
    }

    public List<ItemResponse> getItems() {
        return items;
    }

    public DeliveryLocationResponse getLocation() {
        return location;
    }

    public String getRequestId() {
        return requestId;
    }
}
