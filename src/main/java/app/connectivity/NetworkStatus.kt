/*
 * Contract for checking whether the device is online, and how.
 */
package app.connectivity

interface NetworkStatus {
  fun isConnected(): Boolean
  fun getConnectionType(): String
}
