/*
 * Orders logging verbosity from OFF (0) up to VERBOSE (3), each level carrying an integer value.
 */
package app.analytics;

public enum LogLevel {

    OFF(0),
    ERROR(1),
    DEBUG(2),
    VERBOSE(3);

    private int level;

    LogLevel(int level) {
        this.level = level;
    }

    public int getValue() {
        return level;
    }
}
