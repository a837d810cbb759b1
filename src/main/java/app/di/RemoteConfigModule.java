/*
 * Backs LogTreeFactory and RemoteConfigFactory: provideLogTree wraps a CrashLogger in a new
 * LogTreeAdapter per call, and remoteConfig configures the shared instance.
 */
package app.di;

import app.log.bridge.LogTreeAdapter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import crashreport.CrashLogger;

public class RemoteConfigModule {

    timber.log.Timber.Tree provideLogTree(CrashLogger crashLogger) {
        return new LogTreeAdapter(crashLogger);
    }

    /**
     * Returns the shared remote config instance with default settings applied.
     */
    FirebaseRemoteConfig remoteConfig() {
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // The returned task is not awaited, so the settings may not yet be in effect when the
        // instance is returned.
        remoteConfig.setConfigSettingsAsync(settings);
        return remoteConfig;
    }
}
