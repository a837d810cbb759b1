/*
 * Routes card-reader connection and card events from a serial link and a Bluetooth link to an
 * EmvListener. Two private listeners, UsbCallback for serial and BluetoothCallback for Bluetooth,
 * each run device checks when a connection is made. Each then sorts incoming card data into
 * transaction restarts, timeouts, auto-detect queries or swipe reports. They share static flags
 * (cryptoDetected, busy3, busy5, autoDetect, initialized2): the connect path sets them and the
 * card-data path reads them, so the connect checks must finish before card data is judged
 * correctly. DeviceControl exposes the static device type, which picks the branch each event
 * takes.
 */
package cardreader;

import android.content.Context;
import util.Logger;
import util.Logger2;
import protocol.Protocol2;
import app.bluetooth.BleController;
import app.bluetooth.DataHandler;
import app.bluetooth.ResponseListener;
import serial.BluetoothLink;
import serial.MsrEventHandler;

public class CardReader {
    private static final String TAG_BT = "IDT_Device::Bluetooth callback";
    private static final String TAG_485 = "IDT_Device::RS232 callback";
    private static final String TAG_USB = "IDT_Device::USB callback";
    private static final String TERMINAL_REPONSE = "";
    /**
     * Static and shared by every instance; it is set when the reader title read on a Bluetooth
     * connect contains "VP6300", and cleared on disconnect.
     */
    public static boolean BluetoothVP6300 = false;

    // The card data of the current transaction
    private CardData currentTransaction;

    // Instances of callbacks and listeners
    private EmvListener callback;
    private CardHandler callback2;
    private BluetoothLink transport2 = null;
    private DataHandler listener = null;
    /**
     * Released on disconnect; at the end of the Bluetooth connect checks it is either marked ready
     * or set not ready, depending on whether the checks succeeded.
     */
    private BleController bleController = null;
    private byte keyFlags = 0x04;
    private boolean busy4 = false;
    private UsbCallback dataHandler = null;
    private boolean ready = false;
    private boolean transCancelled = false;
    private boolean ready2 = true;
    private final Object lock = new Object();

    /**
     * Only isBusy() is used here: while it returns true, both onConnected handlers only log and do
     * nothing else.
     */
    private final Logger bluetoothLink;
    private final Protocol2 commandRunner;

    /**
     * These static flags are shared between both callback classes and every CardReader instance,
     * so a change made by one connection is seen by all.
     */
    public static boolean commandPending = false;
    public static boolean bypassChecks = false;
    public static boolean cardMode = false;
    public static boolean autoDetect = false;
    public static boolean allowRetry = true;
    public static boolean aborted = false;
    private byte[] lastResult = null;
    /**
     * Set to true whenever a transaction ends through a timeout, a card-data event or a
     * disconnect.
     */
    public static boolean initialized2 = true;
    public static Context appContext;
    /**
     * Set to 1 after a serial connect and to 2 after a Bluetooth connect.
     */
    public static int maxRetries = 1;
    /**
     * busy3 and cryptoDetected come from the device settings read on connect; card data goes down
     * the auto-detect query branch only when busy3 is true and cryptoDetected is false.
     */
    public static boolean busy3 = false;
    /**
     * While true, the card-data handlers skip the auto-detect query; the BTPAY path holds it true
     * around its follow-up command.
     */
    public static boolean busy5 = false;
    public static boolean cryptoDetected = false;

    /**
     * These are the parameters reused every time a callback restarts a transaction through
     * transact.
     */
    public static int currencyCode = 0;
    public static int timeoutSeconds2 = 30;
    public static byte[] audioData;


    public static double amount = 1;

    /**
     * Static, so a change made through any DeviceControl applies to every CardReader.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    private static boolean dataPending = false;

    private static boolean initialized = false;
    private static boolean closing = false;

    private static byte[] cachedKey = null;
    private static byte[] lastResponse = null;
    private static int lastError = -1;

    public static boolean debugMode3 = false;
    public static boolean debugMode4 = false;


    /**
     * Marks the transaction finished and reports timeout code 24, the same code that
     * onSwipeTimeout reports.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            initialized2 = true;
            callback.timeout(24);
        }
    };

    /**
     * Same as timeoutTask, but reports code 10.
     */
    private Runnable shortTimeoutTask = new Runnable() {
        @Override
        public void run() {
            initialized2 = true;
            callback.timeout(10);
        }
    };

