/*
 * Holds a single headline string, read only through its getter.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.delivery_event;

public class SubsidyResponse {

    private String headline;

    public String getHeadline() {
        return headline;
    }
}
