/*
 * One row of the distance matrix, holding its list of element cells.
 */
package com.qualafen.pelteria.data.api.model.rest.response.google_distance_matrix;

import java.util.List;

public class RowResponse {

    List<ElementResponse> elements;

    public List<ElementResponse> getElements() {
        return elements;
    }
}
