/*
 * Converts values both ways between the SDK-facing types (the HexCodec.Sdk* enums and SdkConfig)
 * and the core emv types (EmvSwipeController's nested enums and Capk). Each method is a stateless
 * static lookup: a null check, then a switch that names each handled constant and falls back to
 * null, so an unlisted constant gives null rather than an exception. Several core constants
 * collapse onto one SDK constant, so a core-to-SDK result cannot always be turned back into the
 * value it came from. The two Hashtable helpers at the end walk a tag map in sorted key order and
 * reuse fromCoreTagStatus for each entry.
 */
package app.mapping;

import emv.Capk;
import emv.EmvSwipeController;
import java.util.Hashtable;

/**
 * Translates between the SDK-side enums and key records and their core
 * {@link EmvSwipeController} / {@link Capk} equivalents. Every conversion
 * returns null for a null input.
 */
class EnumMapper {

    // ----- SDK → Core ----------------------------------------------------------

    protected static Capk toCoreRecord(SdkConfig sdk) {
        // Returning early keeps a null SdkConfig from failing on the first field read,
        // sdk.expiryDate.
        if (sdk == null) return null;
        // Builds a fresh Capk and fills seven key fields by plain assignment; toSdkRecord assigns
        // the same seven in the other direction, so a record passed through both ends with the
        // same field values.
        Capk core = new Capk();
        core.expiryDate = sdk.expiryDate;
        core.exponent = sdk.exponent;
        core.modulus = sdk.modulus;
        core.rid = sdk.rid;
        core.checksum = sdk.checksum;
        core.index = sdk.index;
        core.algorithm = sdk.algorithm;
        return core;
    }

    /**
     * Maps each of the nine listed SDK card input modes to the core CardReadMode of the same name.
     * fromCoreCardInputMode lists the same nine, so SWIPE_OR_TAP, for example, goes to core
     * SWIPE_OR_TAP and comes back as SWIPE_OR_TAP.
     */
    protected static EmvSwipeController.CardReadMode toCoreCardInputMode(HexCodec.SdkCardInputMode m) {
        if (m == null) return null;
        // The null check above is needed because a Java switch on a null enum reference throws
        // NullPointerException; every switch in this class is guarded the same way.
        switch (m) {
            case INSERT: return EmvSwipeController.CardReadMode.INSERT;
            case SWIPE: return EmvSwipeController.CardReadMode.SWIPE;
            case SWIPE_OR_INSERT: return EmvSwipeController.CardReadMode.SWIPE_OR_INSERT;
            case TAP: return EmvSwipeController.CardReadMode.TAP;
            case SWIPE_OR_TAP: return EmvSwipeController.CardReadMode.SWIPE_OR_TAP;
            case INSERT_OR_TAP: return EmvSwipeController.CardReadMode.INSERT_OR_TAP;
            case SWIPE_OR_INSERT_OR_TAP: return EmvSwipeController.CardReadMode.SWIPE_OR_INSERT_OR_TAP;
            case MANUAL_PAN_ENTRY: return EmvSwipeController.CardReadMode.MANUAL_PAN_ENTRY;
            case QR_CODE: return EmvSwipeController.CardReadMode.QR_CODE;
            // Reached only by a constant not listed above. The caller gets null, the same as for a
            // null input, so it cannot tell the two cases apart.
            default: return null;
        }
    }

