package app.password.validation;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionHelper {
	/**
	 * Determines whether the app's location permission is granted.
	 * @param context - context to use to check permission
	 * @return A boolean indicating whether the app's location permission has been turned on.
	 */
	public static boolean hasLocationPermission(Context context) {
		// Either fine or coarse location counts as granted, so approximate-only access still
		// returns true.
		return ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
				PackageManager.PERMISSION_GRANTED ||
				ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
						PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Determines whether the app's notification permission is granted.
	 * @param context - context to use to check permission
	 * @return A boolean indicating whether the app's notification permission has been turned on.
	 */
	public static boolean hasNotificationPermission(Context context) {
		// Only PERMISSION_GRANTED counts. Any other result from checkSelfPermission is treated as
		// not granted.
		return ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

	}
}
