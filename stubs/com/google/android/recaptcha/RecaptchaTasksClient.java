// Stand-in for Google's reCAPTCHA Enterprise Android SDK (com.google.android.recaptcha:recaptcha).
// executeTask answers with a token that names the site key and the action; the back-end
// stand-in only checks that a token is present.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class RecaptchaTasksClient {

    private final String siteKey;

    RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult("stand-in:" + siteKey + ":" + action.getAction());
    }
}