    /**
     * Both flags are cleared on Bluetooth disconnect; bluetoothConnected makes the connect checks
     * run only once per connection.
     */
    private boolean bluetoothVp3310 = false;
    private boolean bluetoothConnected = false;

    /**
     * The {@code UsbCallback} class receives the connection and card events
     * of the serial connection type.
     *
     */
    private class UsbCallback implements MsrEventHandler {
        /**
         * Resets the session and reports the connection to the listener before the device checks
         * run, so the listener may act before cryptoDetected and busy3 are refreshed.
         */
        @Override
        public void onConnected() {
            Logger2.log(TAG_485, "Connected");
            if (!bluetoothLink.isBusy()) {
                resetSession();
                CardReader.maxRetries = 1;
                callback.deviceConnected();
                ready2 = true;
                if (deviceType == DeviceType.DEVICE_VP3300_COM) {
                    if (!CardUtil.isBypassMode()) {
                        // When the status read returns 0xEE0B, a command built from 0x05, 0x01 and
                        // an empty payload is sent; its reply is not inspected.
                        if (readDeviceStatus() == 0xEE0B) {
                            ApduResult apduResult = new ApduResult();
                            final String _tlv = CardUtil.toCommandString(CardUtil.buildCommand((byte) 0x05, (byte) 0x01, new byte[]{}));

                            sendCommandForResponse(_tlv, 0, apduResult);
                        }

                        ApduResult apduResult = new ApduResult();
                        // Read the mode flags from the device settings, retrying once
                        if (readDeviceInfo(apduResult) == 0 && apduResult.data != null && apduResult.data.length > 0) {
                            String SREDhex = CardUtil.toHexString(apduResult.data);
                            // Each flag is recomputed from the hex text of the reply: either
                            // pattern sets it, and otherwise it is cleared, so a value left by an
                            // earlier connection is replaced.
                            if (SREDhex.contains("DFEE7E0101") || SREDhex.contains("FFF70101")) {
                                CardReader.cryptoDetected = true;
                            } else {
                                CardReader.cryptoDetected = false;
                            }
                            if (SREDhex.contains("DFED180100") || SREDhex.contains("DF891B0100")) {
                                CardReader.busy3 = true;
                            } else {
                                CardReader.busy3 = false;
                            }
                        } else if (readDeviceInfo(apduResult) == 0) {
                            byte[] SREDresult = apduResult.data;
                            if (SREDresult != null && SREDresult.length > 0) {

                                String SREDhex = CardUtil.toHexString(SREDresult);
                                if (SREDhex.contains("DFEE7E0101") || SREDhex.contains("FFF70101")) {
                                    CardReader.cryptoDetected = true;
                                } else {
                                    CardReader.cryptoDetected = false;
                                }
                                if (SREDhex.contains("DFED180100") || SREDhex.contains("DF891B0100")) {
                                    CardReader.busy3 = true;
                                } else {
                                    CardReader.busy3 = false;
                                }
                            }
                        }
                    }
                    // autoDetect is cleared before reading starts, so the first auto-detect reply
                    // can restart a transaction.
                    autoDetect = false;
                    busy5 = false;
                    // Reading is started only for the COM device type; other types still get the
                    // connect report above.
                    transport2.startReading();
                }
            }
        }

