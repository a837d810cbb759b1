/*
 * Drives a card reader by exchanging framed or hex-string commands through sendCommandForResponse,
 * with each reply stored in an ApduResult and turned into an int return code by mapResponseError.
 * Public calls check some of the readiness flags, the device type and the open connection, then
 * set busy5 and call waitWhileBusy before sending, and clear busy5 on the exit paths shown. Many
 * calls resend their command up to maxRetries times, 100 ms apart, until reply bytes 10 and 11
 * echo the command byte and 0x00, or hold 0xEE and 0xF0, which ends the loop at once. Most state
 * is static, so every instance shares busy5, polling, initialized2 and deviceType, while
 * startEmvTransaction reports its outcome through the instance callback between before and after
 * EMV events.
 */
package cardreader;

import bluetooth.BluetoothSession;
import app.bluetooth.DataHandler;
import device.connection.DeviceConnection;
import protocol.Protocol2;

/**
 * VP Series and BTPay Series Device Function Class
 */
public class CardReader {
    public static boolean allowRetry = true;
    public static boolean autoDetect = false;
    public static boolean commandPending = false;
    public static int retryCount = 0;
    public static boolean cancelled = false;
    private static DeviceConnection transport = null;
    public static boolean polling = false;
    public static boolean cancelled2 = false;
    /**
     * Caps every retry loop in this class; with the default of 1, each loop sends its command once
     * and skips the 100 ms pause, because that pause runs only when another attempt will follow.
     */
    public static int maxRetries = 1;
    public static boolean bypassChecks = false;
    public static boolean bluetoothEnabled = false;
    /**
     * Set true before a command is sent and false again when it finishes; startEmvTransaction
     * leaves it set on its success path and hands over to processSecondResponse.
     */
    public static boolean busy5 = false;
    public static boolean aborted = false;
    /**
     * Together with ready2, makes readCardInfo, readDeviceStatus, readDeviceInfo and
     * sendRawCommand return 29696 when either flag is false; stopPolling sets it back to true on
     * each of its return paths.
     */
    public static boolean initialized2 = true;
    public static double amount = 1.00d;
    public static double cashback = 0.0d;
    public static int timeoutSeconds2 = 30;
    /**
     * Picks the command set used by each method; with the default DEVICE_UNIMAG, stopPolling
     * returns 0 without sending anything and the other public methods return 20.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    public static boolean debugMode2 = false;
    private static boolean deviceStarted = false;
    private static int lastStatus = 0;
    private static boolean dataPending = false;
    private static boolean closing = false;
    private static boolean emvComplete = false;
    private static byte[] cachedKey = null;
    private static byte[] lastResponse = null;
    private static int lastError = -1;
    public static boolean debugMode4 = false;
    private DataHandler listener = null;
    /**
     * When set, stopPolling waits 500 ms before releasing work, and after the stop loop it clears
     * this flag instead of clearing polling.
     */
    private boolean waiting = false;
    private boolean ready2 = true;
    private boolean autoMode = false;
    private boolean busy = false;
    private DeviceType detectedType = DeviceType.DEVICE_UNKNOWN;
    private byte[] pendingData = null;
    private int attempts = 0;
    private EmvListener callback;

    /**
     * Runs the before-transaction EMV event first; if that returns false it clears busy5 and
     * returns without calling the callback. Each failure path below reports an EmvData through
     * callback, runs the after-transaction event, and clears busy5, in that order.
     */
    private void startEmvTransaction(String amountHex, byte[] amountBytes, String cashbackHex, int timeoutSec) {
        ApduResult result = new ApduResult();
        EmvData emvData = new EmvData();
        int timeout = timeoutSec;
        if (runEmvTransaction(CardUtil.EmvEvent.EMV_BEFORE_TRANSACTION, timeout) == false) {
            busy5 = false;
            return;
        }
        // Stays empty unless debugMode2 is set; the string is appended unchanged to the end of the
        // command.
        String extraTags = "";
        if (debugMode2) {
            extraTags = "DFEE1A485F2857DF4ADF4C849F395F349F279F029F039F349F359F1E9F539F099F41DF4D9F269F10829F369F37959A9C9F339F15DF4FDF4F9F075F255F24DF4BDFEE23DFEE25DFEE265ADF34";
        }

        // The command is the fixed prefix, amountHex, the hex of amountBytes written twice in a
        // row, cashbackHex, then extraTags.
        Protocol2.ResultCode status = sendCommandForResponse("72460501" + amountHex
                + CardUtil.toHex(amountBytes) + CardUtil.toHex(amountBytes) + cashbackHex + extraTags, timeoutSec, result);

        byte[] response = result.response;

        // Checked first so the index reads on the following lines never touch a null or empty
        // array; this case reports code 20517.
        if (response == null || response.length == 0) {
            emvData.code = 20517;
            callback.emvTransactionData(resetHandlers(emvData));
            runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, timeout);
            busy5 = false;
            return;
        }

