/*
 * Sends EMV-style commands to a card reader over whichever transport matches the current device
 * type, and turns the reader's status bytes into int result codes. startTransaction builds a hex
 * command string from an instruction code and TLV fields, wraps it for the device family, sends it
 * through sendCommandForResponse and, on some paths, starts a thread that waits for a second
 * response through processSecondResponse. sendCommand queues data in pendingData, and
 * waitForResult either forwards that data or reads a reply from the active link. queryStatus and
 * readTags follow the same pattern as startTransaction: set busy5, call waitWhileBusy, retry up to
 * maxRetries times, then parse status and TLV data at fixed offsets. Static flags such as busy5,
 * cancelled2, cancelled3, debugMode2 and debugMode4 carry state between these calls and any
 * threads they start.
 */
package cardreader;

import android.bluetooth.BluetoothAdapter;
import device.connection.DeviceConnection;
import java.util.Locale;
import java.util.Map;
import link.BluetoothLink;
import logging.Logger;
import protocol.Protocol2;
import app.bluetooth.BleController;
import app.bluetooth.DataHandler;

public class CardReader 
{
    private final Logger logger;
    public static boolean out_of_range_debug_1 = false;
    // --- Protocol/transport ---
    private final Protocol2 protocol; 
    private static DeviceConnection transport;
    private BluetoothLink transport2 = null; 
    private DataHandler listener = null;
    private BleController bleController = null;
    public static boolean autoStopped;
    public static boolean cardDataReady;
    
    /**
     * Passed as the second argument of sendCommandForResponse in startTransaction and readTags.
     * Background threads copy its value at the moment they are created.
     */
    static int commandCode;
    /**
     * Static, so every instance shares it. Every branch below picks its command format and reply
     * parsing by this value. It starts as DEVICE_UNIMAG, which is not among the pay device types
     * listed here.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    public static boolean loggingEnabled;
    public static boolean aborted;
    public static boolean debugMode2 = false;
    public static boolean aborted2;
    private byte keyFlags = 4;
    
    public static boolean callbacksCleared;
    public static boolean bluetoothEnabled;
    /**
     * On an Augusta reader, startTransaction polls this flag every 100 ms and sends nothing while
     * it is true.
     */
    private boolean waiting = false;
    private boolean augustaActive = false;
    public static boolean autoReconnect = true;
    private boolean inEmvTransaction = false;
    public static boolean cancelled2;
    /**
     * Replaced only by the VP8800 path of startTransaction, and only when the reply is longer than
     * 18 bytes.
     */
    private CardData currentTransaction; 
    /**
     * Both this and initialized2 must be true for queryStatus and readTags to run; otherwise they
     * return 29696 without touching the device.
     */
    private boolean ready2 = true;
    private boolean pending = false;
    private BluetoothAdapter.LeScanCallback scanCallback = null;
    public static boolean initialized2 = true;
    private boolean busy = false;
    private static boolean busy3 = false;
    private static boolean busy4 = false;
    /**
     * Set true before waitWhileBusy at the start of a device exchange. The early-return paths
     * below clear it before returning.
     */
    public static boolean busy5;
    // --- Device type & rapid-send data ---
    private DeviceType detectedType = DeviceType.DEVICE_UNKNOWN;
    /**
     * Filled by sendCommand. The next waitForResult call copies it and sets it back to null, so
     * each queued command is forwarded once.
     */
    private byte[] pendingData = null;
    public static boolean debugMode4;
    private final Object lock = new Object();
    private CardHandler callback2;
    private EmvListener callback;
    public static boolean cancelled3;
    public static boolean forwardEmvData;
    
    private static boolean comPortMode = false;    
    /**
     * readTags declares a local variable with the same name and counts its attempts there, not in
     * this field.
     */
    public static int retryCount;
    /**
     * Upper bound on send attempts in every retry loop here. The default of 1 gives a single
     * attempt with no sleep.
     */
    public static int maxRetries = 1;
    private static int lastStatus = 0;
    private static byte[] lastCommand = null;
    private static byte[] lastResponse = null;
    private static int lastCommandId = -1;
    