    /**
     * Six key storage modes are matched to KeyLoadingMode by identical name; any other
     * SdkKeyStorage value returns null.
     */
    protected static EmvSwipeController.KeyLoadingMode toCoreKeyMode(HexCodec.SdkKeyStorage s) {
        if (s == null) return null;
        switch (s) {
            case BOTH: return EmvSwipeController.KeyLoadingMode.BOTH;
            case BY_DEVICE_16_BYTES_RANDOM_NUMBER: return EmvSwipeController.KeyLoadingMode.BY_DEVICE_16_BYTES_RANDOM_NUMBER;
            case BY_DEVICE_8_BYTES_RANDOM_NUMBER: return EmvSwipeController.KeyLoadingMode.BY_DEVICE_8_BYTES_RANDOM_NUMBER;
            case BY_SERVER_16_BYTES_WORKING_KEY: return EmvSwipeController.KeyLoadingMode.BY_SERVER_16_BYTES_WORKING_KEY;
            case BY_SERVER_8_BYTES_WORKING_KEY: return EmvSwipeController.KeyLoadingMode.BY_SERVER_8_BYTES_WORKING_KEY;
            case STORED_IN_DEVICE_16_BYTES_KEY: return EmvSwipeController.KeyLoadingMode.STORED_IN_DEVICE_16_BYTES_KEY;
            default: return null;
        }
    }

    /**
     * Only TAK, TEK and TPK are handled, each mapping to the core KeyType with the same name.
     */
    protected static EmvSwipeController.KeyType toCoreKeyKind(HexCodec.SdkKeyKind k) {
        if (k == null) return null;
        switch (k) {
            case TAK: return EmvSwipeController.KeyType.TAK;
            case TEK: return EmvSwipeController.KeyType.TEK;
            case TPK: return EmvSwipeController.KeyType.TPK;
            default: return null;
        }
    }

    /**
     * Eight cipher and MAC modes pass through by name, e.g. TDES_ECB becomes
     * EncryptionMode.TDES_ECB; a constant outside these eight yields null.
     */
    protected static EmvSwipeController.EncryptionMode toCoreCipherAlgorithm(HexCodec.SdkCipherAlgorithm a) {
        if (a == null) return null;
        switch (a) {
            case AES_CBC: return EmvSwipeController.EncryptionMode.AES_CBC;
            case AES_ECB: return EmvSwipeController.EncryptionMode.AES_ECB;
            case MAC_ANSI_X9_19: return EmvSwipeController.EncryptionMode.MAC_ANSI_X9_19;
            case MAC_ANSI_X9_9: return EmvSwipeController.EncryptionMode.MAC_ANSI_X9_9;
            case MAC_METHOD_1: return EmvSwipeController.EncryptionMode.MAC_METHOD_1;
            case MAC_METHOD_2: return EmvSwipeController.EncryptionMode.MAC_METHOD_2;
            case TDES_CBC: return EmvSwipeController.EncryptionMode.TDES_CBC;
            case TDES_ECB: return EmvSwipeController.EncryptionMode.TDES_ECB;
            default: return null;
        }
    }

    /**
     * Two padding types are handled, PKCS7 and ZERO_PADDING, each mapping to the PaddingType of
     * the same name.
     */
    protected static EmvSwipeController.PaddingType toCorePadding(HexCodec.SdkPadding p) {
        if (p == null) return null;
        switch (p) {
            case PKCS7: return EmvSwipeController.PaddingType.PKCS7;
            case ZERO_PADDING: return EmvSwipeController.PaddingType.ZERO_PADDING;
            default: return null;
        }
    }

    // ----- Core → SDK ----------------------------------------------------------

    protected static HexCodec.SdkBatteryLevel fromCoreBatteryLevel(EmvSwipeController.BatteryLevel b) {
        if (b == null) return null;
        switch (b) {
            case CRITICALLY_LOW: return HexCodec.SdkBatteryLevel.CRITICALLY_LOW;
            case LOW: return HexCodec.SdkBatteryLevel.LOW;
            // A core battery level other than CRITICALLY_LOW or LOW ends here, so the SDK receives
            // null for it, just as for a null level.
            default: return null;
        }
    }

