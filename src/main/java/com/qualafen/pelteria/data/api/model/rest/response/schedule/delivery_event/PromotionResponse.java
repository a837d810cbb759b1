/*
 * Holds a promotion's full headline text; no accessor exposes it.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

public class PromotionResponse {
    private String fullHeadline;
}
