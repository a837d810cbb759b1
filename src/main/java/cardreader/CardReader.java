/*
 * Runs a card reader over several transports, with one static device type choosing the transport
 * and the frame layout, and many static flags holding reader state shared by every instance. The
 * constructor builds a DeviceControl and hands it to the Bluetooth link and the command runner, so
 * both can read and switch the shared type. A Bluetooth LE scan callback finds the configured
 * device by address or name and starts background initialisation. Runnables posted to a Handler
 * deliver swipe data and timeout codes to the driver callback. Incoming responses go through
 * processReceivedData, which keeps reading past status and event frames, and extractPayload, which
 * strips a frame down to its payload.
 */
package cardreader;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import app.bluetooth.BleController;
import app.bluetooth.BtleController;
import app.bluetooth.DataHandler;
import device.connection.DeviceConnection;
import java.util.Arrays;
import java.util.Map;
import link.BluetoothLink;
import protocol.Protocol2;
import serial.SerialLink;

/**
 * Most state is static, so the device type and flags are shared by all instances, while each
 * instance holds its own transports, callbacks and handler.
 */
public class CardReader {

   /**
    * Given to BluetoothLink and Protocol2 so they can query and change the shared static device
    * type; after setAllowChange(false), setDevice calls do nothing until changes are allowed
    * again.
    */
   public class DeviceControl {
      private boolean allowChange = true;

      private DeviceControl() {
      }

      public DeviceType getDeviceType() {
         return CardReader.deviceType;
      }

      public void setAllowChange(boolean allow) {
         this.allowChange = allow;
      }

      public void setDevice(DeviceType device) {
         if (this.allowChange) {
            // The static field and CardUtil's copy are set together so both see the same type.
            CardReader.deviceType = device;
            CardUtil.setDeviceType(device);
         }

      }

      public boolean isConnected() {
         return CardReader.this.isConnected();
      }

      public void disconnect() {
         CardReader.this.commandRunner.disconnect();
      }
   }

