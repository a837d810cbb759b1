/*
 * Wraps reminder preferences in a map under the fixed keys select_ordering and new_popup_vendor.
 */
package com.qualafen.pelteria.data.api.model.rest.request;

import java.util.HashMap;

public class ReminderRequest {
    public HashMap<String, Boolean> reminder;

    public ReminderRequest(Boolean selectReminder, Boolean newPopupVendorReminder) {
        // The parameters are boxed Booleans, so either may be null, and HashMap stores null values
        // as given.
        reminder = new HashMap<>();
        reminder.put("select_ordering", selectReminder);
        reminder.put("new_popup_vendor", newPopupVendorReminder);
    }
}