        @Override
        public void onCardData(CardData cardData) {
            Logger2.log(TAG_USB, "Card Data Received");
            if (cardData != null && !CardUtil.isBypassMode()) {
                // Data starting 02 01 6B 4C gets status 0xE600, skips the other branches and
                // reaches the switch, whose default case reports it through swipeMSRData.
                if (cardData.rawData != null && cardData.rawData.length > 3 && cardData.rawData[0] == 0x02 && cardData.rawData[1] == 0x01 && cardData.rawData[2] == (byte) 0x6B && cardData.rawData[3] == (byte) 0x4C) {
                    cardData.statusCode = 0xE600;
                } else if (cryptoDetected || !busy3) {
                    if (cardData.rawData != null && cardData.rawData.length > 2 && cardData.rawData[0] == 0x03 && cardData.rawData[1] == (byte) 0xA3) {
                        initialized2 = true;
                        aborted = false;
                        transact(amount, 0.00, currencyCode, timeoutSeconds2, audioData, false);
                        return;
                    }
                } else {
                    if (deviceType == DeviceType.DEVICE_VP3300_COM) {
                        // A zero status code is passed on to the listener
                        if (CardReader.bypassChecks && cardData.statusCode == 0) {
                            callback.swipeMSRData(cardData);
                        }
                        // The query is skipped while busy5 is raised, for example during the BTPAY
                        // follow-up command.
                        if (!CardReader.busy5) {
                            initialized2 = true;
                            ReadResult readResult = new ReadResult();
                            readResult.autoDetect = false;

                            ApduResult apduResult = new ApduResult();

                            byte[] _mode = {0x20};
                            final String _tlv = CardUtil.toCommandString(CardUtil.buildCommand((byte) 0x60, (byte) 0x14, _mode));

                            // Bit 1 of the reply turns on auto detect and restarts the transaction
                            Protocol2.ResultCode respResult = sendCommandForResponse(_tlv, 0, apduResult);
                            // 9 is only a non-zero default: autoDetect changes only when the send
                            // succeeds, the reply has more than 13 bytes and its byte 11 is zero.
                            byte status = 9;
                            if (respResult == Protocol2.ResultCode.SUCCESS && apduResult.data.length > 13) {
                                status = apduResult.data[11];
                            }
                            // The option bits are read only from a reply of at least 15 bytes
                            // whose bytes 10, 11 and 13 are 0x60, 0x00 and 0x01; for example byte
                            // 14 of 0x03 sets both optionBit0 and autoDetect.
                            if ((apduResult.data != null && apduResult.data.length > 14) && apduResult.data[10] == 0x60 && apduResult.data[11] == 0x00 && apduResult.data[13] == 0x01) {
                                readResult.optionBit0 = (apduResult.data[14] & 0x01) == 0x01;
                                readResult.autoDetect = (apduResult.data[14] & 0x02) == 0x02;
                            }
                            if (status == 0) {
                                if (readResult.autoDetect) {
                                    // The transaction is restarted only on the change from false
                                    // to true, so later replies that still show auto detect do not
                                    // restart it again until a connect clears the flag.
                                    if (CardReader.autoDetect == false) {
                                        CardReader.autoDetect = true;
                                        if (allowRetry) {
                                            transact(amount, 0.00, currencyCode, timeoutSeconds2, audioData, false);
                                        }
                                    }
                                    CardReader.autoDetect = true;
                                } else {
                                    CardReader.autoDetect = false;
                                }
                            }
                        }
                    }
                    // Data that takes this branch never reaches the switch, so it is not reported
                    // apart from the bypass case above.
                    return;
                }
                // 0xEEA4 is dropped without a report; 0xEEA0 and 0xEEF0 are reported as timeouts
                // carrying the same code in decimal (0xEEA0 = 61088, 0xEEF0 = 61168). Only the
                // 0xEEF0 case marks the transaction finished before returning.
                switch (cardData.statusCode) {
                    case 0xEEA4:
                        break;
                    case 0xEEA0:
                        callback.timeout(61088);
                        return;
                    case 0xEEF0:
                        callback.timeout(61168);
                        initialized2 = true;
                        return;
                    default:
                        callback.swipeMSRData(cardData);
                        break;
                }
            }
            // Reached for null data, bypass mode, 0xEEA4 and reported swipes, so each of these
            // ends the transaction.
            initialized2 = true;
        }

        @Override
        public void onDataInOut(byte[] data) {
            callback.dataInOutMonitor(data, true);

        }

        @Override
        public void onSwipeTimeout() {
            Logger2.log(TAG_USB, "Swipe timeout");
            callback.timeout(24);
        }
    }

