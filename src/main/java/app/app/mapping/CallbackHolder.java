/*
 * Holds the DeviceController given at construction and declares no other members.
 */
package app.mapping;

import com.bbpos.bbdevice001.z_2;

class
CallbackHolder implements z_2.b_2 {
	private DeviceController device;



	protected CallbackHolder(DeviceController device) {
		this.device = device;
	}
}
