/*
 * Waits for and decodes the second response of a card transaction, then reports the outcome to a
 * listener. processSecondResponse either takes a result handed in by the caller or polls
 * waitForResult, discarding interim frames such as display prompts, until a usable frame arrives
 * or the wait ends. It then reads a result code, an optional tag blob and card data from that
 * frame, with byte offsets that depend on which device group deviceType falls in. Results go to
 * callback for transaction data, or to callback2 when the command type is 5. Static flags such as
 * cancelled2, busy5, skipTagData, comPortMode and the debug switches are shared with the rest of
 * the program, and most exit paths clear busy5.
 */
package cardreader;

import java.util.Map;

import logging.Logger2;

/**
 * Static fields hold process-wide mode and status flags that every instance reads and writes,
 * while the instance fields hold the state of one reader's current transaction and its listeners.
 */
public class CardReader
{

    /**
     * When set, a result of 16 can start a new transaction, and other results (except 4 and 16)
     * are followed by a short pause and buildTagPayload.
     */
    public static boolean comPortMode;

    /**
     * Cancel request polled on each pass of the wait loop; the extended device group clears it
     * after reporting, but the other branch leaves it set.
     */
    public static boolean cancelled2;

    static int commandCode;

    public static boolean bluetoothEnabled;

    public static boolean tertiaryEnabled;

    /**
     * Cleared on most completed or aborted paths; it stays set only in debugMode when the result
     * is 4, or on early returns that skip reporting.
     */
    public static boolean busy5;

    public static boolean aborted;

    /**
     * One-shot flag: when debugMode2 is on, it drops all three tag maps for a single report and
     * then clears itself.
     */
    public static boolean skipTagData;

    /**
     * The device type
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;

    /**
     * With comPortMode, lets a result of 16 start a new transaction instead of reporting. On the
     * type tested for augustaActive, it also triggers the middle-transaction step.
     */
    private static boolean allowMiddle = true;

    /**
     * When on, a result of 4 runs the middle-transaction step and leaves busy5 set after
     * reporting.
     */
    private static boolean debugMode = false;

    /**
     * Switches how card data is parsed for normal and fallback results, including a temporary
     * dataType override.
     */
    public static boolean debugMode2 = false;
    public static boolean debugMode3 = false;

    public static boolean bypassChecks = false;

    private static boolean initialized = false;

    private static byte[] lastResponse = null;

    private static int lastError = -1;

    /**
     * Rebuilt from each decoded response and attached to emvData.cardData before the listener is
     * called.
     */
    private CardData currentTransaction;

    /**
     * Cleared when a command-3 transaction ends, or when a command-2 result of 4 came from a
     * card-data frame outside debug and port modes.
     */
    private boolean augustaActive = false;

    /**
     * Set back to true only after a command-type-5 response has been handed to callback2.
     */
    private boolean ready2 = true;
    private boolean autoMode = false;

    private boolean busy = false;

    private DeviceType detectedType = DeviceType.DEVICE_UNKNOWN;

    /**
     * Receives the EmvData result for every command type except 5.
     */
    private EmvListener callback;

    /**
     * Receives the extracted payload, or null on error, for command type 5.
     */
    private CardHandler callback2;