    /**
     * Inner class with a private constructor, so instances can only be made inside CardReader; it
     * reads and writes the static device type shared by all readers.
     */
    public class DeviceControl {
        private boolean allowChange = true;

        private DeviceControl() {

        }

        public DeviceType getDeviceType() {
            return (deviceType);
        }

        public void setAllowChange(boolean aFlag) {
            allowChange = aFlag;
        }

        public void setDeviceType(DeviceType aDeviceType) {
            // When allowChange is false, the call is ignored and the current type stays.
            if (allowChange) {
                deviceType = aDeviceType;
                // The type is also pushed to CardUtil so that command building and parsing use the
                // same device type.
                CardUtil.setDeviceType(deviceType);
            }
        }

        public boolean isDeviceConnected() {
            return isConnected();
        }

        public void resetProtocol() {
            commandRunner.reset();
        }

    }

    /**
     * The {@code BluetoothCallback} class receives the events of the Bluetooth
     * connection type and presents them to the {@link EmvListener} listener.
     *
     */
    private class BluetoothCallback implements ResponseListener {
        @Override
        public void onDataInOut(byte[] data) {
            CardReader.this.callback.dataInOutMonitor(data, true);

        }

        @Override
        public void onCardData(CardData cardData) {
            Logger2.log(TAG_BT, "Card Data Received");
            // For DEVICE_BTPAY, the raw data is copied into a new currentTransaction, wrapped with
            // a three-byte header, parsed and reported; the follow-up command is then sent even
            // when cardData is null.
            if (deviceType == DeviceType.DEVICE_BTPAY) {
                if (cardData != null) {
                    currentTransaction = new CardData();
                    currentTransaction.rawData = new byte[cardData.rawData.length];
                    System.arraycopy(cardData.rawData, 0, currentTransaction.rawData, 0, cardData.rawData.length);

                    byte[] _rspTlv = cardData.rawData;
                    // The header is 0x02 followed by the length, low byte first; for example 300
                    // bytes of raw data (0x012C) give 02 2C 01 and a 303-byte buffer.
                    byte[] _rsp = new byte[_rspTlv.length + 3];
                    _rsp[0] = (byte) (0x0002 & 0xFF);
                    _rsp[1] = (byte) (_rspTlv.length & 0xFF); // length bytes
                    _rsp[2] = (byte) ((_rspTlv.length >> 8) & 0xFF);
                    System.arraycopy(_rspTlv, 0, _rsp, 3, _rspTlv.length);

                    CardUtil.parseCardData(_rsp, currentTransaction);

                    callback.swipeMSRData(currentTransaction);
                }

                ApduResult apduResult = new ApduResult();
                // busy5 stays raised while the fixed command is sent, so other card-data handling
                // skips its auto-detect query during that time.
                busy5 = true;
                waitWhileBusy();
                sendCommandForResponse("7346E131", 0, apduResult);
                busy5 = false;
            } else {
                // Same sorting as UsbCallback.onCardData, except that the query branch applies to
                // the two Bluetooth types named below.
                if (cardData != null) {
                    if (cardData.rawData != null && cardData.rawData.length > 3 && cardData.rawData[0] == 0x02 && cardData.rawData[1] == 0x01 && cardData.rawData[2] == (byte) 0x6B && cardData.rawData[3] == (byte) 0x4C) {
                        cardData.statusCode = 0xE600;
                    } else if (cryptoDetected || !busy3) {
                        if (cardData.rawData != null && cardData.rawData.length > 2 && cardData.rawData[0] == 0x03 && cardData.rawData[1] == (byte) 0xA3) {
                            initialized2 = true;
                            aborted = false;
                            transact(amount, 0.00, currencyCode, timeoutSeconds2, audioData, false);
                            return;
                        }
                    } else {
                        if (deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_VP3300_BT) {
                            // A zero status code is passed on to the listener
                            if (deviceType == DeviceType.DEVICE_VP3300_BT) {
                                if (CardReader.bypassChecks && cardData.statusCode == 0) {
                                    callback.swipeMSRData(cardData);
                                }
                            }
                            if (!CardReader.busy5) {
                                initialized2 = true;
                                ReadResult readResult = new ReadResult();
                                readResult.autoDetect = false;

                                ApduResult apduResult = new ApduResult();

                                byte[] _mode = {0x20};
                                final String _tlv = CardUtil.toCommandString(CardUtil.buildCommand((byte) 0x60, (byte) 0x14, _mode));

                                // Bit 1 of the reply turns on auto detect and restarts the transaction
                                Protocol2.ResultCode respResult = sendCommandForResponse(_tlv, 0, apduResult);
                                byte status = 9;
                                if (respResult == Protocol2.ResultCode.SUCCESS && apduResult.data.length > 13) {
                                    status = apduResult.data[11];
                                }
                                if ((apduResult.data != null && apduResult.data.length > 14) && apduResult.data[10] == 0x60 && apduResult.data[11] == 0x00 && apduResult.data[13] == 0x01) {
                                    readResult.optionBit0 = (apduResult.data[14] & 0x01) == 0x01;
                                    readResult.autoDetect = (apduResult.data[14] & 0x02) == 0x02;
                                }
                                if (status == 0) {
                                    if (readResult.autoDetect) {
                                        if (!CardReader.autoDetect) {
                                            CardReader.autoDetect = true;

                                            if (allowRetry) {
                                                transact(amount, 0.00, currencyCode, timeoutSeconds2, audioData, false);
                                            }
                                        }
                                        CardReader.autoDetect = true;
                                    } else {
                                        CardReader.autoDetect = false;
                                    }
                                }
                            }
                        }
                        return;
                    }
                    switch (cardData.statusCode) {
                        case 0xEEA4:
                            break;
                        case 0xEEA0:
                            callback.timeout(61088);
                            return;
                        case 0xEEF0:
                            callback.timeout(61168);
                            initialized2 = true;
                            return;
                        default:
                            callback.swipeMSRData(cardData);
                            break;
                    }
                }
                initialized2 = true;
            }
        }

