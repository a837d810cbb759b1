/*
 * Runs one card transaction on a reader and reports the result. processTransaction builds a start
 * frame from configTags and timeoutSeconds, adapts it to the model held in deviceType, and sends
 * it with sendCommandForResponse. It then sorts the reply by bytes 10 to 14 into EMV results,
 * swipe data, timeouts or numeric error codes. Results reach the EmvListener callback either
 * directly or by posting one of the Runnable fields to handler. Static flags such as pending,
 * autoStopped, busy5 and initialized2 are shared by every instance and read across calls.
 * showMessage turns display replies into lcdDisplay calls, and readBuffered hands bytes in
 * receiveBuffer to a caller.
 */
package cardreader;

import android.os.Handler;
import app.bluetooth.BleController;
import device.connection.DeviceConnection;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import logging.Logger2;
import protocol.Protocol2.ResultCode;

public class CardReader {
    /**
     * Selects the frame layout in processTransaction and which models get the follow-up command
     * 5/1 after a timeout. It also sets the byte offsets showMessage reads from.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;

    /**
     * Cleared at the start of processTransaction. If it is set while the exchange is under way,
     * the method returns 0 before it interprets the reply.
     */
    public static boolean pending;
    public static boolean cryptoDetected;
    public static boolean approved;
    public static boolean initialized2 = true;
    public static boolean cancelled2;
    public static boolean aborted;
    public static boolean declined;
    public static boolean busy3;
    static int commandCode;
    public static boolean busy5;
    public static double amount = 1.0;
    public static double cashback;
    public static int currencyCode;
    public static int timeoutSeconds2 = 30;
    public static byte[] audioData;
    private static boolean allowMiddle = true;
    private static boolean debugMode = false;
    public static boolean comPortMode;
    public static boolean debugMode2 = false;
    public static boolean debugMode3 = false;
    /**
     * Set to true around blocking reads on the NEO2 models. If it reads false after the send,
     * processTransaction treats the exchange as ended elsewhere and returns 0.
     */
    public static boolean autoStopped;
    public static boolean tertiaryEnabled = false;
    public static boolean lastHighBitFlag = false;
    /**
     * Number of valid bytes at the front of receiveBuffer. A value of 0 means readBuffered has
     * nothing to hand over.
     */
    private static int lastStatus = 0;
    /**
     * Fixed 4000-byte store drained by readBuffered. Any dest passed to that method must hold at
     * least lastStatus bytes.
     */
    private static byte[] receiveBuffer = new byte[4000];
    /**
     * While true, readBuffered polls every 50 ms and does not touch the buffer.
     */
    private static boolean cancelRequested = false;
    /**
     * True only while readBuffered is inside its copy-and-clear step.
     */
    private static boolean awaitingInput = false;
    private static boolean dataPending = false;
    private static byte[] lastResponse = null;
    private CardData currentTransaction;
    private static int lastError = -1;
    public static byte[] lastResponse2;

    private BleController bleController = null;
    private Handler handler = new Handler();
    private static DeviceConnection transport;
    private Map<String, String> configTags;
    /**
     * Written into byte 2 of the VP8800 payload.
     */
    private byte keyFlags = 4;
    private boolean waiting = false;
    private boolean ready2 = true;
    private boolean busy = false;
    /**
     * Wait in seconds passed to sendCommandForResponse. Each deadline adds 2 seconds to it, so 30
     * gives now plus 32000 ms.
     */
    private int timeoutSeconds = 30;
    private EmvListener callback;
    private boolean autoMode = false;
    /**
     * Holds the last error code computed by processTransaction. timeoutTask2 passes this value to
     * callback.timeout.
     */
    private int attempts = 0;

    public static boolean debugMode4 = false;
    /**
     * Posted to handler when swipe data is ready, so swipeMSRData runs on the handler's thread. In
     * comPortMode, currentTransaction is parsed first.
     */
    private Runnable swipeTask = new Runnable() {
        @Override
        public void run() {
            initialized2 = true;
            if (comPortMode) {
                parseResponse(currentTransaction);
            }
            callback.swipeMSRData(currentTransaction);
        }
    };

