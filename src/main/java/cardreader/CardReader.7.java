/*
 * Starts and stops card reader transactions, choosing the command format by the static deviceType.
 * beginSale either goes to processPayment or stores its arguments in static fields and calls
 * startTransaction. startEmvTransaction sends either a framed 0x60/0x11 command with retries or a
 * hex command string, then starts a thread running monitorTransaction. pollStatus sets cancelled2
 * and sends its own command, so a later startEmvTransaction on the framed-command models returns
 * 6144 while that flag stays set. Threads coordinate through the static volatile busy5 flag, which
 * waitWhileBusy2 polls.
 */
package cardreader;

import callbacks.DeviceCallback;
import device.connection.DeviceConnection;
import java.util.LinkedHashMap;
import protocol.Protocol2;
import transport.BluetoothLink;

public class CardReader {
    public static boolean allowRetry = true;
    public static int readerMode;
    /**
     * Counts send attempts, not extra retries, in both resend loops; at the default of 1 each loop
     * sends exactly once.
     */
    public static int maxRetries = 1;
    static boolean allowScan = true;

    private final Protocol2 commandRunner;
    private StatusHandler statusHandler;
    private BluetoothLink transport = null;
    private DeviceCallback deviceCallback = null;

    /**
     * Becomes the first payload byte (1 or 0) on framed-command models, or the "01"/"00" field in
     * the hex command string.
     */
    static boolean ackFlag = false;
    /**
     * Used as the transaction timeout in both command formats and passed to the monitor thread;
     * startEmvTransaction replaces 0 with 30 on framed-command models, and that value stays for
     * later calls.
     */
    static int commandCode = 0;

    private static DeviceConnection transport2;

    /**
     * Static, so every instance shares one device type, and it alone chooses the branch in each
     * method below.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    private DeviceType lastDeviceType = DeviceType.DEVICE_UNKNOWN;

    private boolean augustaActive = false;
    private boolean inEmvTransaction = false;
    private boolean firstRun = true;

    private byte requestType = 0;
    public static boolean polling = false;
    private boolean pending = false;
    /**
     * Set by pollStatus; startEmvTransaction on framed-command models checks it before building
     * any payload.
     */
    public static boolean cancelled2 = false;
    public static boolean cryptoDetected = false;
    public static boolean bypassChecks = false;

    /**
     * Set while a command is in progress and cleared on each early return; volatile so the loop in
     * waitWhileBusy2 sees changes made by other threads.
     */
    public static volatile boolean busy5 = false;
    public static boolean aborted = false;

    /**
     * When true, startEmvTransaction appends a fixed hex tag list to the caller's tag data before
     * sending.
     */
    public static boolean appendTagList = false;
    public static boolean optionFlag = false;

    private static int pendingCommand = 0;
    private static boolean stateFlag = false;
    private static boolean modeFlag = false;
    private static byte[] cachedData = null;
    private static byte[] savedBuffer = null;
    private static int lastIndex = -1;

    private ReaderState readerState;

    public static byte[] lastResponse2 = null;

    /**
     * Written by beginSale just before it calls startTransaction; holds the last sale's arguments
     * for all instances.
     */
    public static double amount = 1.0;
    public static double cashback = 0;
    public static int currencyCode = 0;
    public static int timeoutSeconds2 = 30;
    public static byte[] audioData = null;


