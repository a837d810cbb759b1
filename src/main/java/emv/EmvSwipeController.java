/*
 * Public entry point to the card reader library: a single shared instance that wraps one
 * DeviceController and forwards each request to it after writing a log line. getInstance creates
 * the instance on first use; later calls only swap the listener. release drops the instance, so
 * the next getInstance builds a fresh controller. The nested enums name the values exchanged with
 * callers, and the listener interface declares the callbacks an application implements to receive
 * results.
 */
package emv;

import android.content.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EmvSwipeController {

	/**
	 * The single shared instance. It is null before the first getInstance and again after release.
	 */
	static EmvSwipeController instance;
	/**
	 * Set on each construction by probing the classpath; being static, it reflects the most
	 * recently built instance.
	 */
	protected static boolean otaAvailable;
	
	protected DeviceController controller;
	
	/**
	 * Creates the one DeviceController this instance forwards to, passing the listener along.
	 */
	protected EmvSwipeController(Context context, EmvSwipeControllerListener listener) {
		this.controller = new DeviceController(context, listener);
		
		// OTA support is only available when the OTA controller library is on the classpath
		otaAvailable = isClassAvailable("com.bbpos.bbdevice.ota.BBDeviceOTAController");
	}

	/**
	 * The listener is checked on every call, but the context only when an instance must be
	 * created, so later calls may pass a null context. On a later call the new listener replaces
	 * the static DeviceController.listener, and the existing controller keeps running.
	 */
	public static EmvSwipeController getInstance(Context context, EmvSwipeControllerListener listener) {
		Logger.log("[EmvSwipeController] [getInstance]");
		if (listener == null) {
			throw new IllegalArgumentException("EmvSwipeControllerListener cannot be null");
		}
		if (instance == null) {
			if (context == null) {
				throw new IllegalArgumentException("Context cannot be null");
			}
			instance = new EmvSwipeController(context, listener);
		} else {
			DeviceController.listener = listener;
		}
		return instance;
	}

	/**
	 * Class.forName also loads and initialises the class. Only ClassNotFoundException becomes
	 * false, so a class that is present but fails to link or initialise throws an Error instead.
	 */
	protected static boolean isClassAvailable(String className) {
		try {
			Class.forName(className);
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	/**
	 * Static, so logging can be switched on or off before any instance exists.
	 */
	public static void setLogEnabled(boolean enabled) {
		Logger.setEnabled(enabled);
	}

	public void sendReferralResult(TransactionResult referralResult) {
		Logger.log("[EmvSwipeController] [sendReferProcessResult] referralResult : " + referralResult);
		controller.sendReferralResult(referralResult);
	}

	public void updateCapk(Capk capk) {
		Logger.log("[EmvSwipeController] [updateCAPK] capk : " + capk);
		controller.updateCapk(capk);
	}

	public void setServerConnected(boolean isConnected) {
		Logger.log("[EmvSwipeController] [sendServerConnectivity] isConnected : " + isConnected);
		controller.setServerConnected(isConnected);
	}

	public void setDetectDeviceChange(boolean detectDeviceChange) {
		Logger.log("[EmvSwipeController] [setDetectDeviceChange]");
		controller.setDetectDeviceChange(detectDeviceChange);
	}

	public void batchExchangeApdu(Hashtable<Integer, String[]> batchData) {
		Logger.log("[EmvSwipeController] [viposBatchExchangeApdu] apduCommands : " + batchData);
		controller.batchExchangeApdu(batchData);
	}

	public void setAutoConfig(String filename) {
		Logger.log("[EmvSwipeController] [setAutoConfig] settings : " + filename);
		controller.setAutoConfig(filename);
	}

	/**
	 * Logs the whole payload in hex before forwarding, so the log line grows with the data.
	 */
	public void sendBytes(byte[] data) {
		Logger.log("[EmvSwipeController] [internalFunction1] arg0 : " + ByteUtils.toHex(data));
		controller.sendBytes(data);
	}

	public void getKsn() {
		Logger.log("[EmvSwipeController] [getKsn]");
		controller.getKsn();
	}

	/**
	 * Only the call is logged, not the clear text, unlike sendBytes and sendStringData, which log
	 * their argument.
	 */
	public void encryptData(String clearText) {
		Logger.log("[EmvSwipeController] [encryptData]");
		controller.encryptData(clearText);
	}

	public void sendStringData(String data) {
		Logger.log("[EmvSwipeController] [internalFunction2] arg0 : " + data);
		controller.sendStringData(data);
	}

	public boolean isDevicePresent() {
		Logger.log("[EmvSwipeController] [isDevicePresent]");
		return controller.isDevicePresent();
	}

	public void resetConfig() {
		Logger.log("[EmvSwipeController] [resetConfig]");
		controller.resetConfig();
	}

	public void cancelCheckCard() {
		Logger.log("[EmvSwipeController] [cancelCheckCard]");
		controller.cancelCheckCard();
	}

	/**
	 * Clears the static instance after the controller is released, so the next getInstance builds
	 * a new controller and reruns the OTA probe. Calls made on this object afterwards still reach
	 * the old controller.
	 */
	public void release() {
		Logger.log("[EmvSwipeController] [deleteEmvSwipeController]");
		controller.release();
		instance = null;
	}

	public void clearSession() {
		Logger.log("[EmvSwipeController] [internalFunction3]");
		controller.clearSession();
	}

	/**
	 * The whole configuration table is written to the log through its toString.
	 */
	public void checkCard(Hashtable<String, Object> configParam) {
		Logger.log("[EmvSwipeController] [checkCard] data : " + configParam);
		controller.checkCard(configParam);
	}

	public void encryptDataWithSettings(Hashtable<String, Object> configParam) {
		Logger.log("[EmvSwipeController] [encryptDataWithSettings]");
		controller.encryptDataWithSettings(configParam);
	}

	public void getDeviceInfo() {
		Logger.log("[EmvSwipeController] [getDeviceInfo]");
		controller.getDeviceInfo();
	}

	public void isDeviceHere() {
		Logger.log("[EmvSwipeController] [isDeviceHere]");
		controller.isDeviceHere();
	}

	public void resetSession() {
		Logger.log("[EmvSwipeController] [resetSession]");
		controller.resetSession();
	}

	public void sendTerminalTime(String terminalTime) {
		Logger.log("[EmvSwipeController] [sendTerminalTime] terminalTime : " + terminalTime);
		controller.sendTerminalTime(terminalTime);
	}

	public void startAudio() {
		Logger.log("[EmvSwipeController] [startAudio]");
		controller.startAudio();
	}

	/**
	 * Resets the session through the public method, so that step is logged too, before the audio
	 * is stopped.
	 */
	public void stopAudio() {
		Logger.log("[EmvSwipeController] [stopAudio]");
		resetSession();
		controller.stopAudio();
	}

	/**
	 * Type of the first argument of onReturnCardStatus, which also carries a table of card
	 * details.
	 */
	public enum CardStatus {
		WAITING_FOR_CARD, CARD_DETECTED, WAITING_CARD_REMOVAL, CARD_REMOVED, TIMEOUT, CARD_NOT_SUPPORTED, MULTIPLE_CARD_DETECTED
	}

	public enum InterruptReason {
		PHONE_NOT_SUPPORTED, INTERRUPTED
	}

	/**
	 * First argument of onReturnVasResult.
	 */
	public enum VasResult {
		SUCCESS, VAS_DATA_NOT_FOUND, VAS_DATA_NOT_ACTIVATED, USER_INTERVENTION_REQUIRED, INCORRECT_COMMAND_DATA, UNSUPPORTED_APP_VERSION, NON_VAS_CARD_DETECTED
	}

	public enum PaymentMode {
		VAS, DUAL, SINGLE, PAYMENT
	}

	/**
	 * Argument type of sendReferralResult.
	 */
	public enum TransactionResult {
		APPROVED, DECLINED
	}

	public enum KeyType {
		TEK, TAK, TPK
	}

	public enum KeyLoadingMode {
		BY_DEVICE_16_BYTES_RANDOM_NUMBER, BY_DEVICE_8_BYTES_RANDOM_NUMBER, BOTH, BY_SERVER_16_BYTES_WORKING_KEY, BY_SERVER_8_BYTES_WORKING_KEY, STORED_IN_DEVICE_16_BYTES_KEY
	}

	public enum PaddingType {
		ZERO_PADDING, PKCS7
	}

	public enum EncryptionMode {
		TDES_ECB, TDES_CBC, AES_ECB, AES_CBC, MAC_ANSI_X9_9, MAC_ANSI_X9_19, MAC_METHOD_1, MAC_METHOD_2
	}

	/**
	 * Reported singly through onReturnTagStatus and onReturnTagResult, and per tag in the table
	 * given to onReturnUpdateAIDResult.
	 */
	public enum TagResult {
		SUCCESS, TAG_NOT_FOUND, LENGTH_INCORRECT, TLV_INCORRECT, BOOTLOADER_NOT_SUPPORT, TAG_NOT_ALLOWED_TO_ACCESS, USER_DEFINED_DATA_NOT_ENALBLED, TAG_NOT_WRITTEN_CORRECTLY, INVALID_VALUE
	}

	/**
	 * First argument of onReturnSessionError, which pairs it with a text description.
	 */
	public enum SessionError {
		FIRMWARE_NOT_SUPPORTED, INVALID_SESSION, INVALID_VENDOR_TOKEN, SESSION_NOT_INITIALIZED
	}

	/**
	 * Package-private, unlike the other enums here, so it is not visible to applications using the
	 * library.
	 */
	enum IccPowerStatus {
		SUCCESS, NOT_YET_POWER_ON, NO_RESPONSE
	};

	public enum ReadCommand {
		READ_1ST, READ_NEXT
	}

	/**
	 * Passed to onReturnTransactionResult together with a table of transaction tags.
	 */
	public enum EmvResult {
		APPROVED, TERMINATED, DECLINED, CANCELED_OR_TIMEOUT, CAPK_FAIL, NOT_ICC, CARD_BLOCKED, DEVICE_ERROR, CARD_NOT_SUPPORTED, MISSING_MANDATORY_DATA, NO_EMV_APPS, INVALID_ICC_DATA, CONDITION_NOT_SATISFIED, APPLICATION_BLOCKED, ICC_CARD_REMOVED, CANCELED, TIMEOUT
	}

	public enum StartMode {
		START, START_WITH_FORCE_ONLINE
	}

	public enum TransactionPurpose {
		GOODS, SERVICES, CASHBACK, INQUIRY, TRANSFER, PAYMENT, REFUND
	}

	/**
	 * Passed to onReturnSwipeStatus together with the decoded data table.
	 */
	public enum SwipeStatus {
		NONE, INSERTED_CARD, NOT_ICC, BAD_SWIPE, MCR, MAG_HEAD_FAIL, NO_RESPONSE, TRACK2_ONLY, NFC_TRACK2, USE_ICC_CARD, TAP_CARD_DETECTED, MANUAL_PAN_ENTRY
	}

	public enum OperationResult {
		SUCCESS, FAIL
	}

	/**
	 * Lists AUDIO and USB as the connection kinds, with NONE for no connection.
	 */
	public enum ConnectionType {
		NONE, AUDIO, USB
	}

	public enum BatteryLevel {
		LOW, CRITICALLY_LOW
	}

	/**
	 * Passed to onReturnCardReadMode; the combined constants name modes that accept more than one
	 * way of presenting a card.
	 */
	public enum CardReadMode {
		SWIPE, INSERT, TAP, SWIPE_OR_INSERT, SWIPE_OR_TAP, INSERT_OR_TAP, SWIPE_OR_INSERT_OR_TAP, MANUAL_PAN_ENTRY, QR_CODE
	}

	/**
	 * AudioDataSender reports VOLUME_WARNING_NOT_ACCEPTED, TIMEOUT and CRC_ERROR from this list
	 * through DeviceController.reportError.
	 */
	public enum ErrorCode {
		UNKNOWN, CMD_NOT_AVAILABLE, TIMEOUT, DEVICE_RESET, DEVICE_BUSY, INPUT_OUT_OF_RANGE, INPUT_INVALID_FORMAT, INPUT_ZERO_VALUES, INPUT_INVALID, CASHBACK_NOT_SUPPORTED, CRC_ERROR, COMM_ERROR, VOLUME_WARNING_NOT_ACCEPTED, FAIL_TO_START_AUDIO, COMM_LINK_UNINITIALIZED, INVALID_FUNCTION_IN_CURRENT_MODE, USB_DEVICE_NOT_FOUND, USB_DEVICE_PERMISSION_DENIED, USB_NOT_SUPPORTED, HARDWARE_NOT_SUPPORTED, TAMPER, PCI_ERROR
	}

	/**
	 * Argument of onRequestDisplay.
	 */
	public enum DisplayMessage {
		AMOUNT, AMOUNT_OK_OR_NOT, APPROVED, CALL_YOUR_BANK, CANCEL_OR_ENTER, CARD_ERROR, DECLINED, ENTER_AMOUNT, ENTER_PIN, INCORRECT_PIN, INSERT_CARD, NOT_ACCEPTED, PIN_OK, PLEASE_WAIT, PROCESSING_ERROR, REMOVE_CARD, USE_CHIP_READER, USE_MAG_STRIPE, TRY_AGAIN, REFER_TO_YOUR_PAYMENT_DEVICE, TRANSACTION_TERMINATED, TRY_ANOTHER_INTERFACE, ONLINE_REQUIRED, PROCESSING, WELCOME, PRESENT_ONLY_ONE_CARD, CAPK_LOADING_FAILED, LAST_PIN_TRY, INSERT_OR_TAP_CARD, SELECT_ACCOUNT, APPROVED_PLEASE_SIGN, TAP_CARD_AGAIN, AUTHORISING, INSERT_SWIPE_OR_TRY_ANOTHER_CARD, INSERT_OR_SWIPE_CARD, MULTIPLE_CARDS_DETECTED, TIMEOUT, APPLICATION_EXPIRED, FINAL_CONFIRM, SHOW_THANK_YOU, PIN_TRY_LIMIT_EXCEEDED, NOT_ICC_CARD, CARD_INSERTED, CARD_REMOVED, NO_EMV_APPS
	}

	/**
	 * The interface has no default methods, so an implementation must supply every callback.
	 * getInstance rejects a null listener.
	 */
	public interface EmvSwipeControllerListener {
		void onRequestSetAmount();

		void onRequestFinalConfirm();

		void onReturnEmvReport(String emvReport);

		void onRequestAction();

		void onReturnEmvCardDataResult(boolean isSuccess, String cardData);

		void onRequestOnlineProcess(String tlv);

		void onRequestDisplay(DisplayMessage displayMessage);

		void onDeviceHere(boolean isDeviceHere);

		void onReturnEmvReportList(Hashtable<String, String> emvReportList);

		void onRequestSelectApplication(ArrayList<String> appList);

		void onReturnAutoConfig(String filename);

		void onReturnBatteryStatus(BatteryLevel batteryLevel);

		void onReturnError(String message);

		void onEnterStandbyMode();

		void onReturnCapk(Capk capk);

		void onReturnDeviceInfo(Hashtable<String, String> deviceInfoData);

		/**
		 * Besides the success flag, it delivers the KSN, the ATR string and its length as separate
		 * arguments.
		 */
		void onReturnPowerOnIccResult(boolean isSuccess, String ksn, String ATR, int atrLength);

		void onRequestConfirm();

		void onReturnDecryptedData(Hashtable<String, String> decryptedData);

		void onReturnEncryptPinResult(boolean isSuccess, Hashtable<String, String> cardData);

		void onReturnStatus(boolean isSuccess, String message);

		void onReturnSwipeStatus(SwipeStatus status, Hashtable<String, String> decodeData);

		void onReturnResult(OperationResult operationResult, String message);

		void onPowerButtonPressed();

		void onReturnCardReadMode(CardReadMode transMode);

		void onReturnTransactionResult(EmvResult transResult, Hashtable<String, String> transTags);

		void onRequestStartEmv();

		void onRequestSelectAccount();

		void onReturnTagStatus(TagResult tagStatus);

		void onReturnBatchData(String batchData);

		void onReturnCAPKList(List<Capk> capkList);

		void onRequestTerminalTime();

		void onSessionInitialized();

		void onReturnCAPKLocation(String result);

		void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> encryptedData);

		void onReturnUpdateCAPKResult(boolean isSuccess);

		void onReturnCancelCheckCardResult(boolean isSuccess);

		void onReturnReversalData(String tlv);

		void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> decryptedData);

		void onReturnEmvCardNumber(boolean isSuccess, String cardNumberTrack2Data);

		void onUsbConnected();

		void onRequestSignature();

		void onDeviceReset();

		/**
		 * Carries an ErrorCode value together with a message string.
		 */
		void onReturnErrorCode(ErrorCode errorCode, String message);

		void onReturnCardData(Hashtable<String, Object> decodeData);

		void onReturnReadAIDResult(Hashtable<String, Object> param);

		void onReturnAidList(String[] tlvList);

		void onReturnUpdateAIDResult(Hashtable<String, TagResult> tagList);

		void onRequestCardTap();

		void onRequestRetryCard();

		void onReturnTerminalData(String terminalData);

		void onUsbDisconnected();

		void onReturnSessionError(SessionError errorCode, String errorDescription);

		void onRequestClearDisplay();

		void onReturnReadResult(boolean isSuccess, String message);

		void onRequestPin();

		void onReturnPublicKeys(String[] status);

		void onRequestSwipeCard();

		void onReturnData(String message);

		void onReturnPowerOffIccResult(boolean isSuccess);

		void onReturnKsn(String string);

		void onPowerDown();

		/**
		 * Its Integer keys have the same type as the keys of the table passed to
		 * batchExchangeApdu.
		 */
		void onReturnBatchExchangeResult(Hashtable<Integer, String> batchData);

		void onReturnCardStatus(CardStatus cardStatus, Hashtable<String, Object> cardDetected);

		void onReturnVasResult(VasResult status, Hashtable<String, Object> cardDetected);

		/**
		 * Besides the enabled flag and message, it carries an int connection time span.
		 */
		void onReturnDeviceStatus(boolean isEnabled, String message, int connectionTimeSpan);

		void onReturnTagResult(TagResult tagResult, String value);
	}
}
