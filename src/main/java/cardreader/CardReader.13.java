/*
 * Holds the shared static and per-instance state of a card-reader controller, and uses the inner
 * UsbEventListener to react to USB connect, card-data, notification, timeout and disconnect events
 * from a DeviceConnection. Every branching event handler chooses its path by the static
 * deviceType. On connect, some models get command exchanges whose answers set static flags such as
 * cryptoDetected, busy3, vp6300Detected and autoDetect, and the card-data handler reads those
 * flags later. Results reach the application through the EmvListener held in callback. busy5 is
 * raised around command exchanges, and initialized2 is set back to true as events finish.
 */
package cardreader;

import android.content.Context;
import app.bluetooth.BleController;
import app.bluetooth.DataHandler;
import device.connection.DeviceConnection;
import device.connection.MsrEventHandler;
import link.BluetoothLink;
import logging.Logger;
import logging.Logger2;
import protocol.Protocol2;

public class CardReader {
    /**
     * Gates both the capability query after card data and the automatic transact call that may
     * follow it.
     */
    public static boolean allowRetry = true;
    /**
     * Set on a NEO2 connect when the firmware text contains "VP6300" but none of the VP33xx
     * strings; cleared only on disconnect.
     */
    public static boolean vp6300Detected;
    public static Context context;
    /**
     * Set to 1 on every connect that gets past the early returns in open.
     */
    public static int connectionState = 1;
    /**
     * Set back to true by timeoutTask, by the end of most card-data handling, by receiveBytes and
     * by disconnect.
     */
    public static boolean initialized2 = true;

    /**
     * Receives every event the listener and timeoutTask report, and they call it directly, so it
     * must be assigned before any event arrives.
     */
    private EmvListener callback;
    private CardHandler callback2;
    private Logger bluetoothLink;
    private Protocol2 commandRunner;

    /**
     * Static, so every instance shares one connection; the listener enables listening or swipe on
     * it at connect and disables listening at disconnect.
     */
    private static DeviceConnection transport;
    /**
     * Selects the branch taken in open, setStatusListener and close; defaults to DEVICE_UNIMAG,
     * which matches none of the named branches in open.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    private static boolean dataPending = false;
    private static boolean closing = false;
    /**
     * Replaced by a fresh CardData holding a copy of the incoming bytes in the BTPAY branch and in
     * receiveBytes, so the caller's array is not shared.
     */
    private CardData currentTransaction;

    private BluetoothLink transport2 = null;
    private DataHandler listener = null;
    private BleController bleController = null;
    private byte keyFlags = 4;
    /**
     * amount, currencyCode, timeoutSeconds and audioData are the arguments replayed into transact
     * when card-data handling starts a transaction itself; the second amount is always 0.0 and the
     * last flag false.
     */
    public static double amount = 1.0;
    public static int currencyCode = 0;
    /**
     * Records whether a contactless-capable reader has already triggered an automatic transact, so
     * repeated card data does not restart it; reset on each connect of the VP3300/NEO2 group.
     */
    public static boolean autoDetect = false;
    public static int timeoutSeconds = 30;
    public static byte[] audioData;
    /**
     * Lets VP3300 variants still report status-0 card data on the branch that otherwise drops it.
     */
    public static boolean bypassChecks = false;
    /**
     * Assigned on each successful device-info read at connect; while false and busy3 is true, card
     * data goes to the capability-query path instead of normal reporting.
     */
    public static boolean cryptoDetected = false;
    /**
     * Assigned alongside cryptoDetected from the device-info text; not cleared on disconnect.
     */
    public static boolean busy3 = false;
    private static byte[] cachedKey = null;
    private static byte[] lastResponse = null;
    public static boolean debugMode = false;

    private BluetoothLinkCallback usbCallback = null;
    private BluetoothCallback bleCallback = null;

