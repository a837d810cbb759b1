package crashreport;

import app.connectivity.NetworkStatus;
import app.environment.EnvironmentOverrides;
import device.info.DeviceInfoProvider;
import zr.a_2;

/**
 * Each get() builds a new CrashLogger and reads all five providers again; nothing is cached.
 */
public final class CrashLoggerFactory implements jq.c_2<CrashLogger> {
    private final a_2<com.google.firebase.crashlytics.a_2> crashlyticsProvider;
    private final a_2<DeviceInfoProvider> deviceInfoProvider;
    private final a_2<NetworkStatus> networkStateProvider;
    private final a_2<EnvironmentOverrides> environmentProvider;
    private final a_2<String> lifecycleIdProvider;

    public CrashLoggerFactory(a_2<com.google.firebase.crashlytics.a_2> crashlyticsProvider, a_2<DeviceInfoProvider> deviceInfoProvider, a_2<NetworkStatus> networkStateProvider, a_2<EnvironmentOverrides> environmentProvider, a_2<String> lifecycleIdProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.networkStateProvider = networkStateProvider;
        this.environmentProvider = environmentProvider;
        this.lifecycleIdProvider = lifecycleIdProvider;
    }

    /**
     * Takes the same arguments in the same order as the constructor.
     */
    public static CrashLoggerFactory create(a_2<com.google.firebase.crashlytics.a_2> crashlyticsProvider, a_2<DeviceInfoProvider> deviceInfoProvider, a_2<NetworkStatus> networkStateProvider, a_2<EnvironmentOverrides> environmentProvider, a_2<String> lifecycleIdProvider) {
        return new CrashLoggerFactory(crashlyticsProvider, deviceInfoProvider, networkStateProvider, environmentProvider, lifecycleIdProvider);
    }

    @Override
    public CrashLogger get() {
        // The order must match the CrashLogger constructor: crashlytics, device info, network
        // state, environment, lifecycle id.
        return new CrashLogger(crashlyticsProvider.get(), deviceInfoProvider.get(), networkStateProvider.get(), environmentProvider.get(), lifecycleIdProvider.get());
    }
}
