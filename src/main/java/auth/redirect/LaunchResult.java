package auth.redirect;

import android.content.Intent;

/**
 * Immutable launch outcome. getSession returns the RequestTarget passed in as config, and message
 * has no getter.
 */
public class LaunchResult {
    private final boolean success;
    private final com.paypal.android.sdk.onetouch.core.enums.RequestTarget config;
    private final Intent intent;
    private final String message;

    public LaunchResult(
      boolean success, com.paypal.android.sdk.onetouch.core.enums.RequestTarget config, String message, Intent intent) {
        this.success = success;
        this.config = config;
        this.message = message;
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }

    public com.paypal.android.sdk.onetouch.core.enums.RequestTarget getSession() {
        return config;
    }

    public boolean isSuccess() {
        return success;
    }
}
