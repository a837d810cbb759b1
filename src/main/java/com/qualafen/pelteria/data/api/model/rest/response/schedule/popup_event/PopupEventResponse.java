/*
 * Describes a popup event returned by the REST layer: the owning account, building, start and end
 * times, meal period, raw status and vendors. validate() collects problem messages into the base
 * class's invalidParams. isActive() maps the raw status string onto the shared schedule event
 * status enum.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event;

import com.qualafen.pelteria.data.api.model.rest.response.AbsApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.BuildingResponse;
import com.qualafen.pelteria.data.api.model.rest.response.schedule.ScheduleResponse;

import java.util.ArrayList;
import java.util.List;

public class PopupEventResponse extends AbsApiResponse {
    private long accountId;
    private String accountName;
    private BuildingResponse building;
    private String eventEndTime;
    private String eventStartTime;
    private long id;
    private String mealPeriod;
    private String status;
    private List<PopupVendorResponse> vendors;

    @Override
    public List<String> validate() {
        // A fresh list on each call, so messages from an earlier validation do not carry over into
        // this one.
        invalidParams = new ArrayList<>();

        // A long field never set during parsing stays at zero, so an absent id lands in this
        // branch.
        if (isNotPositive(id)) {
            invalidParams.add("null eventId");
        }

        // Start and end are checked separately by the base-class helper, each under its own field
        // name.
        validateDateFormat(eventStartTime, "eventStartTime");
        validateDateFormat(eventEndTime, "eventEndTime");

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

    public String getEventEndTime() {
        return eventEndTime;
    }

    public String getEventStartTime() {
        return eventStartTime;
    }

    public long getId() {
        return id;
    }

    public String getMealPeriod() {
        return mealPeriod;
    }

    public List<PopupVendorResponse> getVendors() {
        return vendors;
    }

    public boolean isActive() {
        // True only when fromString yields ACTIVE; any other result of fromString gives false.
        return (ScheduleResponse.EventStatus.fromString(status) == ScheduleResponse.EventStatus.ACTIVE);
    }
}
