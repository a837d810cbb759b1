package crashreport;

import java.util.Locale;
import java.util.TimeZone;

import app.connectivity.NetworkStatus;
import app.environment.EnvironmentOverrides;
import device.info.DeviceInfoProvider;

/**
 * Holds only final collaborators and lifecycleId, so one instance can serve every logging call
 * without shared mutable state.
 */
public class CrashLogger {

    private final com.google.firebase.crashlytics.a_2 crashlytics;
    private final DeviceInfoProvider deviceInfo;
    private final NetworkStatus networkState;
    private final EnvironmentOverrides environmentInfo;
    private final String lifecycleId;

    public CrashLogger(com.google.firebase.crashlytics.a_2 crashlytics,
                       DeviceInfoProvider deviceInfo,
                       NetworkStatus networkState,
                       EnvironmentOverrides environmentInfo,
                       String lifecycleId) {

        this.crashlytics = crashlytics;
        this.deviceInfo = deviceInfo;
        this.networkState = networkState;
        this.environmentInfo = environmentInfo;
        this.lifecycleId = lifecycleId;
    }

    private void logNetworkState() {
        // getConnectionType is read only while connected; otherwise the fixed text "Disconnected"
        // is stored under the same key.
        final String connectionType = networkState.isConnected() ? networkState.getConnectionType() : "Disconnected";

        crashlytics.f("NETWORK CONNECTION", connectionType);
    }

    public void log(int priority, String tag, String message, Throwable t) {
        // verbose and debug messages are only logged, without custom keys or a recorded exception

        final String positionMessage = String.format("tag: %s, message: %s", tag, message);
        crashlytics.c(positionMessage);

        // Only these priorities set the priority, tag, message and lifecycle_id keys and pass the
        // throwable on; a null throwable is skipped.
        if (priority != android.util.Log.VERBOSE && priority != android.util.Log.DEBUG) {
            crashlytics.e("priority", priority);
            crashlytics.f("tag", tag);
            crashlytics.f("message", message);
            crashlytics.f("lifecycle_id", lifecycleId);

            if (t != null) {
                crashlytics.d(t);
            }
        }
    }

    public void logException(Throwable throwable,
                             int responseCode,
                             String method,
                             String endpoint,
                             String responseMessage) {

        // Locale.US keeps the response code in ASCII digits whatever the device locale; for
        // example 404, "GET" and "orders" give "404 GET orders".
        crashlytics.c(String.format(Locale.US, "%d %s %s", responseCode, method, endpoint));
        crashlytics.c(responseMessage);
        crashlytics.d(throwable);
    }

    public void logEnvironment(String environment) {
        crashlytics.f("ENVIRONMENT", environment);
    }

    public void logState() {
        logNetworkState();
    }

    /**
     * The environment name is read before the time zone and network values are written, but it is
     * logged last.
     */
    public void logDeviceInfo() {
        crashlytics.f("DEVICE ID", deviceInfo.getDeviceId());
        final String environment = environmentInfo.getEnvironmentName();
        // getDisplayName() gives the long zone name in the default locale, not the zone ID.
        crashlytics.f("TIMEZONE", TimeZone.getDefault().getDisplayName());

        logNetworkState();
        logEnvironment(environment);
    }
}