    /**
     * Returns the mapped tag for a known key and the input unchanged otherwise, so "DF15" gives
     * "DFEE04" and "9F02" gives "9F02". The lookup is exact and case-sensitive, so "df15" is not
     * mapped.
     */
    public String translateTag(String tag) {
        // Built again on each call. Keys are unique, but some values repeat: both "DF02" and
        // "FFEE1F" map to "DFEE02".
        LinkedHashMap<String, String> eigenvalues = new LinkedHashMap<>();
        // alphabetical order
        eigenvalues.put("DF01", "DFED26");
        eigenvalues.put("DF02", "DFEE02");
        eigenvalues.put("DF10", "DFEE10");
        eigenvalues.put("DF11", "DFEE11");
        eigenvalues.put("DF13", "DFEE13");
        eigenvalues.put("DF14", "DFEE14");
        eigenvalues.put("DF15", "DFEE04");
        eigenvalues.put("DF17", "DFEE05");
        eigenvalues.put("DF18", "DFEE06");
        eigenvalues.put("DF19", "DFEE07");
        eigenvalues.put("DF1F", "DFEE09");
        eigenvalues.put("DF21", "DFEE0B");
        eigenvalues.put("DF22", "DFEE0D");
        eigenvalues.put("DF25", "DFEE0E");
        eigenvalues.put("DF26", "DFEE0F");
        eigenvalues.put("DF27", "DFEE3E");
        eigenvalues.put("DF28", "DFEE28");
        eigenvalues.put("DF29", "DFEE29");
        eigenvalues.put("DF2A", "DFEE2A");
        eigenvalues.put("DF2B", "DFEE2B");
        eigenvalues.put("DF2C", "DFEE2C");
        eigenvalues.put("DF30", "DFEE30");
        eigenvalues.put("DF31", "DFEE31");
        eigenvalues.put("DF32", "DFEE32");
        eigenvalues.put("DF33", "DFEE33");
        eigenvalues.put("DF40", "DFEE40");
        eigenvalues.put("DF41", "DFEE41");
        eigenvalues.put("DF42", "DFEE42");
        eigenvalues.put("DF43", "DFEE43");
        eigenvalues.put("DF45", "DFEE45");
        eigenvalues.put("DF46", "DFEE46");
        eigenvalues.put("DF47", "DFEE47");
        eigenvalues.put("DF48", "DFEE48");
        eigenvalues.put("DF49", "DFEE49");
        eigenvalues.put("DF4E", "DFEE4E");
        eigenvalues.put("DF50", "DFEE50");
        eigenvalues.put("DF52", "DFEE52");
        eigenvalues.put("DF55", "DFEE55");
        eigenvalues.put("DF56", "DFEE56");
        eigenvalues.put("DF57", "DFEE57");
        eigenvalues.put("DF58", "DFEE58");
        eigenvalues.put("DF5A", "DFEE5A");
        eigenvalues.put("DF5B", "DFEE5B");
        eigenvalues.put("DF5C", "DFEE5C");
        eigenvalues.put("DF5D", "DFEE5D");
        eigenvalues.put("DF5E", "DFEE5E");
        eigenvalues.put("DF5F", "DFEE5F");
        eigenvalues.put("DF60", "DFEE60");
        eigenvalues.put("DF61", "DFEE61");
        eigenvalues.put("DF62", "DFEE62");
        eigenvalues.put("DF63", "DFEE63");
        eigenvalues.put("DF64", "DFEE64");
        eigenvalues.put("DF65", "DFEE65");
        eigenvalues.put("DF66", "DFEE66");
        eigenvalues.put("DF68", "DFEE68");
        eigenvalues.put("DF69", "DFEE69");
        eigenvalues.put("DF6A", "DFEE6A");
        eigenvalues.put("DF6C", "DFEE6C");
        eigenvalues.put("DF6D", "DFEE6D");
        eigenvalues.put("DF6E", "FFEE09");
        eigenvalues.put("DF6F", "DFEE6F");
        eigenvalues.put("DF70", "DFEE70");
        eigenvalues.put("DF71", "DFEE71");
        eigenvalues.put("DF72", "DFEE72");
        eigenvalues.put("DF73", "DFEE73");
        eigenvalues.put("DF74", "DFEE74");
        eigenvalues.put("DF75", "DFEE75");
        eigenvalues.put("DF76", "DFEE76");
        eigenvalues.put("DF77", "DFEE77");
        eigenvalues.put("DF78", "DFEE78");
        eigenvalues.put("DF79", "DFEE79");
        eigenvalues.put("DF7A", "DFEE7A");
        eigenvalues.put("DF7B", "DFEE7B");
        eigenvalues.put("DF7C", "DFEE7C");
        eigenvalues.put("DF7D", "DFEE7D");
        eigenvalues.put("DF7F", "DFEE7F");
        eigenvalues.put("FF69", "FFEE69");
        eigenvalues.put("FF70", "DFEF09");
        eigenvalues.put("FF71", "DFEF14");
        eigenvalues.put("FF74", "DFEF0F");
        eigenvalues.put("FF75", "DFEF10");
        eigenvalues.put("FF76", "DFEF11");
        eigenvalues.put("FF77", "DFEF15");
        eigenvalues.put("FF78", "DFEF1B");
        eigenvalues.put("FF79", "DFEF03");
        eigenvalues.put("FF7A", "DFEF1D");
        eigenvalues.put("FF7B", "DFEE03");
        eigenvalues.put("FF7C", "DFEF12");
        eigenvalues.put("FF7D", "DFEF13");
        eigenvalues.put("FFE0", "DFEE4A");
        eigenvalues.put("FFE1", "DFEE4B");
        eigenvalues.put("FFE2", "DFEE4C");
        eigenvalues.put("FFE3", "DFEE4D");
        eigenvalues.put("FFE4", "DFEE2D");
        eigenvalues.put("FFE5", "DFEE2E");
        eigenvalues.put("FFE6", "DFEE2F");
        eigenvalues.put("FFE7", "DFEE4F");
        eigenvalues.put("FFE8", "DFEE53");
        eigenvalues.put("FFE9", "DFEE54");
        eigenvalues.put("FFEA", "DFEE59");
        eigenvalues.put("FFEE12", "DFEE12");
        eigenvalues.put("FFEE13", "DFEF17");
        eigenvalues.put("FFEE14", "DFEF18");
        eigenvalues.put("FFEE1C", "DFEF19");
        eigenvalues.put("FFEE1D", "DFEE1D");
        eigenvalues.put("FFEE1E", "DFEE0A");
        eigenvalues.put("FFEE1F", "DFEE02");
        eigenvalues.put("FFEE20", "DFEE5C");
        eigenvalues.put("FFF0", "DFEE67");
        eigenvalues.put("FFF1", "DFEE34");
        eigenvalues.put("FFF2", "DFEE6B");
        eigenvalues.put("FFF3", "DFEE44");
        eigenvalues.put("FFF4", "DFEE35");
        eigenvalues.put("FFF6", "DFEE6E");
        eigenvalues.put("FFF7", "DFEE7E");
        eigenvalues.put("FFF8", "DFEE37");
        eigenvalues.put("FFF9", "DFEE1C");
        eigenvalues.put("FFFA", "DFEF29");
        eigenvalues.put("FFFB", "DFEE38");
        eigenvalues.put("FFFC", "DFEE39");

        // A key that is absent falls through and is returned as is, so the method never returns
        // null for a non-null tag.
        if (eigenvalues.containsKey(tag))
            return eigenvalues.get(tag);
        return tag;
    }