   public static boolean readerEnabled = true;
   public static boolean busy2;
   public static boolean allowRetry;
   public static boolean cancelled2;
   public static boolean approved;
   public static boolean autoStopped;
   public static int currencyCode;
   public static boolean comPortMode;
   public static boolean busy3;
   public static boolean bluetoothEnabled;
   /**
    * Fallback connection that processReceivedData reads through when the device type matches none
    * of the other transport checks.
    */
   private static DeviceConnection transport;
   public static Context appContext;
   public static boolean polling;
   public static boolean loggingEnabled;
   private static boolean debugMode;
   public static int maxRetries = 1;
   static boolean allowScan = true;
   static boolean ackFlag;
   static int commandCode;
   public static boolean aborted;
   public static boolean cardDataReady;
   public static boolean cryptoDetected;
   public static boolean cardPresent;
   public static boolean autoReconnect = true;
   public static boolean busy5;
   public static boolean cancelled;
   public static boolean cardMode;
   public static boolean callbacksCleared;
   public static boolean vp6300Detected;
   public static boolean cancelled3;
   public static int maxRetries2 = 3;
   public static BluetoothDevice bluetoothDevice;
   public static BleController activeHandler;
   public static boolean initialized2 = true;
   public static byte[] audioData;
   public static double amount = 1.0D;
   public static double cashback;
   public static int retryCount;
   public static int timeoutSeconds2 = 30;
   public static byte[] lastResponse2;
   /**
    * Starts as DEVICE_UNIMAG and drives every transport and framing choice in this class until
    * DeviceControl.setDevice replaces it.
    */
   private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
   private static boolean enabled3 = true;
   private static boolean busy = false;
   public static boolean debugMode2 = false;
   public static boolean debugMode3 = false;
   public static boolean testMode2 = false;
   public static boolean bypassChecks = false;
   public static boolean debugMode4 = false;
   private static boolean cancelRequested = false;
   public static DeviceType defaultDevice = DeviceType.DEVICE_UNKNOWN;
   private static int lastStatus = 0;
   private static byte[] receiveBuffer = new byte[4000];
   private static boolean queueFull = false;
   private static boolean initialized = false;
   private static boolean dataPending = false;
   private static boolean awaitingInput = false;
   private static boolean deviceStarted = false;
   private static boolean cancelled4 = false;
   private static byte[] lastResponse = null;
   private static byte[] lastResponse1 = null;
   private static int lastError = -1;
   private static int lastStatusCode = -1;
   static boolean logEnabled = false;
   static boolean testMode = false;
   public static boolean tertiaryEnabled = false;
   /**
    * Read by the scan callback: for DEVICE_NEO2_BT, scan results are acted on only while this is
    * true, and finding an unbonded device clears it.
    */
   private boolean opened;
   private CardMessage currentTransaction;
   private Map<String, String> configTags;
   /**
    * Serial transport used by processReceivedData only when the type is DEVICE_VP3300_COM.
    */
   private SerialLink transport2 = null;
   private DataHandler listener = null;
   private BleController bleController = null;
   private byte keyFlags1 = 4;
   private boolean pinStatus = false;
   private boolean listenerReady = false;
   private Map<String, byte[]> trackData = null;
   private Map<String, byte[]> cardData = null;
   private UsbEventListener audioHandler = null;
   private UsbCallback dataHandler = null;
   private BluetoothCallback response = null;
   private boolean waiting = false;
   private boolean paused2 = false;
   private boolean opened2 = false;
   private boolean killed = false;
   private boolean isBtLe = false;
   private boolean ready2 = true;
   private int commandTimeout = 30;
   private boolean vp3310State = false;
   private byte requestType = 0;
   private BluetoothAdapter bluetoothAdapter = null;
   private boolean connected = false;
   private long scanDuration = 5000L;
   private boolean pending = false;
   private BluetoothAdapter.LeScanCallback scanCallback = null;
   /**
    * Replaced by the address of whichever device the scan callback matches.
    */
   private String deviceAddress = "00:1C:97:14:FD:34";
   /**
    * Compares each advertised device with the name or address from CardUtil.getBleDeviceName,
    * registers a match with BtleController and starts background initialisation if not yet
    * connected.
    */
   private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
      @Override
      public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
         // Once a match by name sets pending, every later scan result is ignored.
         if (!CardReader.this.pending) {
            DeviceType currentType = CardReader.this.getDeviceType();
            if (currentType != DeviceType.DEVICE_NEO2_BT || CardReader.this.opened) {
               String wanted = CardUtil.getBleDeviceName();
               if (wanted == null) {
                  return;
               }

               // A value shaped like a MAC address is matched against the device address, anything else against its name
               if (wanted.length() == 17 && wanted.charAt(2) == ':' && wanted.charAt(5) == ':' && wanted.charAt(8) == ':' && wanted.charAt(11) == ':' && wanted.charAt(14) == ':') {
                  String address = device.getAddress();
                  if (address != null && address.equalsIgnoreCase(wanted)) {
                     // 12 is BluetoothDevice.BOND_BONDED; an unbonded DEVICE_NEO2_BT match clears
                     // opened, so later results for that type are skipped until opened is set
                     // again.
                     if (CardReader.this.getDeviceType() == DeviceType.DEVICE_NEO2_BT && device.getBondState() != 12) {
                        CardReader.this.opened = false;
                        return;
                     }

                     BtleController.setDevice(device);
                     CardReader.this.deviceAddress = address;
                     // An address match leaves the scan running and pending unset, so each later
                     // advertisement from that device repeats this step; initialisation starts
                     // only while connected is false.
                     if (!CardReader.this.connected) {
                        CardReader.this.startBackgroundInit();
                     }
                  }
               } else {
                  String name = device.getName();
                  if (name != null && name.equals(wanted)) {
                     if (CardReader.this.getDeviceType() == DeviceType.DEVICE_NEO2_BT && device.getBondState() != 12) {
                        CardReader.this.opened = false;
                        return;
                     }

                     BtleController.setDevice(device);
                     // pending is set before the scan is stopped, so a result already being
                     // delivered returns at the first check.
                     CardReader.this.pending = true;
                     BluetoothAdapter.getDefaultAdapter().stopLeScan(this);
                     CardReader.this.deviceAddress = device.getAddress();
                     if (!CardReader.this.connected) {
                        CardReader.this.startBackgroundInit();
                     }
                  }
               }

            }
         }
      }
   };
   private boolean connected2 = false;
   private DeviceType lastDeviceType = DeviceType.DEVICE_UNKNOWN;
   private byte[] pendingData = null;
   private int attempts = 0;
   /**
    * Created with no Looper argument, so the posted runnables run on the thread that built this
    * reader.
    */
   private Handler handler = new Handler();
   /**
    * Runs isDeviceReady on the handler thread and ignores its result.
    */
   private Runnable readyCheckTask = new Runnable() {
      @Override
      public void run() {
         CardReader.this.isDeviceReady();
      }
   };
   /**
    * Delivers the current transaction to the driver; in comPortMode it is parsed first, so
    * swipeMSRData gets the parsed form.
    */
   private Runnable swipeTask = new Runnable() {
      @Override
      public void run() {
         CardReader.initialized2 = true;
         if (CardReader.comPortMode) {
            CardReader.this.parseResponse(CardReader.this.currentTransaction);
         }

         CardReader.this.callback.swipeMSRData(CardReader.this.currentTransaction);
      }
   };
   /**
    * Reports the fixed timeout code 24 to the driver.
    */
   private Runnable timeoutTask = new Runnable() {
      @Override
      public void run() {
         CardReader.initialized2 = true;
         CardReader.this.callback.timeout(24);
      }
   };
   /**
    * Reports the fixed timeout code 10 to the driver.
    */
   private Runnable altTimeoutTask = new Runnable() {
      @Override
      public void run() {
         CardReader.initialized2 = true;
         CardReader.this.callback.timeout(10);
      }
   };
   /**
    * Reports whatever code is held in attempts; every code except 61088 also sets initialized2, so
    * the 61088 status frame seen in processReceivedData leaves that flag as it was.
    */
   private Runnable timeoutTask2 = new Runnable() {
      @Override
      public void run() {
         if (CardReader.this.attempts != 61088) {
            CardReader.initialized2 = true;
         }

         CardReader.this.callback.timeout(CardReader.this.attempts);
      }
   };
   private final Object lock = new Object();
   private boolean inEmvTransaction = false;
   private boolean powerState = false;
   private CardReader.DeviceControl controller;
   private final BluetoothLink bluetoothLink;
   private final Protocol2 commandRunner;
   private DeviceDriver callback;
   private NeoReaderCallbacks callback2;

   /**
    * resetState runs first, and DeviceControl must exist before BluetoothLink and Protocol2 take
    * it; the static BluetoothLink.reader is pointed at this instance, so a newer reader replaces
    * an older one there.
    */
   public CardReader(DeviceDriver driver, Context context) {
      this.resetState();
      appContext = context;
      this.controller = new CardReader.DeviceControl();
      this.bluetoothLink = new BluetoothLink(driver, context, this.controller);
      this.opened2 = true;
      this.audioHandler = new CardReader.UsbEventListener();
      this.dataHandler = new CardReader.UsbCallback();
      this.response = new CardReader.BluetoothCallback();
      this.commandRunner = new Protocol2(driver, context, this.controller);
      this.commandRunner.setActive(true);
      this.callback = driver;
      this.callback2 = null;
      BluetoothLink.reader = this;
   }

   /**
    * True for every type not listed, DEVICE_UNIMAG and DEVICE_UNKNOWN included; for those,
    * processReceivedData reads again through sendCommandForResponse.
    */
   private boolean usesSerialProtocol() {
      return deviceType != DeviceType.DEVICE_UNIPAY_USB && deviceType != DeviceType.DEVICE_MINISMART_II && deviceType != DeviceType.DEVICE_VP3300_AJ_USB && deviceType != DeviceType.DEVICE_VP3300_BT && deviceType != DeviceType.DEVICE_UNIPAY_I_V_USB && deviceType != DeviceType.DEVICE_BTPAY && deviceType != DeviceType.DEVICE_BTPAY_USB && deviceType != DeviceType.DEVICE_BTMAG && deviceType != DeviceType.DEVICE_KIOSK_III && deviceType != DeviceType.DEVICE_PIP_READER && deviceType != DeviceType.DEVICE_VP2000 && deviceType != DeviceType.DEVICE_VENDI && deviceType != DeviceType.DEVICE_AUGUSTA && deviceType != DeviceType.DEVICE_VP3300_USB && deviceType != DeviceType.DEVICE_VP3300_BT_USB && deviceType != DeviceType.DEVICE_VP3300_COM && deviceType != DeviceType.DEVICE_NEO2_USB && deviceType != DeviceType.DEVICE_NEO2_BT && deviceType != DeviceType.DEVICE_VP8800 && deviceType != DeviceType.DEVICE_VP8800_BT && deviceType != DeviceType.DEVICE_SECUREMAG && deviceType != DeviceType.DEVICE_SECUREMAG_KB;
   }

   /**
    * Picks the DataHandler listener as the read path in processReceivedData.
    */
   private boolean isBtPayOrMag() {
      return deviceType == DeviceType.DEVICE_BTPAY || deviceType == DeviceType.DEVICE_BTMAG;
   }

   /**
    * Picks bleController as the read path in processReceivedData.
    */
   private boolean isBluetoothLe() {
      return deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_VP8800_BT;
   }

   private boolean isPayDevice() {
      return deviceType == DeviceType.DEVICE_UNIPAY || deviceType == DeviceType.DEVICE_UNIPAY_USB || deviceType == DeviceType.DEVICE_MINISMART_II || deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_UNIPAY_I_V || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_BTPAY || deviceType == DeviceType.DEVICE_BTPAY_USB || deviceType == DeviceType.DEVICE_AUGUSTA || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP3300_COM || deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT;
   }

   private boolean isVp3300Com() {
      return deviceType == DeviceType.DEVICE_VP3300_COM;
   }

   private DeviceType getDeviceType() {
      return deviceType;
   }

   /**
    * With the device closed it only clears busy5 and returns 1; otherwise it returns 0 whatever
    * the transaction's status, and of all statuses only 61024 is also sent to the driver, as a
    * timeout code through timeoutTask2.
    */
   private int beginSession() {
      if (!this.isDeviceOpen()) {
         busy5 = false;
         return 1;
      } else {
         dataPending = true;
         int status = this.processTransaction();
         this.waiting = false;
         if (status == 61024) {
            this.attempts = status;
            this.handler.post(this.timeoutTask2);
         }

         return 0;
      }
   }

   /**
    * Sets stream 3 (STREAM_MUSIC) to its maximum and reads it back, up to five times, waiting one
    * second before the read from the second try on; on success the first volume is put back and
    * true returned, after five mismatches it returns false with the volume left at the last value
    * set.
    */
   private boolean maximizeVolume() {
      AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
      int originalVolume = audioManager.getStreamVolume(3);
      int maxVolume = audioManager.getStreamMaxVolume(3);
      int tries = 0;

      do {
         if (tries >= 5) {
            return false;
         }

         ++tries;
         audioManager.setStreamVolume(3, maxVolume, 0);
         if (tries > 1) {
            this.waitSeconds(1.0D);
         }
      } while (audioManager.getStreamVolume(3) != maxVolume);

      audioManager.setStreamVolume(3, originalVolume, 0);
      return true;
   }

   /**
    * The three callbacks are cleared only when debugMode2 and callbacksCleared are both set, and
    * resetting callbacksCleared limits this to once per setting of the flag; the same request
    * object is returned either way.
    */
   private CardRequest resetHandlers(CardRequest request) {
      if (debugMode2 && callbacksCleared) {
         request.resultCallback = null;
         request.errorCallback = null;
         request.completeCallback = null;
         callbacksCleared = false;
      }

      return request;
   }

   // Strips the framing from the response data and keeps only its payload
   private void extractPayload(ApduResult result, int skip) {
      // Null or empty data is returned unchanged.
      byte[] data = result.data;
      if (data != null && data.length != 0) {
         byte[] vivoHeader = new byte[]{'V', 'i', 'V', 'O', 't', 'e', 'c', 'h'};
         byte[] header = new byte[8];
         // Only frames longer than eight bytes get their first eight bytes copied, so shorter
         // frames never take the marker branch below.
         if (data.length > 8) {
            System.arraycopy(data, 0, header, 0, 8);
         }

         byte[] source = result.data;
         int length = source.length;
         byte[] copy = new byte[length];

         try {
            System.arraycopy(source, 0, copy, 0, length);
         } catch (ArrayIndexOutOfBoundsException e) {
            return;
         }

         // The first two bytes are dropped: a 10-byte frame becomes an 8-byte payload from bytes 2
         // to 9.
         if (deviceType == DeviceType.DEVICE_BTMAG) {
            if (length < 2) {
               return;
            }

            int payloadLength = length - 2;
            byte[] payload = result.data = new byte[payloadLength];

            try {
               System.arraycopy(copy, 2, payload, 0, payloadLength);
            } catch (ArrayIndexOutOfBoundsException e) {
            }

            return;
         } else if (deviceType == DeviceType.DEVICE_UNIMAG) {
            return;
         } else if (Arrays.equals(header, vivoHeader)) {
            if (length < 15) {
               return;
            }

            result.status = copy[11];
            int blockLength = (copy[12] & 255) * 256 + (copy[13] & 255);
            if (blockLength + 16 > length) {
               return;
            }

            if (blockLength > 0) {
               // The first skip bytes of the block are left out: with length 5 and skip 1, four
               // bytes are copied from index 15.
               int payloadLength = blockLength - skip;
               result.data = new byte[payloadLength];
               System.arraycopy(copy, skip + 14, result.data, 0, payloadLength);
               if (result.offsets != null) {
                  // Append the payload of every further block to the data
                  for (int index = 0; index < result.offsets.length; ++index) {
                     int[] offsets = result.offsets;
                     int blockSize;
                     // Each block runs from its offset to the next one, the last to the frame's
                     // end; offsets 20 and 40 in a 60-byte frame give two 20-byte blocks.
                     if (index == offsets.length - 1) {
                        blockSize = length - offsets[index];
                     } else {
                        blockSize = offsets[index + 1] - offsets[index];
                     }

                     // A block shorter than its 14-byte header or reaching past the frame stops
                     // the loop, keeping what was appended so far.
                     if (offsets[index] < 0 || blockSize < 14 || offsets[index] > length - blockSize) {
                        return;
                     }

                     byte[] block = new byte[blockSize];

                     try {
                        System.arraycopy(copy, offsets[index], block, 0, blockSize);
                     } catch (ArrayIndexOutOfBoundsException e) {
                        return;
                     }

                     // Each offsets entry is overwritten with the length of the preceding block,
                     // so after the loop the array holds lengths, not positions.
                     result.offsets[index] = blockLength;
                     blockLength = (block[12] & 255) * 256 + (block[13] & 255);
                     // A declared length larger than the block makes a copy throw, which returns
                     // with the data appended up to then.
                     if (blockLength > 0) {
                        try {
                           byte[] previous = result.data;
                           int previousLength = previous.length;
                           byte[] saved = new byte[previousLength];
                           System.arraycopy(previous, 0, saved, 0, previous.length);
                           result.data = new byte[previousLength + blockLength];
                           System.arraycopy(saved, 0, result.data, 0, previousLength);
                           System.arraycopy(block, 14, result.data, previousLength, blockLength);
                        } catch (ArrayIndexOutOfBoundsException e) {
                           return;
                        }
                     }
                  }
               }
            } else {
               result.data = new byte[0];
            }
         } else {
            // Here the length sits in bytes 1 and 2, low byte first, and the frame must hold that
            // length plus 6; bytes 0x05 0x00 with skip 0 copy four bytes from index 4 out of a
            // frame of at least 11.
            if (length < 3) {
               return;
            }

            int declaredLength = (copy[2] & 255) * 256 + (copy[1] & 255);
            int baseLength = declaredLength - 1;
            if (declaredLength + 6 > length) {
               return;
            }

            int payloadLength = baseLength + skip;
            if (payloadLength > 0) {
               byte[] payload = result.data = new byte[payloadLength];
               int start = 4 - skip;

               try {
                  System.arraycopy(copy, start, payload, 0, payloadLength);
               } catch (ArrayIndexOutOfBoundsException e) {
                  return;
               }
            } else {
               result.data = new byte[0];
            }
         }

      }
   }

   // Keeps reading while the reader answers with status or event frames, until the deadline passes
   private void processReceivedData(ApduResult result, long deadline) {
      byte[] header16 = new byte[16];
      byte[] header18 = new byte[18];
      byte[] header9 = new byte[9];
      CardUtil.toHexString(result.data);
      byte[] data = result.data;
      String prefix;
      // prefix is the hex of the first 16 bytes, or of 9 when 9 to 15 bytes arrived, and empty for
      // less; the comparisons below test it.
      if (data != null && data.length > 15) {
         System.arraycopy(data, 0, header16, 0, 16);
         prefix = CardUtil.toHexString(header16);
      } else if (data != null && data.length > 8) {
         System.arraycopy(data, 0, header9, 0, 9);
         prefix = CardUtil.toHexString(header9);
      } else {
         prefix = "";
      }

      while (true) {
         data = result.data;
         // The loop goes on only for null data, a single zero byte, data starting 02 01 6B 4C, or
         // one of the three hex prefixes; any other data returns to the caller as read.
         if (data != null && (data == null || data.length != 1 || data[0] != 0) && (data == null || data.length <= 3 || data[0] != 2 || data[1] != 1 || data[2] != 107 || data[3] != 76) && (data == null || data.length <= 15 || !prefix.equals("5669564F74656368320002A000003413"))) {
            data = result.data;
            if (data == null || data.length <= 17 || !prefix.startsWith("5669564F746563683200EEF00002")) {
               data = result.data;
               if (data == null || data.length <= 8 || !prefix.startsWith("450055")) {
                  return;
               }
            }
         }

         data = result.data;
         // Sends code 61168 to the driver and stops reading.
         if (data != null && data.length > 17 && prefix.startsWith("5669564F746563683200EEF00002")) {
            this.attempts = 61168;
            this.handler.post(this.timeoutTask2);
            return;
         }

         data = result.data;
         // Sends code 61088, which timeoutTask2 passes on without setting initialized2, and
         // reading goes on.
         if (data != null && data.length > 15 && prefix.equals("5669564F74656368320002A000003413")) {
            this.attempts = 61088;
            this.handler.post(this.timeoutTask2);
         } else {
            data = result.data;
            // An event frame goes to ctlsEvent with bytes 5, 3 and 6; its length is byte 4 plus 7,
            // so byte 4 of 2 means 9 bytes. Any bytes after it become the new data and are checked
            // again with no new read; if none follow, a read comes next.
            if (data != null && data.length > 8 && prefix.startsWith("450055")) {
               DeviceDriver driver = this.callback;
               byte[] eventData = result.data;
               driver.ctlsEvent(eventData[5], eventData[3], eventData[6]);
               byte[] frame = result.data;
               int frameLength = (frame[4] & 255) + 7;
               if (frame.length > frameLength) {
                  byte[] rest = new byte[frame.length - frameLength];
                  System.arraycopy(frame, frameLength, rest, 0, rest.length);
                  result.data = rest;
                  if (rest.length > 17) {
                     System.arraycopy(rest, 0, header18, 0, 18);
                     prefix = CardUtil.toHexString(header18);
                  } else if (rest.length > 15) {
                     System.arraycopy(rest, 0, header16, 0, 16);
                     prefix = CardUtil.toHexString(header16);
                  } else if (rest.length > 8) {
                     System.arraycopy(rest, 0, header9, 0, 9);
                     prefix = CardUtil.toHexString(header9);
                  } else {
                     prefix = "";
                  }

                  continue;
               }
            }
         }

         // usesSerialProtocol is false for the BTPAY, BTMAG, Bluetooth LE and COM types, so those
         // reach their own branches below.
         if (this.usesSerialProtocol()) {
            // A pending cancel is used up here and ends the loop before any read.
            if (cancelled3) {
               cancelled3 = false;
               return;
            }

            this.sendCommandForResponse(null, 1, result);
         } else if (this.isBtPayOrMag()) {
            long now = System.currentTimeMillis();
            // autoStopped is raised only while each read runs; a set polling flag then ends the
            // loop, which the serial path above does not check.
            autoStopped = true;
            this.listener.sendCommand(1, now, result);
            autoStopped = false;
            if (polling) {
               return;
            }
         } else if (this.isBluetoothLe()) {
            long now = System.currentTimeMillis();
            autoStopped = true;
            this.bleController.sendCommand(1, now, result, true);
            autoStopped = false;
            if (polling) {
               return;
            }
         } else if (this.isVp3300Com()) {
            long now = System.currentTimeMillis();
            autoStopped = true;
            this.transport2.sendCommand(1, now, result, true);
            autoStopped = false;
            if (polling) {
               return;
            }
         } else {
            long now = System.currentTimeMillis();
            autoStopped = true;
            transport.sendCommand(1, now, result, true);
            autoStopped = false;
            if (polling) {
               return;
            }
         }

         // The deadline is checked only after a read, so a deadline already past still allows one
         // read.
         if (System.currentTimeMillis() > deadline) {
            return;
         }

         // prefix is rebuilt from the new data, from 18 bytes if there are enough, else 16, else
         // 9.
         data = result.data;
         if (data != null && data.length > 17) {
            System.arraycopy(data, 0, header18, 0, 18);
            prefix = CardUtil.toHexString(header18);
         } else if (data != null && data.length > 15) {
            System.arraycopy(data, 0, header16, 0, 16);
            prefix = CardUtil.toHexString(header16);
         } else if (data != null && data.length > 8) {
            System.arraycopy(data, 0, header9, 0, 9);
            prefix = CardUtil.toHexString(header9);
         } else {
            prefix = "";
         }
      }
   }
}
