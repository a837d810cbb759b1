/*
 * Dagger factory that builds a CrashLogger from five providers: the Crashlytics instance, device
 * info, network status, environment overrides and a String lifecycle id. Providers are stored at
 * construction and resolved only when get() runs.
 */
package crashreport;

import dagger.internal.Factory;
import app.connectivity.NetworkStatus;
import app.environment.EnvironmentOverrides;
import device.info.DeviceInfoProvider;
import javax.inject.Provider;

public final class CrashLoggerFactory implements Factory<CrashLogger> {
    private final Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;
    private final Provider<DeviceInfoProvider> deviceInfoProvider;
    private final Provider<NetworkStatus> networkStateProvider;
    private final Provider<EnvironmentOverrides> environmentProvider;
    /**
     * Resolved into the CrashLogger's lifecycleId, the value written to the lifecycle_id key.
     */
    private final Provider<String> lifecycleIdProvider;

    public CrashLoggerFactory(Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<NetworkStatus> networkStateProvider, Provider<EnvironmentOverrides> environmentProvider, Provider<String> lifecycleIdProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.networkStateProvider = networkStateProvider;
        this.environmentProvider = environmentProvider;
        this.lifecycleIdProvider = lifecycleIdProvider;
    }

    public static CrashLoggerFactory create(Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider, Provider<DeviceInfoProvider> deviceInfoProvider, Provider<NetworkStatus> networkStateProvider, Provider<EnvironmentOverrides> environmentProvider, Provider<String> lifecycleIdProvider) {
        return new CrashLoggerFactory(crashlyticsProvider, deviceInfoProvider, networkStateProvider, environmentProvider, lifecycleIdProvider);
    }

    @Override
    public CrashLogger get() {
        // Unscoped: each call resolves all five providers and returns a new CrashLogger, so any
        // reuse depends on the component caching it.
        return new CrashLogger(crashlyticsProvider.get(), deviceInfoProvider.get(), networkStateProvider.get(), environmentProvider.get(), lifecycleIdProvider.get());
    }
}