    /**
     * Reverse of toCoreCardInputMode over the same nine names, so converting a listed mode there
     * and back returns the starting constant.
     */
    protected static HexCodec.SdkCardInputMode fromCoreCardInputMode(EmvSwipeController.CardReadMode m) {
        if (m == null) return null;
        switch (m) {
            case INSERT: return HexCodec.SdkCardInputMode.INSERT;
            case SWIPE: return HexCodec.SdkCardInputMode.SWIPE;
            case SWIPE_OR_INSERT: return HexCodec.SdkCardInputMode.SWIPE_OR_INSERT;
            case TAP: return HexCodec.SdkCardInputMode.TAP;
            case SWIPE_OR_TAP: return HexCodec.SdkCardInputMode.SWIPE_OR_TAP;
            case INSERT_OR_TAP: return HexCodec.SdkCardInputMode.INSERT_OR_TAP;
            case SWIPE_OR_INSERT_OR_TAP: return HexCodec.SdkCardInputMode.SWIPE_OR_INSERT_OR_TAP;
            case MANUAL_PAN_ENTRY: return HexCodec.SdkCardInputMode.MANUAL_PAN_ENTRY;
            case QR_CODE: return HexCodec.SdkCardInputMode.QR_CODE;
            default: return null;
        }
    }

    /**
     * Takes the core SwipeStatus, not core CardStatus, which fromCoreCardDetectionState handles.
     * Names mostly carry over, but two core statuses share MSR and NONE is renamed, so this
     * mapping cannot be inverted.
     */
    protected static HexCodec.SdkCardStatus fromCoreCardStatus(EmvSwipeController.SwipeStatus c) {
        if (c == null) return null;
        switch (c) {
            case BAD_SWIPE: return HexCodec.SdkCardStatus.BAD_SWIPE;
            case INSERTED_CARD: return HexCodec.SdkCardStatus.INSERTED_CARD;
            case MAG_HEAD_FAIL: return HexCodec.SdkCardStatus.MAG_HEAD_FAIL;
            case MCR: return HexCodec.SdkCardStatus.MSR;          // Magnetic card reader
            // No card present reaches the SDK as NO_CARD; the SDK enum is not assumed to have a
            // NONE constant.
            case NONE: return HexCodec.SdkCardStatus.NO_CARD;
            case NOT_ICC: return HexCodec.SdkCardStatus.NOT_ICC;
            case TAP_CARD_DETECTED: return HexCodec.SdkCardStatus.TAP_CARD_DETECTED;
            case TRACK2_ONLY: return HexCodec.SdkCardStatus.MSR;  // Track 2 only = MSR variant
            case USE_ICC_CARD: return HexCodec.SdkCardStatus.USE_ICC_CARD;
            case MANUAL_PAN_ENTRY: return HexCodec.SdkCardStatus.MANUAL_PAN_ENTRY;
            default: return null;
        }
    }

