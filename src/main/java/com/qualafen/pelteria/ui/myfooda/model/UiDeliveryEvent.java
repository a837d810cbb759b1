/*
 * Holds a delivery event for the UI: delivery time, ordering window, vendors, orders, locations,
 * account name, meal period, subsidy and promotion, on top of the shared MyPelteriaEvent fields.
 * Values arrive either through the full constructor or through the empty constructor followed by
 * direct field assignment in UiDeliveryEvent$$Parcelable.read. The getters return the stored
 * references directly.
 */
package com.qualafen.pelteria.ui.myfooda.model;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Delivery variant of MyPelteriaEvent. getType returns 1 here and 0 in UiPopupEvent, so callers can
 * tell the two apart by that value.
 */
public class UiDeliveryEvent extends MyPelteriaEvent {

    /**
     * getLocalDate derives the event's date from this value, so it must be non-null before that
     * call.
     */
    public DateTime deliveryTime;
    public DateTime orderingWindowStartTime;
    public DateTime orderingWindowEndTime;
    /**
     * Vendors are parceled with identity tracking, while orders and locations go through plain
     * Parcelable writes.
     */
    public List<UiDeliveryVendor> vendors;

    public List<UiOrder> orders;
    public List<UiLocation> locations;
    public String mealPeriod;
    public String accountName;

    public String subsidy;
    public String promotion;

    /**
     * Leaves every field at its default; UiDeliveryEvent$$Parcelable.read uses this constructor
     * and then fills the fields one by one.
     */
    public UiDeliveryEvent() {
    }

    /**
     * Stores every argument as given, lists included, so later changes to a passed list show up in
     * this event.
     */
    public UiDeliveryEvent(long id, String eventStatus, String accountName, long accountId,
                           DateTime deliveryTime, DateTime orderingWindowStartTime,
                           DateTime orderingWindowEndTime,
                           String subsidy, String promotion, List<UiDeliveryVendor> vendors,
                           String eventSelectorText, String mealPeriod, List<UiLocation> locations,
                           String location, List<UiOrder> orders, boolean isSelected) {

        // These six fields come from MyPelteriaEvent. The parcel code reads and writes them as well.
        this.eventSelectorText = eventSelectorText;
        this.location = location;
        this.isSelected = isSelected;

        this.id = id;
        this.accountId = accountId;
        this.eventStatus = eventStatus;

        this.accountName = accountName;

        this.subsidy = subsidy;
        this.promotion = promotion;

        this.deliveryTime = deliveryTime;
        this.orderingWindowStartTime = orderingWindowStartTime;
        this.orderingWindowEndTime = orderingWindowEndTime;

        this.vendors = vendors;
        this.orders = orders;

        this.locations = locations;
        this.mealPeriod = mealPeriod;
    }

    @Override
    public int getType() {
        return 1;
    }

    public String getAccountName() {
        return accountName;
    }

    public DateTime getDeliveryTime() {
        return deliveryTime;
    }

    @Override
    public LocalDate getLocalDate() {
        // Takes the calendar date of deliveryTime in the time zone carried by that DateTime, so
        // the same instant held in different zones can give different dates.
        return deliveryTime.toLocalDate();
    }

    public List<UiLocation> getLocations() {
        return locations;
    }

    @Override
    public String getMealPeriod() {
        return mealPeriod;
    }

    public DateTime getOrderingWindowEndTime() {
        return orderingWindowEndTime;
    }

    public DateTime getOrderingWindowStartTime() {
        return orderingWindowStartTime;
    }

    public List<UiOrder> getOrders() {
        return orders;
    }

    public String getPromotion() {
        return promotion;
    }

    public String getSubsidy() {
        return subsidy;
    }

    public List<UiDeliveryVendor> getVendors() {
        return vendors;
    }

    /**
     * Replaces the list reference without altering the previous list.
     */
    public void setVendors(List<UiDeliveryVendor> vendors) {
        this.vendors = vendors;
    }
}
