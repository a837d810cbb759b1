/*
 * Forwards both reminder flag queries to the nested reminder, so a payload without a reminder
 * makes either call throw NullPointerException.
 */
package com.qualafen.pelteria.data.api.model.rest.response.notifications;

public class NotificationResponse {

    private ReminderResponse reminder;

    public boolean isNewPopupVendor() {
        return reminder.isNewPopupVendor();
    }
    public boolean isSelectOrdering() {
        return reminder.isSelectOrdering();
    }
}