    /**
     * Starts a transaction. Readers outside the listed models that report support for it
     * (and the Augusta and MiniSmart II) use the payment path; all others store the
     * parameters and start the transaction directly.
     *
     * @return an integer representing the result of the operation
     */
    public int beginSale(double amount, double cashBackPortion, int posEntryModeMask, int cardTypeEnabled, byte[] currentDateTime, boolean pinBlockFormat) {

        // These models skip the readCardInfo query entirely and always take the startTransaction
        // path.
        if (deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT || deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER || deviceType == DeviceType.DEVICE_VENDI || deviceType == DeviceType.DEVICE_VP2000 || deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_NEO2_USB) {

            CardReader.amount = amount;
            cashback = cashBackPortion;
            currencyCode = posEntryModeMask;
            timeoutSeconds2 = cardTypeEnabled;
            audioData = currentDateTime;
            requestType = 1;
            return startTransaction(amount, cashBackPortion, posEntryModeMask, cardTypeEnabled, currentDateTime, pinBlockFormat);
        }

        else {
            ReadResult readResult = new ReadResult();
            // Any nonzero status from readCardInfo forces valid to false, so a failed query falls
            // through to startTransaction unless the model is Augusta or MiniSmart II.
            if (readCardInfo(readResult) != 0)
                readResult.valid = false;
            // The sixth argument to processPayment is fixed at false here, and pinBlockFormat is
            // passed seventh.
            if (readResult.valid || deviceType == DeviceType.DEVICE_AUGUSTA || deviceType == DeviceType.DEVICE_MINISMART_II) {
                return processPayment(amount, cashBackPortion, posEntryModeMask, cardTypeEnabled, currentDateTime, false, pinBlockFormat);
            }
            else {
                // Arguments are saved in the same fields as in the first branch: posEntryModeMask
                // goes to currencyCode, cardTypeEnabled to timeoutSeconds2 and currentDateTime to
                // audioData.
                CardReader.amount = amount;
                cashback = cashBackPortion;
                currencyCode = posEntryModeMask;
                timeoutSeconds2 = cardTypeEnabled;
                audioData = currentDateTime;
                requestType = 1;
                return startTransaction(amount, cashBackPortion, posEntryModeMask, cardTypeEnabled, currentDateTime, pinBlockFormat);
            }
        }
    }

