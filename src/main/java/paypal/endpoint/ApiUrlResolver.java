/*
 * Maps an environment name to a PayPal API base URL.
 */
package paypal.endpoint;

public class ApiUrlResolver {
    /**
     * Matching is exact and case-sensitive. live and sandbox give fixed v1 URLs and mock gives
     * null; anything else, such as Live or a full URL string, is returned unchanged. A null
     * argument throws in isLive.
     */
    public static String resolveBaseUrl(String environment) {
        if (isLive(environment)) {
            return "https://api-m.paypal.com/v1/";
        } else if (isSandbox(environment)) {
            return "https://api-m.sandbox.paypal.com/v1/";
        } else if (isMock(environment)) {
            return null;
        } else {
            return environment;
        }
    }

    public static boolean isLive(String environment) {
        return environment.equals("live");
    }

    public static boolean isMock(String environment) {
        return environment.equals("mock");
    }

    public static boolean isSandbox(String environment) {
        return environment.equals("sandbox");
    }
}
