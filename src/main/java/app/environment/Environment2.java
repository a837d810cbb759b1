package app.environment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One back-end the app can talk to, as listed on the secret settings screen. Only the custom
 * environment takes a URL and token typed in on that screen (see EnvironmentOverrides.isAllowed);
 * the others carry their own values. No real host names are known here, so the built-in
 * environments use reserved .invalid hosts and reach a working back-end only through overrides.
 * The custom environment's web pages are the ones the secret settings store for a typed-in URL;
 * EnvironmentOverrides moves them onto that URL.
 */
public final class Environment2 {

    private static final Environment2 PRODUCTION = new Environment2(
            "Production",
            "https://api.pelteria.invalid",
            "",
            "https://login.pelteria.invalid",
            "https://signup.pelteria.invalid",
            "https://cms.pelteria.invalid");

    private static final Environment2 STAGING = new Environment2(
            "Staging",
            "https://api.staging.pelteria.invalid",
            "",
            "https://login.staging.pelteria.invalid",
            "https://signup.staging.pelteria.invalid",
            "https://cms.staging.pelteria.invalid");

    private static final Environment2 CUSTOM = new Environment2(
            "Custom",
            "https://localhost",
            "",
            "https://localhost/login?return_to=https://login/",
            "https://localhost/register?sign_up=true&return_to=https://signup/",
            "https://localhost/cms");

    private static final List<Environment2> ALL =
            Collections.unmodifiableList(Arrays.asList(PRODUCTION, STAGING, CUSTOM));

    private final String name;
    private final String apiUrl;
    private final String apiKey;
    private final String loginUrl;
    private final String signupUrl;
    private final String cmsUrl;

    private Environment2(String name, String apiUrl, String apiKey, String loginUrl, String signupUrl, String cmsUrl) {
        this.name = name;
        this.apiUrl = apiUrl;
        this.apiKey = apiKey;
        this.loginUrl = loginUrl;
        this.signupUrl = signupUrl;
        this.cmsUrl = cmsUrl;
    }

    /** Every environment, in the order the settings spinner shows them. */
    public static List<Environment2> all() {
        return ALL;
    }

    /** The environment a fresh install talks to. */
    public static Environment2 current() {
        return PRODUCTION;
    }

    /** The one environment whose URL and token may be overridden. */
    public static Environment2 custom() {
        return CUSTOM;
    }

    /**
     * Matches names case-insensitively; an unknown or null name gives the current environment, so
     * a stored name from an older build never leaves the app without a back-end.
     */
    public static Environment2 fromName(String name) {
        for (Environment2 environment : ALL) {
            if (environment.name.equalsIgnoreCase(name)) {
                return environment;
            }
        }
        return PRODUCTION;
    }

    public String getName() {
        return name;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    /** The web login page; callers derive the relogin page from it. */
    public String getUniversalLoginUrl() {
        return loginUrl;
    }

    public String getSignupUrl() {
        return signupUrl;
    }

    public String getCmsUrl() {
        return cmsUrl;
    }

    public boolean isProduction() {
        return this == PRODUCTION;
    }

    /** The spinner on the settings screen shows this. */
    @Override
    public String toString() {
        return name;
    }
}
