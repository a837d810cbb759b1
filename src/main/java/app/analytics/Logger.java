/*
 * A contract for sinks that take tagged debug, error and verbose messages.
 */
package app.analytics;

public interface Logger {
    void debug(String tag, String message);

    void error(String tag, String message);

    void verbose(String tag, String message);
}
