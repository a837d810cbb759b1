/*
 * Holds a popup event for the UI: start and end times, building id, address and coordinates, spot
 * location, meal period, its vendors and a separate nearby vendor list, plus the shared
 * MyPelteriaEvent fields. The full constructor fills everything except nearbyVendors, which it
 * starts as an empty list that setNearbyVendors can replace. UiPopupEvent$$Parcelable.read uses
 * the empty constructor and then assigns the fields directly.
 */
package com.qualafen.pelteria.ui.myfooda.model;

import com.qualafen.pelteria.ui.myfooda.pager.fragments.popup.adapter.models.UiNearbyVendor;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Popup variant of MyPelteriaEvent. getType returns 0 here and 1 in UiDeliveryEvent.
 */
public class UiPopupEvent extends MyPelteriaEvent {

    public long buildingId;

    public DateTime startTime;
    public DateTime endTime;

    public List<UiPopupVendor> vendors;
    public List<UiNearbyVendor> nearbyVendors;
    public String spotLocation;
    public String mealPeriod;
    public String buildingAddress;
    public float lat;
    public float lng;

    public UiPopupEvent() {
    }

    /**
     * isSelected starts false here, unlike UiDeliveryEvent whose constructor takes it as an
     * argument; the vendors list is stored by reference.
     */
    public UiPopupEvent(long id, String eventStatus,
                           DateTime startTime, DateTime endTime,
                           List<UiPopupVendor> vendors, String eventSelectorText,
                           String mealPeriod, String location, String spotLocation, long accountId,
                           long buildingId, String buildingAddress, float lat, float lng) {

        this.eventSelectorText = eventSelectorText;
        this.location = location;
        this.isSelected = false;

        this.id = id;
        this.accountId = accountId;
        this.eventStatus = eventStatus;

        this.startTime = startTime;
        this.endTime = endTime;

        this.vendors = vendors;
        this.spotLocation = spotLocation;
        this.mealPeriod = mealPeriod;

        this.buildingId = buildingId;
        this.buildingAddress = buildingAddress;
        this.lat = lat;
        this.lng = lng;

        // An empty list rather than null, so getNearbyVendors returns an empty list until
        // setNearbyVendors replaces it, and the parcel writes a count of 0.
        nearbyVendors = new ArrayList<>();
    }

    @Override
    public int getType() {
        return 0;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public long getBuildingId() {
        return buildingId;
    }

    public DateTime getEndTime() {
        return endTime;
    }

    public float getLat() {
        return lat;
    }

    public float getLng() {
        return lng;
    }

    @Override
    public LocalDate getLocalDate() {
        // The date comes from startTime, not endTime, in the zone that DateTime carries, so
        // startTime must be set before this call.
        return startTime.toLocalDate();
    }

    @Override
    public String getMealPeriod() {
        return mealPeriod;
    }

    public List<UiNearbyVendor> getNearbyVendors() {
        return nearbyVendors;
    }

    public String getSpotLocation() {
        return spotLocation;
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public List<UiPopupVendor> getVendors() {
        return vendors;
    }

    /**
     * Replaces the list reference; passing null makes the parcel write -1 and read restore null.
     */
    public void setNearbyVendors(List<UiNearbyVendor> nearbyVendors) {
        this.nearbyVendors = nearbyVendors;
    }

    public void setVendors(List<UiPopupVendor> vendors) {
        this.vendors = vendors;
    }
}
