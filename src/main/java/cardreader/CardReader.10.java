/*
 * Builds configuration commands for a connected card reader and sends them: application data for
 * an AID, key data, terminal data and a numbered configuration, and it also starts a transaction
 * through processPayment. Each setter first rejects a null result holder, then a cleared ready2 or
 * sdkEnabled flag, then bad input, an unsupported device type or a missing connection, in an order
 * that varies by method. The static deviceType then picks the wire format. Most types get a frame
 * from Utils.buildCommand and frameToHex, retried up to maxRetries with reply bytes 10 and 11
 * checked, while the rest get a prefixed hex string sent once. commandBusy is set before sending
 * and cleared on each return after that, and mapResponseError turns the last result into the
 * returned status.
 */
package cardreader;

import android.bluetooth.BluetoothDevice;
import connection.Connector;
import events.EventHandler;
import java.util.Map;
import transport.Protocol2;

/**
 * Envio de comandos de configuração para as maquininhas (VP3300, VP8800, NEO2, etc.).
 */
public class CardReader {

    public static int retryCount;
    private static Connector connector;
    /**
     * Upper bound on send attempts in each retry loop. At the default of 1 every loop sends once
     * and never sleeps, because the 100 ms pause runs only when another attempt will follow. A
     * value of 0 or less still gives one attempt, since the loops are do-while.
     */
    public static int maxRetries = 1;
    /**
     * Set to true just before a command is sent and back to false before each return that follows.
     * Being static, it is shared by every CardReader instance.
     */
    public static boolean commandBusy;
    public static boolean initialized;
    /**
     * Static and public, but no method shown here reads it.
     */
    public static int defaultTimeout = 3;
    public static BluetoothDevice bluetoothDevice;
    public static EventHandler eventHandler;
    /**
     * When false, selectConfiguration and each setter given a non-null result return 29696 without
     * contacting the device.
     */
    public static boolean sdkEnabled = true;
    public static byte[] lastResponse;
    /**
     * Static device type that decides which command format each method sends and which methods
     * accept the device at all; it starts as DEVICE_UNIMAG.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    private static int lastStatus = 0;
    private static boolean dataPending = false;
    private static boolean closing = false;
    private static byte[] cachedKey = null;
    private static byte[] deviceMacId = null;
    private static int pendingCommandId = -1;
    public static boolean extendedMode = false;
    /**
     * Per-instance counterpart of sdkEnabled: both must be true for any command to be sent.
     */
    private boolean ready2 = true;

