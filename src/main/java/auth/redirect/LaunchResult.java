/*
 * Holds the outcome of an attempt to launch a request as a value object: a success flag, the
 * RequestTarget that was chosen, and the Intent to start.
 */
package auth.redirect;

import android.content.Intent;

/**
 * Immutable launch outcome. getRequestTarget returns the RequestTarget passed in, and message has
 * no getter.
 */
public class LaunchResult {
    private final boolean success;
    private final com.paypal.android.sdk.onetouch.core.enums.RequestTarget requestTarget;
    private final Intent intent;
    private final String message;

    /**
     * Arguments are stored exactly as given, with no null checks, so getIntent and
     * getRequestTarget return null when null was passed. Note that message comes before intent in
     * the parameter list.
     */
    public LaunchResult(
      boolean success, com.paypal.android.sdk.onetouch.core.enums.RequestTarget requestTarget, String message, Intent intent) {
        this.success = success;
        this.requestTarget = requestTarget;
        this.message = message;
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public com.paypal.android.sdk.onetouch.core.enums.RequestTarget getRequestTarget() {
        return requestTarget;
    }

    public boolean isSuccess() {
        return success;
    }
}
