/*
 * Writes app log lines, HTTP failures and device context into Firebase Crashlytics. Each log call
 * adds a breadcrumb. Calls at any priority other than VERBOSE or DEBUG also overwrite the
 * priority, tag, message and lifecycle_id keys and record any throwable. logDeviceInfo and
 * logState set the device, timezone, network and environment keys that go along with later
 * reports.
 */
package crashreport;

import java.util.Locale;
import java.util.TimeZone;

import app.connectivity.NetworkStatus;
import app.environment.EnvironmentOverrides;
import device.info.DeviceInfoProvider;

public class CrashLogger {

    private final com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics;
    private final DeviceInfoProvider deviceInfo;
    private final NetworkStatus networkState;
    private final EnvironmentOverrides environmentInfo;
    /**
     * Written to the lifecycle_id key on every log call whose priority is neither VERBOSE nor
     * DEBUG.
     */
    private final String lifecycleId;

    public CrashLogger(com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics,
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
        // getConnectionType is only consulted while connected; otherwise the key reads
        // "Disconnected".
        final String connectionType = networkState.isConnected() ? networkState.getConnectionType() : "Disconnected";

        crashlytics.setCustomKey("NETWORK CONNECTION", connectionType);
    }

    public void log(int priority, String tag, String message, Throwable t) {
        // verbose and debug messages are only logged, without custom keys or a recorded exception

        final String positionMessage = String.format("tag: %s, message: %s", tag, message);
        // Every call leaves this breadcrumb; for example, tag "Cart" and message "sync failed"
        // give "tag: Cart, message: sync failed".
        crashlytics.log(positionMessage);

        if (priority != android.util.Log.VERBOSE && priority != android.util.Log.DEBUG) {
            // Custom keys are overwritten rather than accumulated, so they describe only the
            // latest log above DEBUG.
            crashlytics.setCustomKey("priority", priority);
            crashlytics.setCustomKey("tag", tag);
            crashlytics.setCustomKey("message", message);
            crashlytics.setCustomKey("lifecycle_id", lifecycleId);

            // With a null throwable the keys are still updated but no exception is recorded.
            if (t != null) {
                crashlytics.recordException(t);
            }
        }
    }

    public void logException(Throwable throwable,
                             int responseCode,
                             String method,
                             String endpoint,
                             String responseMessage) {

        // Locale.US keeps the response code in ASCII digits; for example, 404, "GET" and "/cart"
        // log "404 GET /cart" before the message and the exception.
        crashlytics.log(String.format(Locale.US, "%d %s %s", responseCode, method, endpoint));
        crashlytics.log(responseMessage);
        crashlytics.recordException(throwable);
    }

    public void logEnvironment(String environment) {
        crashlytics.setCustomKey("ENVIRONMENT", environment);
    }

    public void logState() {
        logNetworkState();
    }

    public void logDeviceInfo() {
        crashlytics.setCustomKey("DEVICE ID", deviceInfo.getDeviceId());
        final String environment = environmentInfo.getEnvironmentName();
        // getDisplayName() uses the default locale and long style, so the key holds a zone name
        // rather than an offset or zone ID.
        crashlytics.setCustomKey("TIMEZONE", TimeZone.getDefault().getDisplayName());

        logNetworkState();
        logEnvironment(environment);
    }
}
