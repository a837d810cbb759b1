/*
 * Extends DeviceController.DeviceListener with three more callbacks: a boolean switch-direction
 * flag and two results, each a success flag with a string table.
 */
package app.mapping;

import java.util.Hashtable;

interface DeviceEventListener extends DeviceController.DeviceListener {
	void onSwitchChanged(boolean swipeDirectionReversed);

	void onConfigUpdated(boolean success, Hashtable<String, String> config);

	void onParamsUpdated(boolean success, Hashtable<String, String> options);
}
