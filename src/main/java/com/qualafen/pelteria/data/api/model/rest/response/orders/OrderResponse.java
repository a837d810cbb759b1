/*
 * Describes one order: delivery time, address, location, items, cent amounts, and card and event
 * ids. validate checks the id and the delivery time format, and the cent getters turn a missing
 * amount into 0.
 */
package com.qualafen.pelteria.data.api.model.rest.response.orders;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.DetailedAddressResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event.LocationResponse;

import java.util.ArrayList;
import java.util.List;

public class OrderResponse extends AbsApiResponse {

    private long id;
    private String deliveryTime;
    private DetailedAddressResponse address;
    private LocationResponse location;
    private List<ItemResponse> items;
    private Integer totalCents;
    private Integer deliveryFeeCents;
    private Integer subsidyCents;
    private Integer taxCents;
    private long cardId;
    private long eventId;

    /**
     * Each cent getter returns 0 instead of null, so callers can add amounts without null checks;
     * for example, a body without taxCents gives getTaxCents() == 0.
     */
    public Integer getSubsidyCents() {
        return subsidyCents == null ? 0 : subsidyCents;
    }

    public Integer getTaxCents() {
        return taxCents == null ? 0 : taxCents;
    }

    public Integer getTotalCents() {
        return totalCents == null ? 0 : totalCents;
    }

    @Override
    public List<String> validate() {
        // Rebuilt on every call, so the result lists only the problems found this time.
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) invalidParams.add("orderId is invalid");
        // The field name is passed along so that a message about a bad deliveryTime can name it.
        validateDateFormat(deliveryTime, "deliveryTime");

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return OrderResponse.class.getCanonicalName();
    }

    public long getCardId() {
        return cardId;
    }

    public Integer getDeliveryFeeCents() {
        return deliveryFeeCents == null ? 0 : deliveryFeeCents;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public long getId() {
        return id;
    }

    public List<ItemResponse> getItems() {
        return items;
    }

    public LocationResponse getLocation() {
        return location;
    }
}
