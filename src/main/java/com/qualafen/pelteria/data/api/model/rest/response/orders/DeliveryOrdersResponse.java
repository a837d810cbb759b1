/*
 * Holds a list of delivery orders parsed from the response; it offers no accessors.
 */
package com.qualafen.pelteria.data.api.model.rest.response.orders;

import java.util.List;

public class DeliveryOrdersResponse {

    private List<DeliveryOrderResponse> orders;
}