    private boolean ready = true;
    private boolean pending = false;
    private byte[] pendingData = null;
    public static boolean debugMode2 = false;
    /**
     * Raised while the listener runs a command exchange; while it is true the card-data handler
     * skips its capability query.
     */
    public static boolean busy5 = false;
    /**
     * Cleared just before the listener restarts a transaction with the stored parameters.
     */
    public static boolean aborted = false;
    /**
     * When run, marks initialized2 and reports timeout code 0x18, the same code close reports.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            CardReader.initialized2 = true;
            CardReader.this.callback.timeout(0x18);
        }
    };
    private final Object lock = new Object();
    /**
     * Set on a NEO2 connect when the firmware text names VP3310, VP3320 or VP3350; cleared on
     * disconnect.
     */
    private boolean bluetoothVp3310 = false;
    private boolean statusFlag = false;
    private ReaderState readerState;

    private class UsbEventListener implements MsrEventHandler {
        @Override
        public void open() {
            // Once isEmvDone is true, connect events are ignored unless debugMode is set, and
            // debugMode is then cleared, so only one such event gets through per setting.
            if (CardReader.isEmvDone()) {
                if (!CardReader.debugMode) {
                    return;
                }
                CardReader.debugMode = false;
            }
            Logger2.log("IDT_Device::USB callback", "Connected");
            // While bluetoothLink reports active, the USB connect is neither reset nor reported.
            if (CardReader.this.bluetoothLink.isActive()) {
                return;
            }
            CardReader.this.resetSession();
            CardReader.connectionState = 1;
            CardReader.this.callback.deviceConnected();
            CardReader.this.ready = true;
            // Augusta and MiniSmart II send a fixed command under busy5. For Augusta the static
            // autoReconnect is forced false here and stays false for later connects, so only
            // MiniSmart II can reach startEmv.
            if (CardReader.deviceType == DeviceType.DEVICE_AUGUSTA || CardReader.deviceType == DeviceType.DEVICE_MINISMART_II) {
                CardReader.this.busy5 = true;
                CardUtil.reset();
                CardReader.this.waitWhileBusy();
                CardReader.this.sendCommandForResponse("7253012F0142", 0, new ApduResult());
                if (CardReader.deviceType == DeviceType.DEVICE_AUGUSTA) {
                    CardReader.autoReconnect = false;
                }
                if (CardReader.autoReconnect) {
                    CardReader.this.startEmv(true);
                }
                CardReader.this.busy5 = false;
                CardReader.transport.enableListen();
            } else if (CardReader.deviceType == DeviceType.DEVICE_KIOSK_III
                    || CardReader.deviceType == DeviceType.DEVICE_PIP_READER
                    || CardReader.deviceType == DeviceType.DEVICE_VENDI
                    || CardReader.deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                    || CardReader.deviceType == DeviceType.DEVICE_VP3300_USB
                    || CardReader.deviceType == DeviceType.DEVICE_VP3300_BT_USB
                    || CardReader.deviceType == DeviceType.DEVICE_NEO2_USB) {
                // Runs only outside secure mode. A status of 0xEE0B triggers a command built with
                // code 5, subcode 1, and a data part that is a single byte 1 for NEO2 and empty
                // for the other models.
                if (!CardUtil.isSecureMode()) {
                    if (CardReader.this.readDeviceStatus() == 0xEE0B) {
                        ApduResult apduResult = new ApduResult();
                        String s = CardUtil.toHexString(CardUtil.buildCommand((byte) 5, (byte) 1,
                                CardReader.deviceType == DeviceType.DEVICE_NEO2_USB ? new byte[]{1} : new byte[0]));
                        CardReader.this.sendCommandForResponse(s, 0, apduResult);
                    }
                    // The VP33xx strings are tested first, so text naming both VP3320 and VP6300
                    // sets only bluetoothVp3310; neither flag is cleared here.
                    if (CardReader.deviceType == DeviceType.DEVICE_NEO2_USB) {
                        StringBuilder sb = new StringBuilder();
                        if (CardReader.this.readCardData(sb) == 0) {
                            if (!sb.toString().contains("VP3310") && !sb.toString().contains("VP3320") &&
                                    !sb.toString().contains("VP3350")) {
                                if (sb.toString().contains("VP6300")) {
                                    CardReader.vp6300Detected = true;
                                }
                            } else {
                                CardReader.this.bluetoothVp3310 = true;
                            }
                        }
                    }
                    // The device-info bytes are turned into ASCII and searched for fixed
                    // substrings: either of the first pair sets cryptoDetected and either of the
                    // second pair sets busy3. Both flags are overwritten on every successful read.
                    ApduResult deviceInfo = new ApduResult();
                    if (CardReader.this.readDeviceInfo(deviceInfo) == 0 && deviceInfo.data != null && deviceInfo.data.length > 0) {
                        String deviceData = CardUtil.bytesToAscii(deviceInfo.data);
                        if (deviceData.contains("DFEE7E0101") || deviceData.contains("FFF70101")) {
                            CardReader.cryptoDetected = true;
                        } else {
                            CardReader.cryptoDetected = false;
                        }
                        if (deviceData.contains("DFED180100") || deviceData.contains("DF891B0100")) {
                            CardReader.this.busy3 = true;
                        } else {
                            CardReader.this.busy3 = false;
                        }
                    } else {
                        // On a failed first read, models other than NEO2 send "0409" through
                        // sendData before one retry, while NEO2 retries directly. If the retry
                        // also fails, both flags keep their earlier values.
                        if (CardReader.deviceType != DeviceType.DEVICE_NEO2_USB) {
                            CardReader.this.sendData("0409", true, "", deviceInfo);
                        }
                        if (CardReader.this.readDeviceInfo(deviceInfo) == 0 && deviceInfo.data != null && deviceInfo.data.length > 0) {
                            String deviceData2 = CardUtil.bytesToAscii(deviceInfo.data);
                            if (deviceData2.contains("DFEE7E0101") || deviceData2.contains("FFF70101")) {
                                CardReader.cryptoDetected = true;
                            } else {
                                CardReader.cryptoDetected = false;
                            }
                            if (deviceData2.contains("DFED180100") || deviceData2.contains("DF891B0100")) {
                                CardReader.this.busy3 = true;
                            } else {
                                CardReader.this.busy3 = false;
                            }
                        }
                    }
                }
                // Runs even in secure mode, so every connect of this group ends with autoDetect
                // false and listening enabled.
                CardReader.autoDetect = false;
                CardReader.this.busy5 = false;
                CardReader.transport.enableListen();
            } else if (CardReader.deviceType == DeviceType.DEVICE_SECUREMAG || CardReader.deviceType == DeviceType.DEVICE_SECUREMAG_KB) {
                CardReader.transport.enableSwipe();
            }
        }

