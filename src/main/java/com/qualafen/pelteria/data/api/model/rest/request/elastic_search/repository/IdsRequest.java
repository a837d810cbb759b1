/*
 * Holds the id values for an ids clause as a list of Long.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository;

import java.util.List;

public class IdsRequest {
    private List<Long> values;
}