    // Envia o AID (hex, 10 a 32 caracteres) junto com os dados TLV associados.
    public int setApplicationData(String aid, byte[] tlvData, ResponseData result) {
        // A missing result holder gives 27392 at once, with nowhere to store a status. Every later
        // exit writes its code into result.statusCode before returning it.
        if (result == null) {
            return 27392;
        }
        // Rejections come in this order: a disabled reader gives 29696, a null AID or one outside
        // 10..32 characters gives 4, an unsupported device gives 20, and no connection gives 1.
        if (ready2 && sdkEnabled) {
            if (aid != null && aid.length() >= 10 && aid.length() <= 32) {
                // Because && binds tighter than ||, the two UNIPAY exclusions apply only to the
                // isPayDevice test. The three types in the later clauses pass whatever isPayDevice
                // returns.
                if (isPayDevice() && deviceType != DeviceType.DEVICE_UNIPAY && deviceType != DeviceType.DEVICE_UNIPAY_USB
                        || deviceType == DeviceType.DEVICE_KIOSK_III
                        || deviceType == DeviceType.DEVICE_PIP_READER || deviceType == DeviceType.DEVICE_VENDI) {
                    if (!isConnected()) {
                        result.statusCode = 1;
                        return 1;
                    }
                    // If Utils.hexToBytes returns null, the method stops with 27392 before any
                    // command state changes.
                    byte[] aidBytes = Utils.hexToBytes(aid);
                    if (aidBytes == null) {
                        result.statusCode = 27392;
                        return 27392;
                    }
                    int tlvLength;
                    if (tlvData == null) {
                        tlvLength = 0;
                    } else {
                        tlvLength = tlvData.length;
                    }
                    // Null, empty and over-2032-byte TLV are all rejected with 27392, so tlvData
                    // is non-null from here on.
                    if (tlvLength >= 1 && tlvLength <= 2032) {
                        // Formato: tamanho do AID, 0, AID, quantidade de tags, 0, TLV
                        byte[] payload = new byte[aidBytes.length + tlvData.length + 4];
                        // Example: a 14-character AID (7 bytes) with 20 bytes of TLV gives a
                        // 31-byte payload. Byte 0 is 7, byte 1 is 0, bytes 2..8 hold the AID, byte
                        // 9 the tag count, byte 10 zero, and bytes 11..30 the TLV.
                        payload[0] = (byte) aidBytes.length;
                        payload[1] = 0;
                        System.arraycopy(aidBytes, 0, payload, 2, aidBytes.length);
                        // The tag count is the size of the "tags" map of the parsed TLV. If
                        // parsing returns null, both count bytes stay 0 from array creation. The
                        // cast keeps only the low byte, so 300 tags would be stored as 44.
                        Map tlv = Utils.parseTlv(tlvData);
                        if (tlv != null) {
                            Map tags = (Map) tlv.get("tags");
                            payload[aidBytes.length + 2] = (byte) tags.size();
                            payload[aidBytes.length + 3] = 0;
                        }
                        System.arraycopy(tlvData, 0, payload, aidBytes.length + 4, tlvData.length);
                        // Busy is marked only after all validation, so early rejections leave
                        // commandBusy untouched. prepareSend runs before any wake-up or send.
                        commandBusy = true;
                        prepareSend();
                        Protocol2.ResultCode resultCode;
                        // This group sends the payload framed with command bytes 96 and 3 and may
                        // retry. The two types tested next build their own frame. All other
                        // accepted types send prefixed hex once.
                        if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                                || deviceType == DeviceType.DEVICE_UNIPAY_I_V
                                || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_VP3300_USB
                                || deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                                || deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT
                                || deviceType == DeviceType.DEVICE_VP3300_COM) {
                            // Only these two types get wakeUpReader, and only before the first
                            // attempt, not on retries.
                            if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
                                wakeUpReader();
                            }
                            // responseStatus starts at 9, so a send whose result code is not
                            // SUCCESS counts as unfinished and is retried while attempts remain.
                            int attempts = 0;
                            byte responseCommand = 0;
                            byte responseStatus = 9;
                            do {
                                // Each attempt rebuilds the frame, and sendCommand fills result,
                                // whose data is read below.
                                resultCode = sendCommand(Utils.frameToHex(Utils.buildCommand((byte) 96, (byte) 3, payload)), 0, result);
                                attempts++;
                                if (resultCode == Protocol2.ResultCode.SUCCESS) {
                                    byte[] response = result.data;
                                    if (response == null) {
                                        commandBusy = false;
                                        result.statusCode = 21;
                                        return 21;
                                    }
                                    // A one-byte reply of 0 ends the method with 3 instead of
                                    // being retried.
                                    if (response.length == 1 && response[0] == 0) {
                                        commandBusy = false;
                                        result.statusCode = 3;
                                        return 3;
                                    }
                                    // Bytes 10 and 11 of the reply are read as the echoed command
                                    // and its status, and success needs command 96 with status 0.
                                    // A pair of -18 and -16 leaves the loop at once, keeping those
                                    // values for mapResponseError.
                                    if (response.length > 11) {
                                        responseStatus = response[11];
                                        responseCommand = response[10];
                                        if (responseCommand == -18 && responseStatus == -16) {
                                            break;
                                        }
                                        // Any nonzero status becomes 9, and replies of 11 bytes or
                                        // fewer count as 9 too, so only status 0 with command 96
                                        // ends the loop before attempts run out.
                                        if (responseStatus != 0) {
                                            responseStatus = 9;
                                        }
                                    } else {
                                        responseStatus = 9;
                                    }
                                }
                                // Pauses 100 ms only when the loop will repeat. An interruption
                                // just ends the pause and the loop goes on.
                                if (attempts < maxRetries && (responseStatus != 0 || responseCommand != 96)) {
                                    try {
                                        Thread.sleep(100L);
                                    } catch (InterruptedException ignored) {}
                                }
                            } while (attempts < maxRetries && (responseStatus != 0 || responseCommand != 96));
                        } else if (deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT) {
                            // Example: a 7-byte AID with 20 bytes of TLV gives dataLength 27 and a
                            // 28-byte block (length byte, AID, TLV). The frame is then 35 bytes:
                            // seven fixed header bytes, then the block at offsets 7..34.
                            int dataLength = aidBytes.length + tlvData.length;
                            int blockLength = dataLength + 1;
                            byte[] aidBlock = new byte[blockLength];
                            aidBlock[0] = (byte) aidBytes.length;
                            System.arraycopy(aidBytes, 0, aidBlock, 1, aidBytes.length);
                            System.arraycopy(tlvData, 0, aidBlock, aidBytes.length + 1, tlvData.length);
                            byte[] frame = new byte[dataLength + 8];
                            frame[0] = -33;
                            frame[1] = -18;
                            frame[2] = 45;
                            frame[3] = 1;
                            frame[4] = 8;
                            frame[5] = -97;
                            frame[6] = 6;
                            System.arraycopy(aidBlock, 0, frame, 7, blockLength);
                            int attempts = 0;
                            byte responseCommand = 0;
                            byte responseStatus = 9;
                            do {
                                // Sent with command bytes 4 and 2. Unlike the first group, this
                                // loop has no pause between attempts.
                                resultCode = sendCommand(Utils.frameToHex(Utils.buildCommand((byte) 4, (byte) 2, frame)), 0, result);
                                attempts++;
                                if (resultCode == Protocol2.ResultCode.SUCCESS) {
                                    byte[] response = result.data;
                                    if (response == null) {
                                        commandBusy = false;
                                        result.statusCode = 21;
                                        return 21;
                                    }
                                    if (response.length == 1 && response[0] == 0) {
                                        commandBusy = false;
                                        result.statusCode = 3;
                                        return 3;
                                    }
                                    if (response.length > 11) {
                                        responseStatus = response[11];
                                        responseCommand = response[10];
                                        if (responseCommand == -18 && responseStatus == -16) {
                                            break;
                                        }
                                        // In a do-while, continue jumps to the loop condition with
                                        // the values just read. Status 0 stops the loop only if
                                        // the echoed command is 4; otherwise the send repeats
                                        // while attempts remain.
                                        if (responseStatus == 0) {
                                            continue;
                                        }
                                    }
                                    // Reached for a nonzero status or a reply of 11 bytes or
                                    // fewer, and both are treated as status 9.
                                    responseStatus = 9;
                                }
                            } while (attempts < maxRetries && (responseStatus != 0 || responseCommand != 4));
                        } else if (deviceType != DeviceType.DEVICE_MINISMART_II && deviceType != DeviceType.DEVICE_AUGUSTA) {
                            // Here the block is a one-byte AID length, the AID and the TLV, with
                            // no tag count. It is appended as hex to a fixed prefix and sent once.
                            byte[] aidBlock = new byte[aidBytes.length + tlvData.length + 1];
                            aidBlock[0] = (byte) aidBytes.length;
                            System.arraycopy(aidBytes, 0, aidBlock, 1, aidBytes.length);
                            System.arraycopy(tlvData, 0, aidBlock, aidBytes.length + 1, tlvData.length);
                            resultCode = sendCommand("72468103" + Utils.bytesToHex(aidBlock), 0, result);
                        } else {
                            // These two types instead receive the full tag-counted payload built
                            // above, under a different prefix.
                            resultCode = sendCommand("72460103" + Utils.bytesToHex(payload), 0, result);
                        }
                        // Whichever branch ran, the last result code and result go through
                        // mapResponseError to give the status that is stored and returned.
                        int status = mapResponseError(resultCode, result);
                        commandBusy = false;
                        result.statusCode = status;
                        return status;
                    }
                    // TLV null, empty or over 2032 bytes.
                    result.statusCode = 27392;
                    return 27392;
                }
                // Device type not accepted by the condition above.
                result.statusCode = 20;
                return 20;
            }
            // AID null or outside 10..32 characters.
            result.statusCode = 4;
            return 4;
        }
        result.statusCode = 29696;
        return 29696;
    }

    /**
     * Sends key data as given, with no count or length prefix, except that the two types split off
     * below add a leading byte 2. Unlike setApplicationData, the device type and connection are
     * checked before the data length. One type accepted by the other setters is missing from the
     * extra accepted types here, so that type gets 20.
     */
    public int loadKeyData(byte[] keyData, ResponseData result) {
        if (result == null) {
            return 27392;
        }
        if (ready2 && sdkEnabled) {
            if (isPayDevice() && deviceType != DeviceType.DEVICE_UNIPAY && deviceType != DeviceType.DEVICE_UNIPAY_USB
                    || deviceType == DeviceType.DEVICE_KIOSK_III
                    || deviceType == DeviceType.DEVICE_VENDI) {
                if (!isConnected()) {
                    result.statusCode = 1;
                    return 1;
                }
                int dataLength;
                if (keyData == null) {
                    dataLength = 0;
                } else {
                    dataLength = keyData.length;
                }
                // Null, empty or over-2032-byte key data gives 27392 after the connection check.
                // keyData is non-null past this test.
                if (dataLength >= 1 && dataLength <= 2032) {
                    commandBusy = true;
                    prepareSend();
                    Protocol2.ResultCode resultCode;
                    // Unlike the group in setApplicationData, this group also takes the two types
                    // that are split off just below for their own frame.
                    if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                            || deviceType == DeviceType.DEVICE_UNIPAY_I_V
                            || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_VP3300_USB
                            || deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                            || deviceType == DeviceType.DEVICE_NEO2_USB
                            || deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_VP8800
                            || deviceType == DeviceType.DEVICE_VP8800_BT
                            || deviceType == DeviceType.DEVICE_VP3300_COM) {
                        if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
                            wakeUpReader();
                        }
                        if (deviceType != DeviceType.DEVICE_VP8800 && deviceType != DeviceType.DEVICE_VP8800_BT) {
                            int attempts = 0;
                            byte responseCommand = 0;
                            byte responseStatus = 9;
                            do {
                                // Command bytes 96 and 10 carry the key data unchanged. Success
                                // needs echoed command 96 and status 0, with the same retry and
                                // 100 ms pause rules as setApplicationData.
                                resultCode = sendCommand(Utils.frameToHex(Utils.buildCommand((byte) 96, (byte) 10, keyData)), 0, result);
                                attempts++;
                                if (resultCode == Protocol2.ResultCode.SUCCESS) {
                                    byte[] response = result.data;
                                    if (response == null) {
                                        commandBusy = false;
                                        result.statusCode = 21;
                                        return 21;
                                    }
                                    if (response.length == 1 && response[0] == 0) {
                                        commandBusy = false;
                                        result.statusCode = 3;
                                        return 3;
                                    }
                                    if (response.length > 11) {
                                        responseStatus = response[11];
                                        responseCommand = response[10];
                                        if (responseCommand == -18 && responseStatus == -16) {
                                            break;
                                        }
                                        if (responseStatus != 0) {
                                            responseStatus = 9;
                                        }
                                    } else {
                                        responseStatus = 9;
                                    }
                                }
                                if (attempts < maxRetries && (responseStatus != 0 || responseCommand != 96)) {
                                    try {
                                        Thread.sleep(100L);
                                    } catch (InterruptedException ignored) {}
                                }
                            } while (attempts < maxRetries && (responseStatus != 0 || responseCommand != 96));
                        } else {
                            // VP8800: prefixo 2 antes dos dados
                            byte[] frame = new byte[keyData.length + 1];
                            // Example: 16 bytes of key data give a 17-byte frame, with byte 0 set
                            // to 2 and the key at offsets 1..16. It is sent with command bytes -48
                            // and 35.
                            frame[0] = 2;
                            System.arraycopy(keyData, 0, frame, 1, keyData.length);
                            int attempts = 0;
                            byte responseCommand = 0;
                            byte responseStatus = 9;
                            do {
                                resultCode = sendCommand(Utils.frameToHex(Utils.buildCommand((byte) -48, (byte) 35, frame)), 0, result);
                                attempts++;
                                if (resultCode == Protocol2.ResultCode.SUCCESS) {
                                    byte[] response = result.data;
                                    if (response == null) {
                                        commandBusy = false;
                                        result.statusCode = 21;
                                        return 21;
                                    }
                                    if (response.length == 1 && response[0] == 0) {
                                        commandBusy = false;
                                        result.statusCode = 3;
                                        return 3;
                                    }
                                    if (response.length > 11) {
                                        responseStatus = response[11];
                                        responseCommand = response[10];
                                        if (responseCommand == -18 && responseStatus == -16) {
                                            break;
                                        }
                                        // Status 0 jumps to the condition, which here ends the
                                        // loop only when the echoed command is -48. Attempts
                                        // follow each other without a pause.
                                        if (responseStatus == 0) {
                                            continue;
                                        }
                                    }
                                    responseStatus = 9;
                                }
                            } while (attempts < maxRetries && (responseStatus != 0 || responseCommand != -48));
                        }
                    } else {
                        // The remaining types send the key data as hex after a fixed prefix, one
                        // prefix for the two types tested and another for the rest, with no retry.
                        resultCode = deviceType != DeviceType.DEVICE_MINISMART_II && deviceType != DeviceType.DEVICE_AUGUSTA
                                ? sendCommand("72468403" + Utils.bytesToHex(keyData), 0, result)
                                : sendCommand("72460403" + Utils.bytesToHex(keyData), 0, result);
                    }
                    // The status comes from mapResponseError on the last attempt's result code and
                    // result.
                    int status = mapResponseError(resultCode, result);
                    commandBusy = false;
                    result.statusCode = status;
                    return status;
                }
                result.statusCode = 27392;
                return 27392;
            }
            result.statusCode = 20;
            return 20;
        }
        result.statusCode = 29696;
        return 29696;
    }

    /**
     * Sends terminal-wide TLV data prefixed by its tag count. The order of checks matches
     * loadKeyData, and the accepted device set matches setApplicationData.
     */
    public int setTerminalData(byte[] tlvData, ResponseData result) {
        if (result == null) {
            return 27392;
        }
        if (ready2 && sdkEnabled) {
            if (isPayDevice() && deviceType != DeviceType.DEVICE_UNIPAY && deviceType != DeviceType.DEVICE_UNIPAY_USB
                    || deviceType == DeviceType.DEVICE_KIOSK_III
                    || deviceType == DeviceType.DEVICE_PIP_READER || deviceType == DeviceType.DEVICE_VENDI) {
                if (!isConnected()) {
                    result.statusCode = 1;
                    return 1;
                }
                int tlvLength;
                if (tlvData == null) {
                    tlvLength = 0;
                } else {
                    tlvLength = tlvData.length;
                }
                // Null, empty or over-2032-byte TLV gives 27392, so tlvData is non-null below.
                if (tlvLength >= 1 && tlvLength <= 2032) {
                    // Formato: quantidade de tags, 0, TLV
                    byte[] payload = new byte[tlvData.length + 2];
                    // Example: 12 bytes of TLV holding 3 tags give a 14-byte payload: 3, 0, then
                    // the TLV. If parsing returns null, both leading bytes stay 0.
                    Map tlv = Utils.parseTlv(tlvData);
                    if (tlv != null) {
                        payload[0] = (byte) ((Map) tlv.get("tags")).size();
                        payload[1] = 0;
                    }
                    System.arraycopy(tlvData, 0, payload, 2, tlvData.length);
                    commandBusy = true;
                    prepareSend();
                    Protocol2.ResultCode resultCode;
                    // Unlike setApplicationData, the two types it handles separately share this
                    // framed path, sending command bytes 96 and 6 with the same retry and pause
                    // rules.
                    if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB
                            || deviceType == DeviceType.DEVICE_UNIPAY_I_V
                            || deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_VP3300_USB
                            || deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP3300_BT_USB
                            || deviceType == DeviceType.DEVICE_NEO2_USB
                            || deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_VP8800
                            || deviceType == DeviceType.DEVICE_VP8800_BT
                            || deviceType == DeviceType.DEVICE_VP3300_COM) {
                        if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
                            wakeUpReader();
                        }
                        byte responseStatus = 9;
                        int attempts = 0;
                        byte responseCommand = 0;
                        do {
                            resultCode = sendCommand(Utils.frameToHex(Utils.buildCommand((byte) 96, (byte) 6, payload)), 0, result);
                            attempts++;
                            if (resultCode == Protocol2.ResultCode.SUCCESS) {
                                byte[] response = result.data;
                                if (response == null) {
                                    commandBusy = false;
                                    result.statusCode = 21;
                                    return 21;
                                }
                                if (response.length == 1 && response[0] == 0) {
                                    commandBusy = false;
                                    result.statusCode = 3;
                                    return 3;
                                }
                                if (response.length > 11) {
                                    responseStatus = response[11];
                                    responseCommand = response[10];
                                    if (responseCommand == -18 && responseStatus == -16) {
                                        break;
                                    }
                                    if (responseStatus != 0) {
                                        responseStatus = 9;
                                    }
                                } else {
                                    responseStatus = 9;
                                }
                            }
                            if (attempts < maxRetries && (responseStatus != 0 || responseCommand != 96)) {
                                try {
                                    Thread.sleep(100L);
                                } catch (InterruptedException ignored) {}
                            }
                        } while (attempts < maxRetries && (responseStatus != 0 || responseCommand != 96));
                    } else {
                        // Other types send the same tag-counted payload once, under one of two
                        // fixed prefixes chosen by device type.
                        resultCode = deviceType != DeviceType.DEVICE_MINISMART_II && deviceType != DeviceType.DEVICE_AUGUSTA
                                ? sendCommand("72468203" + Utils.bytesToHex(payload), 0, result)
                                : sendCommand("72460203" + Utils.bytesToHex(payload), 0, result);
                    }
                    // Status from mapResponseError is stored in result and returned, and busy is
                    // cleared between the two.
                    int status = mapResponseError(resultCode, result);
                    commandBusy = false;
                    result.statusCode = status;
                    return status;
                }
                result.statusCode = 27392;
                return 27392;
            }
            result.statusCode = 20;
            return 20;
        }
        result.statusCode = 29696;
        return 29696;
    }

    // Seleciona a configuração de número 1 a 23 no dispositivo.
    public int selectConfiguration(int configId) {
        // Returns bare codes because there is no result holder: 29696 when disabled, 20 for types
        // outside the listed set, 1 when not connected, and 27392 for configId outside 1..23. None
        // of these paths sets commandBusy.
        if (ready2 && sdkEnabled) {
            if (deviceType != DeviceType.DEVICE_VP3300_AJ && deviceType != DeviceType.DEVICE_VP3300_AJ_USB
                    && deviceType != DeviceType.DEVICE_VP3300_BT && deviceType != DeviceType.DEVICE_UNIPAY_I_V
                    && deviceType != DeviceType.DEVICE_UNIPAY_I_V_USB && deviceType != DeviceType.DEVICE_VP3300_USB
                    && deviceType != DeviceType.DEVICE_VP3300_BT_USB
                    && deviceType != DeviceType.DEVICE_NEO2_BT && deviceType != DeviceType.DEVICE_NEO2_USB
                    && deviceType != DeviceType.DEVICE_VP3300_COM) {
                return 20;
            }
            if (!isConnected()) {
                return 1;
            }
            if (configId >= 1 && configId <= 23) {
                // A local ResponseData collects each reply. Its statusCode is written only on the
                // two early-exit paths, and the caller never sees it.
                ResponseData result = new ResponseData();
                commandBusy = true;
                prepareSend();
                // Only these two types get wakeUpReader, and only once before the loop.
                if (deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V) {
                    wakeUpReader();
                }
                byte responseStatus = 9;
                int attempts = 0;
                byte responseCommand = 0;
                Protocol2.ResultCode resultCode;
                do {
                    // The configuration number goes out as a single byte with command bytes 96 and
                    // 22; for example, configId 5 sends the one-byte payload 5. Retry and pause
                    // rules match the framed path of the setters.
                    resultCode = sendCommand(Utils.frameToHex(Utils.buildCommand((byte) 96, (byte) 22, new byte[]{(byte) configId})), 0, result);
                    attempts++;
                    if (resultCode == Protocol2.ResultCode.SUCCESS) {
                        byte[] response = result.data;
                        if (response == null) {
                            commandBusy = false;
                            result.statusCode = 21;
                            return 21;
                        }
                        if (response.length == 1 && response[0] == 0) {
                            commandBusy = false;
                            result.statusCode = 3;
                            return 3;
                        }
                        if (response.length > 11) {
                            responseStatus = response[11];
                            responseCommand = response[10];
                            if (responseCommand == -18 && responseStatus == -16) {
                                break;
                            }
                            if (responseStatus != 0) {
                                responseStatus = 9;
                            }
                        } else {
                            responseStatus = 9;
                        }
                    }
                    if (attempts < maxRetries && (responseStatus != 0 || responseCommand != 96)) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException ignored) {}
                    }
                } while (attempts < maxRetries && (responseStatus != 0 || responseCommand != 96));
                // The status from mapResponseError is returned directly, after busy is cleared.
                int status = mapResponseError(resultCode, result);
                commandBusy = false;
                return status;
            }
            return 27392;
        }
        return 29696;
    }

    public int startTransaction(double amount, double cashback, int transactionType, int timeout, byte[] tlvData, boolean maskedCard) {
        // Forwards every argument to processPayment unchanged and adds false as the last argument.
        return processPayment(amount, cashback, transactionType, timeout, tlvData, maskedCard, false);
    }
}
