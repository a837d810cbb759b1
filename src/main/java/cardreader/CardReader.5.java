/*
 * Drives card reads and EMV transactions on a connected reader, using static session flags and
 * per-instance transaction settings. readEmvCard and readMagStripeCard check the device type, open
 * state and payload, then send a D0 or 04 command through sendCommandForResponse, retry based on
 * bytes 10 and 11 of the reply, and map the outcome with mapResponseError. startTransaction
 * validates its limits, builds a tag map with BCD amounts and reader key settings, stores it as
 * strings in configTags, and starts beginSession on a new thread. When comPortMode is set,
 * parseResponse and buildTagPayload turn card data into an uppercase hex tag string in
 * formattedData. The flags ready2 and initialized2 gate both read methods and startTransaction.
 */
package cardreader;

import static cardreader.DeviceType.*;

import android.os.Handler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import tc.Protocol2.ResultCode;
import device.connection.DeviceConnection;

public class CardReader {

    // When set, card data is also formatted into a tag string
    public static boolean comPortMode;
    public static boolean cardPresent;
    private static DeviceConnection connection;
    /**
     * startTransaction clears this flag when it accepts a new transaction.
     */
    public static boolean cancelled2;
    // Maximum number of attempts for a card read command
    public static int maxRetries = 1;
    /**
     * buildTagPayload sets this to 3 before it reads the tag lists.
     */
    static int tagStage;
    /**
     * While busy3 or busy4 is set, startTransaction refuses with 0x6A01.
     */
    public static boolean busy3;
    public static boolean busy4;
    /**
     * Stays true from just before a command exchange until the read method returns, including its
     * early error returns after the send.
     */
    public static boolean busy5;
    public static boolean cancelled;
    /**
     * Must be true, together with ready2, for the read methods and startTransaction to run.
     * startTransaction clears it, and the swipe and timeout runnables set it back.
     */
    public static boolean initialized2 = true;
    // Type of device connected in this session
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    public static boolean debugOutput = false;
    public static boolean debugSignature = false;
    private static int sessionState = 0;
    private static boolean connectionEstablished = false;
    private static boolean bluetoothResponded = false;
    private static byte[] responseBuffer = null;
    private static byte[] pendingBuffer = null;
    public static boolean usbActive = false;
    // Extracted and formatted transaction data from tags
    private Map<String, String> configTags;
    /**
     * startTransaction chooses this from the pending request type and the device type. On NEO2
     * devices it fills tag DFEF37 when the caller gave no one-byte value.
     */
    private byte keyFlags = 0x04;
    private boolean paused = false;
    private boolean waiting = false;
    /**
     * buildTagPayload sets this back to true before it reads tags.
     */
    private boolean ready2 = true;
    // Timeout in seconds of the current transaction
    private int timeoutSeconds = 30;
    /**
     * True only when the pending request type was 0x01. On NEO2 devices it selects the DFEF37
     * value and the default DFEF3C timeout.
     */
    private boolean autoMode = false;
    // Mode of the next transaction; reset when a transaction starts
    private byte requestType = 0;
    /**
     * startTransaction resets this to zero and returns whatever it holds after its 1500 ms pause.
     */
    private int attempts = 0;
    private Handler handler = new Handler();
    /**
     * Posted through handler to poll isDeviceReady.
     */
    private Runnable readyCheckRunnable = new Runnable() {
        @Override
        public void run() {
            isDeviceReady();
        }
    };
    /**
     * Ends a swipe: it reopens the gate, formats currentTransaction when comPortMode is set, then
     * passes it to the callback.
     */
    private Runnable swipeRunnable = new Runnable() {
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
     * Reopens the gate before it reports a timeout to the callback, so a new transaction can start
     * from that callback.
     */
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            initialized2 = true;
            callback.timeout(24);
        }
    };
    private final Object lock = new Object();
    /**
     * Picks 0x06 rather than 0x07 as the auto-mode key flags.
     */
    private boolean altAutoMode = false;

    /**
     * Sends the D0 command with the given data, retrying up to maxRetries times
     */
    public int readEmvCard(byte[] custom, ApduResult apduResult) {
        // No status field exists to fill without a result object, so only the return value reports
        // 0x6B00.
        if (apduResult == null) {
            return 0x6B00;
        }
        // When the gate is closed, the method skips every check and falls through to 0x7400.
        if (ready2 && initialized2) {
            // Any device type outside this list gets 0x0014. Unlike the mag-stripe read, this list
            // does not include DEVICE_PIP_READER.
            if (deviceType != DEVICE_KIOSK_III &&
                    deviceType != DEVICE_VENDI &&
                    deviceType != DEVICE_VP3300_AJ &&
                    deviceType != DEVICE_VP3300_USB &&
                    deviceType != DEVICE_VP3300_AJ_USB &&
                    deviceType != DEVICE_VP3300_BT &&
                    deviceType != DEVICE_VP3300_BT_USB &&
                    deviceType != DEVICE_VP2000 &&
                    deviceType != DEVICE_NEO2_USB &&
                    deviceType != DEVICE_NEO2_BT &&
                    deviceType != DEVICE_VP8800 &&
                    deviceType != DEVICE_VP8800_BT &&
                    deviceType != DEVICE_VP3300_COM) {
                apduResult.status = 0x0014;
                return 0x0014;
            }
            // Payloads must be 1 to 0x07F0 (2032) bytes. Null or empty input returns 0x6B00.
            if (!isDeviceOpen()) {
                apduResult.status = 0x0001;
                return 0x0001;
            } else if (custom == null || custom.length < 1 || custom.length > 0x07f0) {
                apduResult.status = 0x6B00;
                return 0x6B00;
            }
            // busy5 is raised before waitWhileBusy, and every later return path clears it.
            busy5 = true;
            waitWhileBusy();
            // This copy has 0x01 prepended, and only the VP8800 variant sends it. For custom {AA,
            // BB} it becomes {01, AA, BB}.
            byte[] hex = new byte[custom.length + 1];
            hex[0] = 0x01;
            System.arraycopy(custom, 0, hex, 1, custom.length);
            int attempt = 0;
            ResultCode result;
            byte punc = 0x00;
            // Starts as the non-zero code 0x09, so a failed send still counts as an unfinished
            // attempt in the loop test.
            byte isoRespCode = 0x09;
            do {
                // VP8800 devices use sub-command 0x23 with the prefixed copy. All other supported
                // types use 0x03 with the payload unchanged.
                if (deviceType == DEVICE_VP8800 || deviceType == DEVICE_VP8800_BT) {
                    result = sendCommandForResponse(CardUtil.toHex(CardUtil.buildCommand((byte) 0xD0, (byte) 0x23, hex)), 0, apduResult);
                } else {
                    result = sendCommandForResponse(CardUtil.toHex(CardUtil.buildCommand((byte) 0xD0, (byte) 0x03, custom)), 0, apduResult);
                }
                attempt++;
                // On a non-SUCCESS result, punc and isoRespCode keep their previous values, and
                // the loop may send again.
                if (result == ResultCode.SUCCESS) {
                    byte[] respData = apduResult.response;
                    if (respData == null) {
                        busy5 = false;
                        apduResult.status = 0x0015;
                        return 0x0015;
                    }
                    // A one-byte reply of 00 ends the read at once with 0x0003, without retrying.
                    if (respData.length == 1 && respData[0] == (byte) 0x00) {
                        busy5 = false;
                        apduResult.status = 0x0003;
                        return 0x0003;
                    }
                    // Byte 10 of the reply is the echoed command and byte 11 is the status. Any
                    // non-zero status is folded to 0x09, so only D0 followed by 00 counts as
                    // success.
                    if (respData.length > 11) {
                        isoRespCode = respData[11];
                        punc = respData[10];
                        // Status EE F0 ends the retries
                        if (punc == (byte) 0xEE && isoRespCode == (byte) 0xF0) {
                            break;
                        }
                        if (isoRespCode != 0x00) {
                            isoRespCode = 0x09;
                        }
                    } else {
                        isoRespCode = 0x09;
                    }
                }
                try {
                    // The reader gets a 100 ms pause before the next attempt. An interrupt only
                    // cuts the pause short, and the loop still continues.
                    if (attempt < maxRetries && (isoRespCode != 0x00 || punc != (byte) 0xD0)) {
                        Thread.sleep(100);
                    }
                } catch (InterruptedException e) {
                }
            } while (attempt < maxRetries && (isoRespCode != 0x00 || punc != (byte) 0xD0));
            // After the loop ends, by success, EE F0 or running out of attempts, the last send
            // result and apduResult decide the returned code.
            int conversionResult = mapResponseError(result, apduResult);
            busy5 = false;
            apduResult.status = conversionResult;
            return conversionResult;
        }
        apduResult.status = 0x7400;
        return 0x7400;
    }

    public void buildTagPayload(EmvData eData) {
        // Outside comPortMode no tag string is built, and any previous formattedData is cleared.
        if (!comPortMode) {
            if (eData.cardData != null) {
                eData.cardData.formattedData = null;
            }
            return;
        }
        byte[] deviceData = null;
        int length = 0;
        // Raw data of a result 0x11 is formatted directly
        if (eData != null && eData.cardData != null && !eData.cardData.processed
                && eData.cardData.rawData != null && eData.cardData.rawData.length > 0
                && eData.resultCode == 0x11) {
            // Unprocessed raw data under result code 0x11 skips tag merging entirely.
            deviceData = eData.cardData.rawData;
            // Data framed by 02 ... 03 with a matching length is used as is
            if (deviceData.length > 6 && deviceData[0] == (byte) 0x02
                    && deviceData[deviceData.length - 1] == (byte) 0x03) {
                // The length is stored little-endian in bytes 1 and 2
                for (int index = 1; index < deviceData.length; index++) {
                    if (index == 1) {
                        // The loop visits every byte, but only indexes 1 and 2 contribute. For 02
                        // 05 00 ... 03 in an 11-byte frame, length is 5, which equals 11 - 6, so
                        // the bytes are passed through bytesToString unchanged.
                        length |= ((int) deviceData[index] & 0x000000FF);
                    } else if (index == 2) {
                        length |= (((int) deviceData[index] & 0x000000FF) << 8);
                    }
                }
                if (length == deviceData.length - 6) {
                    eData.cardData.formattedData = CardUtil.bytesToString(deviceData);
                    return;
                }
            }
            // A frame that fails the length check, or has no framing, is round-tripped through
            // bytesToString and stringToBytes and then stored as hex.
            byte[] rawData = CardUtil.stringToBytes(CardUtil.bytesToString(deviceData));
            eData.cardData.formattedData = CardUtil.toHex(rawData);
            return;
        }
        Map<String, Map<String, byte[]>> tagMap = new HashMap<>();
        tagStage = 3;
        // With raw data present, the hex tag list passed to readTags omits DFEE23, because DFEE23
        // is filled from the raw data further down. Otherwise a fresh CardData replaces the old
        // one, and the list ends with DFEE23.
        if (eData != null && eData.cardData != null && eData.cardData.rawData != null && eData.cardData.rawData.length > 0) {
            ready2 = true;
            readTags(CardUtil.hexToBytes(
                    "4F50575A5F205F245F2A5F305F3482848A959A9B9C9F029F039F069F079F099F0D9F0E9F0F9F109F129F1A9F1E9F219F269F279F339F349F359F369F379F399F409F419F539F7CDFEE12DFEE25DFEE26DFEF57DFEF5BDFEF5D"),
                    tagMap
            );
        } else {
            eData.cardData = new CardData();
            ready2 = true;
            readTags(CardUtil.hexToBytes(
                    "4F50575A5F205F245F2A5F305F3482848A959A9B9C9F029F039F069F079F099F0D9F0E9F0F9F109F129F1A9F1E9F219F269F279F339F349F359F369F379F399F409F419F539F7CDFEE12DFEE25DFEE26DFEF57DFEF5BDFEF5DDFEE23"),
                    tagMap
            );
        }

        // readTags fills tagMap under the keys tags, masked and encrypted. A missing group becomes
        // an empty map so the merges below need no null checks.
        Map<String, byte[]> tagsMap = tagMap.get("tags");
        Map<String, byte[]> maskedMap = tagMap.get("masked");
        Map<String, byte[]> encyrptedMap = tagMap.get("encrypted");
        Map<String, byte[]> modifiedTagMap = new HashMap<>();

        if (tagsMap == null) {
            tagsMap = new HashMap<>();
        }
        if (maskedMap == null) {
            maskedMap = new HashMap<>();
        }
        if (encyrptedMap == null) {
            encyrptedMap = new HashMap<>();
        }

        // Merge the various sources of tag data into a single map that will be used
        if (eData.tags != null && !eData.tags.isEmpty()) {
            for (String key : eData.tags.keySet()) {
                if (tagsMap.containsKey(key)) {
                    tagsMap.remove(key);
                }
                tagsMap.put(key, eData.tags.get(key));
            }
        }
        if (eData.maskedTags != null && !eData.maskedTags.isEmpty()) {
            for (String key : eData.maskedTags.keySet()) {
                if (maskedMap.containsKey(key)) {
                    maskedMap.remove(key);
                }
                maskedMap.put(key, eData.maskedTags.get(key));
            }
        }
        if (eData.encryptedTags != null && !eData.encryptedTags.isEmpty()) {
            for (String key : eData.encryptedTags.keySet()) {
                if (encyrptedMap.containsKey(key)) {
                    encyrptedMap.remove(key);
                }
                encyrptedMap.put(key, eData.encryptedTags.get(key));
            }
        }
        // Encrypted values then replace clear values of the same tag, so the output carries the
        // encrypted form wherever both exist.
        if (!encyrptedMap.isEmpty()) {
            for (String key : encyrptedMap.keySet()) {
                if (tagsMap.containsKey(key)) {
                    tagsMap.remove(key);
                }
                tagsMap.put(key, encyrptedMap.get(key));
            }
        }
        // Tags with null or empty values are dropped here and never reach the output.
        if (!tagsMap.isEmpty()) {
            for (String key : tagsMap.keySet()) {
                byte[] value = tagsMap.get(key);
                if (value != null && value.length > 0) {
                    modifiedTagMap.put(key, value);
                }
            }
        }
        byte[] value;
        // If 57 appears among the masked tags, its value from tagsMap is also emitted as DFEF5D.
        // That value may already be the encrypted one. An existing DFEF5D is kept.
        if (maskedMap.containsKey("57")) {
            value = tagsMap.get("57");
            if (value != null && value.length > 0
                    && !modifiedTagMap.containsKey("DFEF5D")) {
                modifiedTagMap.put("DFEF5D", value);
            }
        }
        // In the same way, a masked 5A is copied to DFEF5B unless DFEF5B is already present.
        if (maskedMap.containsKey("5A")) {
            value = tagsMap.get("5A");
            if (value != null && value.length > 0
                    && !modifiedTagMap.containsKey("DFEF5B")) {
                modifiedTagMap.put("DFEF5B", value);
            }
        }
        if (eData.cardData != null
                && eData.cardData.rawData != null && eData.cardData.rawData.length > 0
                && !modifiedTagMap.containsKey("DFEE23")) {
            byte[] decoded = eData.cardData.rawData;
            // Any first byte with its top bit set passes the first test, for example 0x80, 0x9F or
            // 0xC3. Such data is round-tripped through bytesToString and stringToBytes before it
            // is stored as DFEE23. Other data is stored as is.
            if ((decoded[0] & (byte) 0x80) == (byte) 0x80
                    || (decoded[0] & (byte) 0x90) == (byte) 0x90
                    || (decoded[0] & (byte) 0xC0) == (byte) 0xC0) {
                decoded = CardUtil.stringToBytes(CardUtil.bytesToString(decoded));
                modifiedTagMap.put("DFEE23", decoded);
            } else {
                modifiedTagMap.put("DFEE23", eData.cardData.rawData);
            }
        }

        StringBuilder stringBuilder = new StringBuilder();

        byte[] destVal;
        byte[] sizeVal;

        // DFEE25, DFEE26 and DFEE12 are written first, in that order, as tag, one-byte length and
        // value in hex. Each is then removed so it is not encoded a second time below.
        if (modifiedTagMap.containsKey("DFEE25")) {
            stringBuilder.append("DFEE25");
            destVal = modifiedTagMap.get("DFEE25");
            sizeVal = new byte[1];
            // The length is a single byte. A 5-byte value gives "05", so DFEE25 with value
            // 0102030405 becomes "DFEE25050102030405".
            sizeVal[0] = (byte) destVal.length;
            stringBuilder.append(CardUtil.toHex(sizeVal));
            stringBuilder.append(CardUtil.toHex(destVal));
            modifiedTagMap.remove("DFEE25");
        }
        if (modifiedTagMap.containsKey("DFEE26")) {
            stringBuilder.append("DFEE26");
            destVal = modifiedTagMap.get("DFEE26");
            sizeVal = new byte[1];
            sizeVal[0] = (byte) destVal.length;
            stringBuilder.append(CardUtil.toHex(sizeVal));
            stringBuilder.append(CardUtil.toHex(destVal));
            modifiedTagMap.remove("DFEE26");
        }
        if (modifiedTagMap.containsKey("DFEE12")) {
            stringBuilder.append("DFEE12");
            destVal = modifiedTagMap.get("DFEE12");
            sizeVal = new byte[1];
            sizeVal[0] = (byte) destVal.length;
            stringBuilder.append(CardUtil.toHex(sizeVal));
            stringBuilder.append(CardUtil.toHex(destVal));
            modifiedTagMap.remove("DFEE12");
        }
        // The remaining tags follow HashMap iteration order, which the LinkedHashMap keeps while
        // translateTag renames each key.
        Map<String, String> configMap = new LinkedHashMap<>();
        for (String key : modifiedTagMap.keySet()) {
            destVal = modifiedTagMap.get(key);
            key = translateTag(key);
            if (destVal == null || destVal.length == 0) {
                configMap.put(key, "");
            } else {
                configMap.put(key, CardUtil.toHex(destVal));
            }
        }
        if (configMap.size() > 0) {
            byte[] configBuffer = CardUtil.encodeTags(configMap, 30);
            deviceData = new byte[configBuffer.length];
            System.arraycopy(configBuffer, 0, deviceData, 0, configBuffer.length);
            // The first byte (two hex characters) of the encodeTags output is dropped before it is
            // appended.
            stringBuilder.append(CardUtil.toHex(deviceData).substring(2));
        }
        // The whole string is uppercased with Locale.US, so the letter case does not depend on the
        // device locale.
        eData.cardData.formattedData = stringBuilder.toString().toUpperCase(Locale.US);
    }

    /**
     * Sends the 04 command with the given data, retrying up to maxRetries times
     */
    public int readMagStripeCard(byte[] custom, ApduResult apduResult) {
        if (apduResult == null) {
            return 0x6B00;
        }
        if (ready2 && initialized2) {
            // Unlike readEmvCard, this list also accepts DEVICE_PIP_READER.
            if (deviceType != DEVICE_KIOSK_III &&
                    deviceType != DEVICE_PIP_READER &&
                    deviceType != DEVICE_VENDI &&
                    deviceType != DEVICE_VP3300_AJ &&
                    deviceType != DEVICE_VP3300_USB &&
                    deviceType != DEVICE_VP3300_AJ_USB &&
                    deviceType != DEVICE_VP3300_BT &&
                    deviceType != DEVICE_VP3300_BT_USB &&
                    deviceType != DEVICE_VP2000 &&
                    deviceType != DEVICE_NEO2_USB &&
                    deviceType != DEVICE_NEO2_BT &&
                    deviceType != DEVICE_VP8800 &&
                    deviceType != DEVICE_VP8800_BT &&
                    deviceType != DEVICE_VP3300_COM) {
                apduResult.status = 0x0014;
                return 0x0014;
            }
            if (!isDeviceOpen()) {
                apduResult.status = 0x0001;
                return 0x0001;
            } else if (custom == null || custom.length < 1 || custom.length > 0x07f0) {
                apduResult.status = 0x6B00;
                return 0x6B00;
            }
            busy5 = true;
            waitWhileBusy();
            ResultCode result;
            int attempt = 0;
            byte punc = 0x00;
            byte isoRespCode = 0x09;
            do {
                // Every device type sends command 04 with sub-command 00 and the payload
                // unchanged, with no prefix byte.
                result = sendCommandForResponse(CardUtil.toHex(CardUtil.buildCommand((byte) 0x04, (byte) 0x00, custom)), 0, apduResult);
                attempt++;

                if (result == ResultCode.SUCCESS) {
                    byte[] respData = apduResult.response;
                    if (respData == null) {
                        busy5 = false;
                        apduResult.status = 0x0015;
                        return 0x0015;
                    }
                    if (respData.length == 1 && respData[0] == (byte) 0x00) {
                        busy5 = false;
                        apduResult.status = 0x0003;
                        return 0x0003;
                    }
                    // The retry rule matches readEmvCard. Success means byte 10 is 04 and byte 11
                    // is 00, and a reply of EE F0 stops the retries.
                    if (respData.length > 11) {
                        isoRespCode = respData[11];
                        punc = respData[10];
                        // Status EE F0 ends the retries
                        if (punc == (byte) 0xEE && isoRespCode == (byte) 0xF0) {
                            break;
                        }
                        if (isoRespCode != 0x00) {
                            isoRespCode = 0x09;
                        }
                    } else {
                        isoRespCode = 0x09;
                    }
                }
                try {
                    if (attempt < maxRetries && (isoRespCode != 0x00 || punc != (byte) 0x04)) {
                        Thread.sleep(100);
                    }
                } catch (InterruptedException e) {
                }

            } while (attempt < maxRetries && (isoRespCode != 0x00 || punc != (byte) 0x04));
            int conversionResult = mapResponseError(result, apduResult);
            busy5 = false;
            apduResult.status = conversionResult;
            return conversionResult;
        }
        apduResult.status = 0x7400;
        return 0x7400;
    }

    public void parseResponse(CardData cData) {
        // Without comPortMode, formattedData is cleared and no formatting is done.
        if (!comPortMode) {
            if (cData != null) {
                cData.formattedData = null;
            }
            return;
        }
        byte[] rawTagData = null;
        byte[] cleanTagData;
        byte[] deviceData;
        if (cData != null) {
            // TLV data must be longer than one byte, because its first byte is dropped before
            // parsing.
            if (cData.hasTlvData) {
                if (cData.tlvData == null || cData.tlvData.length <= 1) {
                    cData.formattedData = null;
                    return;
                }
                EmvData eData = new EmvData();
                eData.cardData = new CardData();
                deviceData = cData.tlvData;
                // The first byte is skipped
                cleanTagData = new byte[deviceData.length - 1];
                System.arraycopy(deviceData, 1, cleanTagData, 0, cleanTagData.length);
                // The parsed groups go into a temporary EmvData, and buildTagPayload builds the
                // string that is then copied back to cData.
                Map<String, Map<String, byte[]>> tagMap = CardUtil.parseTags(cleanTagData);
                if (tagMap != null) {
                    eData.tags = tagMap.get("tags");
                    eData.encryptedTags = tagMap.get("encrypted");
                    eData.maskedTags = tagMap.get("masked");
                }
                buildTagPayload(eData);
                cData.formattedData = eData.cardData.formattedData;
            } else if (cData.rawData != null && cData.rawData.length > 0) {
                // Without TLV data, the raw bytes are only converted with bytesToString.
                rawTagData = cData.rawData;
                String parsedTagData = CardUtil.bytesToString(rawTagData);
                cData.formattedData = parsedTagData;
            } else {
                cData.formattedData = null;
            }
        }
    }

    /**
     * Starts a transaction with the given amounts, transaction type, timeout and extra tags
     */
    public int startTransaction(
            final double amount, final double cashBack, final int currency, int seconds, byte[] custom, boolean debugMode
    ) {

        int results = 0x0000;

        // The pending request type is taken and reset before any check, so even a rejected call
        // uses it up and the next call falls back to mode 0.
        byte kacStatus = requestType;
        requestType = 0x00;

        if (ready2 && initialized2) {
            // Check to see if the device is considered to be open
            if (!isDeviceOpen()) {
                results = 0x0001;
                return results;
            } else if (busy3 || busy4) {
                results = 0x6A01;
                return results;
            }
            // VP8800 devices accept timeouts from 0 to 0x2FB8 (12216) seconds. All other devices
            // accept 0 to 255.
            if (deviceType == DEVICE_VP8800 || deviceType == DEVICE_VP8800_BT) {
                if (seconds < 0 || seconds > 0x2FB8) {
                    results = 0x6B00;
                    return results;
                }
            } else {
                if (seconds < 0 || seconds > 0xff) {
                    results = 0x6B00;
                    return results;
                }
            }
            if (currency < 0 || currency > 0xff) {
                results = 0x6B00;
                return results;
            }

            // Both amounts must lie in 0..9.99999999999E9. The top value is 999999999999 cents,
            // which fills all twelve BCD digits of a 6-byte field.
            if (amount > 9.99999999999E9) {
                results = 0x6B00;
                return results;
            }
            if (amount < 0) {
                results = 0x6B00;
                return results;
            }
            if (cashBack > 9.99999999999E9) {
                results = 0x6B00;
                return results;
            }
            if (cashBack < 0) {
                results = 0x6B00;
                return results;
            }
            attempts = 0;
            // From here on the call has closed the gate (initialized2 false). The too-long payload
            // check below reopens it and clears busy5 before it returns.
            busy5 = true;
            cancelled2 = false;
            initialized2 = false;

            waitWhileBusy();
            waiting = true;
            timeoutSeconds = seconds;
            comPortMode = debugMode;

            if (custom == null) {
                custom = new byte[0];
            } else if (custom.length > 0x07f0) {
                busy5 = false;
                initialized2 = true;
                results = 0x6B00;
                return results;
            }
            // Key flags by request type: 0x01 gives auto mode with 0x06 (alt) or 0x07. 0x02 gives
            // 0x04 on VP8800 and 0x01 elsewhere. Any other value gives 0x01 on VP8800 and 0x02
            // elsewhere.
            if (kacStatus == 0x01) {
                autoMode = true;
                if (altAutoMode) {
                    keyFlags = 0x06;
                } else {
                    keyFlags = 0x07;
                }
            } else if (kacStatus == 0x02) {
                autoMode = false;
                if (deviceType == DEVICE_VP8800 || deviceType == DEVICE_VP8800_BT) {
                    keyFlags = 0x04;
                } else {
                    keyFlags = 0x01;
                }
            } else {
                autoMode = false;
                if (deviceType == DEVICE_VP8800 || deviceType == DEVICE_VP8800_BT) {
                    keyFlags = 0x01;
                } else {
                    keyFlags = 0x02;
                }
            }

            Map<String, Map<String, byte[]>> tagMap;
            Map<String, byte[]> tagsMap = null;
            byte[] tagData;
            byte[] tagData2;

            tagMap = CardUtil.parseTags(custom);
            if (tagMap != null) {
                tagsMap = tagMap.get("tags");
            }
            if (tagsMap == null) {
                tagsMap = new HashMap<>();
            }
            // A caller's 9F02 is used only if it is exactly 6 bytes, and a caller's 9C only if it
            // is 1 byte. Otherwise they are rebuilt from amount and currency.
            if (tagsMap != null) {
                tagData = tagsMap.get("9F02");
                if (tagData != null && tagData.length != 6) {
                    tagData = null;
                }
                tagData2 = tagsMap.get("9C");
                if (tagData2 != null && tagData2.length != 1) {
                    tagData2 = null;
                }
            } else {
                tagData = null;
                tagData2 = null;
            }
            if (tagData == null) {
                tagData = new byte[6];

                String[] intAmount;
                long tags = 0;
                // With %.2f the fraction has two digits. For 12.34 the parts are "12" and "34",
                // giving 1200 + 34 = 1234 cents.
                intAmount = String.format(Locale.US, "%.2f", amount).split("\\.");
                tags = Long.valueOf(intAmount[0]).longValue() * 100L;
                if (intAmount.length > 1) {
                    if (intAmount[1] != null) {
                        if (intAmount[1].length() == 1) {
                            tags += Long.valueOf(intAmount[1]).longValue() * 10L;
                        } else if (intAmount[1].length() == 2) {
                            tags += Long.valueOf(intAmount[1]).longValue();
                        } else {
                            tags += Long.valueOf(intAmount[1].substring(0, 2)).longValue();
                        }
                    }
                }
                // Amount in cents as BCD
                for (int index = tagData.length - 1; index >= 0; index--) {
                    long mod = tags % 100;
                    byte element = (byte) ((((Long.valueOf(mod).intValue() / 10) << 4) & 0x000000F0) |
                            (Long.valueOf(mod).intValue() % 10));
                    tagData[index] = element;
                    tags /= 100;
                }
                tagsMap.put("9F02", tagData);
            }
            if (tagData2 == null) {
                // The currency argument, checked to 0..255, becomes the single byte of 9C.
                tagsMap.put("9C", new byte[]{(byte) currency});
            }
            byte[] tagData3;
            if (tagsMap != null) {
                tagData3 = tagsMap.get("9F03");
                if (tagData3 != null && tagData3.length != 6) {
                    tagData3 = null;
                }
            } else {
                tagData3 = null;
            }
            // The cash-back amount is encoded into 9F03 the same way, unless the caller supplied a
            // 6-byte 9F03.
            if (tagData3 == null) {
                tagData3 = new byte[6];
                String[] intAmount2;
                long tags2 = 0;
                intAmount2 = String.format(Locale.US, "%.2f", cashBack).split("\\.");
                tags2 = Long.valueOf(intAmount2[0]).longValue() * 100L;
                if (intAmount2.length > 1) {
                    if (intAmount2[1] != null) {
                        if (intAmount2[1].length() == 1) {
                            tags2 += Long.valueOf(intAmount2[1]).longValue() * 10L;
                        } else if (intAmount2[1].length() == 2) {
                            tags2 += Long.valueOf(intAmount2[1]).longValue();
                        } else {
                            tags2 += Long.valueOf(intAmount2[1].substring(0, 2)).longValue();
                        }
                    }
                }
                for (int index = tagData3.length - 1; index >= 0; index--) {
                    long mod = tags2 % 100;
                    byte element = (byte) ((((Long.valueOf(mod).intValue() / 10) << 4) & 0x000000F0) |
                            (Long.valueOf(mod).intValue() % 10));
                    tagData3[index] = element;
                    tags2 /= 100;
                }
                tagsMap.put("9F03", tagData3);
            }
            SimpleDateFormat sdf;
            // Only NEO2 devices get DFEF37 and DFEF3C filled in. A caller's DFEF37 counts only if
            // it is exactly one byte.
            if (deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT) {
                byte[] deviceKey = tagsMap.get("DFEF37");
                if (deviceKey == null || deviceKey.length != 1) {
                    if (autoMode == true) {
                        if (altAutoMode) {
                            tagsMap.put("DFEF37", new byte[]{0x06});
                        } else {
                            tagsMap.put("DFEF37", new byte[]{0x07});
                        }
                        deviceKey = tagsMap.get("DFEF37");

                        byte[] deviceKeyTimeout = tagsMap.get("DFEF3C");
                        if (deviceKeyTimeout == null || deviceKeyTimeout.length == 0) {
                            // The default DFEF3C is {01, 00, tt}, where tt is the timeout in BCD
                            // capped at 99. For example, 45 seconds gives 0x45, and 150 seconds
                            // gives 0x99.
                            int timeoutInt = seconds;
                            if (timeoutInt > 99) {
                                timeoutInt = 99;
                            }
                            int ones = timeoutInt % 10;
                            int tens = (timeoutInt / 10) << 4;
                            byte timeoutPacked = (byte) (0x00000000 | tens | ones);
                            byte[] timeout = new byte[3];
                            timeout[0] = 0x01;
                            timeout[2] = timeoutPacked;
                            tagsMap.put("DFEF3C", timeout);
                        }
                    } else {
                        tagsMap.put("DFEF37", new byte[]{keyFlags});
                        deviceKey = tagsMap.get("DFEF37");

                    }
                } else if ((deviceKey[0] & 0x04) == 0x04) {
                    byte[] deviceKeyTimeout = tagsMap.get("DFEF3C");
                    if (deviceKeyTimeout == null || deviceKeyTimeout.length == 0) {
                        int timeoutInt = seconds;
                        if (timeoutInt > 99) {
                            timeoutInt = 99;
                        }
                        int ones = timeoutInt % 10;
                        int tens = (timeoutInt / 10) << 4;
                        byte timeoutPacked = (byte) (0x00000000 | tens | ones);
                        byte[] timeout = new byte[3];
                        timeout[0] = 0x01;
                        timeout[2] = timeoutPacked;
                        tagsMap.put("DFEF3C", timeout);
                    }

                }
                // DFEF37 is always present with one byte at this point. When its bit 0 is clear, a
                // DFEF3C that starts with 01 is changed in place to start with 00. Alt auto mode
                // (0x06) therefore sends {00, 00, tt}, while 0x07 keeps 01.
                deviceKey = tagsMap.get("DFEF37");
                byte[] deviceKeyTimeout = tagsMap.get("DFEF3C");

                if ((deviceKey[0] & 0x01) == 0x01) {
                } else if (deviceKeyTimeout != null && deviceKeyTimeout.length > 0) {
                    if (deviceKeyTimeout[0] == 0x01) {
                        deviceKeyTimeout[0] = 0x00;
                        tagsMap.put("DFEF3C", deviceKeyTimeout);
                    }
                }
            } else {
                sdf = new SimpleDateFormat("yyMMdd", Locale.US);
                String currentDate = sdf.format(Calendar.getInstance().getTime());
                sdf = new SimpleDateFormat("HHmmss", Locale.US);
                String currentTime = sdf.format(Calendar.getInstance().getTime());

                if (tagsMap != null) {
                    byte[] deviceTxnDate = tagsMap.get("9A");
                    byte[] deviceTxnTime = tagsMap.get("9F21");
                }
            }

            // The final tag set is stored as strings in configTags. A new map is created on every
            // call.
            configTags = new HashMap<String, String>();
            CardUtil.toStringMap(tagsMap, configTags);
            // beginSession runs on its own thread. The caller waits a fixed 1500 ms, ignoring
            // interrupts, and then reads attempts.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    beginSession();
                }
            }).start();

            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {

            }
            results = attempts;
            // A non-zero value is returned as the failure code, and the gate is reopened so
            // another transaction can start.
            if (results != 0) {
                initialized2 = true;
            }
        } else {
            // When the gate is closed, no checks run. The request type has still been reset above.
            results = 0x7400;
            return results;
        }

        return results;
    }

    public int queryStatus() {
        // Returns whatever stop() returns.
        return stop();
    }

} // CardReader