    /**
     * Display messages are copied by name except the two tap prompts below, so a core message with
     * no case here reaches the SDK as null.
     */
    protected static HexCodec.SdkDisplayMessage fromCoreDisplayMessage(EmvSwipeController.DisplayMessage m) {
        if (m == null) return null;
        switch (m) {
            case APPROVED: return HexCodec.SdkDisplayMessage.APPROVED;
            case APPROVED_PLEASE_SIGN: return HexCodec.SdkDisplayMessage.APPROVED_PLEASE_SIGN;
            case AUTHORISING: return HexCodec.SdkDisplayMessage.AUTHORISING;
            case CALL_YOUR_BANK: return HexCodec.SdkDisplayMessage.CALL_YOUR_BANK;
            case DECLINED: return HexCodec.SdkDisplayMessage.DECLINED;
            case ENTER_AMOUNT: return HexCodec.SdkDisplayMessage.ENTER_AMOUNT;
            case ENTER_PIN: return HexCodec.SdkDisplayMessage.ENTER_PIN;
            case INCORRECT_PIN: return HexCodec.SdkDisplayMessage.INCORRECT_PIN;
            case INSERT_CARD: return HexCodec.SdkDisplayMessage.INSERT_CARD;
            case INSERT_OR_SWIPE_CARD: return HexCodec.SdkDisplayMessage.INSERT_OR_SWIPE_CARD;
            case INSERT_SWIPE_OR_TRY_ANOTHER_CARD: return HexCodec.SdkDisplayMessage.INSERT_SWIPE_OR_TRY_ANOTHER_CARD;
            // The tap wording is generalised on the SDK side: INSERT_OR_TAP_CARD is shown as
            // PRESENT_CARD.
            case INSERT_OR_TAP_CARD: return HexCodec.SdkDisplayMessage.PRESENT_CARD;
            case LAST_PIN_TRY: return HexCodec.SdkDisplayMessage.LAST_PIN_TRY;
            case MULTIPLE_CARDS_DETECTED: return HexCodec.SdkDisplayMessage.MULTIPLE_CARDS_DETECTED;
            case NOT_ACCEPTED: return HexCodec.SdkDisplayMessage.NOT_ACCEPTED;
            case PIN_OK: return HexCodec.SdkDisplayMessage.PIN_OK;
            case PLEASE_WAIT: return HexCodec.SdkDisplayMessage.PLEASE_WAIT;
            case PROCESSING: return HexCodec.SdkDisplayMessage.PROCESSING;
            case REFER_TO_YOUR_PAYMENT_DEVICE: return HexCodec.SdkDisplayMessage.REFER_TO_YOUR_PAYMENT_DEVICE;
            case REMOVE_CARD: return HexCodec.SdkDisplayMessage.REMOVE_CARD;
            case SELECT_ACCOUNT: return HexCodec.SdkDisplayMessage.SELECT_ACCOUNT;
            // Likewise TAP_CARD_AGAIN becomes PRESENT_CARD_AGAIN instead of keeping its core name.
            case TAP_CARD_AGAIN: return HexCodec.SdkDisplayMessage.PRESENT_CARD_AGAIN;
            case TRANSACTION_TERMINATED: return HexCodec.SdkDisplayMessage.TRANSACTION_TERMINATED;
            case TRY_AGAIN: return HexCodec.SdkDisplayMessage.TRY_AGAIN;
            case USE_MAG_STRIPE: return HexCodec.SdkDisplayMessage.USE_MAG_STRIPE;
            case NOT_ICC_CARD: return HexCodec.SdkDisplayMessage.NOT_ICC_CARD;
            case CARD_INSERTED: return HexCodec.SdkDisplayMessage.CARD_INSERTED;
            case CARD_REMOVED: return HexCodec.SdkDisplayMessage.CARD_REMOVED;
            case NO_EMV_APPS: return HexCodec.SdkDisplayMessage.NO_EMV_APPS;
            case TIMEOUT: return HexCodec.SdkDisplayMessage.TIMEOUT;
            case APPLICATION_EXPIRED: return HexCodec.SdkDisplayMessage.APPLICATION_EXPIRED;
            case FINAL_CONFIRM: return HexCodec.SdkDisplayMessage.FINAL_CONFIRM;
            case SHOW_THANK_YOU: return HexCodec.SdkDisplayMessage.SHOW_THANK_YOU;
            case PIN_TRY_LIMIT_EXCEEDED: return HexCodec.SdkDisplayMessage.PIN_TRY_LIMIT_EXCEEDED;
            default: return null;
        }
    }

