/*
 * Immutable value holding a timestamp, a label, start and end integers, and an active flag. All
 * fields are set once in the constructor and only read through getters.
 */
package app.model.timing;

/**
 * Timing record
 */
public class TimedRecord {

    private final long timestamp;
    private final String label;
    private final int start;
    private final int end;
    private final boolean active;

    /**
     * No checks are made here: start may exceed end, and label may be null.
     */
    public TimedRecord(long timestamp, String label, int start, int end, boolean active) {
        this.timestamp = timestamp;
        this.label = label;
        this.start = start;
        this.end = end;
        this.active = active;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }

    public int getStart() {
        return start;
    }

    public boolean isActive() {
        return active;
    }
}
