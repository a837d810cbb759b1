package aq;

/**
 * Marker for status values (app.result.ResultStatus); it declares no members.
 */
public interface StatusMarker {
}