        @Override
        public void onSwipeTimeout() {
            Logger2.log(TAG_BT, "Swipe timeout");
            callback.timeout(24);
            // After the timeout is reported, BTPAY also gets the same follow-up command that is
            // sent after its card data.
            if (deviceType == DeviceType.DEVICE_BTPAY) {
                ApduResult apduResult = new ApduResult();
                busy5 = true;
                waitWhileBusy();
                sendCommandForResponse("7346E131", 0, apduResult);
                busy5 = false;
            }

        }

        @Override
        public void onMessage(byte[] data) {
            ApduResult result = new ApduResult();
            // The bytes are copied into a new ApduResult before being shown, so the shown result
            // does not share the caller's array.
            result.data = new byte[data.length];
            System.arraycopy(data, 0, result.data, 0, data.length);
            showMessage(result);
        }

        @Override
        public void onDisconnected() {
            Logger2.log(TAG_BT, "Disconnected");
            // All per-connection flags are cleared here, so the next onConnected runs the device
            // checks again and both model flags start false.
            bleController.release();
            busy5 = false;
            initialized2 = true;
            bluetoothConnected = false;
            bluetoothVp3310 = false;
            BluetoothVP6300 = false;
            callback.deviceDisconnected();
        }

        @Override
        public void onConnected() {
            Logger2.log(TAG_BT, "Connected");
            // This type waits 2 s before any connect handling.
            if (deviceType == DeviceType.DEVICE_NEO2_BT) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
            // cardMode is a one-shot flag: the connection is reported with no checks, and the flag
            // is cleared for the next connect.
            if (cardMode) {

                CardReader.maxRetries = 2;
                callback.deviceConnected();

                cardMode = false;
                return;
            }
            if (!bluetoothLink.isBusy()) {
                resetSession();
                // Only these three types run the checks; other Bluetooth types go straight to the
                // connect report below.
                if (deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_VP8800_BT) {
                    // The device checks run once per connection
                    if (!bluetoothConnected) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException ex) {
                        }
                        if (!CardUtil.isBypassMode()) {
                            if (readDeviceStatus() == 0xEE0B) {
                                ApduResult apduResult = new ApduResult();

                                // The command payload is the single byte 0x01 for DEVICE_NEO2_BT
                                // and empty for the other types.
                                byte[] _mode = deviceType == DeviceType.DEVICE_NEO2_BT ? new byte[]{(byte) 0x01} : new byte[]{};
                                final String _tlv = CardUtil.toCommandString(CardUtil.buildCommand((byte) 0x05, (byte) 0x01, _mode));

                                sendCommandForResponse(_tlv, 0, apduResult);
                            }
                           if (deviceType == DeviceType.DEVICE_NEO2_BT) {
                                StringBuilder title = new StringBuilder();
                                // The reader title is read at most twice; a match on the model
                                // strings sets bluetoothVp3310 or BluetoothVP6300, and no match
                                // leaves both unchanged.
                                if(readCardData(title) == 0) {
                                    if (title.toString().contains("VP3310") || title.toString().contains("VP3320") || title.toString().contains("VP3350")) {
                                        bluetoothVp3310 = true;
                                    } else if (title.toString().contains("VP6300")) {
                                        BluetoothVP6300 = true;
                                    }
                                } else if (readCardData(title) == 0) {
                                    if (title.toString().contains("VP3310") || title.toString().contains("VP3320") || title.toString().contains("VP3350")) {
                                        bluetoothVp3310 = true;
                                    } else if (title.toString().contains("VP6300")) {
                                        BluetoothVP6300 = true;
                                    }
                                }
                            }
                            ApduResult apduResult = new ApduResult();
                            // Read the mode flags from the device settings
                            if (readDeviceInfo(apduResult) == 0 && apduResult.data != null && apduResult.data.length > 0) {
                                String SREDhex = CardUtil.toHexString(apduResult.data);
                                if (SREDhex.contains("DFEE7E0101") || SREDhex.contains("FFF70101")) {
                                    CardReader.cryptoDetected = true;
                                } else {
                                    CardReader.cryptoDetected = false;
                                }
                                if (SREDhex.contains("DFED180100") || SREDhex.contains("DF891B0100")) {
                                    CardReader.busy3 = true;
                                } else {
                                    CardReader.busy3 = false;
                                }
                            } else {
                                // When the first settings read fails, every type except
                                // DEVICE_NEO2_BT first sends "0409" and then reads again.
                                if (deviceType != DeviceType.DEVICE_NEO2_BT) {
                                    sendData("0409", true, TERMINAL_REPONSE, apduResult);
                                }
                                int result = readDeviceInfo(apduResult);
                                if (result == 0 && apduResult.data != null && apduResult.data.length > 0) {
                                    String SREDhex = CardUtil.toHexString(apduResult.data);
                                    if (SREDhex.contains("DFEE7E0101") || SREDhex.contains("FFF70101")) {
                                        CardReader.cryptoDetected = true;
                                    } else {
                                        CardReader.cryptoDetected = false;
                                    }
                                    if (SREDhex.contains("DFED180100") || SREDhex.contains("DF891B0100")) {
                                        CardReader.busy3 = true;
                                    } else {
                                        CardReader.busy3 = false;
                                    }
                                } else if (deviceType == DeviceType.DEVICE_NEO2_BT && result != 0xEE08) {
                                    CardReader.cryptoDetected = false;
                                    CardReader.busy3 = false;

                                } else {
                                    CardReader.busy5 = false;
                                    initialized2 = true;
                                    bluetoothConnected = false;
                                    bleController.setReady(false);
                                    return;
                                }
                            }
                        }
                        // Reached after successful checks or in bypass mode; marking the
                        // connection checked stops the checks from running again until a
                        // disconnect.
                        CardReader.busy5 = false;
                        bleController.markReady();
                        bluetoothConnected = true;
                    }
                }
                // Cleared on every connect that gets this far, so the first auto-detect reply on
                // the new connection can restart a transaction.
                CardReader.autoDetect = false;
                CardReader.maxRetries = 2;
                callback.deviceConnected();
            }
        }

    }
}
