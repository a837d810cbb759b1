/*
 * Read access to remotely configured values and experiment strings, plus a call that triggers
 * fetching new ones.
 */
package app.config.remote;

public interface RemoteConfig {
    String getFirstAndLastNameExperiment();
    long getPollMoRequestStartDelayMilliseconds();
    Integer getMaxTortaTecTotalCents();
    long getPollMoRequestRepeatIntervalMilliseconds();
    void fetchRemoteConfig();
    String getRemoteString(String s);
    long getPollMoDetailsRepeatIntervalMilliseconds();
}