    /**
     * Returns 20 for unsupported devices, 1 when the device is not open, 27392 for bad arguments,
     * 6144 when cancelled2 is set, or a code derived from the reader's reply. For a card dip, only
     * the instruction code is sent and the four arrays are ignored.
     */
    public int startTransaction(boolean isCardDip, byte[] cardInfo, byte[] terminalInfo, byte[] amountInfo,
                                byte[] userData) {
        // ins accumulates hex text, not bytes. It starts as the instruction code: "01" for a
        // non-dip start and "00" for a dip.
        String ins = "01";
        byte[] extra = {};

        if (isCardDip) {
            ins = "00";
        }
        if (deviceType == DeviceType.DEVICE_BTPAY || deviceType == DeviceType.DEVICE_BTPAY_USB ||
            deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT) {
            ins = isCardDip ? "01" : "00";  // BTPay, VP8800 use the opposite codes
        }

        // Check device type & connection
        if (!isPayDevice() || deviceType == DeviceType.DEVICE_UNIPAY || deviceType == DeviceType.DEVICE_UNIPAY_USB) {
            return 20;
        }
        if (!isDeviceOpen()) {
            return 1;
        }

        // Each return after this point that is not a success must clear busy5 again. That is why
        // every early return below resets it.
        busy5 = true;
        waitWhileBusy();

        // Create result reply object
        ApduResult reply = new ApduResult();
        if (deviceType == DeviceType.DEVICE_AUGUSTA) {
            augustaActive = true;
        }

        // Validate and build fields
        if (!isCardDip) {
            // Only the non-dip start carries TLV fields. cardInfo is required and must be exactly
            // 2 bytes. The other three arrays are optional: null becomes empty, and each may hold
            // at most 2032 bytes.
            if (cardInfo == null) {
                busy5 = false;
                return 27392;
            }
            if (cardInfo.length != 2) {
                busy5 = false;
                return 27392;
            }

            if (terminalInfo == null) terminalInfo = new byte[0];
            else if (terminalInfo.length > 2032) {
                busy5 = false;
                return 27392;
            }

            if (amountInfo == null) amountInfo = new byte[0];
            else if (amountInfo.length > 2032) {
                busy5 = false;
                return 27392;
            }

            if (userData == null) userData = new byte[0];
            else if (userData.length > 2032) {
                busy5 = false;
                return 27392;
            }

            // Build payload: TLV(8A card info)
            extra = new byte[]{(byte) 0x8A, (byte) cardInfo.length};
            ins += CardUtil.bytesToHex(extra);
            ins += CardUtil.bytesToHex(cardInfo);

            // TLV(91 terminalInfo)
            if (terminalInfo.length > 0) {
                // The 0x91 element is added only when terminalInfo is non-empty. Its length goes
                // into a single byte.
                byte[] hdr = {(byte) 0x91, (byte) terminalInfo.length};
                ins += CardUtil.bytesToHex(hdr);
                ins += CardUtil.bytesToHex(terminalInfo);
            }

            // Raw amount TLV data
            if (amountInfo.length > 0) {
                // amountInfo is appended as-is, so the caller must pass it already TLV-encoded.
                ins += CardUtil.bytesToHex(amountInfo);
            }

            // Raw user TLV data; DFEF510101 is stripped when debugMode2 is set
            if (userData.length > 0) {
                String udataHex = CardUtil.bytesToHex(userData);
                // String.replace removes every occurrence of the sequence from the hex text, not
                // just the first. callbacksCleared records that this happened.
                if (debugMode2 && udataHex.contains("DFEF510101")) {
                    callbacksCleared = true;
                    udataHex = udataHex.replace("DFEF510101", "");
                }
                ins += udataHex;
            }

            // Extra TLV tag list
            if (debugMode2) {
                ins += "DFEE1A485F2857DF4ADF4C849F395F349F279F029F039F349F359F1E9F539F099F41"
                     + "DF4D9F269F10829F369F37959A9C9F339F15DF4FDF4F9F075F255F24DF4BDFEE23"
                     + "DFEE25DFEE265ADF34";
            }
        }

        // === Send command and process response ===
        Protocol2.ResultCode res;
        if (deviceType == DeviceType.DEVICE_BTPAY || deviceType == DeviceType.DEVICE_BTPAY_USB) {
            // BTPay-specific INS
            ins = "724603" + ins;
            // BTPay prefixes the whole instruction string with "724603" and sends it once, with no
            // retry loop.
            res = sendCommandForResponse(ins, commandCode, reply);
            if (reply.data == null || reply.data.length == 0) {
                busy5 = false;
                return 9; // no data
            }

            // Status extraction by reply shape. A 9-byte reply with 0x15 at index 3 uses bytes 4
            // and 5 as a big-endian value. For example, 0x69 and 0x85 give 0x69*256+0x85 = 27013.
            // A 3-byte reply starting with 0x15 uses bytes 1 and 2, and a 2-byte reply uses bytes
            // 0 and 1.
            if (reply.data.length == 9 && reply.data[3] == 0x15) {
                busy5 = false;
                return (reply.data[5] & 0xFF) + (reply.data[4] & 0xFF) * 256;
            } else if (reply.data.length == 3 && reply.data[0] == 0x15) {
                busy5 = false;
                return (reply.data[2] & 0xFF) + (reply.data[1] & 0xFF) * 256;
            } else if (reply.data.length == 2) {
                busy5 = false;
                return (reply.data[1] & 0xFF) + (reply.data[0] & 0xFF) * 256;
            } else if (res != Protocol2.ResultCode.SUCCESS) {
                busy5 = false;
                return (reply.data[2] & 0xFF) + (reply.data[1] & 0xFF) * 256;
            }
        } else if (deviceType == DeviceType.DEVICE_MINISMART_II || deviceType == DeviceType.DEVICE_AUGUSTA) {
            if (deviceType == DeviceType.DEVICE_AUGUSTA) {
                while (waiting) {
                    try { Thread.sleep(100); } catch (InterruptedException ignored) {}
                }
            }
            // MiniSmart II and Augusta use the "72460503" prefix. The reply status checks below
            // match the BTPay branch.
            res = sendCommandForResponse("72460503" + ins, commandCode, reply);
            if (reply.data == null || reply.data.length == 0) {
                busy5 = false;
                return 9;
            }
            if (reply.data.length == 9 && reply.data[3] == 0x15) {
                busy5 = false;
                return (reply.data[5] & 0xFF) + (reply.data[4] & 0xFF)*256;
            } else if (reply.data.length == 3 && reply.data[0] == 0x15) {
                busy5 = false;
                return (reply.data[2] & 0xFF) + (reply.data[1] & 0xFF)*256;
            } else if (reply.data.length == 2) {
                busy5 = false;
                return (reply.data[1] & 0xFF) + (reply.data[0] & 0xFF)*256;
            } else if (res != Protocol2.ResultCode.SUCCESS) {
                busy5 = false;
                return (reply.data[2] & 0xFF) + (reply.data[1] & 0xFF)*256;
            } else {
                // Launch a thread to await second response asynchronously
                int cmd = commandCode;
                new Thread(new Runnable() {
                    public void run() {
                        processSecondResponse(cmd, 3, null);
                    }
                }).start();
            }
        } else if (deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT) {
            // A pending cancellation stops the command before anything is sent.
            if (cancelled2) {
                busy5 = false;
                return 6144;
            }
            int tries = 0;
            // sw1 = 0 and sw2 = 9 start in a not-done state. The loop stops early only when a
            // reply carries sw1 = 2 and sw2 = 0; otherwise it runs maxRetries times.
            byte sw1 = 0, sw2 = 9;
            do {
                // The hex instruction string is turned back into bytes and framed by buildCommand
                // with 0x02/0x06 before being sent.
                res = sendCommandForResponse(CardUtil.bytesToHex(
                    CardUtil.buildCommand((byte)0x02, (byte)0x06, CardUtil.hexToBytes(ins))
                ), commandCode, reply);
                tries++;
                if (res == Protocol2.ResultCode.SUCCESS) {
                    if (reply.data == null) {
                        busy5 = false;
                        return 21;
                    }
                    // A reply of a single zero byte is reported as result 3.
                    if (reply.data.length == 1 && reply.data[0] == 0) {
                        busy5 = false;
                        return 3;
                    }
                    // Status bytes sit at indexes 10 and 11, so only replies of at least 12 bytes
                    // carry them. EE F0 ends the call at once with the decoded result.
                    if (reply.data.length > 11) {
                        sw1 = reply.data[10];
                        sw2 = reply.data[11];
                        if (sw1 == (byte)0xEE && sw2 == (byte)0xF0) {
                            busy5 = false;
                            return getResultCode(res, reply);
                        }
                    } else {
                        // A short reply forces sw2 back to 9, so it never satisfies the loop's
                        // stop condition.
                        sw2 = 9;
                    }
                }
            } while (tries < maxRetries && (sw2 != 0 || sw1 != 2));
            busy5 = false;

            CardRequest r = new CardRequest();
            // Looks for the DF EE 25 tag. The byte after the tag (idx+3) is its length, and idx+4
            // holds the first status byte.
            int idx = CardUtil.indexOf(reply.data, new byte[]{(byte)0xDF, (byte)0xEE, (byte)0x25});
            if (idx != -1 && idx + 4 < reply.data.length && (reply.data[idx+3] & 0xFF) == 2) {
                int status = reply.data[idx+4];
                // A status byte of 2 sets cardStatus to 0. Bits 0 and 1 are copied into the two
                // flags whatever the byte is.
                if (status == 2) r.cardStatus = 0;
                r.statusBit1 = (status & 2) != 0;
                r.statusBit0 = (status & 1) != 0;
            }
            
            
            // When two bytes follow the tag, this overrides the value set above. The top six bits
            // of the first byte are taken times 256, plus the second byte. For example, 0x07 and
            // 0x01 give (0x07 & 0xFC)*256 + 1 = 4*256 + 1 = 1025.
            if (idx != -1 && idx + 5 < reply.data.length) {
                r.cardStatus = (reply.data[idx+4] & 0xFC) * 256 + (reply.data[idx+5] & 0xFF);
            } else {
                // Without the tag, cardStatus falls back to 2 when sw2 is 0, and to 3 otherwise.
                if(sw2 == 0) r.cardStatus = 2;
                else r.cardStatus = 3;
            }
            if (reply.data != null && reply.data.length > 18) {
                // Bytes 12 and 13 hold a big-endian length that includes the mode byte at index
                // 14, hence the minus 1. For example, 0x00 0x21 gives 33 - 1 = 32 payload bytes
                // copied from index 15, accepted only if the reply has at least 47 bytes.
                int l = (reply.data[13] & 0xFF) + (reply.data[12] & 0xFF)*256 - 1;
                int mode = reply.data[14];
                r.modeBit0 = mode & 1;
                r.modeBit1 = (mode >> 1) & 1;
                if (l >= 0 && l <= reply.data.length - 15) {
                    byte[] payload = new byte[l];
                    System.arraycopy(reply.data, 15, payload, 0, l);
                    // parseTlv returns nested maps. Only the "tags", "encrypted" and "masked"
                    // groups are copied into the request.
                    Map<String, Map<String, byte[]>> m = CardUtil.parseTlv(payload);
                    if (m != null) {
                        r.tags = m.get("tags");
                        r.encryptedTags = m.get("encrypted");
                        r.maskedTags = m.get("masked");
                    }
                }
                currentTransaction = new CardData();
                currentTransaction.cardStatus = r.cardStatus;
            }
            busy5 = false;
            // The parsed request goes to handleEmvData only when forwardEmvData is set. It is
            // always passed through resetHandlers to the EMV listener.
            if (forwardEmvData) handleEmvData(r);
            callback.emvTransactionData(resetHandlers(r));
            return getResultCode(res, reply);
        } else {
            // Default device path
            if (cancelled2) {
                busy5 = false;
                return 6144;
            }
            int tries = 0;
            byte sw1 = 0, sw2 = 9;
            do {
                // The default path frames the instruction with 0x60/0x12 and sends it the same way
                // as the VP8800 path.
                res = sendCommandForResponse(CardUtil.bytesToHex(
                    CardUtil.buildCommand((byte)0x60, (byte)0x12, CardUtil.hexToBytes(ins))
                ), commandCode, reply);
                tries++;
                if (res == Protocol2.ResultCode.SUCCESS) {
                    if (reply.data == null) {
                        busy5 = false;
                        return 21;
                    }
                    if (reply.data.length == 1 && reply.data[0] == 0) {
                        busy5 = false;
                        return 3;
                    }
                    if (reply.data.length > 11) {
                        sw1 = reply.data[10];
                        sw2 = reply.data[11];
                        // Unlike the VP8800 path, EE F0 only ends the loop here. The sw2 check
                        // after the loop then returns the decoded result.
                        if (sw1 == (byte)0xEE && sw2 == (byte)0xF0) {
                            break;
                        }
                    } else {
                        sw2 = 9;
                    }
                }
                // The 450 ms pause happens only when another attempt will follow. With maxRetries
                // = 1 the loop never sleeps. Attempts stop early once sw1 = 0x60 and sw2 = 0x63.
                if (tries < maxRetries && (sw2 != 0x63 || sw1 != 0x60)) {
                    try { Thread.sleep(450); } catch (InterruptedException ignored) {}
                }
            } while (tries < maxRetries && (sw2 != 0x63 || sw1 != 0x60));

            // Any sw2 other than 0x63 finishes the call now and clears busy5. With 0x63, a thread
            // waits for the second response and the method returns without clearing busy5.
            if (sw2 != 0x63) {
                busy5 = false;
                return getResultCode(res, reply);
            } else {
                // Wait for second response asynchronously
                int cmd = commandCode;
                new Thread(new Runnable() {
                    public void run() {
                        processSecondResponse(cmd, 3, null);
                    }
                }).start();
            }
        }
        return getResultCode(res, reply);
    }
    
