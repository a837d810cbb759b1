/*
 * Keeps a Bluetooth LE link to a card reader and turns its notification chunks into whole response
 * frames for callers that wait on them. connectGatt opens the link, and onConnectionStateChange
 * starts service discovery. onServicesDiscovered picks the write and notify characteristics for
 * the current deviceType, enables notifications and calls markConnected, which wakes
 * waitForConnection through connectLock. Commands go out through writeCommand in 20- or 150-byte
 * chunks. Each incoming chunk passes through onCharacteristicChanged into appendToBuffer, which
 * moves finished frames into completeFrames under bufferLock and wakes readResponse or
 * readPendingResponse. sendCommandAndWait, getResponse and ListenerThread build on those reads and
 * report results through the static ResponseListener.
 */
package app.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import cardreader.ApduResult;
import cardreader.CardData;
import cardreader.CardReader;
import cardreader.CardUtil;
import cardreader.DeviceType;
import logging.Logger2;

/**
 * Although it extends Activity, the class is built with the three-argument constructor and uses
 * the passed-in context, not itself, to register the receiver and open the GATT connection.
 */
public class BtleController extends Activity {

    /**
     * Context used for connectGatt, registerReceiver and unregisterReceiver.
     */
    private Context context = null;
    private BleListener listener = null;

    /**
     * Created by registerReceiver and removed by unregisterReceiver, so the two calls must be
     * paired in that order.
     */
    private BroadcastReceiver receiver = null;
    /**
     * Set by disableSwipe. It makes isReadyForSwipe return false and makes the next
     * sendCommandAndWait or sendCommandAsync return null at once. Both of those reset it to false
     * on that early return, so it blocks a single command.
     */
    private boolean swipeDisabled = false;
    boolean manualStop = false;

    /**
     * Capacity of the temporary buffers in getResponse and sendCommandAndWait; readResponse
     * silently truncates accumulated frames beyond this many bytes.
     */
    public static int responseBufferSize = 20000;
    /**
     * Static selector shared by every instance. 1 and 2 choose the discovery path, the write chunk
     * size (20 or 150 bytes), the readResponse wait slice (100 or 20 ms) and the disconnect
     * handling. Other values make writeCommand fail and skip discovery.
     */
    public static int deviceType = 2;
    /**
     * Only connectGatt sets this, and only while it is null. closeGatt and the disconnect callback
     * reset it to null, which allows the next connectGatt to open a new connection.
     */
    private BluetoothGatt gatt = null;
    private byte[] readBuffer;
    /**
     * Monitor that guards pendingChunks, completeFrames and assembledBuffer. Readers wait on it,
     * and producers call notifyAll on it when a frame is ready.
     */
    private Object bufferLock = new Object();
    /**
     * Raw notification payloads of the frame being assembled. After a frame completes it holds
     * only the bytes that arrived past that frame's end.
     */
    private List<byte[]> pendingChunks = new ArrayList<byte[]>();
    /**
     * Finished frames waiting for a reader. readResponse copies all of them without removing any,
     * while readPendingResponse takes only the newest and clears the list.
     */
    private List<byte[]> completeFrames = new ArrayList<byte[]>();

    /**
     * Used only when deviceType is 1. Every discovered service is searched for the characteristic
     * below, and that one characteristic serves for both writing and notifications.
     */
    public static final UUID genericServiceUuid = UUID.fromString("00001820-0000-1000-8000-00805f9b34fb");
    public static final UUID notifyCharacteristicUuid = UUID.fromString("00002A80-0000-1000-8000-00805f9b34fb");
    /**
     * deviceType 1 characteristic: commands are written to it and its notifications are enabled,
     * so responses come back on the same handle.
     */
    private BluetoothGattCharacteristic writeCharacteristic = null;
    /**
     * Descriptor that the deviceType 1 path writes ENABLE_NOTIFICATION_VALUE to. Without that
     * write no onCharacteristicChanged events arrive.
     */
    public static final UUID notifyDescriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * For deviceType 2 the first service is tried before the alternative. The one found is cached
     * in service across discoveries.
     */
    public static UUID bm71ServiceUuid = UUID.fromString("49535343-FE7D-4AE5-8FA9-9FAFD205E455");
    public static UUID bm71AltServiceUuid = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7");

    /**
     * Notify lookup order for deviceType 2: bm71TxUuid first, then bm71RxUuid.
     */
    public static UUID bm71RxUuid = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616");
    public static UUID bm71TxUuid = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8");

    /**
     * Write lookup order for deviceType 2: bm71AltCharacteristicUuid, then bm71AltTxUuid, then
     * bm71AltRxUuid. The first that exists wins.
     */
    public static UUID bm71AltRxUuid = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3");
    public static UUID bm71AltTxUuid = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cba");
    public static UUID bm71AltCharacteristicUuid = UUID.fromString("49535343-6DAA-4D02-ABF6-19569ACA69FE");

    /**
     * Fallback service for deviceType 2, searched only when the bm71 lookup does not yield both
     * characteristics.
     */
    public static UUID lerdaServiceUuid = UUID.fromString("01fffee7-ba5e-f4ee-5ca1-eb1e5e4b1ce0");
    public static UUID lerdaRxUuid = UUID.fromString("01fffec6-ba5e-f4ee-5ca1-eb1e5e4b1ce0");
    public static UUID lerdaTxUuid = UUID.fromString("01fffec8-ba5e-f4ee-5ca1-eb1e5e4b1ce0");

    /**
     * Cached deviceType 2 service. Because lookups only run while it is null, a service from an
     * earlier discovery is reused until it is cleared.
     */
    private BluetoothGattService service = null;
    /**
     * deviceType 2 characteristic whose notifications carry responses; enableNotification
     * subscribes to it.
     */
    private BluetoothGattCharacteristic notifyCharacteristic = null;
    /**
     * deviceType 2 characteristic that writeCommand sends 150-byte chunks to.
     */
    private BluetoothGattCharacteristic lerdaWriteCharacteristic = null;
    /**
     * Static, so it is shared by all instances. It is set by setDevice, used by waitForConnection
     * and by the reconnect logic, and cleared by disconnect.
     */
    private static BluetoothDevice connectedDevice = null;
    /**
     * Static link flag. It becomes true only through markConnected or setConnected, after
     * notifications are set up. It is cleared on every disconnect path and also when a new
     * connection starts, until discovery finishes.
     */
    private static boolean connected = false;
    /**
     * Static, so the constructor called last decides which listener receives the events of every
     * instance.
     */
    private static ResponseListener callback = null;
    /**
     * Set under bufferLock whenever a frame is published. readResponse and readPendingResponse
     * consume it so they return before their full wait.
     */
    private boolean responseReady = false;
    /**
     * Monitor on which waitForConnection waits and markConnected calls notifyAll.
     */
    private Object connectLock = new Object();
    private static boolean initialized = false;
    private ListenerThread listenerThread;
    private int pollIntervalMs;