    /**
     * timeout is a wait length in the units waitForResult uses. commandType selects how the
     * response is read: 4 means the caller's inputApduResult is used without waiting, 5 sends raw
     * payload to callback2, 1 to 3 report EMV data, and any other value only sets return code 9.
     */
    public void processSecondResponse(int timeout, int commandType, ApduResult inputApduResult)
    {
        ApduResult resData;

        // Zero or negative timeouts fall back to 32, so the loop always has a positive wait.
        if (timeout < 1)
        {
            timeout = 32;
        }

        Logger2.debug("emv_secondResponse", "timeout: " + timeout);
        boolean isHidReportCardData = false;
        long startTime = System.currentTimeMillis();
        EmvData emvData = new EmvData();

        // A supplied result counts as card data even when the loop still runs, because
        // isHidReportCardData is set here first.
        if (commandType == 4 || inputApduResult != null)
        {
            isHidReportCardData = true;
            resData = inputApduResult;
        }
        else
        {
            resData = new ApduResult();
            resData.returnCode = 0;
        }

        // For command type 4 the loop never runs. Otherwise each pass inspects resData after
        // waitForResult returns true, and the loop ends on a break, a return or a false return.
        while (commandType != 4 && waitForResult(timeout, startTime, resData))
        {
            if (deviceType == DeviceType.DEVICE_VP3300_AJ ||
                    deviceType == DeviceType.DEVICE_VP3300_AJ_USB ||
                    deviceType == DeviceType.DEVICE_UNIPAY_I_V ||
                    deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB ||
                    deviceType == DeviceType.DEVICE_VP3300_USB ||
                    deviceType == DeviceType.DEVICE_VP3300_BT ||
                    deviceType == DeviceType.DEVICE_VP3300_BT_USB ||
                    deviceType == DeviceType.DEVICE_NEO2_USB ||
                    deviceType == DeviceType.DEVICE_NEO2_BT ||
                    deviceType == DeviceType.DEVICE_VP8800 ||
                    deviceType == DeviceType.DEVICE_VP8800_BT ||
                    deviceType == DeviceType.DEVICE_VP3300_COM)
            {
                // A cancel reports result 18 at once and also clears the cancel flag so the next
                // transaction starts fresh.
                if (cancelled2)
                {
                    // implementation can use this code to get result of the
                    // transaction
                    emvData.result = 18;
                    callback.emvTransactionData(emvData);
                    busy5 = false;
                    cancelled2 = false;
                    return;
                }

                // An empty or single-zero frame counts as no data yet. The same resData object is
                // kept and handed back to waitForResult.
                if (resData.resData == null || (resData.resData.length == 1 && resData.resData[0] == 0x00))
                {
                    Logger2.debug("IDT_Device", "resData.resData == null || resData.resData[0] == 0x00");
                    continue;
                }
                // A fresh ApduResult is needed here so the discarded key-press frame does not
                // linger into the next pass.
                if (resData.resData.length > 12 && resData.resData[10] == 0x61 && (resData.resData[11] == (byte) 0xFF))
                {
                    Logger2.debug("IDT_Device", "ignore the \"ENTER\" button event for PIN");
                    resData = new ApduResult();
                    continue;
                }

                // Marker 0xEE 0xF0 in bytes 10 and 11 ends the transaction with result 20517 and
                // no card parsing.
                if (resData.resData.length > 12 && resData.resData[10] == (byte) 0xEE && resData.resData[11] == (byte) 0xF0)
                {
                    emvData.result = 20517;
                    callback.emvTransactionData(emvData);
                    busy5 = false;
                    return;
                }

                // Bytes 10 and 11 identify the final frame: 0x60, 0x02 or 0x62, with byte 11
                // anything but 0x63. A 0x62 frame switches processing to the command-type-5
                // payload path.
                if (resData.resData.length > 12 && (resData.resData[10] == 0x60 || resData.resData[10] == 0x02 || resData.resData[10] == 0x62) && resData.resData[11] != 0x63)
                {
                    resData.timeout = timeout;
                    if (resData.resData[10] == 0x62)
                    {
                        commandType = 5;
                    }
                    Logger2.debug("IDT_Device", "Got the second response");
                    isHidReportCardData = true;
                    break;
                }

                // Frame 0x61 0x01 is a display message. When byte 14 is 1, 2 or 8 the method
                // returns after showing it, without clearing busy5, and waiting stops.
                if (resData.resData.length > 12 && resData.resData[10] == 0x61 && resData.resData[11] == 0x01)
                {
                    boolean commDetected = false;
                    resData.timeout = timeout;
                    if (resData.resData.length > 14)
                    {
                        commDetected = resData.resData[14] == 0x01 || resData.resData[14] == 0x02 || resData.resData[14] == 0x08;
                        // A value of 0x13 at byte 24 raises the remaining wait to 260 for the rest
                        // of the loop and for later steps.
                        if (resData.resData.length > 24 && resData.resData[24] == 0x13)
                        {
                            timeout = 260;
                        }
                    }
                    showMessage(resData);
                    if (commDetected)
                    {
                        return;
                    }
                }
                else if (resData.resData.length > 12 && resData.resData[10] == 0x61 && resData.resData[11] == 0x02)
                {
                    resData.timeout = timeout;
                    parseDisplayData(resData);

                    busy5 = false;
                    return;
                }
                else if (resData.resData.length > 12 && resData.resData[0] != 0x56 && resData.resData[1] != 0x69 && resData.resData[2] != 0x56)
                {
                    break;
                }
                resData = new ApduResult();
            }
            else
            {
                // The cancel here reports result 18 but leaves cancelled2 set.
                if (cancelled2)
                {
                    // implementation can use this code to get result of the
                    // transaction
                    emvData.result = 18;
                    callback.emvTransactionData(emvData);
                    busy5 = false;
                    return;
                }

                // A leading 0x06 or 0x15 byte marks the final frame for the other device types.
                if (resData.resData.length > 1 && (resData.resData[0] == 0x06 || resData.resData[0] == 0x15))
                {
                    resData.timeout = timeout;
                    isHidReportCardData = true;
                    break;
                }

                // A frame beginning 0x49 0x72 0x01 is a message. When byte 5 is 1, 2 or 8 the
                // method returns after showing it, and busy5 is kept set for the two device types
                // tested next.
                if (resData.resData.length > 3 && resData.resData[0] == 0x49 && resData.resData[1] == 0x72 && resData.resData[2] == 0x01)
                {
                    boolean commDetected = resData.resData.length > 5 && (resData.resData[5] == 0x01 || resData.resData[5] == 0x02 || resData.resData[5] == 0x08);
                    resData.timeout = timeout;
                    showMessage(resData);
                    if (commDetected)
                    {
                        if (deviceType != DeviceType.DEVICE_MINISMART_II && deviceType != DeviceType.DEVICE_AUGUSTA)
                        {
                            busy5 = false;
                        }
                        return;
                    }
                }
                else if (resData.resData.length > 3 && resData.resData[0] == 0x49 && resData.resData[1] == 0x72 && resData.resData[2] == 0x03)
                {
                    byte[] dataArr = new byte[2];
                    try
                    {
                        System.arraycopy(resData.resData, 7, dataArr, 0, 2);
                    }
                    catch (ArrayIndexOutOfBoundsException ex)
                    {
                        return;
                    }

                    int mapNumber = (resData.resData[9] & 0xff) | ((resData.resData[10] & 0xff) << 8);
                    if (mapNumber > 0)
                    {
                        byte[] temp = new byte[mapNumber];
                        try
                        {
                            System.arraycopy(resData.resData, 11, temp, 0, mapNumber);
                        }
                        catch (ArrayIndexOutOfBoundsException ex)
                        {
                            return;
                        }
                    }
                    // Such a frame marks card data, but the loop keeps waiting because resData is
                    // replaced below.
                    isHidReportCardData = true;
                }
                resData = new ApduResult();
            }
        }

        Logger2.debug("emv_secondResponse", "resData.resData: " + CardUtil.toHex(resData.resData));

        // Return code 3 marks "no usable card data"; the device-specific branches below report it
        // as result 8.
        if (!isHidReportCardData || resData.resData == null)
        {
            resData.returnCode = 3;
        }
        if ((deviceType == DeviceType.DEVICE_BTPAY || deviceType == DeviceType.DEVICE_BTPAY_USB) && resData.resData != null)
        {
            // For the BTPAY types one leading nonzero byte is skipped. The three bytes 0, 13, 0
            // after it also count as no usable data.
            int offset = resData.resData[0] != 0 ? 1 : 0;
            if (resData.resData[offset] == 0 && resData.resData[offset + 1] == 13 && resData.resData[offset + 2] == 0)
            {
                resData.returnCode = 3;
            }
        }

        // Command type 5 bypasses EMV decoding. A nonempty frame goes to extractPayload, and an
        // empty or single-zero frame sets error 10, so callback2 receives null.
        if (commandType == 5)
        {
            resData.errorCode = 0;
            if (resData.resData != null && (resData.resData.length != 1 || resData.resData[0] != 0x00))
            {
                extractPayload(resData, 0);
            }
            else
            {
                resData.errorCode = 10;
            }
            busy5 = false;

            ready2 = true;

            if (resData.errorCode != 0)
            {
                resData.resData = null;
            }
            callback2.handle(resData.resData);
        }
        else if (commandType != 1 && commandType != 2 && commandType != 3 && commandType != 4)
        {
            resData.returnCode = 9;
        }
        else
        {
            // start of the tag data within the response
            int offset;
            // In this first group the frame begins with a status byte, two result bytes and a
            // flags byte, so tag data starts at offset 4.
            if (deviceType == DeviceType.DEVICE_MINISMART_II || deviceType == DeviceType.DEVICE_AUGUSTA)
            {
                if (resData.returnCode == 3)
                {
                    emvData.result = 8;
                    currentTransaction = new CardData();
                    CardUtil.parseCardData(resData.resData, currentTransaction);
                    emvData.cardData = currentTransaction;

                    // send last emv tag data
                    callback.emvTransactionData(resetHandlers(emvData));

                    // A no-data result still runs the after-transaction step for this type, so the
                    // device is finished off even when nothing was read.
                    if (deviceType == DeviceType.DEVICE_AUGUSTA && commandType == 3)
                    {
                        augustaActive = false;
                    }
                    if (deviceType == DeviceType.DEVICE_AUGUSTA)
                    {
                        runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, timeout);
                    }

                    busy5 = false;
                    return;
                }

                byte status = resData.resData[0];
                // Status 2 sets the two flag bits from byte 1; flags exactly 2 give result 0, but
                // the calculation below overwrites it when the frame has more than two bytes.
                if ((status & 0xff) == 2)
                {
                    byte flags = resData.resData[1];
                    if (flags == 2)
                    {
                        emvData.result = 0;
                    }
                    emvData.bit1Set = (flags & 2) != 0;
                    emvData.bit0Set = (flags & 1) != 0;
                }
                if (resData.resData.length > 2)
                {
                    // Status 0x15 keeps all of byte 1. Otherwise the low two bits of byte 1 are
                    // masked away: bytes 0x07 0x10 give 0x04 * 256 + 16 = 1040.
                    if (status == 0x15)
                    {
                        emvData.result = (resData.resData[1] & 0xff) * 256 + (resData.resData[2] & 0xff);
                    }
                    else
                    {
                        emvData.result = (resData.resData[1] & 0xfc) * 256 + (resData.resData[2] & 0xff);
                    }
                }
                offset = 4;
            }
            else if (deviceType == DeviceType.DEVICE_VP3300_AJ ||
                    deviceType == DeviceType.DEVICE_VP3300_AJ_USB ||
                    deviceType == DeviceType.DEVICE_UNIPAY_I_V ||
                    deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB ||
                    deviceType == DeviceType.DEVICE_VP3300_USB ||
                    deviceType == DeviceType.DEVICE_VP3300_BT ||
                    deviceType == DeviceType.DEVICE_VP3300_BT_USB ||
                    deviceType == DeviceType.DEVICE_NEO2_USB ||
                    deviceType == DeviceType.DEVICE_NEO2_BT ||
                    deviceType == DeviceType.DEVICE_VP8800 ||
                    deviceType == DeviceType.DEVICE_VP8800_BT ||
                    deviceType == DeviceType.DEVICE_VP3300_COM)
            {
                // In the extended group a missing frame is tolerated here: CardData stays empty
                // rather than being parsed.
                if (resData.returnCode == 3)
                {
                    emvData.result = 8;
                    currentTransaction = new CardData();
                    if (resData.resData != null)
                    {
                        CardUtil.parseCardData(resData.resData, currentTransaction);
                    }
                    emvData.cardData = currentTransaction;

                    // send last emv tag data
                    callback.emvTransactionData(resetHandlers(emvData));
                    busy5 = false;
                    return;
                }

                // locate tag DFEE25
                int index = CardUtil.indexOf(resData.resData, new byte[]{(byte) 0xDF, (byte) 0xEE, (byte) 0x25});
                int lengthIndex = index + 3;
                int tagLength = resData.resData[lengthIndex] & 0xff;
                if (tagLength == 2)
                {
                    byte flags = resData.resData[index + 4];
                    if (flags == 2)
                    {
                        emvData.result = 0;
                    }
                    emvData.bit1Set = (flags & 2) != 0;
                    emvData.bit0Set = (flags & 1) != 0;
                }
                int valueIndex = index + 4;
                // The same 0xFC mask applies, so value bytes 0x03 0x05 give result 5.
                emvData.result = (resData.resData[valueIndex] & 0xfc) * 256 + (resData.resData[index + 5] & 0xff);
                // tag not found
                if (lengthIndex == 2)
                {
                    emvData.result = 9;
                }
                offset = valueIndex + tagLength;
            }
            else
            {
                if (resData.returnCode == 3)
                {
                    emvData.result = 8;
                    // send last emv tag data
                    callback.emvTransactionData(resetHandlers(emvData));
                    busy5 = false;
                    return;
                }
                // Other device types read a big-endian result from bytes 1 and 2 without masking:
                // 0x00 0x10 gives 16.
                emvData.result = (resData.resData[1] & 0xff) * 256 + (resData.resData[2] & 0xff);
                offset = 4;
            }

            byte[] tagBlob = null;
            if (deviceType == DeviceType.DEVICE_VP3300_AJ ||
                    deviceType == DeviceType.DEVICE_VP3300_AJ_USB ||
                    deviceType == DeviceType.DEVICE_UNIPAY_I_V ||
                    deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB ||
                    deviceType == DeviceType.DEVICE_VP3300_USB ||
                    deviceType == DeviceType.DEVICE_VP3300_BT ||
                    deviceType == DeviceType.DEVICE_VP3300_BT_USB ||
                    deviceType == DeviceType.DEVICE_NEO2_USB ||
                    deviceType == DeviceType.DEVICE_NEO2_BT ||
                    deviceType == DeviceType.DEVICE_VP8800 ||
                    deviceType == DeviceType.DEVICE_VP8800_BT ||
                    deviceType == DeviceType.DEVICE_VP3300_COM)
            {
                // Byte 11 must be zero, and bytes 12 and 13 hold a big-endian length that includes
                // one extra byte. For example, 0x00 0x21 gives 33 - 1 = 32 tag bytes copied from
                // offset 15.
                if (resData.resData.length > 13 && resData.resData[11] == 0 && resData.resData.length > offset)
                {
                    int mapNumber = (resData.resData[13] & 0x00FF) + ((resData.resData[12] & 0x00FF) * 256) - 1;
                    if (mapNumber >= 0)
                    {
                        tagBlob = new byte[mapNumber];
                        try
                        {
                            System.arraycopy(resData.resData, 15, tagBlob, 0, mapNumber);
                        }
                        catch (ArrayIndexOutOfBoundsException ex)
                        {
                            return;
                        }
                    }
                }
            }
            else
            {
                // Results 7 and 17, and frames led by 0x15, get no tag blob. Otherwise everything
                // after offset is taken as tag data.
                int result = emvData.result;
                if (result != 7 && result != 17)
                {
                    if (resData.resData[0] != 0x15 && resData.resData.length > offset)
                    {
                        tagBlob = new byte[resData.resData.length - offset];
                        try
                        {
                            System.arraycopy(resData.resData, offset, tagBlob, 0, resData.resData.length - offset);
                        }
                        catch (ArrayIndexOutOfBoundsException ex)
                        {
                            return;
                        }
                    }
                }
            }

            // Java binds && tighter than ||, so this reads (!allowMiddle && !comPortMode) ||
            // result != 16. A result of 16 with allowMiddle or comPortMode set goes to the
            // startEmvTransaction branch below.
            if (!allowMiddle && !comPortMode || emvData.result != 16)
            {
                // The flags byte sits at offset 14 in the extended group and at offset 3
                // elsewhere; a frame too short leaves both bits zero.
                byte flags;
                if (deviceType == DeviceType.DEVICE_VP3300_AJ ||
                        deviceType == DeviceType.DEVICE_VP3300_AJ_USB ||
                        deviceType == DeviceType.DEVICE_UNIPAY_I_V ||
                        deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB ||
                        deviceType == DeviceType.DEVICE_VP3300_USB ||
                        deviceType == DeviceType.DEVICE_VP3300_BT ||
                        deviceType == DeviceType.DEVICE_VP3300_BT_USB ||
                        deviceType == DeviceType.DEVICE_NEO2_USB ||
                        deviceType == DeviceType.DEVICE_NEO2_BT ||
                        deviceType == DeviceType.DEVICE_VP8800 ||
                        deviceType == DeviceType.DEVICE_VP8800_BT ||
                        deviceType == DeviceType.DEVICE_VP3300_COM)
                {
                    flags = 0x00;
                    if (resData.resData.length > 14)
                    {
                        flags = resData.resData[14];
                    }
                }
                else
                {
                    flags = 0x00;
                    if (resData.resData.length > 3)
                    {
                        flags = resData.resData[3];
                    }
                }

                emvData.lowStatusBit = flags & 0x01;
                // Shift binds tighter than &, so this takes bit 1: flags 0x02 give high 1 and low
                // 0, and flags 0x03 give both 1.
                emvData.highStatusBit = flags >> 1 & 0x01;

                // Parse tag mappings
                Map tempTagMap = CardUtil.parseTags(tagBlob);
                if (tempTagMap != null)
                {
                    emvData.tags = (Map) tempTagMap.get("tags");
                    emvData.encryptedTags = (Map) tempTagMap.get("encrypted");
                    emvData.maskedTags = (Map) tempTagMap.get("masked");
                }

                // parse card data
                currentTransaction = new CardData();
                int result = emvData.result;
                currentTransaction.dataType = result;

                // Results 7, 17 and 9 are fallback reads and are handled in the next branch. Every
                // other result parses the frame directly as card data.
                if (result != 7 && result != 17 && result != 9)
                {
                    if (debugMode2)
                    {
                        if (skipTagData)
                        {
                            emvData.encryptedTags = null;
                            emvData.maskedTags = null;
                            emvData.tags = null;
                            skipTagData = false;
                        }
                        else if (result == 17)
                        {
                            CardUtil.parseCardData(resData.resData, currentTransaction);
                        }
                        else
                        {
                            // dataType is overridden only for the parse and then reset to 0, so
                            // the reported type differs from the one the parser saw.
                            currentTransaction.dataType = -2147483641;
                            CardUtil.parseCardData(resData.resData, currentTransaction);
                            currentTransaction.dataType = 0;
                        }
                    }
                    else
                    {
                        CardUtil.parseCardData(resData.resData, currentTransaction);
                    }
                }
                else if (resData.resData.length > 3)
                {
                    if (deviceType != DeviceType.DEVICE_MINISMART_II && deviceType != DeviceType.DEVICE_AUGUSTA)
                    {
                        if (deviceType != DeviceType.DEVICE_VP3300_AJ &&
                                deviceType != DeviceType.DEVICE_VP3300_AJ_USB &&
                                deviceType != DeviceType.DEVICE_UNIPAY_I_V &&
                                deviceType != DeviceType.DEVICE_UNIPAY_I_V_USB &&
                                deviceType != DeviceType.DEVICE_VP3300_USB &&
                                deviceType != DeviceType.DEVICE_VP3300_BT &&
                                deviceType != DeviceType.DEVICE_VP3300_BT_USB &&
                                deviceType != DeviceType.DEVICE_NEO2_USB &&
                                deviceType != DeviceType.DEVICE_NEO2_BT &&
                                deviceType != DeviceType.DEVICE_VP8800 &&
                                deviceType != DeviceType.DEVICE_VP8800_BT &&
                                deviceType != DeviceType.DEVICE_VP3300_COM)
                        {
                            // Other device types wrap the frame in a three-byte head: 2, then the
                            // length little-endian. A 300-byte frame gives 0x02 0x2C 0x01 before
                            // the copied bytes.
                            byte[] mainBlob = new byte[resData.resData.length + 3];
                            int mapNumber = resData.resData.length;
                            // set mag head
                            mainBlob[0] = 2;
                            mainBlob[1] = (byte) (mapNumber & 0xFF);
                            mainBlob[2] = (byte) ((mapNumber >> 8) & 0xFF);

                            try
                            {
                                System.arraycopy(resData.resData, 0, mainBlob, 3, resData.resData.length);
                            }
                            catch (ArrayIndexOutOfBoundsException ex)
                            {
                                return;
                            }
                            currentTransaction.dataType = 7;
                            CardUtil.parseCardData(mainBlob, currentTransaction);
                        }
                        else if (debugMode2)
                        {
                            byte[] mainBlob = new byte[resData.resData.length];
                            try
                            {
                                System.arraycopy(resData.resData, 0, mainBlob, 0, resData.resData.length);
                            }
                            catch (ArrayIndexOutOfBoundsException ex)
                            {
                                return;
                            }
                            currentTransaction.dataType = 7;
                            CardUtil.parseCardData(mainBlob, currentTransaction);
                            currentTransaction.dataType = 0;
                        }
                        else
                        {
                            byte[] mainBlob = new byte[resData.resData.length];
                            try
                            {
                                System.arraycopy(resData.resData, 0, mainBlob, 0, resData.resData.length);
                            }
                            catch (ArrayIndexOutOfBoundsException ex)
                            {
                                return;
                            }
                            currentTransaction.dataType = 7;
                            CardUtil.parseCardData(mainBlob, currentTransaction);
                            currentTransaction.dataType = 0;
                        }
                    }
                    else if (!debugMode2)
                    {
                        // The blob is the frame plus a three-byte head and three trailing bytes.
                        // The head's length field holds length minus 6.
                        int length = resData.resData.length;
                        byte[] mainBlob = new byte[length + 6];
                        int mapNumber = length - 6;
                        // set mag head
                        mainBlob[0] = 2;
                        mainBlob[1] = (byte) (mapNumber & 0xFF);
                        mainBlob[2] = (byte) ((mapNumber >> 8) & 0xFF);

                        try
                        {
                            System.arraycopy(resData.resData, 0, mainBlob, 3, length);
                        }
                        catch (ArrayIndexOutOfBoundsException ex)
                        {
                            return;
                        }
                        String magDataStr = CardUtil.toHex(resData.resData);
                        // Both calculations skip the first six hex characters, that is the first
                        // three frame bytes. Only the first byte of each result is kept, with 0
                        // when the hex conversion yields null.
                        String magData = CardUtil.calculateChecksum(magDataStr.substring(6));
                        byte[] calculateResult = CardUtil.hexToBytes(CardUtil.calculateLrc(magDataStr.substring(6)));
                        mainBlob[length + 3] = calculateResult == null ? (byte) 0 : calculateResult[0];
                        byte[] mask = CardUtil.hexToBytes(magData);
                        mainBlob[length + 4] = mask == null ? (byte) 0 : mask[0];
                        mainBlob[length + 5] = 0x03;
                        CardUtil.ResponseEncoder.encode(mainBlob, currentTransaction);

                        // trackData gets exactly the copied frame bytes, without the head or
                        // trailer.
                        currentTransaction.trackData = new byte[length];

                        try
                        {
                            System.arraycopy(mainBlob, 3, currentTransaction.trackData, 0, length);
                        }
                        catch (ArrayIndexOutOfBoundsException ex)
                        {
                            return;
                        }
                        currentTransaction.dataType = 0;
                    }
                    else
                    {
                        // In debugMode2, these two device types use the same three-byte head as
                        // the other types, and dataType stays 7 afterwards.
                        byte[] mainBlob = new byte[resData.resData.length + 3];
                        int mapNumber = resData.resData.length;
                        // set mag head
                        mainBlob[0] = 2;
                        mainBlob[1] = (byte) (mapNumber & 0xFF);
                        mainBlob[2] = (byte) ((mapNumber >> 8) & 0xFF);

                        try
                        {
                            System.arraycopy(resData.resData, 0, mainBlob, 3, resData.resData.length);
                        }
                        catch (ArrayIndexOutOfBoundsException ex)
                        {
                            return;
                        }
                        currentTransaction.dataType = 7;
                        CardUtil.parseCardData(mainBlob, currentTransaction);
                    }
                }

                emvData.cardData = currentTransaction;

                // In port mode, results other than 4 and 16 wait 100 ms before the tag payload is
                // built; an interrupt only cuts the pause short.
                if (comPortMode && emvData.result != 4 && emvData.result != 16)
                {
                    try
                    {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException ex)
                    {
                    }

                    buildTagPayload(emvData);
                }

                if (deviceType == DeviceType.DEVICE_AUGUSTA)
                {
                    // Results 4 and 16 are mid-transaction results. The middle step runs for 16
                    // with allowMiddle or for 4 in debugMode, while any other result runs the
                    // after-transaction step followed by a 100 ms pause.
                    if (emvData.result == 4 || emvData.result == 16)
                    {
                        if (!debugMode && !comPortMode && emvData.result == 4 && commandType == 2 && isHidReportCardData)
                        {
                            augustaActive = false;
                        }
                        if ((emvData.result == 16 && allowMiddle) || (emvData.result == 4 && debugMode))
                        {
                            runEmvTransaction(CardUtil.EmvEvent.EMV_MIDDLE_TRANSACTION, timeout);
                        }
                    }
                    else
                    {
                        if (commandType == 3)
                        {
                            augustaActive = false;
                        }
                        runEmvTransaction(CardUtil.EmvEvent.EMV_AFTER_TRANSACTION, timeout);
                        try
                        {
                            Thread.sleep(100);
                        }
                        catch (InterruptedException ex)
                        {
                        }
                    }
                }

                // send last emv tag data
                callback.emvTransactionData(resetHandlers(emvData));

                // busy5 stays set only in debugMode after result 4, leaving the reader marked busy
                // for the continuation.
                if (!debugMode || emvData.result != 4)
                {
                    busy5 = false;
                }
            }
            else
            {
                // Result 16 with allowMiddle or comPortMode starts a fresh transaction instead of
                // reporting the decoded data.
                resData.returnCode = startEmvTransaction(null);

                // When the low byte of the return code is 0x63, the current frame is parsed as
                // card data. Otherwise the extended group reports result 0x5025, and other types
                // keep the decoded result.
                if ((resData.returnCode & 0x00FF) == 0x63)
                {
                    currentTransaction = new CardData();
                    CardUtil.parseCardData(resData.resData, currentTransaction);
                    emvData.cardData = currentTransaction;
                }
                else
                {
                    if (deviceType == DeviceType.DEVICE_VP3300_AJ ||
                            deviceType == DeviceType.DEVICE_VP3300_AJ_USB ||
                            deviceType == DeviceType.DEVICE_UNIPAY_I_V ||
                            deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB ||
                            deviceType == DeviceType.DEVICE_VP3300_USB ||
                            deviceType == DeviceType.DEVICE_VP3300_BT ||
                            deviceType == DeviceType.DEVICE_VP3300_BT_USB ||
                            deviceType == DeviceType.DEVICE_NEO2_USB ||
                            deviceType == DeviceType.DEVICE_NEO2_BT ||
                            deviceType == DeviceType.DEVICE_VP8800 ||
                            deviceType == DeviceType.DEVICE_VP8800_BT ||
                            deviceType == DeviceType.DEVICE_VP3300_COM)
                    {
                        emvData.result = 0x5025;
                    }
                }

                // send last emv tag data
                callback.emvTransactionData(resetHandlers(emvData));
            }
        }
    }

}
