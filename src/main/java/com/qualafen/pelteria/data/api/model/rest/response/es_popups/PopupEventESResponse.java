/*
 * Describes one popup event: raw start and end time strings, a meal period, its account and
 * building, vendors, locations, and eventVendorMap entries that tie vendors to locations.
 */
package com.qualafen.pelteria.data.api.model.rest.response.es_popups;

import com.qualafen.pelteria.data.api.model.rest.response.schedule.BuildingResponse;

import java.util.List;

public class PopupEventESResponse {

    private long id;
    private String eventStartTime;
    private String eventEndTime;
    private List<PopupVendorESResponse> vendors;
    private AccountESResponse account;
    private BuildingResponse building;
    private String mealPeriod;
    private List<LocationESResponse> locations;
    private List<EventVendorMapResponse> eventVendorMap;

}