    /**
     * Most error codes keep their names. The INPUT_* group and INVALID_FUNCTION_IN_CURRENT_MODE
     * are the exceptions, so SDK callers get less detail in those cases; for example
     * INPUT_OUT_OF_RANGE and INPUT_ZERO_VALUES cannot be told apart after conversion.
     */
    protected static HexCodec.SdkError fromCoreError(EmvSwipeController.ErrorCode c) {
        if (c == null) return null;
        switch (c) {
            case CASHBACK_NOT_SUPPORTED: return HexCodec.SdkError.CASHBACK_NOT_SUPPORTED;
            case CMD_NOT_AVAILABLE: return HexCodec.SdkError.CMD_NOT_AVAILABLE;
            case COMM_ERROR: return HexCodec.SdkError.COMM_ERROR;
            case CRC_ERROR: return HexCodec.SdkError.CRC_ERROR;
            case DEVICE_BUSY: return HexCodec.SdkError.DEVICE_BUSY;
            case FAIL_TO_START_AUDIO: return HexCodec.SdkError.FAIL_TO_START_AUDIO;
            // The INPUT_* variants collapse to the SDK's single INPUT_INVALID.
            case INPUT_INVALID: return HexCodec.SdkError.INPUT_INVALID;
            case INPUT_INVALID_FORMAT: return HexCodec.SdkError.INPUT_INVALID;
            case INPUT_OUT_OF_RANGE: return HexCodec.SdkError.INPUT_INVALID;
            case INPUT_ZERO_VALUES: return HexCodec.SdkError.INPUT_INVALID;
            case TIMEOUT: return HexCodec.SdkError.TIMEOUT;
            case UNKNOWN: return HexCodec.SdkError.UNKNOWN;
            case VOLUME_WARNING_NOT_ACCEPTED: return HexCodec.SdkError.VOLUME_WARNING_NOT_ACCEPTED;
            case COMM_LINK_UNINITIALIZED: return HexCodec.SdkError.COMM_LINK_UNINITIALIZED;
            // Renamed on the way out: core INVALID_FUNCTION_IN_CURRENT_MODE becomes
            // INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE.
            case INVALID_FUNCTION_IN_CURRENT_MODE: return HexCodec.SdkError.INVALID_FUNCTION_IN_CURRENT_CONNECTION_MODE;
            case USB_DEVICE_NOT_FOUND: return HexCodec.SdkError.USB_DEVICE_NOT_FOUND;
            case USB_DEVICE_PERMISSION_DENIED: return HexCodec.SdkError.USB_DEVICE_PERMISSION_DENIED;
            case USB_NOT_SUPPORTED: return HexCodec.SdkError.USB_NOT_SUPPORTED;
            default: return null;
        }
    }

    /**
     * Seven detection states are matched by identical name. The source type here is core
     * CardStatus, while fromCoreCardStatus takes core SwipeStatus, so the method names do not
     * follow the core type names.
     */
    protected static HexCodec.SdkCardDetectionState fromCoreCardDetectionState(EmvSwipeController.CardStatus c) {
        if (c == null) return null;
        switch (c) {
            case WAITING_FOR_CARD: return HexCodec.SdkCardDetectionState.WAITING_FOR_CARD;
            case CARD_DETECTED: return HexCodec.SdkCardDetectionState.CARD_DETECTED;
            case WAITING_CARD_REMOVAL: return HexCodec.SdkCardDetectionState.WAITING_CARD_REMOVAL;
            case CARD_REMOVED: return HexCodec.SdkCardDetectionState.CARD_REMOVED;
            case TIMEOUT: return HexCodec.SdkCardDetectionState.TIMEOUT;
            case CARD_NOT_SUPPORTED: return HexCodec.SdkCardDetectionState.CARD_NOT_SUPPORTED;
            case MULTIPLE_CARD_DETECTED: return HexCodec.SdkCardDetectionState.MULTIPLE_CARD_DETECTED;
            default: return null;
        }
    }

    /**
     * Four session errors map by name; anything else becomes null.
     */
    protected static HexCodec.SdkSessionError fromCoreSessionError(EmvSwipeController.SessionError c) {
        if (c == null) return null;
        switch (c) {
            case FIRMWARE_NOT_SUPPORTED: return HexCodec.SdkSessionError.FIRMWARE_NOT_SUPPORTED;
            case INVALID_SESSION: return HexCodec.SdkSessionError.INVALID_SESSION;
            case INVALID_VENDOR_TOKEN: return HexCodec.SdkSessionError.INVALID_VENDOR_TOKEN;
            case SESSION_NOT_INITIALIZED: return HexCodec.SdkSessionError.SESSION_NOT_INITIALIZED;
            default: return null;
        }
    }

