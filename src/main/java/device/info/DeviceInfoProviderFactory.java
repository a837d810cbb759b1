/*
 * Dagger factory that creates a new DeviceInfoProvider on every get, using five providers:
 * context, preferences manager, telephony manager, resources and network status. Holding providers
 * instead of values defers resolution until get runs.
 */
package device.info;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;

import app.connectivity.NetworkStatus;
import app.sharedpreferences.SharedPreferencesManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferencesManager> settingsProvider;

    /**
     * Consulted only when a DeviceInfoProvider is built, because that constructor reads the
     * operator name at once and does not keep the manager.
     */
    private final Provider<TelephonyManager> telephonyManagerProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<NetworkStatus> networkStatusProvider;

    public DeviceInfoProviderFactory(Provider<Context> contextProvider,
            Provider<SharedPreferencesManager> settingsProvider,
            Provider<TelephonyManager> telephonyManagerProvider,
            Provider<Resources> resourcesProvider,
            Provider<NetworkStatus> networkStatusProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.telephonyManagerProvider = telephonyManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.networkStatusProvider = networkStatusProvider;
    }

    public static DeviceInfoProviderFactory create(Provider<Context> contextProvider,
            Provider<SharedPreferencesManager> settingsProvider,
            Provider<TelephonyManager> telephonyManagerProvider,
            Provider<Resources> resourcesProvider,
            Provider<NetworkStatus> networkStatusProvider) {
        return new DeviceInfoProviderFactory(contextProvider, settingsProvider, telephonyManagerProvider, resourcesProvider, networkStatusProvider);
    }

    @Override
    public DeviceInfoProvider get() {
        // Arguments must stay in the constructor's order; the settings provider supplies the
        // manager that DeviceInfoProvider reads for the mock device id and the previous versions.
        return new DeviceInfoProvider(contextProvider.get(), settingsProvider.get(), telephonyManagerProvider.get(), resourcesProvider.get(), networkStatusProvider.get());
    }
}