    /**
     * Posted for the general timeout paths and always reports 24.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            initialized2 = true;
            callback.timeout(24);
        }
    };

    /**
     * Posted only for reply code 10 and reports 10.
     */
    private Runnable shortTimeoutTask = new Runnable() {
        @Override
        public void run() {
            initialized2 = true;
            callback.timeout(10);
        }
    };

    private Runnable timeoutTask2 = new Runnable() {
        @Override
        public void run() {
            // For every value of attempts except 61088, initialized2 is set before the callback
            // runs.
            if (attempts != 61088) {
                initialized2 = true;
            }
            callback.timeout(attempts);
        }
    };

    /**
     * Returns 0 on handled success or deferral, 1 if the device is closed, 3 on timeout and 21 on
     * no reply or no data. Other results are codes from the reply or from mapResponseError.
     */
    private int processTransaction() {
        pending = false;
        if (!isDeviceOpen()) {
            return 1;
        }
        ApduResult response = new ApduResult();
        // The encoded frame comes from configTags and the timeout. Only the VP8800 branch adds a
        // header to it.
        byte[] raw = CardUtil.encodeFrame(this.configTags, this.timeoutSeconds);
        if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
            prepareSend();
        }
        this.waiting = true;
        ResultCode status;
        if (pending) {
            status = ResultCode.SUCCESS;
        }
        byte result;
        long deadline;
        if (deviceType == DeviceType.DEVICE_VP8800) {
            // VP8800 frame: timeout (2 bytes), key flags, three zero bytes, then the frame without its first byte
            byte[] data = new byte[(raw.length + 5)];
            // Big-endian timeout, so 30 seconds is written as 0x00, 0x1E.
            data[0] = (byte) (this.timeoutSeconds >> 8);
            data[1] = (byte) (this.timeoutSeconds & 255);
            data[2] = this.keyFlags;
            data[3] = (byte) 0;
            data[4] = (byte) 0;
            data[5] = (byte) 0;
            System.arraycopy(raw, 1, data, 6, raw.length - 1);
            deadline = System.currentTimeMillis() + ((long) ((this.timeoutSeconds + 2) * 1000));
            status = sendCommandForResponse(CardUtil.wrap(CardUtil.buildApdu((byte) 2, (byte) 5, data)), this.timeoutSeconds, response);
            // In the reply, byte 11 is the response code, bytes 12 to 13 are a big-endian length
            // and byte 14 is a flag byte.
            if (response.data != null && response.data.length > 11) {
                byte respCode = response.data[11];
                byte respFlags = response.data.length > 14 ? response.data[14] : (byte) 0;
                // 25 is binary 11001, so this requires flag bits 0, 3 and 4 to be clear and the
                // code to be 0, 48 or 89.
                if ((respFlags & 25) == 0 && (respCode == (byte) 0 || respCode == (byte) 48 || respCode == (byte) 89)) {
                    EmvData emvData = new EmvData();
                    if (respCode == (byte) 0) {
                        emvData.resultCode = 2;
                        response.data[11] = (byte) 0;
                    } else if (respCode == (byte) 48) {
                        emvData.resultCode = 4;
                        response.data[11] = (byte) 99;
                    } else {
                        setLogEnabled(false);
                        emvData.resultCode = 16;
                        response.data[11] = (byte) 0;
                    }
                    if (response.data.length > 18) {
                        // The stored length counts one byte beyond the tag data, so bytes 0x00,
                        // 0x21 give 33-1=32 tag bytes.
                        int tagLen = ((response.data[13] & 255) + ((response.data[12] & 255) * 256)) - 1;
                        emvData.primaryFlag = respFlags & 1;
                        emvData.secondaryFlag = (respFlags >> 1) & 1;
                        // Makes sure the copy from offset 15 stays inside the reply. With a bad
                        // length, the tag maps stay unset but the callback still fires.
                        if (tagLen >= 0 && tagLen <= response.data.length - 15) {
                            byte[] tagBytes = new byte[tagLen];
                            System.arraycopy(response.data, 15, tagBytes, 0, tagLen);
                            Map parsed = CardUtil.parseTags(tagBytes);
                            if (parsed != null) {
                                emvData.unencryptedTags = (Map) parsed.get("tags");
                                emvData.encryptedTags = (Map) parsed.get("encrypted");
                                emvData.maskedTags = (Map) parsed.get("masked");
                            }
                        }
                        this.currentTransaction = new CardData();
                        this.currentTransaction.status = emvData.resultCode;
                    }
                    busy5 = false;
                    this.waiting = false;
                    initialized2 = true;
                    this.callback.emvTransactionData(resetHandlers(emvData));
                    return mapResponseError(status, response);
                }
                // For code 35, a command 3/3 with a single zero byte is sent. Its reply is not
                // examined.
                if (respCode == (byte) 35) {
                    deadline = System.currentTimeMillis() + ((long) ((this.timeoutSeconds + 2) * 1000));
                    ApduResult confirmResp = new ApduResult();
                    sendCommandForResponse(CardUtil.wrap(CardUtil.buildApdu((byte) 3, (byte) 3, new byte[1])), this.timeoutSeconds, confirmResp);
                }
            }
            // The VP8800 path never reads a result byte, so result stays 9 for any later use.
            result = 9;
        } else {
            deadline = System.currentTimeMillis() + ((long) ((this.timeoutSeconds + 2) * 1000));
            if (deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_NEO2_USB) {
                autoStopped = true;
            }
            status = sendCommandForResponse(CardUtil.wrap(CardUtil.buildApdu((byte) 2, (byte) 64, raw)), this.timeoutSeconds, response);
            // Accepts only a successful reply that is longer than 11 bytes and is not the
            // single-byte 0 reply. Byte 11 then becomes result; otherwise result is 9.
            if (status == ResultCode.SUCCESS && response.data != null && (response.data.length != 1 || response.data[0] != (byte) 0) && response.data.length > 11) {
                result = response.data[11];
                if (response.data[10] == (byte) -18) {
                }
            } else {
                result = 9;
            }
            if (deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_NEO2_USB) {
                if (!autoStopped) {
                    pending = false;
                    return 0;
                }
                autoStopped = false;
            }
        }
        // A NEO2 reply with command byte 2 and code 99 means a second frame follows. It is read
        // over BLE or the transport, waiting up to the timeout plus 5 seconds.
        if ((deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_NEO2_USB) && response.data != null && response.data.length > 11 && response.data[10] == (byte) 2 && response.data[11] == (byte) 99) {
            if (isBluetoothLe()) {
                long neoDeadline = System.currentTimeMillis();
                autoStopped = true;
                this.bleController.receiveFrame(this.timeoutSeconds + 5, neoDeadline, response, !this.autoMode);
                autoStopped = false;
            } else {
                long neoDeadline2 = System.currentTimeMillis();
                cancelled2 = false;
                autoStopped = true;
                transport.readData(this.timeoutSeconds + 5, neoDeadline2, response, !this.autoMode);
                autoStopped = false;
            }
            if (response.data.length > 14) {
                byte emvFlags = response.data[14];
                // If flag bit 3 is set, the reply's hex must contain the given tag string.
                // Otherwise flag bits 0, 3 and 4 must be clear, or command byte 10 must be 97.
                if ((emvFlags & 8) == 8
                        ? CardUtil.toHex(response.data).toUpperCase(Locale.US).contains("9F390180")
                        : ((emvFlags & 25) == 0 || response.data[10] == (byte) 97)) {
                    // Command 97 is handed to processSecondResponse with mode 1, and any other
                    // command with mode 4. Both return 0.
                    if (response.data[10] == (byte) 97) {
                        this.ready2 = true;
                        initialized2 = true;
                        processSecondResponse(this.timeoutSeconds + 2, 1, response);
                        return 0;
                    }
                    processSecondResponse(this.timeoutSeconds + 2, 4, response);
                    initialized2 = true;
                    return 0;
                }
            }
        }
        // processReceivedData may replace response.data before the checks below. It is skipped
        // when the exchange was deferred.
        if (status == ResultCode.SUCCESS && !pending) {
            processReceivedData(response, deadline);
        }
        boolean wasPending = pending;
        if (wasPending) {
            pending = false;
            return 0;
        }
        if (status == ResultCode.SUCCESS) {
            // A successful status with no data is reported as 21.
            if (response.data == null) {
                if (!wasPending) {
                    busy5 = false;
                    return 21;
                }
                status = ResultCode.SUCCESS;
            }
            // A single 0 byte is treated as a timeout. Models in the list below get the command
            // 5/1 with an empty payload before timeoutTask is posted.
            if (response.data.length == 1 && response.data[0] == (byte) 0) {
                if (!wasPending) {
                    if (deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER || deviceType == DeviceType.DEVICE_VENDI || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP2000 || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT || deviceType == DeviceType.DEVICE_VP3300_COM) {
                        sendCommandForResponse(CardUtil.wrap(CardUtil.buildApdu((byte) 5, (byte) 1, new byte[0])), 0, response);
                    }
                    this.waiting = false;
                    this.handler.post(this.timeoutTask);
                    busy5 = false;
                    return 3;
                }
                status = ResultCode.SUCCESS;
            }
            // Kiosk III (unless debugMode3 is set) and Vendi read the reply as raw card data when
            // cryptoDetected and busy3 are both set. If parsing fails and byte 11 is not 8,
            // control falls through to the final error mapping.
            if ((deviceType == DeviceType.DEVICE_KIOSK_III && !debugMode3 || deviceType == DeviceType.DEVICE_VENDI) && cryptoDetected && busy3) {
                if (response.data.length > 0) {
                    CardData card = this.currentTransaction = new CardData();
                    this.waiting = false;
                    if (CardUtil.parseCardData(response.data, card)) {
                        this.currentTransaction.status = 0;
                        this.handler.post(this.swipeTask);
                        busy5 = false;
                        return 0;
                    }
                    byte[] cardBytes = this.currentTransaction.rawData;
                    if (cardBytes.length > 11 && cardBytes[11] == (byte) 8) {
                        if (deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER || deviceType == DeviceType.DEVICE_VENDI || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP2000 || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT || deviceType == DeviceType.DEVICE_VP3300_COM) {
                            sendCommandForResponse(CardUtil.wrap(CardUtil.buildApdu((byte) 5, (byte) 1, new byte[0])), 0, response);
                        }
                        this.waiting = false;
                        this.handler.post(this.timeoutTask);
                        busy5 = false;
                        return 3;
                    }
                }
            } else {
                // Flag bits masked by 25 must equal exactly 1: bit 0 set and bits 3 and 4 clear.
                // This reports the reply as EMV data rather than swipe data.
                if (deviceType != DeviceType.DEVICE_PIP_READER && response.data.length > 18 && (response.data[14] & 25) == 1) {
                    byte code = response.data[11];
                    if (code == (byte) 0 || code == (byte) 35) {
                        EmvData emvData2 = new EmvData();
                        int len = ((response.data[13] & 255) + ((response.data[12] & 255) * 256)) - 1;
                        // A six-byte body matching this fixed pattern is reported as resultCode 8
                        // without parsing any tags.
                        if (len == 6 && response.data.length > 20 && response.data[15] == (byte) -33 && response.data[16] == (byte) -18 && response.data[17] == (byte) 37 && response.data[20] == (byte) 8) {
                            emvData2.resultCode = 8;
                        } else {
                            byte flags = response.data[14];
                            emvData2.resultCode = 9;
                            emvData2.primaryFlag = flags & 1;
                            emvData2.secondaryFlag = (flags >> 1) & 1;
                            if (len >= 0 && len <= response.data.length - 15) {
                                byte[] tags = new byte[len];
                                System.arraycopy(response.data, 15, tags, 0, len);
                                Map parseTags = CardUtil.parseTags(tags);
                                if (parseTags != null) {
                                    emvData2.unencryptedTags = (Map) parseTags.get("tags");
                                    emvData2.encryptedTags = (Map) parseTags.get("encrypted");
                                    emvData2.maskedTags = (Map) parseTags.get("masked");
                                }
                            }
                            CardData card = this.currentTransaction = new CardData();
                            CardUtil.fillCardData(response.data, card);
                            emvData2.cardData = this.currentTransaction;
                        }
                        busy5 = false;
                        this.callback.emvTransactionData(emvData2);
                        this.waiting = false;
                        this.ready2 = true;
                        initialized2 = true;
                        return result;
                    }
                }
                int length = response.data.length;
                if (length > 11) {
                    byte code = response.data[11];
                    byte command = response.data[10];
                    // Command 2 with code 0, 35, 10 or 87 carries card data, which is reported
                    // through swipeTask.
                    if ((code == (byte) 0 || code == (byte) 35 || code == (byte) 10 || code == (byte) 87) && command == (byte) 2) {
                        CardData card = new CardData();
                        this.currentTransaction = card;
                        this.waiting = false;
                        int dataLen;
                        if (length > 13) {
                            // Big-endian length from bytes 12 to 13.
                            dataLen = (response.data[12] & 255) << 8 | response.data[13] & 255;
                        } else {
                            dataLen = 0;
                        }
                        int retryDeadline;
                        // The frame is complete when length plus 16 equals the reply size. For
                        // example, a length of 100 matches a 116-byte reply. A mismatch gives
                        // status 33536.
                        if (dataLen + 16 == response.data.length) {
                            if (debugMode2) {
                                card.status = 17;
                            }
                            CardUtil.fillCardData(response.data, card);
                            // Code 10 gives status 10, or 131 when both hex patterns appear. Any
                            // other accepted code gives status 0.
                            if (code == (byte) 10) {
                                String strCapdu = CardUtil.toHex(response.data).toUpperCase(Locale.US);
                                if (strCapdu.contains("9F0607A0000001523010") && strCapdu.contains("9F710200A7")) {
                                    retryDeadline = 131;
                                } else {
                                    retryDeadline = code;
                                }
                            } else {
                                retryDeadline = 0;
                            }
                        } else {
                            retryDeadline = 33536;
                        }
                        this.currentTransaction.status = retryDeadline;
                        // A secure card in autoMode over comPortMode is not reported. Instead
                        // logging and debug mode are turned on and, after a 100 ms pause,
                        // processPayment runs again with the stored amount, cashback, currency,
                        // timeout and audio data.
                        if (this.currentTransaction.secure && this.autoMode && comPortMode) {
                            busy5 = false;
                            initialized2 = true;
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                            }
                            setLogEnabled(true);
                            setDebugMode(true);
                            return processPayment(amount, cashback, currencyCode, timeoutSeconds2, audioData, false, true);
                        }
                        this.handler.post(this.swipeTask);
                        busy5 = false;
                        return retryDeadline;
                    }
                    if (code == (byte) -93) {
                        if (this.autoMode) {
                            this.attempts = 61091;
                            this.waiting = false;
                            this.handler.post(this.timeoutTask2);
                            busy5 = false;
                            initialized2 = true;
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e3) {
                            }
                            return processPayment(amount, cashback, currencyCode, timeoutSeconds2, audioData, false, comPortMode);
                        }
                    } else if (code == (byte) 0 && command == (byte) 0 && this.autoMode) {
                        this.waiting = false;
                        initialized2 = true;
                        int dataLen;
                        if (length > 13) {
                            dataLen = (response.data[12] & 255) << 8 | response.data[13] & 255;
                        } else {
                            dataLen = 0;
                        }
                        if (dataLen + 16 == response.data.length && CardUtil.toHex(response.data).toUpperCase(Locale.US).contains("DFEE25020010")) {
                            byte flags = response.data[14];
                            EmvData emvData3 = new EmvData();
                            emvData3.resultCode = 16;
                            emvData3.primaryFlag = flags & 1;
                            emvData3.secondaryFlag = (flags >> 1) & 1;
                            byte[] dataBuf = new byte[dataLen];
                            System.arraycopy(response.data, 15, dataBuf, 0, dataLen);
                            Map parseTags2 = CardUtil.parseTags(dataBuf);
                            if (parseTags2 != null) {
                                emvData3.unencryptedTags = (Map) parseTags2.get("tags");
                                emvData3.encryptedTags = (Map) parseTags2.get("encrypted");
                                emvData3.maskedTags = (Map) parseTags2.get("masked");
                                if (!allowMiddle && !comPortMode) {
                                    busy5 = false;
                                    this.callback.emvTransactionData(resetHandlers(emvData3));
                                    long endTime = System.currentTimeMillis();
                                } else if ((startEmvTransaction(null) & 255) == 99) {
                                    CardData card = this.currentTransaction = new CardData();
                                    CardUtil.fillCardData(response.data, card);
                                    emvData3.cardData = this.currentTransaction;
                                } else {
                                    emvData3.resultCode = 20517;
                                }
                                if (allowMiddle || comPortMode) {
                                    busy5 = false;
                                    this.callback.emvTransactionData(resetHandlers(emvData3));
                                }
                                // This return happens only when tag parsing succeeded. Otherwise
                                // the code falls through to the checks below.
                                return code;
                            }
                        }
                    }
                    // Code 8 reports a timeout (3). Code 10 sends the command 5/1 and reports 10.
                    // Any other code is combined with 0xEE00, so code 0x12 returns 0xEE12 (60946).
                    if (code != (byte) 0 && code != (byte) 35) {
                        if (code == (byte) 8) {
                            this.waiting = false;
                            this.handler.post(this.timeoutTask);
                            busy5 = false;
                            return 3;
                        }
                        if (code == (byte) 10) {
                            sendCommandForResponse(CardUtil.wrap(CardUtil.buildApdu((byte) 5, (byte) 1, new byte[0])), 0, response);
                            this.waiting = false;
                            this.handler.post(this.shortTimeoutTask);
                            busy5 = false;
                            return 10;
                        }
                        this.attempts = code & 255 | 0xee00;
                        this.waiting = false;
                        this.handler.post(this.timeoutTask2);
                        busy5 = false;
                        return this.attempts;
                    }
                }
            }
        } else if (status == ResultCode.NO_RESPONSE) {
            // On no response, most models get the command 5/1 before the timeout is reported and
            // 21 is returned.
            if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER || deviceType == DeviceType.DEVICE_VENDI || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP2000 || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT || deviceType == DeviceType.DEVICE_VP3300_COM) {
                sendCommandForResponse(CardUtil.wrap(CardUtil.buildApdu((byte) 5, (byte) 1, new byte[0])), 0, response);
            }
            this.waiting = false;
            this.handler.post(this.timeoutTask);
            busy5 = false;
            return 21;
        }
        // Reached when no branch above returned. If pending was set, SUCCESS is mapped instead of
        // the actual status, and the result is also stored in attempts.
        this.waiting = false;
        ResultCode finalStatus = ResultCode.SUCCESS;
        if (pending) {
            pending = false;
        } else {
            finalStatus = status;
        }
        int error = this.attempts = mapResponseError(finalStatus, response);
        busy5 = false;
        return error;
    }

    /**
     * Copies the reply, reads the display mode, extracts the text lines and a line number, then
     * calls both lcdDisplay overloads with the same lines.
     */
    private void showMessage(ApduResult response) {
        byte[] buf = new byte[response.data.length];
        int index;
        try {
            index = 0;
            System.arraycopy(response.data, 0, buf, 0, response.data.length);
        } catch (ArrayIndexOutOfBoundsException e) {
            return;
        }
        int temp1;
        // The listed models carry the display block at offset 14, and all other models at offset
        // 5.
        if (deviceType != DeviceType.DEVICE_VP3300_AJ && deviceType != DeviceType.DEVICE_VP3300_AJ_USB && deviceType != DeviceType.DEVICE_UNIPAY_I_V && deviceType != DeviceType.DEVICE_UNIPAY_I_V_USB && deviceType != DeviceType.DEVICE_VP3300_USB && deviceType != DeviceType.DEVICE_VP3300_BT && deviceType != DeviceType.DEVICE_VP3300_BT_USB && deviceType != DeviceType.DEVICE_NEO2_USB && deviceType != DeviceType.DEVICE_NEO2_BT && deviceType != DeviceType.DEVICE_VP8800 && deviceType != DeviceType.DEVICE_VP8800_BT && deviceType != DeviceType.DEVICE_VP3300_COM) {
            temp1 = 5;
        } else {
            temp1 = 14;
        }
        byte dispMode = buf[temp1];
        // Modes 1 and 8 read a little-endian 16-bit value at offsets 3 to 4, so bytes 0x05, 0x00
        // give 5. Every other mode uses 30.
        int lineNumber = dispMode != (byte) 1 && dispMode != (byte) 8 ? 30 : (buf[temp1 + 3] & 255) | ((buf[temp1 + 4] & 255) << 8);
        ApduResult decoded = new ApduResult();
        // decodeText returns the text and fills decoded. Its data and extra fields go to the
        // second lcdDisplay call.
        String temp2 = CardUtil.decodeText(buf, decoded);
        String[] temp3 = temp2.split("\r\n");
        if (dispMode == (byte) 8) {
            // language menu: four bytes per entry
            int size = buf[temp1 + 9] & 255;
            size = ((buf[temp1 + 10] & 255) << 8 | size) / 4;
            temp3 = new String[size];
            int[] iArr = new int[size];
            for (int i = 0; i < size; i++) {
                int offset = i * 4;
                iArr[i] = buf[(temp1 + 11) + offset] & 255;
                byte language = buf[(temp1 + 13) + offset];
                // The third byte of each entry picks a language name. An unmatched byte leaves
                // that slot null.
                if (language == (byte) 78) {
                    temp3[i] = new StringBuilder(String.valueOf(i + 1)).append(". English").toString();
                } else if (language == (byte) 82) {
                    temp3[i] = new StringBuilder(String.valueOf(i + 1)).append(". French").toString();
                } else if (language == (byte) 83) {
                    temp3[i] = new StringBuilder(String.valueOf(i + 1)).append(". Spanish").toString();
                } else if (language == (byte) 72) {
                    temp3[i] = new StringBuilder(String.valueOf(i + 1)).append(". Chinese").toString();
                }
            }
        }
        Logger2.log("IDT_Device", "String = " + temp2);
        Logger2.log("IDT_Device", "Number of Strings = " + temp3.length);
        if (temp3.length > 0) {
            for (; index < temp3.length; index++) {
                Logger2.log("IDT_Device", "Strings #" + index + " = " + temp3[index]);
            }
        }
        this.callback.lcdDisplay(dispMode, temp3, lineNumber);
        this.callback.lcdDisplay(dispMode, temp3, lineNumber, decoded.data, decoded.extra);
    }

    /**
     * Reads the mode at byte 14. For modes 1 and 2, it steps past a title and a detail block, each
     * prefixed by a two-byte length with the low byte first. It then reads the timeout, option and
     * two language bytes at fixed offsets after them.
     */
    private void parseDisplayData(ApduResult response) {
        byte[] buf = new byte[response.data.length];
        try {
            System.arraycopy(response.data, 0, buf, 0, response.data.length);
        } catch (ArrayIndexOutOfBoundsException e) {
            return;
        }
        byte mode = buf[14];
        if (mode == (byte) 0) {
            throw null;
        }
        int temp1 = 15;
        if (mode == (byte) 1 || mode == (byte) 2) {
            int titleLength = buf[15] + buf[16] * 256;
            int i = 17;
            if (titleLength > 0) {
                byte[] titleBytes = new byte[titleLength];
                int temp11 = 0;
                while (temp11 < titleLength) {
                    titleBytes[temp11] = buf[i];
                    temp11++;
                    i++;
                }
            }
            int highIndex = i + 1;
            byte detailLengthLittle = buf[i];
            temp1 = i + 2;
            int detailLength = detailLengthLittle + buf[highIndex] * 256;
            if (detailLength > 0) {
                byte[] detailBytes = new byte[detailLength];
                int k = 0;
                while (k < detailLength) {
                    detailBytes[k] = buf[temp1];
                    k++;
                    temp1++;
                }
            }
        }
        byte timeout = buf[temp1 + 2];
        byte option = buf[temp1 + 5];
        int langIndex = temp1 + 8;
        byte[] langCode = new byte[2];
        temp1 += 9;
        langCode[0] = buf[langIndex];
        langCode[1] = buf[temp1];
        new String(langCode);
        throw null;
    }

    public static int readBuffered(byte[] dest) {
        // Wait for any pending cancellation to complete
        while (cancelRequested) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Marks the copy window so other code can see a read in progress.
        awaitingInput = true;
        int bytesRead = lastStatus;

        if (bytesRead > 0) {
            // Copies lastStatus bytes into dest, zeroes all 4000 bytes and resets the count. A
            // second call returns 0 until new data arrives.
            System.arraycopy(receiveBuffer, 0, dest, 0, bytesRead);
            Arrays.fill(receiveBuffer, (byte) 0);
            lastStatus = 0;
            awaitingInput = false;
            return bytesRead;
        }

        awaitingInput = false;
        return 0;
    }
}
