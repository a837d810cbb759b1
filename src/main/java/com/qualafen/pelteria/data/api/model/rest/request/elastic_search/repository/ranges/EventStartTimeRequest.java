/*
 * A range body that wraps the start time bound so it can sit inside RangeObjectRequest as a
 * filter.
 */
package com.qualafen.pelteria.data.api.model.rest.request.elastic_search.repository.ranges;

import com.qualafen.pelteria.data.api.model.rest.request.elastic_search.RangeRequest;

public class EventStartTimeRequest implements RangeRequest {

    private EventStartTime eventStartTime;
}
