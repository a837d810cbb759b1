/*
 * A term body carrying one meal period string, placed inside TermObjectRequest.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.terms;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.TermRequest;

public class EventMealPeriod implements TermRequest {
    private String mealPeriod;
}