    /**
     * Nine tag results map by name, including USER_DEFINED_DATA_NOT_ENALBLED, which is spelled the
     * same on both sides. Both Hashtable helpers below call this method for each tag result they
     * meet.
     */
    protected static HexCodec.SdkTagStatus fromCoreTagStatus(EmvSwipeController.TagResult c) {
        if (c == null) return null;
        switch (c) {
            case LENGTH_INCORRECT: return HexCodec.SdkTagStatus.LENGTH_INCORRECT;
            case SUCCESS: return HexCodec.SdkTagStatus.SUCCESS;
            case TAG_NOT_FOUND: return HexCodec.SdkTagStatus.TAG_NOT_FOUND;
            case TLV_INCORRECT: return HexCodec.SdkTagStatus.TLV_INCORRECT;
            case BOOTLOADER_NOT_SUPPORT: return HexCodec.SdkTagStatus.BOOTLOADER_NOT_SUPPORT;
            case TAG_NOT_ALLOWED_TO_ACCESS: return HexCodec.SdkTagStatus.TAG_NOT_ALLOWED_TO_ACCESS;
            case USER_DEFINED_DATA_NOT_ENALBLED: return HexCodec.SdkTagStatus.USER_DEFINED_DATA_NOT_ENALBLED;
            case TAG_NOT_WRITTEN_CORRECTLY: return HexCodec.SdkTagStatus.TAG_NOT_WRITTEN_CORRECTLY;
            case INVALID_VALUE: return HexCodec.SdkTagStatus.INVALID_VALUE;
            default: return null;
        }
    }

    /**
     * Transaction results keep their names, with the one exception of DEVICE_ERROR below.
     */
    protected static HexCodec.SdkTransactionResult fromCoreTransactionResult(EmvSwipeController.EmvResult c) {
        if (c == null) return null;
        switch (c) {
            case APPLICATION_BLOCKED: return HexCodec.SdkTransactionResult.APPLICATION_BLOCKED;
            case APPROVED: return HexCodec.SdkTransactionResult.APPROVED;
            case CANCELED_OR_TIMEOUT: return HexCodec.SdkTransactionResult.CANCELED_OR_TIMEOUT;
            case CAPK_FAIL: return HexCodec.SdkTransactionResult.CAPK_FAIL;
            case CARD_BLOCKED: return HexCodec.SdkTransactionResult.CARD_BLOCKED;
            case CARD_NOT_SUPPORTED: return HexCodec.SdkTransactionResult.CARD_NOT_SUPPORTED;
            case CONDITION_NOT_SATISFIED: return HexCodec.SdkTransactionResult.CONDITION_NOT_SATISFIED;
            case DECLINED: return HexCodec.SdkTransactionResult.DECLINED;
            // A core DEVICE_ERROR is reported to the SDK as DECLINED, so SDK callers see it the
            // same way as a declined transaction.
            case DEVICE_ERROR: return HexCodec.SdkTransactionResult.DECLINED;
            case ICC_CARD_REMOVED: return HexCodec.SdkTransactionResult.ICC_CARD_REMOVED;
            case INVALID_ICC_DATA: return HexCodec.SdkTransactionResult.INVALID_ICC_DATA;
            case MISSING_MANDATORY_DATA: return HexCodec.SdkTransactionResult.MISSING_MANDATORY_DATA;
            case NOT_ICC: return HexCodec.SdkTransactionResult.NOT_ICC;
            case NO_EMV_APPS: return HexCodec.SdkTransactionResult.NO_EMV_APPS;
            case TERMINATED: return HexCodec.SdkTransactionResult.TERMINATED;
            case CANCELED: return HexCodec.SdkTransactionResult.CANCELED;
            case TIMEOUT: return HexCodec.SdkTransactionResult.TIMEOUT;
            default: return null;
        }
    }

