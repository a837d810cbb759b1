/*
 * Models a delivery event: id, status, delivery time and ordering window, owning account, meal
 * period, locations, subsidy, vendors, address, promotion and orders. validate rebuilds the
 * inherited error list, checks both ids and the three time strings, and returns it. isActive turns
 * the raw status string into a ScheduleResponse.EventStatus and compares it with ACTIVE.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.detailed_address.DetailedAddressResponse;
import com.qualafen.pelteria.data.api.model.rest.response.orders.DeliveryOrderResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The response object for the select events
 * <p>
 */
public class DeliveryEventResponse extends AbsApiResponse {
    private long id;
    /**
     * Kept as the raw string; it is only interpreted when isActive runs.
     */
    private String status;

    private String deliveryTime;

    private String orderingWindowStartTime;

    private String orderingWindowEndTime;

    private long accountId;

    private String accountName;

    private String mealPeriod;

    private List<DeliveryLocationResponse> locations;

    private DeliverySubsidyResponse subsidy;

    private List<DeliveryVendorResponse> vendors;

    private DetailedAddressResponse address;

    private PromotionResponse promotion;

    private List<DeliveryOrderResponse> selectOrders;

    @Override
    public List<String> validate() {
        // A fresh list per call, so repeated validation does not stack up old messages.
        invalidParams = new ArrayList<>();

        // Each failing id check adds its own message, so an event whose two ids both fail yields
        // two entries, event id first.
        if (isNotPositive(id)) {
            invalidParams.add("invalid deliveryEventId (schedule)");
        }

        if (isNotPositive(accountId)) {
            invalidParams.add("invalid accountId");
        }

        // All three time strings pass through the same inherited check, each tagged with its field
        // name, in delivery, start, end order.
        validateDateFormat(deliveryTime, "deliveryTime");
        validateDateFormat(orderingWindowStartTime, "orderingWindowStartTime");
        validateDateFormat(orderingWindowEndTime, "orderingWindowEndTime");

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return DeliveryEventResponse.class.getCanonicalName();
    }

    public long getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public DetailedAddressResponse getAddress() {
        return address;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public long getId() {
        return id;
    }

    public List<DeliveryLocationResponse> getLocations() {
        return locations;
    }

    public String getMealPeriod() {
        return mealPeriod;
    }

    public String getOrderingWindowEndTime() {
        return orderingWindowEndTime;
    }

    public String getOrderingWindowStartTime() {
        return orderingWindowStartTime;
    }

    public List<DeliveryOrderResponse> getSelectOrders() {
        return selectOrders;
    }

    public DeliverySubsidyResponse getSubsidy() {
        return subsidy;
    }

    public List<DeliveryVendorResponse> getVendors() {
        return vendors;
    }

    /**
     * @return {@code true} if the event's status is active
     */
    public boolean isActive() {
        // Enum constants are singletons, so == is a valid comparison; any status the lookup does
        // not resolve to ACTIVE gives false.
        return ScheduleResponse.EventStatus.fromString(status) == ScheduleResponse.EventStatus.ACTIVE;
    }
}
