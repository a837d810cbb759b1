package app.log.bridge;

import crashreport.CrashLogger;
import timber.log.Timber;

/**
 * Timber tree that forwards every log call to the {@link CrashLogger}.
 */
public class LogTreeAdapter extends Timber.Tree {

    private final CrashLogger logger;

    public LogTreeAdapter(CrashLogger logger) {
        this.logger = logger;
    }

    /**
     * Writes a log message with a specific priority level and throwable.
     *
     * @param priority  the log priority
     * @param tag       the source of the call
     * @param message   the raw message
     * @param throwable the throwable to report
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        // Priority, tag, message and throwable pass through unchanged. Timber may hand in a null
        // tag or throwable, and CrashLogger receives them as null.
        logger.log(priority, tag, message, throwable);
    }
}
