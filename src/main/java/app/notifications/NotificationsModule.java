/*
 * Binds the presenter interface to its implementation and creates a new Timer per request.
 */
package app.notifications;

import java.util.Timer;

public class NotificationsModule {

    NotificationsPresenter providePresenter(NotificationsPresenterImpl impl) {
        return impl;
    }

    Timer provideTimer() {
        return new Timer();
    }
}
