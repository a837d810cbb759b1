/*
 * Holds two reminder flags from the response; a primitive flag that is never set stays at its
 * default of false.
 */
package com.qualafen.pelteria.data.api.model.rest.response.notifications;

public class ReminderResponse {

    private boolean newPopupVendor;

    private boolean selectOrdering;

    public boolean isNewPopupVendor() {
        return newPopupVendor;
    }

    public boolean isSelectOrdering() {
        return selectOrdering;
    }
}
