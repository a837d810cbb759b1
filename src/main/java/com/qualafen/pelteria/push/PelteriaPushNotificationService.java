/*
 * Completes each received OneSignal notification event with its own notification, so it is shown
 * exactly as it arrived.
 */
package com.qualafen.pelteria.push;

import android.content.Context;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

public class PelteriaPushNotificationService implements OneSignal.OSRemoteNotificationReceivedHandler {

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event) {
        // hand the received notification back unchanged
        event.complete(event.getNotification());
    }
}