    /**
     * When true, it stops the deviceType 1 path from reconnecting after a disconnect. It also
     * stops ListenerThread from reporting the VP3300 0xEE 0xF0 frame.
     */
    public static boolean autoReconnect = false;

    /**
     * Runs the same two steps the deviceType 2 discovery path performs inline: subscribe to
     * notifications, then mark the link connected.
     */
    private Runnable delayedEnableNotification = new Runnable() {
        @Override
        public void run() {
            Log.i("BTLE_Controller", "@@ delayed to enableNotification");
            enableNotification();
            markConnected();
        }
    };

    /**
     * Sets local notification on notifyCharacteristic, then writes ENABLE_NOTIFICATION_VALUE to
     * every descriptor it has, not only the configuration descriptor. Each result is only logged,
     * so callers go on to markConnected even if a write was refused.
     */
    private void enableNotification() {
        Log.i("BTLE_Controller","##enableNotification");
        if (gatt != null) {
            boolean success = gatt.setCharacteristicNotification(notifyCharacteristic, true);
            Log.i("BTLE_Controller", "set mTransRead notification:" + success);
            for (BluetoothGattDescriptor descriptor : notifyCharacteristic.getDescriptors()) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                boolean successWrite = gatt.writeDescriptor(descriptor);
                Log.i("BTLE_Controller", "writing enable descriptor:" + successWrite);
            }
        } else {
            Log.i("BTLE_Controller", "mGatt == null, set mTransRead notification:" + false);
        }
    }

    /**
     * Stores callback in the static field, redirecting events from every existing instance. It
     * also fixes the poll interval at 200 ms and allocates a 1024-byte read buffer.
     */
    public BtleController(Context context, ResponseListener callback, BleListener listener) {
        this.context = context;
        BtleController.callback = callback;
        this.listener = listener;
        this.readBuffer = new byte[1024];
        this.pollIntervalMs = 200;
    }

    /**
     * Must be called before waitForConnection, which returns false while no device is set.
     */
    public static void setDevice(BluetoothDevice device) {
        connectedDevice = device;
    }

    /**
     * Concatenates all pending chunks into assembledBuffer on every call and reads the frame
     * header from the result. A frame is at least 14 bytes, starts with 'V', and has a total
     * length equal to the big-endian value at bytes 12–13 plus 16. Finished frames go to
     * completeFrames and wake waiting readers. The method returns true on every path.
     */
    private boolean appendToBuffer(byte[] rxbuf) {
        // With a null chunk nothing is stored, and no timeout thread starts.
        if (bufferLock == null || rxbuf == null || pendingChunks == null) {
            return true;
        }
        synchronized (bufferLock) {
            pendingChunks.add(rxbuf);
            int pendingCount = pendingChunks.size();
            int totalCount = 0;
            for (int i = 0; i < pendingCount; i++) {
                totalCount = totalCount + pendingChunks.get(i).length;
            }

            assembledBuffer = new byte[totalCount];

            int offset = 0;
            for (int i = 0; i < pendingCount; i++) {
                System.arraycopy(pendingChunks.get(i), 0, assembledBuffer, offset, pendingChunks.get(i).length);
                offset = offset + pendingChunks.get(i).length;
            }
            boolean proceed = true;
            // A buffer shorter than 14 bytes, or one not starting with 'V', has no readable
            // length. It is left to a ResponseTimeoutThread, which publishes it as is if no chunk
            // follows within 300 ms. Each such chunk starts its own thread.
            if (totalCount < 14) {
                proceed = false;
            }else{
                if(assembledBuffer[0] != 'V'){
                    proceed = false;
                 }
            }

            if (!proceed) {
                // Cleared before the thread starts so that only chunks arriving afterwards cancel
                // it.
                dataArrived = false;
                ResponseTimeoutThread timeoutThread = new ResponseTimeoutThread();
                timeoutThread.start();
                return true;
            }

            // Example: bytes 12–13 are 0x00 0x05, so the frame needs 5 + 16 = 21 bytes. A 20-byte
            // first chunk stays pending until a later chunk brings the total to at least 21.
            int lengthHigh = (assembledBuffer[12] & 0xff) * 256;
            int lengthLow = (assembledBuffer[13] & 0xff);
            int totalLength = lengthLow + lengthHigh + 16;
            Log.d("BTLE_Controller", "## totalCount = " + totalCount + " , frameLen = " + totalLength);


            // While fewer bytes than the header announces have arrived, nothing is published and
            // no timeout runs; the chunks simply wait for more data.
            if (totalCount >= totalLength) {
                if (totalCount == totalLength)  {
                    completeFrames.add(assembledBuffer);
                    pendingChunks.clear();
                    Log.d("BTLE_Controller", "## ---notifyAll-----##");
                    responseReady = true;
                    bufferLock.notifyAll();
                     return true;
                }else{
                    byte[] packetBytes = new byte[totalLength];
                    System.arraycopy(assembledBuffer, 0, packetBytes, 0, totalLength);
                    completeFrames.add(packetBytes);
                    byte[] leftOver = new byte[totalCount-totalLength];
                    System.arraycopy(assembledBuffer, totalLength , leftOver, 0, totalCount-totalLength);
                    pendingChunks.clear();
                    pendingChunks.add(leftOver);
                    Log.d("BTLE_Controller", "## ---notifyAll-----##");
                    responseReady = true;
                    bufferLock.notifyAll();
                }
            }
        }
        return true;
    }
    /**
     * Latest concatenation of pendingChunks. ResponseTimeoutThread publishes it directly when a
     * partial frame times out.
     */
    byte[] assembledBuffer;
    /**
     * Raised for each non-empty notification. A running ResponseTimeoutThread polls it and gives
     * up, so a partial buffer is not published while data is still coming.
     */
    boolean dataArrived = false;
    // Callback for Data Received & Notification Received-----------------------
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Handles one notification chunk. Calls are serialized on the callback object, and each
        // chunk is delayed before appendToBuffer assembles it.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (characteristic.getValue() == null) {
                Log.i("BTLE_Controller", "##Data Received from BLE = NULL");
            } else {
                Log.i("BTLE_Controller", "##Data Received from BLE = " + CardUtil.toHexString(characteristic.getValue()));
            }
            // Locks the anonymous callback, not bufferLock, so two notifications cannot interleave
            // their sleeps and appends.
            synchronized (this) {
                final byte[] msg = characteristic.getValue();
                if (msg != null) {
                    // An empty payload is dropped without touching dataArrived, so it neither
                    // cancels nor delays a pending timeout.
                    if(msg.length == 0){
                        Log.i("BTLE_Controller", "## DATA Length = 0 - Exiting routine" );
                        return;
                    }


                    // For deviceType 2, a chunk whose first three bytes are 'V', 'i', 'V' adds a
                    // 200 ms pause before the usual 50 ms one.
                    if(deviceType == 2 && msg.length > 3){
                        if(msg[0]=='V' && msg[1]=='i' && msg[2] =='V'){
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException iee) {
                            }

                        }
                    }

                    // Tells any ResponseTimeoutThread started for an earlier headerless chunk to
                    // give up without publishing.
                    dataArrived = true;
                } else {
                    Log.i("BTLE_Controller", "## DATA Null - Exiting routine" );
                    return;
                }

                // This 50 ms pause runs on every chunk while the callback lock is held, so later
                // notifications queue behind it.
                try {
                    Thread.sleep(50);
                } catch (InterruptedException iee) {
                }
                Log.i("BTLE_Controller", "## Adding data to buffer = " + CardUtil.toHexString(msg) );
                appendToBuffer(msg);

              }
        }

        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i("BTLE_Controller", "##Read = " + CardUtil.toHexString(characteristic.getValue()));
        }

        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i("BTLE_Controller", "##Write = " + CardUtil.toHexString(characteristic.getValue()));
        }

        // Method to check for Service Discovery, connection status
        public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
            super.onConnectionStateChange(gatt, status, newState);


             // State handling moves to a new thread so the Bluetooth callback returns at once.
             // status is only logged; newState alone picks the branch.
             new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.i("onConnectionStateChange", "Status: " + status);
                    switch (newState) {
                        case BluetoothProfile.STATE_CONNECTED:
                            Log.i("gattCallback", "STATE_CONNECTED");
                            // Not connected yet: both flags stay false until discovery enables
                            // notifications and calls markConnected. Leftover chunks from an
                            // earlier session are dropped.
                            connected = false;
                            aclConnected = false;
                            gatt.discoverServices();
                            pendingChunks.clear();


                            break;
                        // Disconnected. For deviceType 2 the listener is always told. For
                        // deviceType 1 it is told only when neither CardReader.commandPending nor
                        // CardReader.cardDataReady is set, because && binds tighter than ||.
                        case BluetoothProfile.STATE_DISCONNECTED:
                            Log.e("gattCallback", "STATE_DISCONNECTED");
                            connected = false;
                            Logger2.debug("gattCallback", "device_BLE_Type: " + deviceType + " btleFirstConnect: " + CardReader.commandPending + " btleFirstBypass: " + CardReader.cardDataReady);

                            if ((deviceType==1) && (!CardReader.commandPending && !CardReader.cardDataReady)
                                    || (deviceType==2)  ) {
                                callback.onDisconnected();
                            }
                            // Closing and nulling the handle is required before connectGatt, which
                            // opens a new connection only while gatt is null.
                            if (BtleController.this.gatt != null) {
                                BtleController.this.gatt.close();
                                BtleController.this.gatt = null;
                            }

                            // When cardDataReady is set, the controller reconnects only if a
                            // bonded device has the same name as connectedDevice. The flag is
                            // cleared first, so a second drop does not loop through here.
                            if(CardReader.cardDataReady){
                                Set<BluetoothDevice> bd = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                                String devName = connectedDevice.getName();
                                boolean bonded = false;
                                 for(BluetoothDevice device: bd){
                                     if(device.getName().equals(devName)) {
                                         bonded = true;
                                     }
                                }
                                if(bonded){
                                    CardReader.cardDataReady = false;
                                    connectGatt(connectedDevice);
                                }
                            }else if (deviceType == 1 && !autoReconnect) {
                                connectGatt(connectedDevice);
                            }
                            break;
                        default:
                            Log.e("gattCallback", "STATE_OTHER");
                    }

                }
            }).start();
        }


        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log.i("BTLE_Controller", "onDescriptorWrite "+status);
        }

        // Runs on its own thread. It finds the characteristics for the current deviceType, enables
        // notifications, marks the link connected and then tells the listener or CardReader.
        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
            super.onServicesDiscovered(gatt, status);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean result = false;
                    // deviceType 1: each service is checked for notifyCharacteristicUuid, and the
                    // first one where local notification and the descriptor write both succeed
                    // wins. If none succeeds, writeCharacteristic keeps the last lookup, which is
                    // null or the last characteristic that failed a step, and connected stays
                    // false.
                    if (deviceType == 1) {
                        List<BluetoothGattService> serviceList = gatt.getServices();
                        Log.i("onServicesDiscovered", serviceList.toString());

                        for (BluetoothGattService service : serviceList) {
                            writeCharacteristic = service.getCharacteristic(notifyCharacteristicUuid);
                            if (writeCharacteristic == null) {
                                continue;
                            }
                            Log.i("BTLE_Controller", "##Got characteristic");
                            boolean isSet = BtleController.this.gatt.setCharacteristicNotification(writeCharacteristic, true);
                            if (!isSet) {
                               Log.i("BTLE_Controller", "##Could not set characteristic");
                                continue;
                            }
                            BluetoothGattDescriptor descriptor = writeCharacteristic.getDescriptor(notifyDescriptorUuid);
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            boolean descriptorWriteSuccess = BtleController.this.gatt.writeDescriptor(descriptor);
                            if(descriptorWriteSuccess) {
                                 result = true;
                                break;
                            }
                        }
                        if (writeCharacteristic == null) {
                            Log.i("BTLE_Controller", "##Could not get characteristic");
                        }
                        if (result) {
                            markConnected();
                        }
                        // This step runs whether or not a characteristic was found. A reconnect
                        // made during a pending command only clears commandPending; any other
                        // connection sets cardMode and reports onConnected.
                        if(CardReader.commandPending){
                            CardReader.commandPending = false;
                        }else {
                            CardReader.cardMode = true;
                            callback.onConnected();
                        }

                    }else if (deviceType == 2) {
                        Log.i("@@@@onServicesDiscovered", "Status: " + status);
                        switch (status) {
                            case BluetoothGatt.GATT_SUCCESS:
                                // Create the Service and the Characteristic
                                if (service == null) {
                                    service = BtleController.this.gatt.getService(bm71ServiceUuid);
                                }
                                if (service == null) {
                                    service = BtleController.this.gatt.getService(bm71AltServiceUuid);
                                }

                                if (service != null) {
                                    if (lerdaWriteCharacteristic == null) {
                                        lerdaWriteCharacteristic = service.getCharacteristic(bm71AltCharacteristicUuid);
                                    }
                                    if (lerdaWriteCharacteristic == null) {
                                        lerdaWriteCharacteristic = service.getCharacteristic(bm71AltTxUuid);
                                    }
                                    if (lerdaWriteCharacteristic == null) {
                                        lerdaWriteCharacteristic = service.getCharacteristic(bm71AltRxUuid);
                                    }

                                    if (notifyCharacteristic == null) {
                                        notifyCharacteristic = service.getCharacteristic(bm71TxUuid);
                                    }
                                    if (notifyCharacteristic == null) {
                                        notifyCharacteristic = service.getCharacteristic(bm71RxUuid);
                                    }

                                     Log.i("BTLE_Controller", String.format("@@found BM71 Tx:%b, Rx:%b, ",  notifyCharacteristic != null, lerdaWriteCharacteristic != null));

                                    // Both handles are needed. After a 500 ms pause, notifications
                                    // are enabled and the link is marked connected. A reconnect
                                    // during a pending command then sets cardDataReady instead of
                                    // reporting onConnected.
                                    if (notifyCharacteristic != null  && lerdaWriteCharacteristic != null) {
                                        try {
                                            Thread.sleep(500);
                                        } catch (InterruptedException e) {
                                        }
                                         enableNotification();
                                        markConnected();
                                        if(CardReader.commandPending) {
                                            CardReader.cardDataReady = true;
                                            CardReader.commandPending = false;
                                        }else {
                                            // If the disconnect callback already closed the
                                            // connection, the cached handles are dropped so the
                                            // next discovery looks them up again, and onConnected
                                            // is not reported.
                                            if(BtleController.this.gatt == null){
                                                service = null;
                                                lerdaWriteCharacteristic = null;
                                                notifyCharacteristic = null;
                                                return;
                                             }else {
                                                CardReader.cardMode = true;
                                                callback.onConnected();
                                            }
                                        }
                                        result = true;
                                    }
                                }
                                // The lerda service is tried only when bm71 did not produce both
                                // handles. A handle found through bm71 is still kept, because the
                                // lerda lookups fill only null fields.
                                if (service == null) {
                                    Log.i("BTLE_Controller", "##BM71, Could not get characteristic");
                                } else {
                                    if (result) {
                                        break;
                                    }
                                }
                                // Overwrites the cached bm71 service with the lerda one, or with
                                // null if the device has none.
                                service = BtleController.this.gatt.getService(lerdaServiceUuid);
                                if (service != null) {
                                    if (lerdaWriteCharacteristic == null) {
                                        lerdaWriteCharacteristic = service.getCharacteristic(lerdaTxUuid);
                                    }
                                    if (notifyCharacteristic == null) {
                                        notifyCharacteristic = service.getCharacteristic(lerdaRxUuid);
                                    }

                                    Log.i("BTLE_Controller", String.format("@@found Lerda Tx:%b, Rx:%b, ",  lerdaWriteCharacteristic != null, notifyCharacteristic != null));
                                    // Same completion steps as the bm71 branch, except it does not
                                    // check for a closed connection before reporting onConnected.
                                    if (lerdaWriteCharacteristic != null  && notifyCharacteristic != null ) {
                                        try {
                                            Thread.sleep(500);
                                        } catch (InterruptedException e) {
                                        }
                                        enableNotification();
                                        markConnected();
                                        if(CardReader.commandPending){
                                            CardReader.cardDataReady = true;
                                            CardReader.commandPending = false;
                                        }else {
                                            CardReader.cardMode = true;
                                            callback.onConnected();
                                        }
                                    }
                                } else {
                                    if (service == null) {
                                        Log.i("BTLE_Controller", "## Lerda , Could not get characteristic");
                                    }
                                }
                                break;
                        }
                    }
                }
            }).start();
        }
    };

    /**
     * Sets both link flags and wakes every thread in waitForConnection. aclConnected also ends the
     * busy-wait in the ACL_CONNECTED receiver branch.
     */
    private void markConnected() {
        if (connectLock != null) {
            synchronized (connectLock) {
                connected = true;
                aclConnected = true;
                connectLock.notifyAll();
            }
        }
    }

    // Inner class for background thread that retrieves data from the BLE device
    // and sends it to the application
    private class ListenerThread extends Thread
    {
        /**
         * Cleared by stopListening; it is checked only at the top of each pass, so the thread ends
         * after finishing its current pass.
         */
        public boolean running = true;
        @Override
        public void run() {
            // Frames longer than 2048 bytes are cut to this size by readPendingResponse.
            byte[] buffer = new byte[2048];
            while (running) {
                // While CardReader reports cryptoDetected and busy3 without busy5,
                // CardReader.aborted is raised and each pass waits up to 400 ms for an unsolicited
                // frame.
                if(CardReader.cryptoDetected && CardReader.busy3 && !CardReader.busy5){
                    CardReader.aborted = true;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    CardReader.loggingEnabled = true;
                    // Enables CardReader logging only around the read.
                    int length = readPendingResponse(buffer);
                    CardReader.loggingEnabled = false;
                    if (length <= 0) {


                    } else {
                          if (CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_BT|| CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800_BT) {
                                // NEO2 or VP8800 frames with bytes 10–11 equal to 0x61 0x01 are
                                // not forwarded. The continue skips the CardReader.aborted reset
                                // at the end of the pass.
                                if (length > 12 && buffer[10] == 0x61 && buffer[11] == 0x01) {
                                    try {
                                        Thread.sleep(100);
                                    } catch (InterruptedException ie) {
                                        ie.printStackTrace();
                                    }
                                    continue;
                                } else {
                                    byte[] pktRxCommand = new byte[length];
                                    System.arraycopy(buffer, 0, pktRxCommand, 0, length);
                                    CardData cardData = new CardData();
                                    CardUtil.parseCardData(pktRxCommand, cardData);
                                    Logger2.debug("listenForDataOnThread", "got: " + CardUtil.toLogString(pktRxCommand));
                                    callback.onCardData(cardData);
                                }
                          } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT) {
                            // For VP3300, bytes 10–11 of 0x02 0xA0 or 0xEE 0xF0 are reported only
                            // as fixed status codes, without parsing. The 0xEE 0xF0 case is
                            // reported only while autoReconnect is false.
                            if (length > 12 && buffer[10] == 0x02 && buffer[11] == (byte) 0xa0) {
                                CardData cardData = new CardData();
                                cardData.statusCode = 61088;
                                callback.onCardData(cardData);
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException ie) {
                                    ie.printStackTrace();
                                }
                                continue;
                            } else if (!autoReconnect && length > 12 && buffer[10] == (byte) 0xee && buffer[11] == (byte) 0xf0) {
                                CardData cardData = new CardData();
                                cardData.statusCode = 61168;
                                callback.onCardData(cardData);
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException ie) {
                                    ie.printStackTrace();
                                }
                                continue;
                            } else {
                                byte[] pktRxCommand = new byte[length];
                                System.arraycopy(buffer, 0, pktRxCommand, 0, length);
                                CardData cardData = new CardData();
                                CardUtil.parseCardData(pktRxCommand, cardData);
                                Logger2.debug("listenForDataOnThread", "got: " + CardUtil.toLogString(pktRxCommand));
                                callback.onCardData(cardData);
                            }
                         } else {
                            byte[] pktRxCommand = new byte[length];
                            System.arraycopy(buffer, 0, pktRxCommand, 0, length);
                            CardData cardData = new CardData();
                            CardUtil.parseCardData(pktRxCommand, cardData);
                            Logger2.debug("listenForDataOnThread", "got: " + CardUtil.toLogString(pktRxCommand));
                            callback.onCardData(cardData);
                         }
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    CardReader.aborted = false;
                }else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
                    if (!CardReader.cryptoDetected && CardReader.busy3 && (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT || CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800_BT || CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_BT)) {
                        try {
                            Thread.sleep(900);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                        if (!CardReader.busy5) {
                            if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT) {
                                // With bypassChecks on a VP3300, a version command is sent with a
                                // 1-second timeout. The reply is parsed only if its length field
                                // exceeds 7. Example: bytes 12–13 of 0x00 0x10 give 16, so it is
                                // parsed. A null or short reply reports status 61092.
                                if (CardReader.bypassChecks) {
                                    CardData cardData = new CardData();
                                    byte[] cmdGETVER = CardUtil.hexToBytes("5669564F7465636832000340000096E2");
                                    byte[] ver = sendCommandAndWait(cmdGETVER, 1);
                                    if (ver != null && ver.length > 13 && (ver[12] & 0xff) * 256 + (ver[13] & 0xff) > 7) {
                                        CardUtil.parseVersion(ver, cardData);
                                        Logger2.debug("listenForDataOnThread", "got: " + CardUtil.toDisplayString(ver));
                                        callback.onCardData(cardData);

                                    } else {
                                        cardData.statusCode = 61092;
                                        callback.onCardData(cardData);
                                    }
                                } else {
                                    CardData cardData = new CardData();
                                    cardData.statusCode = 61092;
                                    callback.onCardData(cardData);
                                }
                            } else {
                                CardData cardData = new CardData();
                                cardData.statusCode = 61092;
                                callback.onCardData(cardData);
                            }
                        }
                    }
                }
            }
            // Clears the shared reference on exit, so stopListening returns false afterwards.
            listenerThread = null;
        }
    }

    // Publishes the partial buffer as a frame after 300 ms, unless more data arrives first
    private class ResponseTimeoutThread extends Thread {

        /**
         * Checks every 30 ms for 300 ms, about ten checks. A new chunk ends the thread without
         * publishing. Otherwise the current assembledBuffer is published as a frame, and
         * pendingChunks is cleared so the next chunk starts a fresh frame.
         */
        public void run() {
            long start = System.currentTimeMillis();
            while((System.currentTimeMillis() - start) < 300)
            {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) { }

                if(dataArrived){
                    dataArrived = false;
                    return;
                }
            }
            if (bufferLock != null) {
                synchronized (bufferLock) {
                    completeFrames.add(assembledBuffer);
                    pendingChunks.clear();
                    Log.d("BTLE_Controller", "## ---notifyAll-----##");
                    responseReady = true;
                    bufferLock.notifyAll();
                }
            }
        }
    }




    /**
     * Only signals the thread. It may still finish a pass of up to a second or more, including a
     * command wait, before it exits.
     */
    public boolean stopListening() {
        if (listenerThread == null) {
            return false;
        }
        listenerThread.running = false;
        return true;
    }

    public void disableSwipe(){
        Logger2.debug("BTLE_Controller", "disableSwipe SDK stops polling card data from reader.");
        swipeDisabled = true;
    }

    /**
     * Requires connected. Each call starts another thread and replaces the reference, so
     * stopListening reaches only the most recent one.
     */
    public boolean startListening() {
        if (!connected) {
            return false;
        }
        Logger2.debug("BTLE_Controller", "SDK starts listening card data from reader.");
          listenerThread = new ListenerThread();
        listenerThread.running = true;
        listenerThread.start();
        return true;
    }

    /**
     * True only while the link is marked connected and disableSwipe has not been called since the
     * last command reset it.
     */
    public boolean isReadyForSwipe(){
        if (!connected || swipeDisabled) {
            return false;
        }
        return true;
    }


    /**
     * Starts a connection to the device from setDevice and waits in up to 100 slices of 100 ms,
     * about 10 seconds, for markConnected. If gatt already exists, connectGatt does nothing and
     * this only waits. An interrupt returns false.
     */
    public boolean waitForConnection() {
        if (connected) {
            return true;
        }

        BluetoothDevice device = connectedDevice;
        if (device == null) {
            return false;
        }

        connectGatt(device);

        if (connectLock != null) {
            synchronized (connectLock) {
                int i = 0;
                for (i = 0; i < 100; ++i) {
                    try {
                        connectLock.wait(100);
                    } catch (InterruptedException ex) {
                        return false;
                    }
                    if (connected == true) {
                        break;
                    }
                }
                // The loop reaches 100 only when every slice passed without connected becoming
                // true.
                if (i == 100) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isConnected(){
        return connected;
    }

    public boolean isReceiverRegistered() { return receiverRegistered; }

    /**
     * Waits on bufferLock in slices of 100 ms for deviceType 1 or 20 ms otherwise, and stops early
     * when a frame is published. It then copies every frame in completeFrames, in order, into
     * input. It returns the byte count, or -1 when CardReader signals cancellation.
     */
    public int readResponse(byte[] input, long readInterval) {
        if (bufferLock != null) {
            synchronized (bufferLock) {
                try {

                    // Slice count is readInterval rounded up. Example: 250 ms with deviceType 2
                    // gives 12 slices remainder 10, so 13 slices of 20 ms. With deviceType 1 it
                    // gives 3 slices of 100 ms.
                    long maxPolls = readInterval / (deviceType==1?100:20);
                    long pollRemainder = readInterval % (deviceType==1?100:20);
                    if (pollRemainder != 0) { // this basically just rounds up
                        maxPolls++;
                    }
                    if (maxPolls < 1) { // and always make sure we poll at least once
                        maxPolls = 1;
                    }

                    long pollCount = 0;
                    while (pollCount < maxPolls) {
                        // A cancel requested by another thread is written as a 0x05 0x01 command
                        // with an empty payload. It goes out while bufferLock is held, between
                        // wait slices.
                        if (cancelPending){
                            cancelPending = false;
                            byte[] cmdCancel = CardUtil.buildCommand((byte)0x05, (byte)0x01, new byte[0]);
                            writeCommand(cmdCancel);
                        }
                        // On NEO2 the cancellation flags are reset here. For other readers they
                        // stay set, so every later call returns -1 at once until CardReader clears
                        // them.
                        if (CardReader.autoStopped
                             && ( CardReader.cancelled2
                                || CardReader.polling))
                        {
                            if (CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_BT) {
                                CardReader.autoStopped = false;
                                CardReader.polling = false;
                            }
                            Log.i("BTLE_Controller", "## Transaction Cancelled " );
                            return -1;
                        }


                        // wait releases bufferLock, which lets appendToBuffer publish frames
                        // during the slice.
                        bufferLock.wait((deviceType==1?100:20));

                        if (responseReady) {
                            responseReady = false;
                            break;
                        }

                        pollCount++;
                    }

                    // Frames are copied even when the wait ran out, and none are removed. Callers
                    // clear or trim completeFrames themselves to avoid reading the same frames
                    // again.
                    if (completeFrames.size() > 0) {
                        int totalCount = completeFrames.size();
                        int totalLength = 0;
                        for(int i=0; i < totalCount; i++){
                            totalLength = totalLength + completeFrames.get(i).length;
                        }
                        int offset = 0;
                        for(int i=0; i < totalCount; i++) {
                            // When input fills up, the rest of a frame and any later frames are
                            // dropped from the result.
                            int copyLength = Math.min(completeFrames.get(i).length, input.length - offset);
                            if (copyLength <= 0) {
                                break;
                            }
                            System.arraycopy(completeFrames.get(i), 0, input, offset, copyLength);
                            offset = offset + copyLength;
                        }
                        Log.i("BTLE_Controller", "## Resp = " + CardUtil.toHexString(input));
                        return offset;
                     } else {
                        Log.i("BTLE_Controller", "## No Resp ");
                    }
                } catch (InterruptedException ie) {
                }
            }
        }
        return 0; // no response was received, received interrupted, or other error
    }
    /**
     * True only while sendCommandAndWait is inside its read.
     */
    boolean waitingForResponse = false;
    /**
     * Set by other code to ask for a reader cancel. The next readResponse slice or NEO2 loop pass
     * in sendCommandAndWait sends the cancel command once and clears the flag.
     */
    public boolean cancelPending = false;

    /**
     * Waits for the response to a command already sent, counting timeoutSec from start. Example:
     * timeoutSec 5 with start 1200 ms ago leaves 3800 ms. It returns true on a response or on
     * cancellation, and false on timeout or when not connected.
     */
    public boolean getResponse(int timeoutSec, long start, ApduResult pResult, boolean isGetVer) {
        if (!connected ) {
            return false;
        }
        responseReady = false;
        int commandLength = 0;
        // On failure the caller gets this one-byte placeholder, not null.
        pResult.data = new byte[1];
        byte[] tempBuffer = new byte[responseBufferSize];
        long timeout = timeoutSec * 1000;
        timeout = timeout - (System.currentTimeMillis() - start);
        // Frames that arrived before this call are discarded, so only later ones count as the
        // response.
        synchronized (bufferLock) {
            completeFrames.clear();
        }
         // NEO2 version request: leading frames whose bytes 10–11 are 0x61 0x01 are passed one by
         // one to onIntermediateFrame. Whatever follows them is the final response. The loop ends
         // through the finalTimeout check, because timeout is not updated inside it.
         if (isGetVer && CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_BT) {
            while (timeout > 0) {
                long finalTimeout = (timeoutSec * 1000) - (System.currentTimeMillis() - start);
                if (finalTimeout <= 0) {
                    return false;
                }
                if(CardReader.autoStopped
                    && ( CardReader.cancelled2
                         || CardReader.polling)){
                    CardReader.autoStopped = false;
                    CardReader.polling = false;
                    Log.i("BTLE_Controller", "## Transaction Cancelled " );
                    return true;
                }

                commandLength = readResponse(tempBuffer, finalTimeout);

                if (commandLength == -1) {  // app cancelled
                    return  true;
                }else if (commandLength > 0) {
                    int offset = 0;
                    while ((commandLength - offset) > 13 && tempBuffer[10 + offset] == 0x61 && tempBuffer[11 + offset] == 0x01) {
                        // Frame size is the big-endian length at bytes 12–13 plus 16. Example:
                        // 0x00 0x20 gives 48 bytes. A frame extending past the data read so far
                        // ends the scan.
                        int nSubPackages = ((tempBuffer[12 + offset] & 0xFF) << 8) + (tempBuffer[13 + offset] & 0xFF) + 16;
                        if (nSubPackages > commandLength - offset) {
                            break;
                        }
                        byte[] versionBuffer = new byte[nSubPackages];
                        System.arraycopy(tempBuffer, offset, versionBuffer, 0, nSubPackages);
                         callback.onIntermediateFrame(versionBuffer);
                         offset = offset + nSubPackages;
                     }
                    if (commandLength != offset) {
                        pResult.data = null;
                        pResult.data = new byte[(commandLength - offset)];
                        System.arraycopy(tempBuffer, offset, pResult.data, 0, pResult.data.length);
                        Logger2.debug("**getResponse**", CardUtil.toLogString(pResult.data));
                        callback.onResponse(pResult.data);
                        return true;
                    }
                    // Frames already handled are dropped so the next read returns only new ones.
                    synchronized (bufferLock) {
                        int consumed = 0;
                        // Removes whole frames from the front while their total fits within what
                        // was just read. Frames that arrived after that read stay for the next
                        // pass.
                        while (completeFrames.size() > 0 && consumed + completeFrames.get(0).length <= commandLength) {
                            consumed = consumed + completeFrames.remove(0).length;
                        }
                    }
                    try {
                        Thread.sleep(100);
                     } catch (InterruptedException ie) {
                        ie.printStackTrace();
                    }
               }
            }
        } else {
            // Other readers and requests need one read; whatever frames arrive within the
            // remaining time form the response.
            commandLength = readResponse(tempBuffer, timeout);
            if (commandLength == -1) {  // app cancelled
                return true;
            }else
            if (commandLength > 0) {
                 pResult.data = null;
                pResult.data = new byte[commandLength];
                System.arraycopy(tempBuffer, 0, pResult.data, 0, pResult.data.length);
                Logger2.debug("**getResponse**", CardUtil.toLogString(pResult.data));
                callback.onResponse(pResult.data);
                return true;
            }
        }
        return false;
    }

    /**
     * Waits a fixed 400 ms unless notified. It returns 0 if busy5 was raised during the wait, or
     * if no frame was published. Otherwise it copies only the newest frame and then clears the
     * list, so older unread frames are lost.
     */
    public int readPendingResponse(byte [] input) {
        if (bufferLock != null) {
            synchronized (bufferLock) {
                try {
                    bufferLock.wait(400);
                    if(CardReader.cryptoDetected && CardReader.busy3 && CardReader.busy5){
                        return 0;
                    }
                    if (responseReady) {
                        responseReady = false;
                        if (completeFrames.size() > 0) {
                            int totalCount = completeFrames.size();
                            int totalLength = 0;
                            for(int i= totalCount-1; i < totalCount; i++){
                                totalLength = totalLength + completeFrames.get(i).length;
                            }
                            int offset = 0;
                            for(int i= totalCount-1; i < totalCount; i++) {
                                int copyLength = Math.min(completeFrames.get(i).length, input.length - offset);
                                if (copyLength <= 0) {
                                    break;
                                }
                                System.arraycopy(completeFrames.get(i), 0, input, offset, copyLength);
                                offset = offset + copyLength;
                            }
                            completeFrames.clear();
                            Log.i("BTLE_Controller", "## Resp = " + CardUtil.toHexString(input));
                            return offset;
                        } else {
                            Log.i("BTLE_Controller", "## No Resp ");
                        }
                    }
                } catch (InterruptedException ie) {
                }
            }
        }
        return 0; // no response was received, received interrupted, or other error
    }


    // Register a Broadcast receiver to get BluetoothDevice.ACTION_FOUND.
    public void registerReceiver() {
        Logger2.debug("BTLE_Controller", "Register a Broadcast receiver to get BluetoothDevice.ACTION_FOUND.");;
        // The filter below lists only ACTION_FOUND. The ACL branches run only if those actions are
        // delivered to this receiver.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();                                                 // Get the action
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    //Device found
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                    //Device is now connected
                    while(!aclConnected){
                        try{
                            Thread.sleep(50);
                        }catch (InterruptedException ie){

                        }
                    }
                    callback.onConnected();
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                    // An ACL disconnect clears both link flags, so waitForConnection and
                    // startListening treat the link as down.
                    connected = false;
                    aclConnected = false;
                    callback.onDisconnected();
                }
            }
        };

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        context.registerReceiver(receiver, filter);
        receiverRegistered = true;
    }

    /**
     * Follows connected. It is set by markConnected and cleared when a new connection starts and
     * on ACL disconnect.
     */
    boolean aclConnected = false;
    private boolean receiverRegistered = false;
     /**
      * Sends a command and blocks for its response. A timeoutSec of 0 means 3. Buffers are cleared
      * before the write so only new frames count, and a 300 ms pause follows it. It returns the
      * response bytes, or null on refusal, write failure, timeout or cancellation.
      */
     public byte[] sendCommandAndWait(byte[] command, int timeoutSec) {
        if (!connected || swipeDisabled) {
            Logger2.debug("BTLE_Controller", "Failed to send a command: " );
            swipeDisabled = false;
            return null;
        }
        long start = System.currentTimeMillis();
        long finalTimeout;
        if (timeoutSec == 0) {
            timeoutSec = 3;
        }
        byte[] tempBuffer = new byte[responseBufferSize];
        byte[] response = null;
        synchronized (bufferLock) {
            pendingChunks.clear();
            completeFrames.clear();
        }
        if (!writeCommand(command)) {
            Logger2.error("BTLE_Controller", "Failed to write the command.");
            return null;
        }

        responseReady = false;
        try {
            Thread.sleep(300);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        waitingForResponse = false;
        cancelPending = false;
        // NEO2 loop: the response window is timeoutSec + 2 seconds from start. Leading frames
        // whose byte 10 differs from command[10] are skipped by their length. If only such frames
        // arrived, the loop pauses 50 ms and reads again, scanning the whole accumulated list each
        // time.
        if (CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_BT) {
            while (true) {
                waitingForResponse = true;

                if (cancelPending){
                    cancelPending = false;
                    byte[] cmdCancel = CardUtil.buildCommand((byte)0x05, (byte)0x01, new byte[0]);
                    writeCommand(cmdCancel);
                }

                finalTimeout = ((timeoutSec + 2) * 1000) - (System.currentTimeMillis() - start);
                if (finalTimeout > 0) {
                     int commandLength = readResponse(tempBuffer, finalTimeout);
                    if (commandLength <= 0) {
                    } else {
                        int offset = 0;
                        int length = commandLength;
                        // Example: for a command with byte 10 equal to 0x02, an earlier
                        // unsolicited frame with byte 10 equal to 0x61 and length field 0x00 0x04
                        // is skipped as 20 bytes.
                        while ((length - offset) > 13 && tempBuffer[10 + offset] != command[10]) {
                            int lengthHigh = (tempBuffer[12 + offset] & 0xff) * 256;
                            int lengthLow = (tempBuffer[13 + offset] & 0xff);
                            int totalLength = lengthLow + lengthHigh + 16;
                            if (totalLength > length - offset) {
                                break;
                            }
                             offset = offset + totalLength;
                         }

                        if (commandLength == offset) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException ie) {
                                ie.printStackTrace();
                            }
                            continue;
                        } else {
                            response = new byte[commandLength - offset];
                            System.arraycopy(tempBuffer, offset, response, 0, response.length);
                            Logger2.debug("**getResponse**", CardUtil.toLogString(response));
                            callback.onResponse(response);
                            waitingForResponse = false;
                            return response;
                        }
                    }
                }
                // Reached when no time is left or readResponse returned 0 or -1. The NEO2 path
                // returns null through the shared exit.
                waitingForResponse = false;
                break;
            }

        } else {
            // Other readers: one read over timeoutSec + 2 seconds minus elapsed time. Example:
            // timeoutSec 1 leaves about 3000 − 300 = 2700 ms after the post-write pause.
            timeoutSec = timeoutSec + 2;
            finalTimeout = (timeoutSec * 1000) - (System.currentTimeMillis() - start);
            int commandLength = 0;
            waitingForResponse = true;
            cancelPending  = false;
            commandLength = readResponse(tempBuffer, finalTimeout);
            waitingForResponse = false;
            if (commandLength > 0) {
                response = new byte[commandLength];
                System.arraycopy(tempBuffer, 0, response, 0, response.length);
                swipeDisabled = false;
                Logger2.debug("**getResponse**", CardUtil.toLogString(response));
                callback.onResponse(response);
                return response;
            }
        }
        // Any pending disableSwipe is cleared after a failed command. The NEO2 success path
        // returns without clearing it.
        swipeDisabled = false;
        return null;
    }

   /**
    * Has the same preconditions and buffer clearing as sendCommandAndWait, but does not wait and
    * always returns null. The reply accumulates in completeFrames for a later getResponse or
    * readResponse.
    */
   public byte[] sendCommandAsync(byte[] command, int timeoutSec) {
        if (!connected || swipeDisabled) {
            Logger2.debug("BTLE_Controller", "Failed to send a command: " );
            swipeDisabled = false;
            return null;
        }

        synchronized (bufferLock) {
            pendingChunks.clear();
            completeFrames.clear();
        }
        if (!writeCommand(command)) {
            Logger2.error("BTLE_Controller", "Failed to write the command.");
            return null;
        }
        swipeDisabled = false;
        return null;

    }

    /**
     * Overrides the static flag directly without waking threads in waitForConnection.
     */
    public void setConnected(boolean connectedVal) {
        connected = connectedVal;
    }

    // Unregister the Broadcast Receiver
    // Disconnect from the connected Bluetooth device
    public void unregisterReceiver() {
        // Unregister
        Logger2.debug("BTLE_Controller", "A Broadcast receiver unregistered.");
        // Requires an earlier registerReceiver, since receiver is created there. It also tears
        // down the link through disconnect.
        context.unregisterReceiver(receiver);
        disconnect();
        receiverRegistered = false;
    }

    /**
     * Splits the command into fixed-size chunks and writes each one, retrying up to 3 times. It
     * returns true only if every chunk was accepted. An empty command sends nothing and still
     * returns true for deviceType 1 or 2.
     */
    public boolean writeCommand(byte[] command) {
        if (command == null) {
            return false;
        }
        else if (gatt == null) {
            Log.e("BTLE_Controller", "mGatt not available!");
            return false;
        }

        else {
            try {
                if(deviceType==1) {
                    if (writeCharacteristic == null) {
                        Log.e("BTLE_Controller", "Characteristic not available!");
                        return false;
                    } else {
                        int commandLength = command.length;
                        // Example for deviceType 1: 45 bytes give 2 full chunks plus a remainder
                        // of 5, so chunks of 20, 20 and 5. Exactly 40 bytes give two 20-byte
                        // chunks.
                        int iterations = commandLength / 20;
                        int remainder = commandLength % 20;
                        if (remainder > 0) {
                            iterations++;
                        } else if (remainder == 0 && commandLength == 20) {
                            iterations = 1;
                        }

                        boolean status = false;
                        Log.d("BTLE_Controller", "CMD =" + CardUtil.toHexString(command));
                        for (int i = 0; i < iterations; i++) {
                            byte[] chunk;
                            if ((i == iterations - 1) && (remainder > 0)) {
                                chunk = new byte[remainder];
                                System.arraycopy(command, (i * 20), chunk, 0, remainder);
                            } else {
                                chunk = new byte[20];
                                System.arraycopy(command, (i * 20), chunk, 0, 20);
                            }
                            Log.d("BTLE_Controller", "Send " + i + " =" + CardUtil.toHexString(chunk));
                            // The value is set once per chunk and reused for every retry. A 50 ms
                            // pause follows each write, which paces the chunks.
                            writeCharacteristic.setValue(chunk);
                            for (int j = 0; j < 3; j++) {
                                status = gatt.writeCharacteristic(writeCharacteristic);
                                if (status) {
                                    break;
                                }else {
                                    try {
                                        Thread.sleep(50);
                                    } catch (InterruptedException ie) {
                                        ie.printStackTrace();
                                    }
                                }
                            }
                            if(!status) {
                                Log.e("BTLE_Controller", "Send 3 times, all failed!");
                                return false;
                            }
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException ie) {
                                ie.printStackTrace();
                            }
                            Log.d("BTLE_Controller", "write TXchar - status=" + status);
                        }
                    }
                    return true;
                }else if(deviceType==2) {
                    if (lerdaWriteCharacteristic == null) {
                        Log.e("BTLE_Controller", "Characteristic not available!");
                        return false;
                    }
                    int commandLength = command.length;
                    // deviceType 2 chunks are 150 bytes. Example: 320 bytes go out as 150, 150 and
                    // 20, with 150 ms between attempts and between chunks.
                    int iterations = commandLength / 150;
                    int remainder = commandLength % 150;
                    if (remainder > 0) {
                        iterations++;
                    } else if (remainder == 0 && commandLength == 150) {
                        iterations = 1;
                    }

                    boolean status = false;
                    Log.d("BTLE_Controller", "CMD =" + CardUtil.toHexString(command));
                    for(int i=0; i < iterations; i++) {
                        byte[] chunk;
                        if ((i == iterations - 1) && (remainder > 0)) {
                            chunk = new byte[remainder];
                            System.arraycopy(command, (i * 150), chunk, 0, remainder);
                        } else {
                            chunk = new byte[150];
                            System.arraycopy(command, (i * 150), chunk, 0, 150);
                        }
                        Log.d("BTLE_Controller", "Send " + i + " =" + CardUtil.toHexString(chunk));
                        lerdaWriteCharacteristic.setValue(chunk);
                        for (int j = 0; j < 3; j++) {
                            status = gatt.writeCharacteristic(lerdaWriteCharacteristic);
                            if (status) {
                                break;
                            } else {
                                try {
                                    Thread.sleep(150);
                                } catch (InterruptedException ie) {
                                    ie.printStackTrace();
                                }
                            }
                        }
                        if (!status) {
                            Log.e("BTLE_Controller", "Send 3 times, all failed!");
                            return false;
                        }
                        try {
                            Thread.sleep(150);
                        } catch (InterruptedException ie) {
                            ie.printStackTrace();
                        }
                        Log.d("BTLE_Controller", "write TXchar - status=" + status);
                    }
                    return true;
                }
            } catch (Exception junk) {
            }
        }
        return false;
    }

    /**
     * Disconnects an established connection, or cancels a connection attempt
     * currently in progress.
     */

    public void closeGatt() {
        if (gatt == null) {
            return;
        }
        if (CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_BT) {
            markConnected();
            try {
                Thread.sleep(60);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
        }
        gatt.close();
        gatt = null;
        connected = false;
    }

    /**
     * Acts only when connected or when CardReader.cancelled is set. It also clears
     * connectedDevice, so waitForConnection fails until setDevice is called again. It always
     * returns true.
     */
    public boolean disconnect() {
        if (connected || CardReader.cancelled) {
            closeGatt();
            connected = false;
            connectedDevice = null;
        }
        System.gc();
        return true;
    }

    /**
     * This will make the connection to the BLE device by calling connectGatt().
     * The callback for this is further up the file.  The callback is where the
     * retrieving and outputting of data from the BLE device can be done.
     */
     public void connectGatt(BluetoothDevice device) {
        // Does nothing while a connection handle exists. A failed attempt must be closed through
        // closeGatt or the disconnect callback before a retry opens a new one.
        if (gatt == null) {
            if (device != null) {
                gatt = device.connectGatt(context, false, gattCallback);
            }
        }
    }


}
