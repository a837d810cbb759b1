/*
 * Static setters that assign the package-private fields of ShareCodeBroadcastReceiver, so an
 * injector can fill them after the system creates the receiver.
 */
package com.qualafen.pelteria.receivers;

import android.content.res.Resources;

import tracking2.AnalyticsTracker;

public final class ShareCodeReceiverInjector {

    public static void injectResources(ShareCodeBroadcastReceiver receiver, Resources resources) {
        receiver.resources = resources;
    }

    public static void injectAnalytics(ShareCodeBroadcastReceiver receiver,
            AnalyticsTracker analytics) {
        receiver.analytics = analytics;
    }
}
