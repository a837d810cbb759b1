package com.snowplowanalytics.snowplow.event;

/**
 * Stand-in for the Snowplow Android tracker's AbstractEvent: what all events share.
 */
public abstract class AbstractEvent implements Event {

    public Long trueTimestamp;

    public AbstractEvent trueTimestamp(long trueTimestamp) {
        this.trueTimestamp = trueTimestamp;
        return this;
    }

    @Override
    public Long getTrueTimestamp() {
        return trueTimestamp;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + getDataPayload();
    }
}
