/*
 * Screen operations the notifications presenter calls: title, closing, saved notice and the two
 * reminder switches.
 */
package app.notifications;

import allalor.ActionView;

/**
 * View of Notifications screen
 */
public interface NotificationsView extends ActionView {

    void setTitle(int titleId);

    void finish();

    void showSavedMessage();

    void setReminderOptions(boolean isDelivery, boolean isPopup);
}
