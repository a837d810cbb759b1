/*
 * Describes the calling device with four required strings, nested in CreateSession.device.
 */
package app.input

data class DeviceAttributes(
  val deviceId: String, 
  val devicePlatform: String, 
  val deviceName: String, 
  val osVersion: String
)
