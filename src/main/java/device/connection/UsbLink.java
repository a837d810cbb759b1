/*
 * Byte-level link to the reader: DeviceConnection opens it once HID connects, resets it on
 * disconnect, and passes each received USB packet to receiveBytes.
 */
package device.connection;

import cardreader.CardData;

public abstract interface UsbLink
{
  public abstract void open();
  
  public abstract void close();
  
  public abstract void write(byte[] data);
  
  public abstract void sendBytes(byte[] data);
  
  public abstract void receiveBytes(byte[] data);
  
  public abstract void reset();
  
  public abstract void setTimeout(int timeout);
  
  public abstract void setStatusListener(CardData cardData);
}
