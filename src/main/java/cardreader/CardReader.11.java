/*
 * Drives a card reader through payment, serial-number and EMV-mode commands, choosing the command
 * bytes and the reply parsing by the static deviceType. Each public method checks the ready2 and
 * initialized2 gates and that the device is open, sets the shared static busy5 flag, sends one or
 * more commands through sendCommandForResponse into an ApduResult, and turns the reply into an int
 * code or a byte array. processPayment builds EMV tag data from the amounts, sends a start
 * command, and for most reader types hands the rest to processSecondResponse on a new thread while
 * returning at once. Static fields such as maxRetries, autoPollProtocols, debugMode2 and
 * deviceType are shared by every instance, so a setting changed through one caller affects all of
 * them.
 */
package cardreader;

import config.ReaderConfig;
import gatt.GattClientCallback;
import handler.ReaderHandler;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import link.BluetoothLink;
import transport.DeviceTransport;
import transport.DeviceTransport.ResultCode;

public class CardReader {

    public static int errorCode;
    /**
     * Set by processPayment from its doSupportComPortMode argument on every call that passes
     * validation.
     */
    public static boolean comPortMode;
    private static ReaderConfig readerConfig;
    public static boolean cancelled2;
    /**
     * Number of attempts the retry loops in processPayment and readSerialNumber make; the loops
     * are do-while, so at least one attempt is always sent even if this is zero or negative.
     */
    public static int maxRetries = 1;
    /**
     * Chooses the "01" or "00" byte placed at the start of the payment command for the
     * MINISMART_II, AUGUSTA and default paths; the needToPollAvailProtocols argument does not feed
     * this, it goes to ackFlag instead.
     */
    static boolean autoPollProtocols = true;
    /**
     * Receives processPayment's needToPollAvailProtocols argument.
     */
    static boolean ackFlag;
    /**
     * Receives processPayment's timeoutInSeconds argument.
     */
    static int commandCode;
    /**
     * Mirrors the last flag passed to setEmvMode, whatever result the device returned.
     */
    public static boolean autoReconnect = true;
    /**
     * Raised while a command is in flight and cleared on most exits of the methods below; early
     * exits taken before it is raised leave it untouched.
     */
    public static boolean busy5;
    public static boolean listening;
    public static boolean approved;
    /**
     * Together with ready2 this gates every public method; if either is false the method returns
     * at once without touching the device.
     */
    public static boolean initialized2 = true;
    /**
     * Filled by processPayment from readSerialNumber only when debugMode2 is true.
     */
    public static byte[] serialNumber;
    public static double scaleFactor = 1.0;
    public static int pendingCommand;
    public static byte[] lastResponse;
    /**
     * Selects which command format and reply parser each method uses; starts as DEVICE_UNIMAG.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    /**
     * Besides triggering a serial read in processPayment, adds a fixed tag list to the default
     * payment command when true.
     */
    public static boolean debugMode2 = false;
    private static int connectionAttempts = 0;
    private static boolean connected = false;
    private static boolean reading = false;
    private static byte[] pendingData = null;
    private static byte[] responseBuffer = null;
    private static int selectedIndex = -1;
    public static boolean autoConfig = false;
    private boolean emvStarted;
    /**
     * Replaced with a fresh CardData in the VP8800 payment path when the reply carries tag data.
     */
    private CardData currentTransaction;
    private BluetoothLink transport2 = null;
    private GattClientCallback gattCallback = null;
    private byte protocolVersion = 4;
    private boolean paused = false;
    private boolean ready2 = true;
    private long timeoutMillis = 5000L;
    private boolean waiting = false;
    private boolean closing = false;
    private final Object lock = new Object();
    private final ReaderHandler readerHandler;
    private final DeviceTransport deviceTransport;
    /**
     * Receives the assembled EmvData in the VP8800 payment path; it must be set before that path
     * runs.
     */
    private EMVCallback emvcallback;
    private EMVCallback2 emvcallback2;

