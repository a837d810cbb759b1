/*
 * A popup meal event for one account: start and end times, meal period, status, building and its
 * vendors. validate checks the id and both time strings.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;

import java.util.ArrayList;
import java.util.List;

public class PopupEventResponse extends AbsApiResponse {

    private long id;
    private String eventEndTime;
    private String eventStartTime;
    private long accountId;
    private String accountName;
    private String mealPeriod;
    private List<PopupVendorResponse> vendors;
    private String status;
    private BuildingResponse building;

    /**
     * mealPeriod and status are raw strings that validate never checks.
     */
    public String getMealPeriod() {
        return mealPeriod;
    }

    public String getStatus() {
        return status;
    }

    public List<PopupVendorResponse> getVendors() {
        return vendors;
    }

    @Override
    public List<String> validate() {
        // Rebuilt on each call; the id check and the two date checks all feed this same list.
        invalidParams = new ArrayList<>();

        if (isNotPositive(id)) invalidParams.add("null eventId");
        // Start and end are each checked under their own field name, so any report names the time
        // that failed.
        validateDateFormat(eventStartTime, "eventStartTime");
        validateDateFormat(eventEndTime,"eventEndTime");

        return invalidParams;
    }

    @Override
    public String getResponseType() {
        return PopupEventResponse.class.getCanonicalName();
    }

    public long getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public BuildingResponse getBuilding() {
        return building;
    }

    public String getEventEndTime() {
        return eventEndTime;
    }

    public String getEventStartTime() {
        return eventStartTime;
    }

    public long getId() {
        return id;
    }
}
