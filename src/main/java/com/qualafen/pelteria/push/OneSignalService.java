/*
 * Shows each incoming OneSignal push with default OverrideSettings and returns true, so it counts
 * as handled here. Injection runs right after the service is created.
 */
package com.qualafen.pelteria.push;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import dagger.android.AndroidInjection;

public class OneSignalService extends NotificationExtenderService {

    NotificationHandler notificationHandler;

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult pNotification) {
        displayNotification(new OverrideSettings());
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
    }
}
