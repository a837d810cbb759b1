/*
 * Builds a checkout request body from an optional card id and a sparse array of chosen locations,
 * turning each entry into a LocationRequest. The second constructor leaves cardId null for a
 * checkout with no card given.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.LongSparseArray;

import location.UiLocation;

public class CheckoutRequest {
    private final Long cardId;
    private final List<LocationRequest> locations;

    public CheckoutRequest(Long cardId, LongSparseArray<UiLocation> locationList) {
        this.cardId = cardId;
        this.locations = buildLocations(locationList);
    }

    // Each entry is keyed by its select event id.
    private List<LocationRequest> buildLocations(LongSparseArray<UiLocation> locationList) {
        // Walks the array by index, pairing each key with its value's idValue(); key 12 holding a
        // location with id 5 gives LocationRequest(12, 5). Output follows LongSparseArray's
        // ascending key order, and a null value would throw here.
        List<LocationRequest> checkoutRequestLocations = new ArrayList<>(locationList.size());
        for (int i = 0; i < locationList.size(); i++) {
            long selectEventId = locationList.keyAt(i);
            UiLocation location = locationList.valueAt(i);
            LocationRequest locationRequest = new LocationRequest(selectEventId, location.idValue());
            checkoutRequestLocations.add(locationRequest);
        }
        return checkoutRequestLocations;
    }

    public CheckoutRequest(LongSparseArray<UiLocation> locationList) {
        this.cardId = null;
        this.locations = buildLocations(locationList);
    }
}
