/*
 * Wraps the popupEvents list and declares no accessor for it.
 */
package com.qualafen.pelteria.data.api.model.rest.response.es_popups;

import java.util.List;

public class PopupEventsESResponse {
    private List<PopupEventESResponse> popupEvents;
}