    /**
     * Returns true at once if reply already holds more than 10 bytes. Otherwise it forwards any
     * queued pendingData, or reads one reply from the link that matches the device type. The
     * result says whether reply now holds data; on the serial path it is also true after a
     * cancellation.
     */
    public boolean waitForResult(final int timeoutSeconds, final long startTime, ApduResult reply) 
    {
        if(reply != null && reply.data != null && reply.data.length > 10) return true;
        
        boolean out_Reply = false;
        Protocol2.ResultCode res = Protocol2.ResultCode.NO_RESPONSE;
        byte[] arr = null;
        if (pendingData != null) 
        {
            // The queued bytes are copied and pendingData is cleared before anything is sent, so a
            // later call cannot forward the same command again.
            arr = new byte[pendingData.length];
            try 
            {
                System.arraycopy(pendingData, 0, arr, 0, pendingData.length);
            } catch (ArrayIndexOutOfBoundsException e) 
            {
                return false;
            }
            pendingData = null;
        }
        boolean doQuietHid = (deviceType == DeviceType.DEVICE_BTPAY || deviceType == DeviceType.DEVICE_BTPAY_USB);
        // BTPay devices measure the timeout from now; all other devices measure it from the
        // caller's startTime.
        long h = doQuietHid ? System.currentTimeMillis() : startTime;

        if (usesSerialProtocol()) 
        {
            // The serial path makes one attempt per call and checks the timeout in whole seconds.
            // For example, 2500 ms elapsed gives 2, which is not over a 2-second timeout.
            int elapsed = (int) ((System.currentTimeMillis() - h) / 1000);
            if (elapsed > timeoutSeconds) return out_Reply;
            if (cancelled3) 
            {
                // cancelled3 is consumed here: it is reset and the call reports false.
                cancelled3 = false;
                return out_Reply;
            }
            if (arr == null) {
                // With nothing queued, a null command is sent and sendCommandForResponse only
                // collects whatever reply arrives.
                res = sendCommandForResponse(null, 5, reply);
            } else {
                if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
                    // VP3300 AJ and UniPay I V frame forwarded data as a 0x61/0x01 command. Other
                    // serial devices prefix it with "724901".
                    res = sendCommandForResponse(CardUtil.bytesToHex(CardUtil.buildCommand((byte)0x61, (byte)1, arr)), 5, reply);
                } else {
                    res = sendCommandForResponse("724901" + CardUtil.bytesToHex(arr), 0, reply);
                }
            }
            if (res == Protocol2.ResultCode.SUCCESS && reply != null && reply.data != null) out_Reply = true;
            else if (cancelled2) {
                out_Reply = true;
            }
            return out_Reply;
        } else if (isBtPayOrMag()) 
        {
            if (arr == null) 
            {
                // debugMode4 is true only while the blocking read is in progress, so other code
                // can tell that a wait is underway.
                debugMode4 = true;
                out_Reply = listener.readData(timeoutSeconds, h, reply);
                debugMode4 = false;
            } else {
                res = sendCommandForResponse("724901" + CardUtil.bytesToHex(arr), 0, reply);
                if (res == Protocol2.ResultCode.SUCCESS && reply != null && reply.data != null) out_Reply = true;
            }
        } 
        else if (isBluetoothLe()) 
        {
            if (arr == null) 
            {
                long t0 = System.currentTimeMillis();
                debugMode4 = true;
                out_Reply = bleController.readData(timeoutSeconds, t0, reply, false);
                debugMode4 = false;
            } 
            else 
            {
                if (deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP8800_BT || deviceType == DeviceType.DEVICE_NEO2_BT) 
                {
                    // These BLE readers get the data without waiting for a reply. The call reports
                    // true as soon as it is sent.
                    sendCommandWithoutReply(CardUtil.bytesToHex(CardUtil.buildCommand((byte)0x61, (byte)1, arr)), 5);
                    out_Reply = true;
                }
                else 
                {
                    if (res == Protocol2.ResultCode.SUCCESS && reply != null && reply.data != null) out_Reply = true;
                }
            }
        }
        else if (isVp3300Com()) 
        {
            if (arr == null) 
            {
                debugMode4 = true;
                out_Reply = transport2.readData(timeoutSeconds, h, reply, false);
                debugMode4 = false;
            } 
            else 
            {
                if (deviceType == DeviceType.DEVICE_VP3300_COM) 
                {
                    // On VP3300 COM, forwarding is fire-and-forget, like the BLE readers above.
                    sendCommandWithoutReply(CardUtil.bytesToHex(CardUtil.buildCommand((byte)0x61, (byte)1, arr)), 5);
                    out_Reply = true;
                }
                else if (res == Protocol2.ResultCode.SUCCESS && reply != null && reply.data != null) out_Reply = true;
            }
        } 
        else 
        {
            if (arr == null) 
            {
                debugMode4 = true;
                out_Reply = transport.readData(timeoutSeconds, h, reply, false);
                debugMode4 = false;
            } 
            else 
            {
                if (deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                        || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB
                        || deviceType == DeviceType.DEVICE_VENDI
                        || deviceType == DeviceType.DEVICE_VP3300_USB
                        || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                        || deviceType == DeviceType.DEVICE_NEO2_USB
                        || deviceType == DeviceType.DEVICE_VP8800
                        || deviceType == DeviceType.DEVICE_VP8800_BT) 
                {
                    // These USB-style devices also use the fire-and-forget 0x61/0x01 command.
                    sendCommandWithoutReply(CardUtil.bytesToHex(CardUtil.buildCommand((byte)0x61, (byte)1, arr)), 5);
                    out_Reply = true;
                } else 
                {
                   
                   // Other devices get a 3-byte header: total length + 2, then the data length
                   // little-endian. For example, the 4-byte command from sendCommand gives 06 04
                   // 00 followed by the four bytes.
                   byte[] final_package = new byte[arr.length + 3];
                    final_package[0] = (byte) (arr.length + 2);       // Data length + 2
                    final_package[1] = (byte)(arr.length & 0xFF);            // Data length (low byte)
                    final_package[2] = (byte)((arr.length >> 8) & 0xFF);    // Data length (high byte)
                    try 
                    {
                        System.arraycopy(arr, 0,final_package, 3, arr.length);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        return false;
                    }
                    res = sendCommandForResponse("724901" + CardUtil.bytesToHex(final_package), 5, reply);
                    // extractPayload runs with mode 1 on the reply before the success check.
                    extractPayload(reply, 1);
                    if (res == Protocol2.ResultCode.SUCCESS && reply != null && reply.data != null) out_Reply = true;
                }
            }
        }
        return out_Reply;
    }

    /**
     * Queues a 4-byte command {cmdByte, 1, 0, subCmd} for the next waitForResult call, then starts
     * a thread that runs processSecondResponse with the current commandCode and mode 1.
     */
    public void sendCommand(byte cmdByte, byte subCmd) 
    {
        pendingData = new byte[4];
        pendingData[0] = cmdByte;
        pendingData[1] = 1;
        pendingData[2] = 0;
        pendingData[3] = subCmd;
        final int cmd = commandCode;
        new Thread(new Runnable() {
            public void run() 
            {
                processSecondResponse(cmd, 1, null);
            }
        }).start();
    }
    
    /**
     * Asks the reader for its status. Every return except the null-reply guard also writes the
     * result into reply.status.
     */
    public int queryStatus(ApduResult reply) 
    {
        int out_Reply_usb = 0;

        if (reply == null) 
        {
            // Defensive: cannot return result without caller-provided ApduResult
            return 27392;
        }

        if (!ready2 || !initialized2) 
        {
            // Not ready or not initialized gives 29696 without any device exchange.
            reply.status = 29696;
            return 29696;
        }

        // Only pay devices other than UniPay, plus Kiosk III, PIP reader and Vendi, are handled
        if ((isPayDevice() && (deviceType != DeviceType.DEVICE_UNIPAY && deviceType != DeviceType.DEVICE_UNIPAY_USB)) 
                || deviceType == DeviceType.DEVICE_KIOSK_III  
                || deviceType == DeviceType.DEVICE_PIP_READER 
                || deviceType == DeviceType.DEVICE_VENDI) 
        {
            if (!isDeviceOpen()) 
            {
                reply.status = 1;
                return 1;
            }
            busy5 = true;
            waitWhileBusy();
            // These device types use the 0x60/0x04 command
            if (deviceType == DeviceType.DEVICE_VP3300_AJ 
                    || deviceType == DeviceType.DEVICE_VP3300_AJ_USB 
                    || deviceType == DeviceType.DEVICE_UNIPAY_I_V 
                    || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB
                    || deviceType == DeviceType.DEVICE_VP3300_USB 
                    || deviceType == DeviceType.DEVICE_VP3300_BT 
                    || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                    || deviceType == DeviceType.DEVICE_NEO2_USB 
                    || deviceType == DeviceType.DEVICE_NEO2_BT
                    || deviceType == DeviceType.DEVICE_VP8800 
                    || deviceType == DeviceType.DEVICE_VP8800_BT 
                    || deviceType == DeviceType.DEVICE_VP3300_COM) 
            {
                
                    if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) 
                    {
                        // VP3300 AJ and UniPay I V need prepareSend before the first exchange.
                        prepareSend();
                    }
                    int retry_count = 0;
                    // Here sw1 is read from byte 11 and sw2 from byte 10, the reverse of the
                    // indexes startTransaction uses. The loop stops early when byte 10 is 0x60 and
                    // byte 11 is 0x00.
                    byte sw1 = (byte) 0x09, sw2 = 0x00;
                    Protocol2.ResultCode res;

                    do 
                    {
                        res = sendCommandForResponse(
                        CardUtil.bytesToHex(CardUtil.buildCommand((byte) 0x60, (byte) 4, new byte[0])), 0, reply);
                        ++retry_count;

                        if (res == Protocol2.ResultCode.SUCCESS) 
                        {
                            if (reply.data == null) 
                            {
                                busy5 = false;
                                reply.status = 21;
                                return 21;
                            }
                            if (reply.data.length == 1 && reply.data[0] == 0) 
                            {
                                busy5 = false;
                                reply.status = 3;
                                return 3;
                            }
                            if (reply.data.length > 11) 
                            {
                                // A reply with EE F0 at bytes 10 and 11 ends the retries at once.
                                // Any non-zero byte 11 is forced to 0x09 so it counts as not done.
                                sw1 = reply.data[11];
                                sw2 = reply.data[10];
                                if (sw2 == (byte) 0xEE && sw1 == (byte) 0xF0) 
                                {
                                    break;
                                } 
                                else if (sw1 != 0x00) 
                                {
                                    sw1 = (byte) 0x09;
                                }
                            } 
                            else 
                            {
                                sw1 = (byte) 0x09;
                            }
                        }
                        if (retry_count < maxRetries && (sw1 != 0x00 || sw2 != 0x60)) 
                        {
                            // The 100 ms pause happens only when another attempt will follow.
                            try { Thread.sleep(100); } 
                            catch (InterruptedException ignored) {}
                        }
                    } 
                    while (retry_count < maxRetries && (sw1 != 0x00 || sw2 != 0x60));
                    {    
                        // Runs once after the loop. The result is decoded from the last attempt,
                        // and extractPayload then runs with mode 2.
                        out_Reply_usb = getResultCode(res, reply);
                        extractPayload(reply,2);
                    }
                    busy5 = false;
                    reply.status = out_Reply_usb;
                    return out_Reply_usb;
                 
            }
            else 
            {
                // Pay devices outside the 0x60/0x04 group send "72468201". MiniSmart II and
                // Augusta send "72460201" instead. Both then run extractPayload with mode 0.
                int out_Reply = getResultCode(deviceType != DeviceType.DEVICE_MINISMART_II && deviceType != DeviceType.DEVICE_AUGUSTA
                        ? sendCommandForResponse("72468201", 0, reply)
                        : sendCommandForResponse("72460201", 0, reply), reply);
                extractPayload(reply, 0);
                busy5 = false;
                reply.status = out_Reply;
                return out_Reply;
            }
        }
        else {
            reply.status = 20;
            return 20;
        }
    }
    
    /**
     * Asks the reader for the tags listed in extraReturnTags and merges the parsed TLV groups into
     * outTags. Returns 29696 when not ready, 20 for other device types, 1 when closed, 27392 for
     * bad arguments, or a code from the reply.
     */
    public int readTags(byte[] extraReturnTags, Map<String, Map<String, byte[]>> outTags) 
    {
        
        if (!ready2 || !initialized2) 
        {
            return 29696;
        }
        
        if (deviceType == DeviceType.DEVICE_VP3300_AJ
                || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                || deviceType == DeviceType.DEVICE_UNIPAY_I_V
                || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB
                || deviceType == DeviceType.DEVICE_AUGUSTA
                || deviceType == DeviceType.DEVICE_VP3300_USB
                || deviceType == DeviceType.DEVICE_VP3300_BT
                || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                || deviceType == DeviceType.DEVICE_NEO2_USB
                || deviceType == DeviceType.DEVICE_NEO2_BT
                || deviceType == DeviceType.DEVICE_VP8800
                || deviceType == DeviceType.DEVICE_VP8800_BT
                || deviceType == DeviceType.DEVICE_VP3300_COM) 
        {
            if (!isDeviceOpen()) return 1;
            
            // The tag list must hold between 1 and 0x07F0 (2032) bytes, and outTags must not be
            // null.
            if (null == extraReturnTags || 
                    extraReturnTags.length == 0 || 
                    extraReturnTags.length > 0x07F0 || 
                    null == outTags) 
            {
                return 27392; // Invalid parameters
            }
             
            ApduResult reply = new ApduResult();
            busy5 = true;
            waitWhileBusy();
            Protocol2.ResultCode res;
            byte sw1, sw2;
            int retryCount = 0;
            sw1 = 0x09;
            sw2 = 0x00;
            if (deviceType == DeviceType.DEVICE_AUGUSTA) 
            {    
                // Augusta sends the list length as two hex digits followed by "00". For example, 3
                // tag bytes give "72460701" + "03" + "00" + the tags in hex.
                String command = "72460701" + String.format(Locale.US, "%02X", (byte) extraReturnTags.length) + "00" + CardUtil.bytesToHex(extraReturnTags);
                res = sendCommandForResponse(command, 0, reply);
                
                if(reply.data != null && reply.data.length > 7)
                {
                    // A reply with 0x06 at index 3 is parsed from byte 4, dropping the last 3
                    // bytes. For example, a 20-byte reply yields 20 - 7 = 13 bytes, taken from
                    // indexes 4 to 16.
                    if(reply.data[3] == 0x06)
                    {
                        int len = reply.data.length - 7;
                        byte[] resBytes = new byte[len];
                                
                        System.arraycopy(reply.data, 0+4, resBytes, 0, resBytes.length);
                        
                        Map<String, Map<String, byte[]>> flatMap = CardUtil.parseTlv(resBytes);
                        if (flatMap != null) outTags.putAll(flatMap);
                    }
                }
                
            } 
            else 
            {
                    // Other devices frame the tag list as a 0x60/0x13 command.
                    byte[] cmd_payload = CardUtil.buildCommand((byte) 0x60, (byte) 0x13, extraReturnTags);

                    do 
                    {
                        res = sendCommandForResponse(CardUtil.bytesToHex(cmd_payload), commandCode, reply);
                        ++retryCount;
                        if (res == Protocol2.ResultCode.SUCCESS) 
                        {
                            if (reply.data == null) 
                            {
                                busy5 = false;
                                return 21;
                            }
                            if (reply.data.length == 1 && reply.data[0] == 0) 
                            {
                                busy5 = false;
                                return 3;
                            }
                            if (reply.data.length > 11) 
                            {
                               
                                sw1 = reply.data[11];
                                sw2 = reply.data[10];
                                // EE F0 leaves the loop with sw1 = 0xF0, so the check after the
                                // loop returns the decoded result at once.
                                if (sw2 == (byte) 0xEE && sw1 == (byte) 0xF0) 
                                {
                                    break;
                                }
                            } else 
                            {
                                sw1 = 0x09;
                            }
                        }
                        // The loop stops after maxRetries attempts, or early once byte 10 is 0x60
                        // and byte 11 is 0x00, sleeping 100 ms between attempts.
                        if (retryCount >= maxRetries || (sw1 == 0x00 && sw2 == 0x60)) 
                        {
                            break;
                        }
                        try 
                        {
                            Thread.sleep(100);
                        } catch (InterruptedException ignored) 
                        {}
                    } while (true);

                    if (sw1 == 0x00) 
                    {   
                        byte[] resBytes=null;
                        int totalLength=0;
                        if(reply.data.length > 13)
                        {
                            // Bytes 12 and 13 give a big-endian length that counts one byte at
                            // index 14 before the TLV data. For example, 0x00 0x10 gives 15 TLV
                            // bytes copied from index 15.
                            totalLength = ((reply.data[12] & 0xFF) << 8) | (reply.data[13] & 0xFF);                  
                        }
                        if (totalLength > 1 && totalLength - 1 <= reply.data.length - 15) 
                        {
                            resBytes = new byte[totalLength - 1];
                            System.arraycopy(reply.data, 0+15, resBytes, 0, resBytes.length);
                            Map<String, Map<String, byte[]>> flatMap = CardUtil.parseTlv(resBytes);
                            // putAll replaces any group that outTags already holds under the same
                            // key.
                            outTags.putAll(flatMap);
                        }
                    }
                    else
                    {
                       busy5 = false; 
                       return getResultCode(res, reply);
                    }
            }
            
            int out_Reply = getResultCode(res, reply);
            extractPayload(reply,0);
            
             busy5 = false;
             reply.status = out_Reply;
             return out_Reply;
        }
        // Device types outside the list return 20 without setting busy5.
        return 20;
    }
    
}