        // Three short reply shapes count as failure even before the status is checked: 9 bytes
        // with 0x15 at index 3, 3 bytes starting with 0x15, or any 2-byte reply, each reporting
        // 20517.
        if (response.length == 9 && response[3] == 0x15) {
            emvData.code = 20517;
            callback.emvTransactionData(resetHandlers(emvData));
            runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, timeout);
            busy5 = false;
            return;
        } else if (response.length == 3 && response[0] == 0x15) {
            emvData.code = 20517;
            callback.emvTransactionData(resetHandlers(emvData));
            runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, timeout);
            busy5 = false;
            return;
        } else if (response.length == 2) {
            emvData.code = 20517;
            callback.emvTransactionData(resetHandlers(emvData));
            runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, timeout);
            busy5 = false;
            return;
        }

        // A status other than SUCCESS with a non-empty reply also reports 20517; the 0x15 0x81
        // 0x00 test below is reached only with SUCCESS.
        if (status != Protocol2.ResultCode.SUCCESS) {

            emvData.code = 20517;
            callback.emvTransactionData(resetHandlers(emvData));
            runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, timeout);
            busy5 = false;
            return;

        } else if ((response[0] == 0x15 && response[1] == (byte) 0x81 && response[2] == 0x00)) {
            // A reply beginning 0x15 0x81 0x00 is the single case here that reports code 8 instead
            // of 20517.
            emvData.code = 8;
            callback.emvTransactionData(resetHandlers(emvData));
            runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, timeout);
            busy5 = false;
            return;
        }

        // With a good first reply, the transaction continues in processSecondResponse, and busy5
        // is left set for that step.
        processSecondResponse(timeout, 1, null);

    }


    /**
     * Returns the static flag, which stopPolling sets true on entry.
     */
    public static boolean isPolling() {
        return polling;
    }

    public static boolean isEmvDone() {
        return deviceStarted;
    }

    /**
     * Preconditions are tried in order: null info gives 27392, a cleared ready flag 29696, a
     * non-pay device or a VP8800 variant 20, and a closed connection 1. The listed VP3300, UniPay
     * and NEO2 types then poll with framed command 0x60 0x14 and data 0x20 and read flags from
     * reply byte 14, while the other pay devices send "724624" once and read flags from byte 4.
     */
    public int readCardInfo(ReadResult info) {

        if (info == null) {
            return 27392;
        }

        if (ready2 == false || initialized2 == false) return 29696;

        if (!isPayDevice()
                || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT) {
            return 20;
        }

        if (!isDeviceOpen()) {
            return 1;
        }

        ApduResult result = new ApduResult();
        Protocol2.ResultCode status;

        int retries = 0;
        int rc = 0;
        int sw1 = 0x09;
        int sw2 = 0x00;

        Protocol2.ResultCode pollStatus = null;
        int ret;

        // busy5 is set before waitWhileBusy so that the wait covers only work already in flight
        // when this call starts.
        busy5 = true;
        waitWhileBusy();

        if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                || deviceType == DeviceType.DEVICE_UNIPAY_I_V || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB
                || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT
                || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT
                || deviceType == DeviceType.DEVICE_VP3300_COM) {

            // Only the two audio-jack types run prepareAudioJack before the first send.
            if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
                prepareAudioJack();
            }

            // retry until the reader echoes the command with a zero status and a set flag byte
            do {
                pollStatus = sendCommandForResponse(CardUtil.wrapFrame(CardUtil.buildApdu((byte) 0x60,
                        (byte) 0x14, new byte[]{(byte) 0x20})), 0, result);

                retries++;

                if (pollStatus == Protocol2.ResultCode.SUCCESS) {
                    // A null reply returns 21 and a single zero byte returns 3; both leave at once
                    // without retrying and clear busy5.
                    if (result.response == null) {
                        busy5 = false;
                        return 21;
                    } else if (result.response.length == 1 && result.response[0] == 0) {
                        busy5 = false;
                        return 3;
                    } else if (result.response.length > 13) {
                        sw1 = result.response[11];
                        sw2 = result.response[10];
                        rc = result.response[13];
                        if (sw2 == (byte) 0xEE && sw1 == (byte) 0xF0) {
                            break;
                        }
                    } else {
                        sw1 = 0x09;
                    }
                }

                // A zero rc adds a 200 ms pause on top of the 100 ms retry pause below.
                if (rc == 0) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {}
                }

                // The loop repeats while attempts remain and the reply lacks 0x60 at index 10,
                // 0x00 at index 11 and a nonzero rc.
                if (retries < maxRetries && (sw1 != 0x00 || sw2 != 0x60 || rc == 0)) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {}
                }

            } while (retries < maxRetries && (sw1 != 0x00 || sw2 != 0x60 || rc == 0));

            // The result comes from the last status and reply, so a loop that ran out of attempts
            // still reports whatever the final send returned.
            ret = mapResponseError(pollStatus, result);

            if (ret == 0) {
                // Even when ret is 0, the reply must be over 14 bytes with 0x60, 0x00 at indexes
                // 10 and 11 and 0x01 at 13, or the call returns 9. Bit 0 of byte 14 sets flagOne
                // and bit 1 sets flagTwo; for example 0x02 gives false and true.
                if (result.response.length > 14
                        && result.response[10] == 0x60
                        && result.response[11] == 0x00
                        && result.response[13] == 0x01) {

                    byte deviceSwipeStatus = result.response[14];

                    boolean requiredStatus1 = ((byte) (deviceSwipeStatus & 0x01) == 1);
                    info.flagOne = (requiredStatus1) ? true : false;
                    boolean requiredStatus2 = ((byte) (deviceSwipeStatus & 0x02) == 2);
                    info.flagTwo = (requiredStatus2) ? true : false;

                } else {
                    // failed
                    busy5 = false;
                    return 9;
                }
            }

        } else {
            // Other pay devices get a single "724624" send with no retry loop.
            status = sendCommandForResponse("724624", 0, result);
            ret = mapResponseError(status, result);

            if (ret == 0) {
                byte[] response = result.response;

                // info.data receives the reply from index 4, dropping four leading and three
                // trailing bytes; a 10-byte reply gives the 3 bytes at indexes 4 to 6. Replies of
                // 7 bytes or fewer leave info.data unchanged.
                if (response.length > 7) {
                    info.data = new byte[response.length - 7];
                    System.arraycopy(response, 4, info.data, 0, response.length - 7);
                }

                // The flag byte is the first byte copied into info.data; bit 0 sets flagOne and
                // bit 1 sets flagTwo.
                byte flags = response[4];

                byte bit = (byte) (flags & 0x01);
                if (bit == 1) {
                    info.flagOne = true;
                } else {
                    info.flagOne = false;
                }

                bit = (byte) (flags & 0x02);
                if (bit == 2) {
                    info.flagTwo = true;
                } else {
                    info.flagTwo = false;
                }

            }

        }

        // When ret is nonzero the info fields are left as they were on entry.
        busy5 = false;
        return ret;

    }


    /**
     * Sends the same single "724624" command as readCardInfo's non-framed path and decodes the
     * reply the same way, but checks only that the device is a pay device (else 20) and that it is
     * open (else 1).
     */
    public int readCardInfoFor(ReadResult info, CardUtil.EmvEvent event) {

        if (!isPayDevice()) {
            return 20;
        }

        if (!isDeviceOpen()) {
            return 1;
        }

        ApduResult result = new ApduResult();
        Protocol2.ResultCode status;
        int ret;

        busy5 = true;

        waitWhileBusy();

        status = sendCommandForResponse("724624", 0, result);
        ret = mapResponseError(status, result);

        if (ret == 0) {
            byte[] response = result.response;

            if (response.length > 7) {
                info.data = new byte[response.length - 7];
                System.arraycopy(response, 4, info.data, 0, response.length - 7);
            }

            byte flags = response[4];

            byte bit = (byte) (flags & 0x01);
            if (bit == 1) {
                info.flagOne = true;
            } else {
                info.flagOne = false;
            }

            bit = (byte) (flags & 0x02);
            if (bit == 2) {
                info.flagTwo = true;
            } else {
                info.flagTwo = false;
            }
        }

        busy5 = false;
        return ret;
    }

    /**
     * Sends framed command 0x2C 0x01 with one zero data byte and retries until reply bytes 10 and
     * 11 hold 0x2C and 0x00, or 0xEE and 0xF0. This loop has no early return for a null or
     * single-zero reply; such replies just leave sw1 and sw2 as they were.
     */
    public int readDeviceStatus() {

        if (ready2 == false || initialized2 == false) return 29696;

        // The empty branch works as an allow-list: the listed types go on, and every other type
        // returns 20.
        if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                || deviceType == DeviceType.DEVICE_UNIPAY_I_V || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB
                || deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER
                || deviceType == DeviceType.DEVICE_VENDI || deviceType == DeviceType.DEVICE_VP3300_USB
                || deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP2000
                || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT
                || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT
                || deviceType == DeviceType.DEVICE_VP3300_COM){

        } else {
            return 20;
        }

        if (!isDeviceOpen()) {
            return 1;
        }

        ApduResult result = new ApduResult();
        Protocol2.ResultCode status;
        int ret;

        int retries = 0;

        int sw1 = 0x09;
        int sw2 = 0x00;

        busy5 = true;

        waitWhileBusy();

        do {
            status = sendCommandForResponse(CardUtil.wrapFrame(CardUtil.buildApdu((byte) 0x2C,
                    (byte) 0x01, new byte[1])), 0, result);

            retries++;

            byte[] response = result.response;
            // The length check guards the reads at indexes 10 and 11.
            if (response != null && response.length > 11) {
                sw2 = response[10];
                sw1 = response[11];
                if (sw2 == (byte) 0xEE && sw1 == (byte) 0xF0) {
                    break;
                }
            }

            if (retries < maxRetries && (sw1 != 0x00 || sw2 != 0x2C)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
            }

        } while (retries < maxRetries && (sw1 != 0x00 || sw2 != 0x2C));

        // busy5 is cleared before the result is mapped, unlike the other loops, which clear it
        // after.
        busy5 = false;
        ret = mapResponseError(status, result);

        if (ret == 0) {
            // A zero result clears the static bluetoothEnabled flag.
            bluetoothEnabled = false;
        }

        return ret;

    }

    public int stopPolling() {
        // Uses the empty-data form of the stop command.
        return stopPolling(false);
    }

    /**
     * Releases the listener's Bluetooth session, flags the stop, optionally waits, calls
     * releaseTask, then sends a stop command chosen by device type. UniMag types return 0 without
     * sending; UniJack sends "05" and returns 0 whatever the reply; the framed types run a retry
     * loop; BTPay, BTMag and Augusta each send their own string and all others send "734619". Each
     * return path sets initialized2 back to true.
     */
    public int stopPolling(boolean withParameter) {

        if (listener != null) {
            BluetoothSession session = listener.getSession();

            if (session != null) session.release();
        }

        // cancelled2 and polling are set before the 500 ms wait, so work that reads them can see
        // the stop request during that wait.
        cancelled2 = true;
        polling = true;

        if (waiting) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        releaseTask();

        // UniMag types return before busy5 is touched, so this path never waits on other work.
        if (deviceType == DeviceType.DEVICE_UNIMAG || deviceType == DeviceType.DEVICE_UNIMAG_PRO) {

            initialized2 = true;
            cancelled2 = false;
            polling = false;

            return 0;
        }

        ApduResult result = new ApduResult();
        Protocol2.ResultCode status;

        busy5 = true;
        waitWhileBusy();

        // The UniJack reply and status are ignored; this branch always returns 0.
        if (deviceType == DeviceType.DEVICE_UNIJACK) {
            sendCommandForResponse("05", 0, result);
            busy5 = false;

            initialized2 = true;

            return 0;
        }

        if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                || deviceType == DeviceType.DEVICE_UNIPAY_I_V || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB
                || deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER
                || deviceType == DeviceType.DEVICE_VENDI || deviceType == DeviceType.DEVICE_VP3300_USB
                || deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                || deviceType == DeviceType.DEVICE_VP2000
                || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT
                || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT
                || deviceType == DeviceType.DEVICE_VP3300_COM) {

            // A closed connection returns 1 after resetting polling, busy5 and initialized2.
            if (!isDeviceOpen()) {
                polling = false;
                busy5 = false;
                initialized2 = true;
                return 1;
            }

            if (!waiting) {
                polling = false;
            }

            int retries = 0;

            byte[] sendingData;

            int sw1 = 0x09;
            int sw2 = 0x00;

            // 0x15 in sw1 marks a missing response that is retried
            do {
                // withParameter true sends a single 0x01 data byte; otherwise the data is empty.
                if (withParameter) {
                    sendingData = new byte[]{(byte) 0x01};
                } else {
                    sendingData = new byte[0];
                }

                status = sendCommandForResponse(CardUtil.wrapFrame(CardUtil.buildApdu((byte) 0x05,
                        (byte) 0x01, sendingData)), 0, result);
                retries++;

                // NO_RESPONSE adds a 500 ms pause and forces sw1 to 0x15, which the loop condition
                // treats as a reason to send again.
                if (status == Protocol2.ResultCode.NO_RESPONSE) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sw1 = 0x15;
                }

                if (status == Protocol2.ResultCode.SUCCESS) {
                    byte[] response = result.response;

                    if (response == null) {
                        polling = false;
                        busy5 = false;
                        initialized2 = true;
                        return 21;

                    } else if (response.length == 1 && response[0] == 0) {

                        // A single zero byte is retried while attempts remain: sw1 and sw2 are set
                        // to 0 so the loop condition holds, and continue skips the 100 ms pause.
                        if (retries < maxRetries) {
                            sw1 = 0x00;
                            sw2 = 0x00;
                            continue;
                        }
                        polling = false;
                        busy5 = false;
                        initialized2 = true;
                        return 3;

                    } else if (response.length > 11) {
                        // Any nonzero sw1 from the reader, including 0x15, is turned into 0x09,
                        // which ends the loop; so here an error status is not resent, and only sw1
                        // 0x00 with sw2 other than 0x05, or a missing reply, leads to another
                        // attempt.
                        sw1 = response[11];
                        sw2 = response[10];

                        if (sw2 == (byte) 0xEE && sw1 == (byte) 0xF0) {
                            break;
                        }

                        if (sw1 != 0x00) sw1 = 0x09;
                    } else {
                        // A reply of 11 bytes or fewer sets 0x09 and ends the loop.
                        sw1 = 0x09;
                    }
                }

                if (retries < maxRetries && ((sw1 == 0x00 && sw2 != 0x05) || sw1 == 0x15)) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                    }
                }

            } while (retries < maxRetries && ((sw1 == 0x00 && sw2 != 0x05) || sw1 == 0x15));

            // Either waiting or polling is cleared here, matching the earlier branch that cleared
            // polling only when waiting was false.
            if (waiting) {
                waiting = false;
            } else {
                polling = false;
            }

        } else if (deviceType == DeviceType.DEVICE_BTPAY || deviceType == DeviceType.DEVICE_BTPAY_USB) {
            status = sendCommandForResponse("7346E131", 0, result);
        } else if (deviceType == DeviceType.DEVICE_BTMAG) {
            status = sendCommandForResponse("02531A01300379", 0, result);
        } else if (deviceType == DeviceType.DEVICE_AUGUSTA) {
            status = sendCommandForResponse("7353011A0130", 0, result);
            // An Augusta reply starting with 0x15 gets one more identical send, and the second
            // status and reply are the ones mapped.
            if (status == Protocol2.ResultCode.SUCCESS && result.response != null
                    && result.response.length > 0 && result.response[0] == 0x15) {
                status = sendCommandForResponse("7353011A0130", 0, result);
            }
        } else {
            status = sendCommandForResponse("734619", 0, result);
        }
        busy5 = false;

        initialized2 = true;
        // The returned code comes from the last status and reply of whichever branch ran.
        return mapResponseError(status, result);

    }



    /**
     * A null result returns 27392 without touching result; every other return also writes its code
     * to result.status. Sends framed command 0x03 0x02 with no data and retries until reply bytes
     * 10 and 11 hold 0x03 and 0x00, or 0xEE and 0xF0.
     */
    public int readDeviceInfo(ApduResult result) {
        if (result == null) {
            return 27392;
        }

        if (ready2 == false || initialized2 == false) {
            result.status = 29696;
            return 29696;
        }

        if (deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER
                || deviceType == DeviceType.DEVICE_VENDI
                || deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_USB
                || deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_VP3300_BT
                || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP2000
                || deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_NEO2_USB
                || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT
                || deviceType == DeviceType.DEVICE_VP3300_COM) {

        } else {
            result.status = 20;
            return 20;
        }

        if (!isDeviceOpen()) {
            result.status = 1;
            return 1;
        }

        Protocol2.ResultCode status;
        int ret;
        int retries = 0;
        // Held as bytes, so the reply values compare directly against (byte) casts without
        // sign-extension surprises.
        byte sw1 = 0x09, sw2 = 0x00;
        byte[] response;

        busy5 = true;
        waitWhileBusy();

        busy5 = true;
        waitWhileBusy();

        do {

            status = sendCommandForResponse(CardUtil.wrapFrame(CardUtil.buildApdu((byte) 0x03,
                    (byte) 0x02, new byte[0])), 0, result);

            retries++;

            if (status == Protocol2.ResultCode.SUCCESS) {
                response = result.response;

                if (response == null) {
                    busy5 = false;
                    result.status = 21;
                    return 21;
                } else if (response.length == 1 && response[0] == 0) {
                    busy5 = false;
                    result.status = 3;
                    return 3;
                } else if (response.length > 11) {
                    sw1 = response[11];
                    sw2 = response[10];

                    if (sw2 == (byte) 0xEE && sw1 == (byte) 0xF0) {
                        break;
                    }

                    // Setting any nonzero sw1 to 0x09 keeps this loop resending, since it ends
                    // only on sw1 0x00 with sw2 0x03 or when attempts run out.
                    if (sw1 != 0x00) sw1 = 0x09;

                } else {
                    sw1 = 0x09;
                }
            }

            if (retries < maxRetries && (sw1 != 0x00 || sw2 != 0x03)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }

            }

        } while (retries < maxRetries && (sw1 != 0x00 || sw2 != 0x03));
        ret = mapResponseError(status, result);

        // extractPayload runs whatever ret is, on the last response received.
        extractPayload(result, 0);

        busy5 = false;
        // result.status always mirrors the returned code.
        result.status = ret;
        return ret;

    }


    /**
     * Forwards caller bytes inside framed command 0x04 0x02, with the same preconditions,
     * allow-list and retry loop as readDeviceInfo, ending on 0x04 and 0x00 at reply bytes 10 and
     * 11. The reply stays in result for the caller to read.
     */
    public int sendRawCommand(byte[] data, ApduResult result) {
        if (result == null) {
            return 27392;
        }
        if (ready2 == false || initialized2 == false) {
            result.status = 29696;
            return 29696;
        }

        if (deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER
                || deviceType == DeviceType.DEVICE_VENDI
                || deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_USB
                || deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_VP3300_BT
                || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP2000
                || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT
                || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT
                || deviceType == DeviceType.DEVICE_VP3300_COM) {

        } else {
            result.status = 20;
            return 20;
        }

        if (!isDeviceOpen()) {
            result.status = 1;
            return 1;
        }

        // Computing the length null-safely sends null data to the 27392 return before data.length
        // is read below; lengths of 1 to 0x07F0 (2032) bytes are accepted.
        int dL = (data == null) ? 0 : data.length;
        if (dL < 0x01 || dL > 0x07F0) {

            result.status = 27392;
            return 27392;
        }
        int dLength = data.length;

        // Each resend uses this copy, taken once before the loop starts.
        byte[] payload = new byte[dLength];
        System.arraycopy(data, 0, payload, 0, dLength);

        Protocol2.ResultCode status;
        int ret;
        int retries = 0;
        byte sw1 = 0x09, sw2 = 0x00;

        busy5 = true;
        waitWhileBusy();

        do {
            status = sendCommandForResponse(CardUtil.wrapFrame(CardUtil.buildApdu((byte) 0x04,
                    (byte) 0x02, payload)), 0, result);
            retries++;

            if (status == Protocol2.ResultCode.SUCCESS) {
                byte[] response = result.response;

                if (response == null) {
                    busy5 = false;
                    result.status = 21;
                    return 21;
                } else if (response.length == 1 && response[0] == 0) {
                    busy5 = false;
                    result.status = 3;
                    return 3;
                } else if (response.length > 11) {
                    sw1 = response[11];
                    sw2 = response[10];

                    // 0xEE and 0xF0 at bytes 10 and 11 end the loop at once, and the code is then
                    // mapped from that reply.
                    if (sw2 == (byte) 0xEE && sw1 == (byte) 0xF0) {
                        break;
                    }

                    if (sw1 != 0x00) sw1 = 0x09;

                } else {
                    sw1 = 0x09;
                }

            }
            if (retries < maxRetries && (sw1 != 0x00 || sw2 != 0x04)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }

            }

        } while (retries < maxRetries && (sw1 != 0x00 || sw2 != 0x04));
        ret = mapResponseError(status, result);

        busy5 = false;
        result.status = ret;
        return ret;

    }


}