    /**
     * Seven VAS results map by identical name; any other value returns null.
     */
    protected static HexCodec.SdkVasResult fromCoreVasResult(EmvSwipeController.VasResult c) {
        if (c == null) return null;
        switch (c) {
            case SUCCESS: return HexCodec.SdkVasResult.SUCCESS;
            case VAS_DATA_NOT_FOUND: return HexCodec.SdkVasResult.VAS_DATA_NOT_FOUND;
            case VAS_DATA_NOT_ACTIVATED: return HexCodec.SdkVasResult.VAS_DATA_NOT_ACTIVATED;
            case USER_INTERVENTION_REQUIRED: return HexCodec.SdkVasResult.USER_INTERVENTION_REQUIRED;
            case INCORRECT_COMMAND_DATA: return HexCodec.SdkVasResult.INCORRECT_COMMAND_DATA;
            case UNSUPPORTED_APP_VERSION: return HexCodec.SdkVasResult.UNSUPPORTED_APP_VERSION;
            case NON_VAS_CARD_DETECTED: return HexCodec.SdkVasResult.NON_VAS_CARD_DETECTED;
            default: return null;
        }
    }

    /**
     * Mirror of toCoreRecord: a new SdkConfig receives the same seven fields from the Capk, and a
     * null Capk gives null.
     */
    protected static SdkConfig toSdkRecord(Capk core) {
        if (core == null) return null;
        SdkConfig sdk = new SdkConfig();
        sdk.expiryDate = core.expiryDate;
        sdk.exponent = core.exponent;
        sdk.modulus = core.modulus;
        sdk.rid = core.rid;
        sdk.checksum = core.checksum;
        sdk.index = core.index;
        sdk.algorithm = core.algorithm;
        return sdk;
    }

    // ----- Map<String, …> tag conversions -------------------------------------

    /**
     * Converts a Hashtable of core tag results into SDK tag statuses.
     * Keys are visited in sorted (natural String order).
     */
    protected static Hashtable<String, HexCodec.SdkTagStatus> mapTagStatuses(
            Hashtable<String, EmvSwipeController.TagResult> coreMap) {
        // A new table is built on each call, so the caller's map is only read, never changed.
        Hashtable<String, HexCodec.SdkTagStatus> result = new Hashtable<String, HexCodec.SdkTagStatus>();
        // coreMap must be non-null, since keySet is called on it directly; an empty map yields an
        // empty result table.
        Object[] keys = coreMap.keySet().toArray();
        // Arrays.sort on an Object[] uses each element's natural ordering, which works because
        // every key is a String; keys "9F02" and "5A" are visited as "5A" then "9F02".
        java.util.Arrays.sort(keys);
        for (Object k : keys) {
            String key = (String) k;
            // Hashtable rejects null values, so put throws NullPointerException if
            // fromCoreTagStatus returns null for a tag result it does not list. get itself never
            // returns null here, since the key came from this same map and Hashtable holds no null
            // values.
            result.put(key, fromCoreTagStatus(coreMap.get(key)));
        }
        return result;
    }

    /**
     * Copies String values as they are and converts core tag results into SDK
     * tag statuses; values of any other type are left out. Keys are visited in
     * sorted order.
     */
    protected static Hashtable<String, Object> convertTagMap(
            Hashtable<String, Object> coreMap) {
        // Like mapTagStatuses, this builds a fresh table. Entries whose value is neither a String
        // nor a TagResult are skipped, so they are missing from the result.
        Hashtable<String, Object> result = new Hashtable<String, Object>();
        Object[] keys = coreMap.keySet().toArray();
        java.util.Arrays.sort(keys);
        for (Object k : keys) {
            String key = (String) k;
            Object value = coreMap.get(key);
            // A String value is stored under the same key without conversion, so "abc" stays
            // "abc".
            if (value instanceof String) {
                result.put(key, (String) value);
            } else if (value instanceof EmvSwipeController.TagResult) {
                // A TagResult goes through fromCoreTagStatus. As in mapTagStatuses, a null from
                // that call would make put throw NullPointerException.
                result.put(key, fromCoreTagStatus((EmvSwipeController.TagResult) value));
            }
        }
        // The result has at most as many keys as coreMap, and fewer whenever some values were
        // skipped.
        return result;
    }
}
