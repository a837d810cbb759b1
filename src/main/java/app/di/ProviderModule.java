/*
 * Turns a Context into platform objects. Clipboard, connectivity and telephony services come from
 * getSystemService with a cast, Resources from getResources, and a LocalBroadcastManager from
 * getInstance. The methods are package-private and are called by the factories in app.di, such as
 * ProvideClipboardManagerFactory, which reject null results.
 */
package app.di;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * Provides system services and other objects obtained from a {@link Context}.
 */
public class ProviderModule {

    ClipboardManager provideClipboardManager(Context context) {
        // getSystemService returns Object, hence the cast.
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    ConnectivityManager provideConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    androidx.localbroadcastmanager.content.LocalBroadcastManager provideLocalBroadcastManager(Context context) {
        return androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
    }

    Resources provideResources(Context context) {
        return context.getResources();
    }

    TelephonyManager provideTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