        @Override
        public void setStatusListener(CardData data) {
            Logger2.log("IDT_Device::USB callback", "Card Data Received");
            // BTPAY copies and parses the track data before reporting it, then always sends a
            // fixed command under busy5, even when data is null.
            if (CardReader.deviceType == DeviceType.DEVICE_BTPAY_USB) {
                if (data != null) {
                    CardReader.this.currentTransaction = new CardData();
                    CardReader.this.currentTransaction.data = new byte[data.data.length];
                    System.arraycopy(data.data, 0, CardReader.this.currentTransaction.data, 0, data.data.length);
                    CardUtil.parseTrackData(data.data, CardReader.this.currentTransaction);
                    CardReader.this.callback.swipeMSRData(CardReader.this.currentTransaction);
                }
                ApduResult apduResult2 = new ApduResult();
                CardReader.this.busy5 = true;
                CardReader.this.waitWhileBusy();
                CardReader.this.sendCommandForResponse("7346E131", 0, apduResult2);
                CardReader.this.busy5 = false;
                CardReader.initialized2 = true;
            } else if (CardReader.deviceType == DeviceType.DEVICE_AUGUSTA) {
                if (data != null) {
                    CardReader.this.callback.swipeMSRData(data);
                }
                ApduResult apduResult2 = new ApduResult();
                CardReader.this.busy5 = true;
                CardReader.this.waitWhileBusy();
                CardReader.this.sendCommandForResponse("7353011A0130", 0, apduResult2);
                CardReader.this.busy5 = false;
                CardReader.initialized2 = true;
            } else {
                if (data != null) {
                    // Data starting with bytes 2, 1, 107, 76 gets status 0xE600 and skips the flag
                    // checks below. Since 0xE600 matches none of the timeout codes, it ends up
                    // reported through swipeMSRData.
                    if (data.data != null && data.data.length > 3 &&
                            data.data[0] == 2 && data.data[1] == 1 &&
                            data.data[2] == 107 && data.data[3] == 76) {
                        data.status = 0xE600;
                    } else {
                        // With busy3 set and cryptoDetected clear, the method returns at the end
                        // of this block for every model. The data is then reported only for VP3300
                        // variants with bypassChecks and status 0, and initialized2 is not set
                        // again at the end.
                        if (!CardReader.cryptoDetected && CardReader.this.busy3) {
                            if (CardReader.deviceType == DeviceType.DEVICE_VP3300_AJ_USB ||
                                    CardReader.deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB ||
                                    CardReader.deviceType == DeviceType.DEVICE_VP3300_USB ||
                                    CardReader.deviceType == DeviceType.DEVICE_VP3300_BT_USB ||
                                    CardReader.deviceType == DeviceType.DEVICE_NEO2_USB) {
                                if ((CardReader.deviceType == DeviceType.DEVICE_VP3300_AJ_USB ||
                                        CardReader.deviceType == DeviceType.DEVICE_VP3300_USB ||
                                        CardReader.deviceType == DeviceType.DEVICE_VP3300_BT_USB) &&
                                        CardReader.bypassChecks && data.status == 0) {
                                    CardReader.this.callback.swipeMSRData(data);
                                }
                                // Queries capabilities with command 96/20 and data {32}. b stays 9
                                // unless the query succeeds with more than 13 bytes, in which case
                                // it is byte 11. When bytes 10, 11 and 13 are 96, 0 and 1, bit 0
                                // of byte 14 marks ICC and bit 1 marks contactless; for example,
                                // byte 14 = 3 sets both and 2 sets contactless only.
                                if (!CardReader.this.busy5 && CardReader.allowRetry) {
                                    CardReader.initialized2 = true;
                                    ReadResult readResult = new ReadResult();
                                    readResult.hasContactless = false;
                                    ApduResult apduResult3 = new ApduResult();
                                    Protocol2.ResultCode resultCode = CardReader.this.sendCommandForResponse(
                                            CardUtil.toHexString(CardUtil.buildCommand((byte) 96, (byte) 20, new byte[]{32})), 0, apduResult3);
                                    byte b = 9;
                                    if (resultCode == Protocol2.ResultCode.SUCCESS && apduResult3.data.length > 13) {
                                        b = apduResult3.data[11];
                                    }
                                    if (apduResult3.data.length > 14 &&
                                            apduResult3.data[10] == 96 && apduResult3.data[11] == 0 && apduResult3.data[13] == 1) {
                                        readResult.hasIcc = (apduResult3.data[14] & 1) == 1;
                                        readResult.hasContactless = (apduResult3.data[14] & 2) == 2;
                                    }
                                    // With b equal to 0, contactless support starts transact only
                                    // on the first change of autoDetect from false to true, and a
                                    // reader without contactless resets autoDetect. Any other b
                                    // leaves autoDetect as it was.
                                    if (b == 0) {
                                        if (readResult.hasContactless) {
                                            if (!CardReader.autoDetect) {
                                                CardReader.autoDetect = true;
                                                if (CardReader.allowRetry) {
                                                    CardReader.this.transact(CardReader.amount, 0.0, CardReader.currencyCode,
                                                            CardReader.timeoutSeconds, CardReader.audioData, false);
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
                        // Data starting with 3 and -93 (0xA3 as a signed byte) restarts the
                        // transaction with the stored parameters and skips status handling.
                        if (data.data != null && data.data.length > 2 &&
                                data.data[0] == 3 && data.data[1] == -93) {
                            CardReader.initialized2 = true;
                            CardReader.aborted = false;
                            CardReader.this.transact(CardReader.amount, 0.0, CardReader.currencyCode,
                                    CardReader.timeoutSeconds, CardReader.audioData, false);
                            return;
                        }
                    }
                    // Status 0xEEA4 is dropped without any callback. 0xEEA0, 0xEEF0, 0xEEA5 and
                    // 0xEEA6 are reported through timeout, and of these only 0xEEF0 sets
                    // initialized2 before returning. Every other status is reported as swipe data.
                    if (data.status != 0xEEA4) {
                        if (data.status == 0xEEA0) {
                            CardReader.this.callback.timeout(data.status);
                            return;
                        }
                        if (data.status == 0xEEF0) {
                            CardReader.this.callback.timeout(data.status);
                            CardReader.initialized2 = true;
                            return;
                        }
                        if (data.status == 0xEEA5) {
                            CardReader.this.callback.timeout(data.status);
                            return;
                        }
                        if (data.status == 0xEEA6) {
                            CardReader.this.callback.timeout(data.status);
                            return;
                        }
                        CardReader.this.callback.swipeMSRData(data);
                    }
                }
                CardReader.initialized2 = true;
            }
        }

        @Override
        public void setTimeout(int i) {
            CardReader.this.callback.timeout(i);
        }

        @Override
        public void sendBytes(byte[] rawData) {
            String hint = "";
            if (rawData != null && rawData.length == 4) {
                int b0 = rawData[0] & 0xFF;
                int b1 = rawData[1] & 0xFF;
                int b2 = rawData[2] & 0xFF;
                int b3 = rawData[3] & 0xFF;
                if (b0 == 78 && b1 == 32 && b2 == 0 && b3 == 0) {
                    hint = "ICC card removed";
                } else if (b0 == 78 && b1 == 32 && b2 == 0 && b3 == 1) {
                    hint = "ICC card seated";
                }
            }
            CardReader.this.callback.ICCNotifyInfo(rawData, hint);
        }

        @Override
        public void receiveBytes(byte[] data) {
            if (data != null) {
                CardReader.this.currentTransaction = new CardData();
                CardReader.this.currentTransaction.data = new byte[data.length];
                System.arraycopy(data, 0, CardReader.this.currentTransaction.data, 0, data.length);
                CardReader.this.callback.swipeMSRData(CardReader.this.currentTransaction);
            }
            CardReader.this.busy5 = false;
            CardReader.initialized2 = true;
        }

        @Override
        public void close() {
            Logger2.log("IDT_Device::USB callback", "Swipe timeout");
            CardReader.this.callback.timeout(0x18);
            if (CardReader.deviceType == DeviceType.DEVICE_BTPAY_USB) {
                ApduResult apduResult4 = new ApduResult();
                CardReader.this.busy5 = true;
                CardReader.this.waitWhileBusy();
                CardReader.this.sendCommandForResponse("7346E131", 0, apduResult4);
                CardReader.this.busy5 = false;
            } else if (CardReader.deviceType == DeviceType.DEVICE_AUGUSTA) {
                ApduResult apduResult5 = new ApduResult();
                CardReader.this.busy5 = true;
                CardReader.this.waitWhileBusy();
                CardReader.this.sendCommandForResponse("7353011A0130", 0, apduResult5);
                CardReader.this.busy5 = false;
            }
        }

        @Override
        public void reset() {
            Logger2.log("IDT_Device::USB callback", "Disconnected");
            CardReader.transport.disableListen();
            CardReader.this.busy5 = false;
            CardReader.initialized2 = true;
            CardReader.this.bluetoothVp3310 = false;
            CardReader.vp6300Detected = false;
            CardReader.this.callback.deviceDisconnected();
        }

        @Override
        public void write(byte[] data) {
            CardReader.this.callback.dataInOutMonitor(data, true);
        }
    }

    /**
     * Read only by the Augusta/MiniSmart II connect path, and set false for good by an Augusta
     * connect.
     */
    public static boolean autoReconnect = true;
}