    /**
     * Returns 0 or a device code mapped by mapResponseError on success paths, and fixed small
     * codes (1, 3, 9, 20, 21) or a 16-bit code read from the reply on failure. For most device
     * types the visible return only reports that the start command was accepted; the rest of the
     * transaction continues in processSecondResponse on another thread.
     */
    public int processPayment(double purchase, double otherAmt, int tranType,
                              int timeoutInSeconds, byte[] tlvIn, boolean needToPollAvailProtocols,
                              boolean doSupportComPortMode) {
        if(ready2 == false || initialized2 == false)
        {
            // IDT_UM needs to be initialized or process previous commands
            return 29696;
        }
        // Readers that fail isPayDevice, and the two UNIPAY types checked next, get code 20 before
        // any state is changed.
        if (!isPayDevice())
        {
            return 20;
        }
        if(deviceType == DeviceType.DEVICE_UNIPAY ||
                deviceType == DeviceType.DEVICE_UNIPAY_USB) {
            return 20;
        }
        // The amount ceiling keeps a value within twelve decimal digits: 9999999999.99 becomes
        // 999999999999 cents, exactly the twelve BCD digits that fit in the 6-byte amount tags
        // built below. Timeout must fit the two bytes it is packed into.
        if ( ((tranType < 0) || (tranType > 255)) ||
                ((timeoutInSeconds < 0) || (timeoutInSeconds > 65535)) ||
                (purchase > 9999999999.99d) || (purchase < 0) ||
                (otherAmt > 9999999999.99d) || (otherAmt < 0)
                ) {
            return 27392;
        }
        // From here on the static flags are changed, so a later return still leaves these values
        // set for other callers.
        cancelled2 = false;
        ApduResult apduResult = new ApduResult();
        byte[] tlv = null;
        ackFlag = needToPollAvailProtocols;
        commandCode = timeoutInSeconds;
        comPortMode = doSupportComPortMode;
        if (!isDeviceOpen())
        {
            return 1;
        }
        // In debug mode the serial number is read first; readSerialNumber raises and clears busy5
        // itself, so it runs before busy5 is raised here.
        if (debugMode2) {
            serialNumber = readSerialNumber();
        }

        approved = false;
        waitWhileBusy2();

        // busy5 is raised before the tlvIn length check, which is why that rejection clears it
        // again before returning.
        busy5 = true;
        waitWhileBusy();

        // Big-endian packing of the timeout: 300 seconds gives 0x01 0x2C. The pair is placed twice
        // in several command strings below.
        byte[] timeoutBytes = new byte[2];
        timeoutBytes[0] = (byte) ((timeoutInSeconds >> 8) & 0xFF);
        timeoutBytes[1] = (byte) (timeoutInSeconds & 0xFF);
        if (tlvIn == null) {
            tlv = new byte[0];
        } else if (tlvIn.length > 2032) {
            busy5 = false;
            return 27392;
        } else {
            tlv = tlvIn;
        }
        // Caller-supplied tags are parsed so that any of them already present take priority over
        // values built from the numeric arguments.
        Map<String, Map> tlvMap = CardUtil.parseTlv(tlv);
        Map<String, byte[]> tlvTags = null;
        if (tlvMap != null)
            tlvTags = (Map<String, byte[]>) tlvMap.get("tags");

        byte[] amountBytes = null;
        byte[] txTypeBytes = null;

        // A supplied tag is kept only at the length the device format needs: 6 bytes for the 9F02
        // amount and 1 byte for the 9C transaction type; any other length is discarded and
        // rebuilt.
        if (tlvTags != null) {
            amountBytes = (byte[]) tlvTags.get("9F02");
            txTypeBytes = (byte[]) tlvTags.get("9C");
            if (amountBytes != null && amountBytes.length != 6) {
                amountBytes = null;
            }
            if (txTypeBytes != null && txTypeBytes.length != 1) {
                txTypeBytes = null;
            }
        }

        // Converts purchase to 12-digit packed BCD in cents. For 12.34 the string "12.34" splits
        // into "12" and "34", giving 1200 + 34 = 1234; the loop then fills from the last byte, 34
        // -> 0x34 and 12 -> 0x12, leaving 00 00 00 00 12 34.
        if (amountBytes == null) {
            amountBytes = new byte[6];
            String formatedNumber = String.format(Locale.US, "%.2f", purchase);
            // Implied decimal place...so no decimal point.
            String[] numbers = formatedNumber.split("\\.");
            // Because the format is "%.2f", the fraction part is normally two digits; the
            // one-digit and longer branches cover other shapes so the result stays in cents.
            long workingNumber = Long.valueOf(numbers[0]) * 100;
            // Account for decimal place
            if (numbers.length > 1 && numbers[1] != null) {
                if (numbers[1].length() == 1) {
                    workingNumber += (Long.valueOf(numbers[1]) * 10);
                } else if (numbers[1].length() == 2) {
                    workingNumber += (Long.valueOf(numbers[1]));
                } else {
                    workingNumber += (Long.valueOf(numbers[1].substring(0, 2)));
                }
            }
            // Each pass takes the lowest two decimal digits, puts the tens digit in the high
            // nibble and the units digit in the low nibble, then drops those two digits.
            for (int i = amountBytes.length - 1; i >= 0; i -= 1) {
                int temp = (int) (workingNumber % 100);
                int rightDigit = temp % 10;
                amountBytes[i] = (byte) ((((temp / 10) & 0xFF) << 4) | (rightDigit & 0xFF));
                workingNumber /= 100;
            }
            tlvTags.put("9F02", amountBytes);
        }
        // The transaction type falls back to the low byte of tranType, which the range check kept
        // within 0..255.
        if (txTypeBytes == null) {
            txTypeBytes = new byte[]{ (byte)tranType };
            tlvTags.put("9C", txTypeBytes);
        }

        ResultCode result;
        // BTPAY readers get tag 9F03 for the other amount, encoded the same way as the purchase
        // amount, then one command string made of a fixed prefix, the timeout twice and the tag
        // data.
        if (deviceType == DeviceType.DEVICE_BTPAY || deviceType == DeviceType.DEVICE_BTPAY_USB) {

            byte[] secondAmountBytes = null;
            if (tlvTags != null) {
                secondAmountBytes = (byte[]) tlvTags.get("9F03");
                if (secondAmountBytes != null && secondAmountBytes.length != 6) {
                    secondAmountBytes = null;
                }
            }
            if (secondAmountBytes == null) {
                secondAmountBytes = new byte[6];
                String formatedNumber = String.format(Locale.US, "%.2f",
                        otherAmt);
                // Implied decimal place...so no decimal point.
                String[] numbers = formatedNumber.split("\\.");
                long workingNumber = Long.valueOf(numbers[0]) * 100;
                // Account for decimal place
                if (numbers.length > 1 && numbers[1] != null) {
                    if (numbers[1].length() == 1) {
                        workingNumber += (Long.valueOf(numbers[1]) * 10);
                    } else if (numbers[1].length() == 2) {
                        workingNumber += (Long.valueOf(numbers[1]));
                    } else {
                        workingNumber += (Long.valueOf(numbers[1]
                                .substring(0, 2)));
                    }
                }
                for (int i = secondAmountBytes.length - 1; i >= 0; i -= 1) {
                    int temp = (int) (workingNumber % 100);
                    int rightDigit = temp % 10;
                    secondAmountBytes[i] = (byte) ((((temp / 10) & 0xFF) << 4) | (rightDigit & 0xFF));
                    workingNumber /= 100;
                }
                tlvTags.put("9F03", secondAmountBytes);
            }

            String emvTagString = CardUtil.tlvToString(tlvTags);
            result = sendCommandForResponse(
                    "724601"
                            + CardUtil.bytesToHex(timeoutBytes) + CardUtil.bytesToHex(timeoutBytes)
                            + emvTagString, timeoutInSeconds,
                    apduResult);

            // Error replies come in several shapes, checked by length first. A 9-byte reply with
            // 0x15 at index 3 carries its code in bytes 4-5; a 3-byte reply starting 0x15 carries
            // it in bytes 1-2; a 2-byte reply is the code itself. Codes are big-endian, so bytes
            // 0x01 0x02 give 1 + 2 * 256 = 258.
            byte[] resultData = apduResult.data;
            if (resultData == null || resultData.length == 0) {
                busy5 = false;
                return 9;
            } else if (resultData.length == 9 && resultData[3] == 0x15) {
                // Error
                busy5 = false;
                return (resultData[5] & 0xFF) + (resultData[4] & 0xFF) * 256;
            } else if (resultData.length == 3 && resultData[0] == 0x15) {
                // Error
                busy5 = false;
                return (resultData[2] & 0xFF) + (resultData[1] & 0xFF) * 256;
            } else if (resultData.length == 2) {
                // Error
                busy5 = false;
                return (resultData[1] & 0xFF) + (resultData[0] & 0xFF) * 256;
            } else if (result != ResultCode.SUCCESS) {
                busy5 = false;
                return (resultData[2] & 0xFF) + (resultData[1] & 0xFF) * 256;
            } else if (resultData[0] == 0x00 && resultData[1] == 0x0D) {
                busy5 = false;
                return 3;
            }
        } else if (deviceType == DeviceType.DEVICE_MINISMART_II
                || deviceType == DeviceType.DEVICE_AUGUSTA) {

            // The poll byte comes from the static autoPollProtocols, not from the
            // needToPollAvailProtocols argument.
            String needToPollAvailProtocolsStr = (autoPollProtocols) ? "01"
                    : "00";
            byte[] secondAmountBytes = null;
            if (tlvTags != null) {
                secondAmountBytes = (byte[]) tlvTags.get("9F03");
                if (secondAmountBytes != null && secondAmountBytes.length != 6) {
                    secondAmountBytes = null;
                }
            }
            if (secondAmountBytes == null) {
                secondAmountBytes = new byte[6];
                String formatedNumber = String.format(Locale.US, "%.2f",
                        otherAmt);
                // Implied decimal place...so no decimal point.
                String[] numbers = formatedNumber.split("\\.");
                long workingNumber = Long.valueOf(numbers[0]) * 100;
                // Account for decimal place
                if (numbers.length > 1 && numbers[1] != null) {
                    if (numbers[1].length() == 1) {
                        workingNumber += (Long.valueOf(numbers[1]) * 10);
                    } else if (numbers[1].length() == 2) {
                        workingNumber += (Long.valueOf(numbers[1]));
                    } else {
                        workingNumber += (Long.valueOf(numbers[1]
                                .substring(0, 2)));
                    }
                }
                for (int i = secondAmountBytes.length - 1; i >= 0; i -= 1) {
                    int temp = (int) (workingNumber % 100);
                    int rightDigit = temp % 10;
                    secondAmountBytes[i] = (byte) ((((temp / 10) & 0xFF) << 4) | (rightDigit & 0xFF));
                    workingNumber /= 100;
                }
                tlvTags.put("9F03", secondAmountBytes);
            }

            String emvTagString = CardUtil.tlvToString(tlvTags);
            // AUGUSTA runs its start sequence on a separate thread and returns 0 immediately, so
            // this path never reaches the reply parsing or the second-response thread below, and
            // busy5 is left as raised here.
            if (deviceType == DeviceType.DEVICE_AUGUSTA) {
                final String emvTagStringFinal = emvTagString;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        startEmvTransaction(needToPollAvailProtocolsStr,
                                timeoutBytes, emvTagStringFinal,
                                timeoutInSeconds);
                    }
                }).start();
                return 0;
            } else {
                // MINISMART_II sends a prefix, the poll byte, the timeout twice and the tags, then
                // parses the reply with the same error shapes as the BTPAY path.
                result = sendCommandForResponse(
                        "72460501"
                                + needToPollAvailProtocolsStr
                                + CardUtil.bytesToHex(timeoutBytes) + CardUtil.bytesToHex(timeoutBytes)
                                + emvTagString, timeoutInSeconds,
                        apduResult);

                byte[] resultData = apduResult.data;
                if (resultData == null || resultData.length == 0) {
                    busy5 = false;
                    return 9;
                } else if (resultData.length == 9 && resultData[3] == 0x15) {
                    // Error
                    busy5 = false;
                    return (resultData[5] & 0xFF) + (resultData[4] & 0xFF) * 256;
                } else if (resultData.length == 3 && resultData[0] == 0x15) {
                    // Error
                    busy5 = false;
                    return (resultData[2] & 0xFF) + (resultData[1] & 0xFF) * 256;
                } else if (resultData.length == 2) {
                    // Error
                    busy5 = false;
                    return (resultData[1] & 0xFF) + (resultData[0] & 0xFF) * 256;
                } else if (result != ResultCode.SUCCESS) {
                    busy5 = false;
                    return (resultData[2] & 0xFF) + (resultData[1] & 0xFF) * 256;
                } else if (resultData[0] == 0x15 && resultData[1] == (byte) 0x81
                        && resultData[2] == 0x00) {
                    busy5 = false;
                    return 3;
                }
            }
        } else if (deviceType == DeviceType.DEVICE_VP8800
                || deviceType == DeviceType.DEVICE_VP8800_BT) {

            byte[] secondAmountBytes = null;
            if (tlvTags != null) {
                secondAmountBytes = (byte[]) tlvTags.get("9F03");

                if (secondAmountBytes != null && secondAmountBytes.length != 6) {
                    secondAmountBytes = null;
                }
            }

            if (secondAmountBytes == null) {
                secondAmountBytes = new byte[6];
                String formatedNumber = String.format(Locale.US, "%.2f",
                        otherAmt);
                // Implied decimal place...so no decimal point.
                String[] numbers = formatedNumber.split("\\.");
                long workingNumber = Long.valueOf(numbers[0]) * 100;
                // Account for decimal place
                if (numbers.length > 1 && numbers[1] != null) {
                    if (numbers[1].length() == 1) {
                        workingNumber += (Long.valueOf(numbers[1]) * 10);
                    } else if (numbers[1].length() == 2) {
                        workingNumber += (Long.valueOf(numbers[1]));
                    } else {
                        workingNumber += (Long.valueOf(numbers[1]
                                .substring(0, 2)));
                    }
                }
                for (int i = secondAmountBytes.length - 1; i >= 0; i -= 1) {
                    int temp = (int) (workingNumber % 100);
                    int rightDigit = temp % 10;
                    secondAmountBytes[i] = (byte) ((((temp / 10) & 0xFF) << 4) | (rightDigit & 0xFF));
                    workingNumber /= 100;
                }
                tlvTags.put("9F03", secondAmountBytes);
            }

            // Date and time strings are formatted here but the VP8800 command below does not use
            // them.
            String transactionDate;

            transactionDate = new SimpleDateFormat("yyMMdd", Locale.US)
                    .format(Calendar.getInstance().getTime());
            String transactionTime = new SimpleDateFormat("HHmmss", Locale.US)
                    .format(Calendar.getInstance().getTime());

            String readerTags = CardUtil.tlvToString(tlvTags);

            // The VP8800 payload is the timeout bytes, a fixed four-byte block and the tag data,
            // wrapped by buildCommand into a framed command.
            String commonTags = CardUtil.bytesToHex(timeoutBytes)
                    + "06000000" + readerTags;
            byte[] data = CardUtil.hexToBytes(commonTags);
            // sw2 starts at 9 so that if every attempt fails to return SUCCESS the status check
            // after the loop rejects the call.
            int sw1 = 0, sw2 = 9;
            int retryCount = 0;
            // Attempts repeat until status byte 10 equals 2 or maxRetries attempts have been made;
            // with the default of 1 the command is sent once.
            do {
                result = sendCommandForResponse(
                        CardUtil.commandToString(
                                CardUtil.buildCommand((byte) 2, (byte) 5,
                                        data)),
                        timeoutInSeconds, apduResult);

                retryCount++;

                if (result == ResultCode.SUCCESS) {
                    byte[] resultData = apduResult.data;
                    if (resultData == null) {
                        busy5 = false;
                        return 21;
                    } else if (resultData.length == 1 && resultData[0] == 0) {
                        busy5 = false;
                        return 3;
                    } else if (resultData.length > 11) {
                        sw2 = resultData[11];
                        sw1 = resultData[10];
                    } else {
                        sw2 = 9;
                    }
                }
            } while (retryCount < maxRetries && sw1 != 2);
            // Only status values 0x00, 0x30 and 0x59 continue to the EMV data step; any other
            // value is returned through mapResponseError.
            if (sw2 == 0x00 || sw2 == 0x30 || sw2 == 0x59) {
                // Fall through to sending EMV data to emvcallback
            } else {
                busy5 = false;
                return mapResponseError(result, apduResult);
            }
            EmvData emvTran = new EmvData();

            // Each accepted status maps to a distinct EmvData result value, and byte 11 of the
            // stored reply is rewritten, so later readers of apduResult.data see the rewritten
            // byte rather than the device's.
            if (sw2 == 0x00) {
                emvTran.result = 0x02;
                apduResult.data[11] = 0x00;
            } else if (sw2 == 0x30) {
                emvTran.result = 0x04;
                apduResult.data[11] = 'c';
            } else {
                setLogEnabled(false);
                emvTran.result = 0x10;
                apduResult.data[11] = 0x00;
            }
            byte[] resultData = apduResult.data;
            // Bytes 12-13 hold a big-endian length that counts the flag byte at 14, hence the
            // minus one; tag data starts at 15. For 0x00 0x0A the copy is 9 bytes, allowed only
            // when the reply has at least 24 bytes, so the bounds check keeps arraycopy inside the
            // array.
            if (resultData.length > 18) {
                int externalLength;
                byte tempByte;
                externalLength = ((0xFF & resultData[12]) * 256 + (0xFF & resultData[13])) - 1;
                if (externalLength >= 0 && externalLength <= resultData.length - 15) {
                    tempByte = resultData[14];
                    tlv = new byte[externalLength];
                    System.arraycopy(resultData, 15, tlv, 0, externalLength);
                    // Bit 0 of the flag byte becomes cardType and bit 1 becomes emvType.
                    emvTran.cardType = tempByte & 1;
                    emvTran.emvType = (tempByte >> 1) & 1;
                    // The parsed reply splits into plain, encrypted and masked tag maps, each
                    // copied to the EmvData; if parsing yields null, the maps stay unset and only
                    // result is filled.
                    tlvMap = CardUtil.parseTlv(tlv);
                    if (tlvMap != null) {
                        emvTran.unencryptedTags = tlvMap.get("tags");
                        emvTran.encryptedTags = tlvMap.get("encrypted");
                        emvTran.maskedTags = tlvMap.get("masked");
                    }
                    currentTransaction = new CardData();
                    currentTransaction.emvResult = emvTran.result;
                }
            }
            // busy5 is cleared before the callback so that code run from emvTransactionData sees
            // the reader as free; this path returns without starting the second-response thread.
            busy5 = false;
            emvcallback.emvTransactionData(resetHandlers(emvTran));
            return mapResponseError(result, apduResult);
        } else {

            // Default path, used by every device type not handled above.
            String needToPollAvailProtocolsStr = (autoPollProtocols) ? "01"
                    : "00";

            byte[] secondAmountBytes = null;
            if (tlvTags != null) {
                secondAmountBytes = (byte[]) tlvTags.get("9F03");
                if (secondAmountBytes != null && secondAmountBytes.length != 6) {
                    secondAmountBytes = null;
                }
            }
            if (secondAmountBytes == null) {
                secondAmountBytes = new byte[6];
                String formatedNumber = String.format(Locale.US, "%.2f",
                        otherAmt);
                String[] numbers = formatedNumber.split("\\.");
                long workingNumber = Long.valueOf(numbers[0]) * 100;
                if (numbers.length > 1 && numbers[1] != null) {
                    if (numbers[1].length() == 1) {
                        workingNumber += (Long.valueOf(numbers[1]) * 10);
                    } else if (numbers[1].length() == 2) {
                        workingNumber += (Long.valueOf(numbers[1]));
                    } else {
                        workingNumber += (Long.valueOf(numbers[1]
                                .substring(0, 2)));
                    }
                }
                for (int i = secondAmountBytes.length - 1; i >= 0; i -= 1) {
                    int temp = (int) (workingNumber % 100);
                    int rightDigit = temp % 10;
                    secondAmountBytes[i] = (byte) ((((temp / 10) & 0xFF) << 4) | (rightDigit & 0xFF));
                    workingNumber /= 100;
                }
                tlvTags.put("9F03", secondAmountBytes);
            }

            String transactionDate;

            transactionDate = new SimpleDateFormat("yyMMdd", Locale.US)
                    .format(Calendar.getInstance().getTime());
            String transactionTime = new SimpleDateFormat("HHmmss", Locale.US)
                    .format(Calendar.getInstance().getTime());

            // Terminal date (9A) and time (9F21) unless supplied or the reader is a NEO2
            if (deviceType != DeviceType.DEVICE_NEO2_USB
                    && deviceType != DeviceType.DEVICE_NEO2_BT) {
                byte[] dateBytes = null;
                byte[] timeBytes = null;
                if (tlvTags != null) {
                    dateBytes = (byte[]) tlvTags.get("9A");
                    timeBytes = (byte[]) tlvTags.get("9F21");
                    if (dateBytes != null && dateBytes.length != 3) {
                        dateBytes = null;
                    }
                    if (timeBytes != null && timeBytes.length != 3) {
                        timeBytes = null;
                    }
                }
                if (dateBytes == null) {
                    tlvTags.put("9A", CardUtil.toBcd(transactionDate));
                }
                if (timeBytes == null) {
                    tlvTags.put("9F21", CardUtil.toBcd(transactionTime));
                }
            }

            String emvTagString = CardUtil.tlvToString(tlvTags);

            // This fixed tag list is appended only in debug mode; otherwise the payload ends with
            // the caller and amount tags.
            String emvTagCommon2 = "DFEE1A485F2857DF4ADF4C849F395F349F279F029F039F349F359F1E9F539F099F41DF4D9F269F10829F369F37959A9C9F339F15DF4FDF4F9F075F255F24DF4BDFEE23DFEE25DFEE265ADF34";
            if (!debugMode2)
                emvTagCommon2 = "";
            String commonTags = needToPollAvailProtocolsStr
                    + CardUtil.bytesToHex(timeoutBytes)
                    + CardUtil.bytesToHex(timeoutBytes) + emvTagString
                    + emvTagCommon2;

            byte[] data = CardUtil.hexToBytes(commonTags);

            // These two reader types call prepareSend before each command here, as
            // readSerialNumber also does.
            if (deviceType == DeviceType.DEVICE_VP3300_AJ
                    || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
                prepareSend();
            }
            int sw1 = 0, sw2 = 9;
            int retryCount = 0;
            do {
                // The device is given two seconds beyond the requested timeout to reply.
                result = sendCommandForResponse(
                        CardUtil.commandToString(CardUtil.buildCommand((byte) 96, (byte) 16, data)),
                        timeoutInSeconds + 2, apduResult);
                retryCount++;
                byte[] resultData;
                if (result == ResultCode.SUCCESS) {
                    if ((resultData = apduResult.data) == null) {
                        busy5 = false;
                        return 21;
                    } else if (resultData.length == 1 && resultData[0] == 0) {
                        busy5 = false;
                        return 3;
                    } else if (resultData.length > 11) {
                        sw2 = resultData[11];
                        sw1 = resultData[10];
                        // Status bytes compare as signed Java bytes, so -18 and -16 match 0xEE and
                        // 0xF0; that pair ends the loop at once without waiting.
                        if (sw1 == -18 && sw2 == -16) {
                            break;
                        }
                    } else {
                        sw2 = 9;
                    }
                }
                // The 450 ms pause happens only when another attempt will follow, so the final
                // attempt returns without delay.
                if (retryCount < maxRetries
                        && (sw2 != 0x63 || sw1 != 0x60)) {
                    try {
                        Thread.sleep(450);
                    } catch (InterruptedException e) {
                        // eat exception...
                    }
                }
            } while (retryCount < maxRetries
                    && (sw2 != 0x63 || sw1 != 0x60));
            // The call continues only when sw2 is 0x63, or when the pair is 0x61 / 0x01; every
            // other outcome, including the 0xEE / 0xF0 break, returns through mapResponseError.
            if (sw2 != 0x63 && (sw1 != 0x61 || sw2 != 0x01)) {
                busy5 = false;
                return mapResponseError(result, apduResult);
            }
        }
        // The remaining reply is handled by processSecondResponse on a new thread with the
        // extended timeout, so the value returned here reports only the start command.
        new Thread(new Runnable() {
            @Override
            public void run() {
                processSecondResponse(timeoutInSeconds + 2, 1, null);
            }
        }).start();

        return mapResponseError(result, apduResult);
    }

    /**
     * Returns the reader's serial number bytes, or null when the gates fail, the device is not
     * open, or the reply is empty or unparsable. Newer reader types use a framed command with
     * retries; the others send a fixed command and trim fixed-size framing from the reply.
     */
    public byte[] readSerialNumber() {

        if(ready2 == false || initialized2 == false)
        {
            // IDT_UM needs to be initialized or process previous commands
            return null;
        }

        if (!isDeviceOpen())
        {
            return null;
        }

        ApduResult apduResult = new ApduResult();

        busy5 = true;
        waitWhileBusy();

        byte[] response;
        ResultCode result;

        // These three magnetic reader types share one fixed command and the 2-byte trimming below.
        if (deviceType == DeviceType.DEVICE_UNIMAG || deviceType == DeviceType.DEVICE_UNIJACK || deviceType == DeviceType.DEVICE_BTMAG) {
            result = sendCommandForResponse("0252220371", 0, apduResult);
        } else if (deviceType == DeviceType.DEVICE_VP3300_AJ
                || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                || deviceType == DeviceType.DEVICE_UNIPAY_I_V
                || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB
                || deviceType == DeviceType.DEVICE_KIOSK_III
                || deviceType == DeviceType.DEVICE_PIP_READER
                || deviceType == DeviceType.DEVICE_VENDI
                || deviceType == DeviceType.DEVICE_VP3300_USB
                || deviceType == DeviceType.DEVICE_VP3300_BT
                || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                || deviceType == DeviceType.DEVICE_VP2000
                || deviceType == DeviceType.DEVICE_NEO2_USB
                || deviceType == DeviceType.DEVICE_NEO2_BT
                || deviceType == DeviceType.DEVICE_VP8800
                || deviceType == DeviceType.DEVICE_VP8800_BT
                || deviceType == DeviceType.DEVICE_VP3300_COM)
        {

            if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V)
            {
                prepareSend();
            }

            byte[] serialBytes = null;
            // The starting values do not match the success pair, so the loop condition holds after
            // a failed first attempt and retrying continues.
            int sw1 = 9, sw2 = 41;
            int retryCount = 0;
            do {
                result = sendCommandForResponse(
                        CardUtil.commandToString(CardUtil.buildCommand((byte) 41, (byte) 0,
                                new byte[0])), 0, apduResult);
                retryCount++;

                if (result == ResultCode.SUCCESS) {
                    response = apduResult.data;
                    if (response == null)
                    {
                        busy5 = false;
                        return null;
                    }
                    else if (response.length == 1 && response[0] == 0)
                    {
                        busy5 = false;
                        return null;
                    }
                    else
                    {
                        // Replies of 13 bytes or fewer reset sw1 to 9 so they never count as
                        // success.
                        if (response.length > 13) {
                            sw2 = response[10];
                            sw1 = response[11];

                            // On the success pair, byte 16 is the serial length and the serial
                            // starts at byte 17; a length longer than the bytes left is skipped,
                            // leaving serialBytes null.
                            if (sw1 == 0x00 && sw2 == 0x29) {
                                if (response.length > 16) {
                                    int serialNumberLen = response[16] & 0xff;
                                    if (serialNumberLen <= response.length - 17) {
                                        serialBytes = new byte[serialNumberLen];
                                        System.arraycopy(response, 17, serialBytes, 0, serialNumberLen);
                                    }
                                }
                            } else if (sw2 == (byte) 0xEE && sw1 == (byte) 0xF0) {
                                break;
                            }
                        } else {
                            sw1 = 9;
                        }
                    }

                }

                // The 100 ms pause is skipped after the last attempt and after a successful one.
                if (retryCount < maxRetries && (sw1 != 0x00 || sw2 != 0x29)) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // eat exception...
                    }
                }

            } while (retryCount < maxRetries && (sw1 != 0x00 || sw2 != 0x29));

            // This path returns directly, skipping the trimming logic below.
            busy5 = false;
            return serialBytes;
        }
        else
        {
            result = sendCommandForResponse("7831", 0, apduResult);
        }
        byte[] serialNumberBytes = null;
        // Only a reply that mapResponseError reports as 0 is trimmed; anything else returns null.
        if (mapResponseError(result, apduResult) == 0) {
            response = apduResult.data;
            int responseShortened = response.length;
            // Magnetic readers drop 2 bytes from each end; others drop 4 from the front and 3 from
            // the back. A 20-byte reply on the second path gives bytes 4 through 16, 13 bytes in
            // all.
            if (deviceType == DeviceType.DEVICE_UNIMAG
                    || deviceType == DeviceType.DEVICE_UNIJACK
                    || deviceType == DeviceType.DEVICE_BTMAG) {
                serialNumberBytes = Arrays.copyOfRange(response, 2,
                        responseShortened - 2);
            } else {
                serialNumberBytes = Arrays.copyOfRange(response, 4,
                        responseShortened - 3);
            }
        }

        busy5 = false;
        return serialNumberBytes;
    }

    /**
     * Only AUGUSTA and MINISMART_II accept this call; other readers get 20. The two command
     * strings differ only in their last byte, chosen by emvModeOn, and the result is passed
     * through mapResponseError.
     */
    public int setEmvMode(boolean emvModeOn) {
        if(ready2 == false || initialized2 == false)
        {
            // IDT_UM needs to be initialized or process previous commands
            return(29696);
        }
        if (deviceType != DeviceType.DEVICE_AUGUSTA
                && deviceType != DeviceType.DEVICE_MINISMART_II)
        {
            return 20;
        }

        // Return Device Not Found because the device is not in an open state
        if (!isDeviceOpen())
        {
            return 1;
        }

        busy5 = true;
        waitWhileBusy();

        ApduResult apduResult = new ApduResult();
        ResultCode result;
        if (emvModeOn) {
            result = sendCommandForResponse("725301110132", 0, apduResult);
        } else {
            result = sendCommandForResponse("725301110131", 0, apduResult);
        }
        // autoReconnect is updated even when the device rejects the command.
        autoReconnect = emvModeOn;
        busy5 = false;
        return mapResponseError(result, apduResult);
    }

}
