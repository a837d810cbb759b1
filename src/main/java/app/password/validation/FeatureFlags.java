/*
 * isEnabled takes no argument and returns true on every call.
 */
package app.password.validation;

public final class FeatureFlags {
	public static boolean isEnabled() {
		return true;
	}
}
