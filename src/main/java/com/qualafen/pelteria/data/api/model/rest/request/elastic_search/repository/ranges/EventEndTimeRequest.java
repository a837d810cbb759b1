/*
 * A range body that wraps the end time bound so it can sit inside RangeObjectRequest as a filter.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.ranges;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.RangeRequest;

public class EventEndTimeRequest implements RangeRequest {
    private EventEndTime eventEndTime;
}
