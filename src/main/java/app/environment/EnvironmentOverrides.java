package app.environment;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The back-end the app talks to: the selected environment plus any URL and token typed in on the
 * secret settings screen. Every network client takes its base URL and client token from here.
 * Values live in their own preferences file, so a session reset (which clears the app's main
 * preferences) keeps them; SessionManager reads them back afterwards.
 */
public class EnvironmentOverrides {

    public static final String PREFERENCES_NAME = "environment_overrides";

    public static final String KEY_ENVIRONMENT = "environment";
    public static final String KEY_API_URL = "api_url";
    public static final String KEY_API_KEY = "api_key";
    public static final String KEY_LOGIN_URL = "login_url";
    public static final String KEY_SIGNUP_URL = "signup_url";

    private final SharedPreferences prefs;

    public EnvironmentOverrides(Context context) {
        this.prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** With nothing stored this is the environment named by Environment2.current(). */
    public Environment2 getEnvironment() {
        return Environment2.fromName(prefs.getString(KEY_ENVIRONMENT, Environment2.current().getName()));
    }

    /** A null environment is ignored and the stored one kept. */
    public void setEnvironment(Environment2 environment) {
        if (environment != null) {
            prefs.edit().putString(KEY_ENVIRONMENT, environment.getName()).apply();
        }
    }

    public String getEnvironmentName() {
        return getEnvironment().getName();
    }

    /** Same as getEnvironmentName(); read by the receipt links. */
    public String getEndpointName() {
        return getEnvironmentName();
    }

    public boolean isProduction() {
        return getEnvironment().isProduction();
    }

    /** Only the custom environment takes a typed-in URL and token. */
    public boolean isAllowed(Environment2 environment) {
        return environment == Environment2.custom();
    }

    public String getApiUrl() {
        return stored(KEY_API_URL, getEnvironment().getApiUrl());
    }

    public void setApiUrl(String apiUrl) {
        prefs.edit().putString(KEY_API_URL, apiUrl).apply();
    }

    public String getApiKey() {
        return stored(KEY_API_KEY, getEnvironment().getApiKey());
    }

    public void setApiKey(String apiKey) {
        prefs.edit().putString(KEY_API_KEY, apiKey).apply();
    }

    /** The client token sent as X-ClientToken; the same value as getApiKey(). */
    public String getEndpointToken() {
        return getApiKey();
    }

    public String getLoginUrl() {
        return stored(KEY_LOGIN_URL, onApiUrl(getEnvironment().getLoginUrl()));
    }

    public void setLoginUrl(String loginUrl) {
        prefs.edit().putString(KEY_LOGIN_URL, loginUrl).apply();
    }

    public String getSignupUrl() {
        return stored(KEY_SIGNUP_URL, onApiUrl(getEnvironment().getSignupUrl()));
    }

    public void setSignupUrl(String signupUrl) {
        prefs.edit().putString(KEY_SIGNUP_URL, signupUrl).apply();
    }

    /**
     * The environment's own page on the API URL in force: a typed-in URL (and port) of the custom
     * environment takes its pages along; the other environments' pages stay as they are.
     */
    private String onApiUrl(String page) {
        return page.replace(getEnvironment().getApiUrl(), getApiUrl());
    }

    /**
     * A typed-in value counts only while the custom environment is selected; the other
     * environments always use their own values.
     */
    private String stored(String key, String environmentValue) {
        if (!isAllowed(getEnvironment())) {
            return environmentValue;
        }
        return prefs.getString(key, environmentValue);
    }

    /** The content site of the given environment; no override exists for it. */
    public String getCmsUrl(Environment2 environment) {
        return environment.getCmsUrl();
    }
}
