/*
 * Carries a status code plus an optional Throwable, built only through the five static factories
 * because the constructor is private. Codes map as 0 idle, 1 loading, 2 pending, 3 error, 4
 * exception. Only error and exception keep the given Throwable; the rest store null.
 */
package app.result;

import aq.StatusMarker;

public final class ResultStatus implements StatusMarker {
    private final int code;
    private final Throwable cause;

    private ResultStatus(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    public static ResultStatus ofException(Throwable exception) {
        return new ResultStatus(4, exception);
    }

    public static ResultStatus ofError(Throwable exception) {
        return new ResultStatus(3, exception);
    }

    public static ResultStatus ofIdle() {
        return new ResultStatus(0, null);
    }

    public static ResultStatus ofLoading() {
        return new ResultStatus(1, null);
    }

    public static ResultStatus ofPending() {
        return new ResultStatus(2, null);
    }

    public int getCode() {
        return code;
    }
}
