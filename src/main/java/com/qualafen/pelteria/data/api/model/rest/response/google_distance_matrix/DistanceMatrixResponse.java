/*
 * Outer layer of a distance matrix result: rows, then elements, then durations.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_distance_matrix;

import java.util.List;

public class DistanceMatrixResponse {

    private List<RowResponse> rows;

    public List<RowResponse> getRows() {
        return rows;
    }
}
