/*
 * Keeps an encoded polyline string; decodePoints hands it to PolyUtil.decode, decoding it afresh
 * on every call.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_directions;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.List;

public class PolylineResponse {

    private String points;

    public List<LatLng> decodePoints() {
        return PolyUtil.decode(points);
    }
}
