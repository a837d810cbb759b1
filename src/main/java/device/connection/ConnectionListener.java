/*
 * Callbacks for connection, readiness, disconnection and received bytes; DeviceConnection's inner
 * listener implements them for its USB channel.
 */
package device.connection;

public abstract interface ConnectionListener
{
  public abstract void onConnected();
  
  public abstract void onDeviceReady();
  
  public abstract void onDisconnected();
  
  public abstract void onDataReceived(byte[] data);
}
