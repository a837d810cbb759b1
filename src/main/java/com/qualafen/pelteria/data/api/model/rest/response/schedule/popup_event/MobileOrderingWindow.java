/*
 * Holds one ordering window as a start and end time pair of strings. The constructor sets them
 * once, and the getters only read them back.
 */
package com.qualafen.pelteria.data.api.model.rest.response.schedule.popup_event;

public class MobileOrderingWindow {
    private String startTime;
    private String endTime;

    public MobileOrderingWindow(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