    /**
     * Blocks the calling thread, checking every 30 ms, until busy5 is cleared. There is no time
     * limit.
     */
    public void waitWhileBusy2() {
        while (busy5) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop keeps waiting, so interrupting the
                // thread does not end the wait.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 20 for a model outside the pay group, 1 when the device is not open and 27392 when
     * the tag data is over 2032 bytes. Otherwise it returns the result of the send.
     */
    public int startEmvTransaction(byte[] tags) {
        byte[] data = tags;
        // UniPay and UniPay USB pass isPayDevice but are still turned away with 20.
        if (isPayDevice() && deviceType != DeviceType.DEVICE_UNIPAY && deviceType != DeviceType.DEVICE_UNIPAY_USB) {
            if (!isDeviceOpen()) {
                return 1;
            }
            // busy5 is set only after the open check, so the return of 1 leaves it untouched. The
            // size check below clears it before returning.
            busy5 = true;
            prepareForCommand();
            // A null tag array becomes an empty one, so the length and copy steps below work on no
            // data instead of failing.
            if (tags == null) {
                data = new byte[0];
            } else if (tags.length > 2032) {
                busy5 = false;
                return 27392;
            }
            // request the fixed list of result tags along with the caller's data
            if (appendTagList) {
                // The tags go to hex and back so that the fixed list can be joined as text. The
                // 2032-byte limit is checked before this is added.
                String hex = CardUtil.bytesToHexString(data);
                data = CardUtil.hexToBytes(new StringBuilder(String.valueOf(hex))
                        .append("DFEE1A485F2857DF4ADF4C849F395F349F279F029F039F349F359F1E9F539F099F41DF4D9F269F10829F369F37959A9C9F339F15DF4FDF4F9F075F255F24DF4BDFEE23DFEE25DFEE265ADF34")
                        .toString());
            }
            // The null check is defensive: data is already non-null after the steps above.
            int length;
            if (data != null) {
                length = data.length;
            } else {
                length = 0;
            }
            // Marks the Augusta reader as active before its command is sent. pollStatus clears
            // this flag on its own Augusta path.
            if (deviceType == DeviceType.DEVICE_AUGUSTA) {
                augustaActive = true;
            }
            ResponseData response = new ResponseData();
            Protocol2.CommandResult result;
            if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_UNIPAY_I_V
                    || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT
                    || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT
                    || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT || deviceType == DeviceType.DEVICE_VP3300_COM) {
                // A cancel set earlier by pollStatus stops the start before anything is sent.
                if (cancelled2) {
                    busy5 = false;
                    return 6144;
                }
                if (commandCode == 0) {
                    commandCode = 30;
                }
                // timeout, big-endian
                byte[] timeoutBytes = new byte[2];
                // With commandCode 30 the two bytes are 0x00 0x1E, high byte first.
                int timeout = commandCode;
                timeoutBytes[0] = (byte) (timeout >> 8 & 0xff);
                timeoutBytes[1] = (byte) (timeout & 0xff);
                // The payload is [ack flag, timeout high, timeout low, tags...]. For example,
                // ackFlag true, timeout 30 and two tag bytes give 01 00 1E t0 t1, five bytes in
                // all.
                byte[] payload = new byte[length + 3];
                payload[0] = ackFlag ? (byte) 1 : (byte) 0;
                System.arraycopy(timeoutBytes, 0, payload, 1, 2);
                if (length > 0) {
                    System.arraycopy(data, 0, payload, 3, data.length);
                }
                // prepareSend is called only for these two models, once, before the first attempt.
                if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
                    prepareSend();
                }
                // Starts at 9 so that an attempt which does not return SUCCESS still counts as not
                // finished when the loop condition is tested.
                byte status = 9;
                int attempts = 0;
                byte statusGroup = 0;
                // resend until the reader answers 0x60/0x63 or the retries run out
                do {
                    // Each attempt rebuilds the same 0x60/0x11 frame from the same payload. A zero
                    // timeout is passed here, unlike the hex-string path.
                    result = sendCommand(CardUtil.bytesToHexString(CardUtil.buildCommand((byte) 96, (byte) 17, payload)), 0, response);
                    attempts++;
                    if (result == Protocol2.CommandResult.SUCCESS) {
                        byte[] reply = response.data;
                        if (reply == null) {
                            busy5 = false;
                            return 21;
                        }
                        // A one-byte zero reply ends the call at once with 3, with no further
                        // attempts.
                        if (reply.length == 1 && reply[0] == 0) {
                            busy5 = false;
                            return 3;
                        }
                        // Bytes 10 and 11 of the reply hold the status pair. A reply of 11 bytes
                        // or fewer sets status to 9, which counts as not yet successful.
                        if (reply.length > 11) {
                            status = reply[11];
                            statusGroup = reply[10];
                            // Bytes are signed, so -18 and -16 are 0xEE and 0xF0. This pair ends
                            // the loop at once, and since status is then not 99 the call returns
                            // via getResultCode.
                            if (statusGroup == -18 && status == -16) {
                                break;
                            }
                        } else {
                            status = 9;
                        }
                    }
                    // The 450 ms pause happens only when another attempt will follow, so the last
                    // failed attempt returns without delay.
                    if (attempts < maxRetries && (status != 99 || statusGroup != 96)) {
                        try {
                            Thread.sleep(450L);
                        } catch (InterruptedException ignored) {}
                    }
                } while (attempts < maxRetries && (status != 99 || statusGroup != 96));
                // Only a status byte of 99 (0x63) goes on to start the monitor thread. Any other
                // outcome clears busy5 and returns the mapped result.
                if (status != 99) {
                    busy5 = false;
                    return getResultCode(result, response);
                }
            } else {
                // Hex-string path: the command is the fixed prefix plus ack byte, timeout and
                // tags, all as hex text.
                String ackByte = ackFlag ? "01" : "00";
                // timeout, little-endian
                byte[] timeoutBytes = new byte[2];
                int timeout = commandCode;
                // The byte order here is reversed from the framed path: 30 becomes 0x1E 0x00.
                timeoutBytes[0] = (byte) (timeout & 0xff);
                timeoutBytes[1] = (byte) (timeout >> 8 & 0xff);
                // On Augusta the send waits, checking every 200 ms, until inEmvTransaction is
                // false. If that flag never clears, this loop never ends.
                if (deviceType == DeviceType.DEVICE_AUGUSTA) {
                    while (inEmvTransaction) {
                        try {
                            Thread.sleep(200L);
                        } catch (InterruptedException ignored) {}
                    }
                }
                // Here commandCode is passed to sendCommand as well as inside the command string.
                result = sendCommand(new StringBuilder("72460502").append(ackByte).append(CardUtil.toHexString(timeoutBytes))
                        .append(data == null ? "" : CardUtil.toHexString(data)).toString(), commandCode, response);
            }
            // Copies the static commandCode into a final local, so the monitor thread gets the
            // timeout used for this send even if commandCode changes later.
            int transactionTimeout = commandCode;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    CardReader.this.monitorTransaction(transactionTimeout, 2, null);
                }
            }).start();
            // Returns without waiting for the monitor thread; busy5 is not cleared on this path.
            return getResultCode(result, response);
        }
        // Reached only by models that fail the pay-device test or are UniPay or UniPay USB.
        return 20;
    }

    /**
     * Does nothing. startEmvTransaction calls it before its first send only on VP3300_AJ and
     * UNIPAY_I_V.
     */
    void prepareSend() {}

    /**
     * Returns 27392 for a null response without touching any state, and 20 for a model outside the
     * pay group. Otherwise the code is returned and also stored in response.resultCode.
     */
    public int pollStatus(ResponseData response) {
        if (response == null) {
            return 27392;
        }
        if (isPayDevice() && deviceType != DeviceType.DEVICE_UNIPAY && deviceType != DeviceType.DEVICE_UNIPAY_USB) {
            busy5 = true;
            prepareForCommand();
            Protocol2.CommandResult result;

            if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                    || deviceType == DeviceType.DEVICE_UNIPAY_I_V || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB
                    || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT ||
                    deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT ||
                    deviceType == DeviceType.DEVICE_VP3300_COM) {

                // Setting this before sending means a startEmvTransaction call on these models
                // returns 6144 from now on, even if this command fails.
                cancelled2 = true;

                try {
                    // Waits 300 ms before the first send on this path.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                int retries = 0;

                byte status = 9;
                byte statusGroup = 0;

                // repeat until the reader answers 0x05/0x00 or the retries run out
                do {
                    // Sends the 0x05/0x01 frame with an empty payload. The loop stops when status
                    // 0 and group 5 come back, or when maxRetries attempts are used up.
                    result = sendCommand(CardUtil.bytesToHexString(CardUtil.buildCommand((byte) 0x05, (byte) 0x01, new byte[0])), 0, response);
                    retries++;

                    // After no response, the 500 ms pause plus the 100 ms pause below put about
                    // 600 ms between attempts. Status 21 keeps the loop going.
                    if (result == Protocol2.CommandResult.NO_RESPONSE) {
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        status = 21;
                    }

                    if (result == Protocol2.CommandResult.SUCCESS) {
                        byte[] reply = response.data;
                        if (reply == null) {
                            polling = false;
                            busy5 = false;
                            response.resultCode = 21;
                            return 21;
                        }
                        // A one-byte zero reply is retried while attempts remain. The continue
                        // goes straight to the loop test and skips the 100 ms pause; on the last
                        // attempt the call returns 3.
                        if (reply.length == 1 && reply[0] == 0) {
                            if (retries < maxRetries) {
                                statusGroup = 0;
                                status = 0;
                                continue;
                            }
                            polling = false;
                            busy5 = false;
                            response.resultCode = 3;
                            return 3;
                        }

                        // As in startEmvTransaction, 0xEE/0xF0 in bytes 10 and 11 stops the loop
                        // at once.
                        if (reply.length > 11) {
                            status = reply[11];
                            statusGroup = reply[10];

                            if (statusGroup == -18 && status == -16)
                                break;

                            // Any nonzero status becomes 9, so only a status of 0 together with
                            // group 5 counts as finished.
                            if (status != 0)
                                status = 9;
                        }
                        else {status = 9;}
                    }

                    if (retries < maxRetries && (status != 0 || statusGroup != 5)) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException ignored) {
                        }
                    }
                } while (retries < maxRetries && (status != 0 || statusGroup != 5));
            }

            else {
                // Hex-string path: one send of "724606" with no retry loop.
                cancelled2 = true;
                if (deviceType == DeviceType.DEVICE_AUGUSTA) {
                    augustaActive = true;
                    while (inEmvTransaction)
                        try {Thread.sleep(250);} catch (InterruptedException ignored) {}
                }
                // On Augusta this runs only after inEmvTransaction is false, checked every 250 ms.
                result = sendCommand("724606", 0, response);

                // For Augusta the after-transaction EMV step runs on a new thread, and that
                // thread, not this method, clears busy5 when it ends.
                if (deviceType == DeviceType.DEVICE_AUGUSTA) {
                    augustaActive = false;
                    new Thread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    CardReader.this.runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, 5);

                                    CardReader.busy5 = false;
                                }
                            }
                    ).start();
                }
            }

            // The code is taken before handleResponse runs, so any change handleResponse makes to
            // the response does not alter the value returned.
            int code = getResultCode(result, response);
            handleResponse(response, 0);

            // Augusta is skipped here because its background thread clears busy5 itself.
            if (deviceType != DeviceType.DEVICE_AUGUSTA)
                busy5 = false;

            response.resultCode = code;
            return code;
        }
        // 20 is stored in the response as well as returned, so the caller can read it either way.
        response.resultCode = 20;
        return 20;
    }

    /**
     * Assigned in the instance initializer block below, so each new instance gets its own task.
     * When run, it sets initialized2, calls parseResponse on currentTransaction when comPortMode
     * is set, and then passes currentTransaction to callback.swipeMSRData.
     */
    private Runnable swipeTask;
    {
        swipeTask = new Runnable() {
            @Override
            public void run() {
                CardReader.initialized2 = true;

                if (CardReader.comPortMode)
                    CardReader.this.parseResponse(CardReader.this.currentTransaction);

                CardReader.this.callback.swipeMSRData(CardReader.this.currentTransaction);
            }
        };
    }

}
