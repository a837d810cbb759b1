// Stand-in for Google's reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha:recaptcha),
// which no registry here serves. Only the calls the app makes; no challenge is run.
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {

    private Recaptcha() {
    }

    /** A client for the site key, ready at once. */
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient(siteKey));
    }
}
