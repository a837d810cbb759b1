/*
 * Actions the notifications screen asks of its presenter: starting, stopping, closing and the two
 * setting toggles.
 */
package app.notifications;

import allalor.BaseView;

public interface NotificationsPresenter extends BaseView {

    void close();

    void setNewPopupEnabled(boolean enabled);

    void setDeliveryReminderEnabled(boolean enabled);

    void stop();

    void start();
}
