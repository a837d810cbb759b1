/*
 * Turns each EmvListener.Callback event from the emv library into a call on one DeviceController.
 * Most events pass their arguments through unchanged. Events that carry library enums or Capk
 * records first go through EnumMapper, so the controller receives SDK types only. APDU replies are
 * wrapped into a table and CAPK lists are converted element by element. Device info can arrive in
 * two steps: an incomplete table is parked in pendingDeviceInfo until onReturnAdditionalDeviceInfo
 * supplies the rest. Four deprecated callbacks that carry only text or status are dropped.
 */
package app.mapping;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import emv.Capk;
import emv.EmvListener;
import emv.EmvSwipeController;

class
DeviceEventForwarder implements EmvListener.Callback {
    /**
     * Receives every forwarded event; it is assigned only by the constructor.
     */
    private DeviceController device;
    /**
     * Partial device info waiting for its second half. It starts as an empty table, is replaced by
     * an incomplete table in onReturnDeviceInfo, and becomes null once a merged table has been
     * delivered.
     */
    private Hashtable<String, String> pendingDeviceInfo = new Hashtable<String, String>();



	protected DeviceEventForwarder(DeviceController device) {
		this.device = device;
	}



	/**
	 * The library's card status is mapped to the SDK card detection state, and the data map is
	 * passed on as is.
	 */
	@Override
	public void onReturnCardStatus(EmvSwipeController.CardStatus status, Hashtable<String, Object> dataMap) {
		device.handleCardStatus(EnumMapper.fromCoreCardDetectionState(status), dataMap);
	}

	@Override
	public void onDisplayMessage(EmvSwipeController.DisplayMessage msg) {
		device.handleDisplayMessage(EnumMapper.fromCoreDisplayMessage(msg));
	}

	/**
	 * Deprecated text callback: the message is dropped and nothing is forwarded.
	 */
	@Override
	@Deprecated
	public void onLegacyMessage(String message) {
		
	}

	@Override
	@Deprecated
	public void onLegacyNotification() {
		device.handleLegacyNotification();
	}

	@Override
	public void onSessionError(EmvSwipeController.SessionError error, String message) {
		device.handleSessionError(EnumMapper.fromCoreSessionError(error), message);
	}

	@Override
	@Deprecated
	public void onLegacyNotice(String message) {
		
	}

	@Override
	public void onReturnVasResult(EmvSwipeController.VasResult vasData, Hashtable<String, Object> deviceInfo) {
		device.handleVasResult(EnumMapper.fromCoreVasResult(vasData), deviceInfo);
	}

	@Override
	public void onTagStatusMessage(EmvSwipeController.TagResult tagResult, String message) {
		device.handleTagStatusMessage(EnumMapper.fromCoreTagStatus(tagResult), message);
	}

	/**
	 * A single Capk is converted with the same toSdkRecord that is used for each entry of a CAPK
	 * list.
	 */
	@Override
	public void onReturnCapk(Capk capk) {
		device.handleCapk(EnumMapper.toSdkRecord(capk));
	}

	/**
	 * The deprecated confirmation has no argument, so the controller is always told true.
	 */
	@Override
	@Deprecated
	public void onLegacyConfirmation() {
		device.handleLegacyConfirmation(true);
	}

	/**
	 * A fresh table is built for each reply. It holds the response string under the same key that
	 * onReturnApdu uses and the int argument under apduLength, so handleApduResult gets one table
	 * shape from both APDU callbacks; only this callback adds the length entry.
	 */
	@Override
	public void onReturnApduWithLength(boolean success, String responseApdu, int sw) {
		Hashtable<String, Object> Level1ResponseApdu = new Hashtable<String, Object>();
		Level1ResponseApdu.put("", responseApdu);
		Level1ResponseApdu.put("apduLength", sw);
		device.handleApduResult(success, Level1ResponseApdu);
	}

	@Override
	public void onReturnOperationResult(boolean result) {
		device.handleOperationResult(result);
	}

	@Override
	public void onReturnAutoConfigResult(boolean result, Hashtable<String, String> autoConfigResults) {
		device.handleAutoConfigResult(result, autoConfigResults);
	}

	@Override
	public void onReturnSettingsResult(boolean success, Hashtable<String, String> headers) {
		device.handleSettingsResult(success, headers);
	}

	@Override
	public void onDeviceNotice() {
		device.handleDeviceNotice();
	}

	@Override
	public void onReturnTransactionData(boolean success, String transactionData) {
		device.handleTransactionData(success, transactionData);
	}

	@Override
	public void onReturnKeyIndexes(Hashtable<Integer, String> keyIndexes) {
		device.handleKeyIndexes(keyIndexes);
	}

	@Override
	public void onDeviceAlert() {
		device.handleDeviceAlert();
	}

	@Override
	public void onDeviceSignal() {
		device.handleDeviceSignal();
	}

	@Override
	public void onDeviceUpdate() {
		device.handleDeviceUpdate();
	}

	@Override
	public void onDeviceMessage(String message) {
		device.handleDeviceMessage(message);
	}

	@Override
	public void onDeviceEvent() {
		device.handleDeviceEvent();
	}

	@Override
	public void onReturnPayload(String[] payload) {
		device.handlePayload(payload);
	}

	@Override
	public void onDisplayMessageCode(String displayMessageCode) {
		device.handleDisplayMessageCode(displayMessageCode);
	}

	@Override
	public void onReturnKeyList(String[] keyIndexes) {
		device.handleKeyList(keyIndexes);
	}

	@Override
	public void onDeviceStatusChange() {
		device.handleDeviceStatusChange();
	}

	@Override
	public void onDeviceHere(boolean isDeviceReady) {
		device.handleDeviceHere(isDeviceReady);
	}

	@Override
	public void onDeviceReset() {
		device.handleDeviceReset();
	}

	@Override
	public void onEnterStandbyMode() {
		device.handleEnterStandbyMode();
	}

	@Override
	public void onPowerButtonPressed() {
		device.handlePowerButtonPressed();
	}

	@Override
	public void onPowerDown() {
		device.handlePowerDown();
	}

	@Override
	public void onRequestClearDisplay() {
		device.handleRequestClearDisplay();
	}

	@Override
	public void onRequestFinalConfirm() {
		device.handleRequestFinalConfirm();
	}

	@Override
	public void onRequestOnlineProcess(String tlv) {
		device.handleRequestOnlineProcess(tlv);
	}

	@Override
	public void onRequestSelectApplication(ArrayList<String> appList) {
		device.handleRequestSelectApplication(appList);
	}

	@Override
	public void onRequestSetAmount() {
		device.handleRequestSetAmount();
	}

	@Override
	public void onRequestStartEmv() {
		device.handleRequestStartEmv();
	}

	@Override
	public void onRequestTerminalTime() {
		device.handleRequestTerminalTime();
	}

	@Override
	public void onReturnBatchData(String tlv) {
		device.handleReturnBatchData(tlv);
	}

	/**
	 * Each Capk is converted in list order. An empty list still reaches the controller, as an
	 * empty list.
	 */
	@Override
	public void onReturnCAPKList(List<Capk> list) {
		List<SdkConfig> records = new ArrayList<SdkConfig>();
		for (int i = 0; i < list.size(); i++) {
			records.add(EnumMapper.toSdkRecord(list.get(i)));
		}
		device.handleReturnCapkList(records);
	}

	@Override
	public void onReturnCAPKLocation(String name) {
		device.handleReturnCapkLocation(name);
	}

	@Override
	public void onReturnCancelCheckCardResult(boolean isSuccess) {
		device.handleReturnCancelCheckCardResult(isSuccess);
	}

	/**
	 * A complete table goes straight to the controller and leaves any parked table alone. Parking
	 * an incomplete table replaces any earlier parked one, so only the latest incomplete info is
	 * merged.
	 */
	@Override
	public void onReturnDeviceInfo(Hashtable<String, String> deviceInfo) {
		// Incomplete info is held back until the additional part arrives.
		if (deviceInfo.get("") == null || deviceInfo.get("").equals("")) {
			pendingDeviceInfo = deviceInfo;
			device.requestAdditionalDeviceInfo();
		} else {
			device.handleReturnDeviceInfo(deviceInfo);
		}
	}

	@Override
	public void onReturnEmvCardDataResult(boolean result, String cardData) {
		device.handleReturnEmvCardDataResult(result, cardData);
	}

	@Override
	public void onReturnEmvCardNumber(boolean result, String cardNumber) {
		device.handleReturnEmvCardNumber(result, cardNumber);
	}

	@Override
	public void onReturnEmvReport(String emvReport) {
		device.handleReturnEmvReport(emvReport);
	}

	@Override
	public void onReturnEmvReportList(Hashtable<String, String> emvReportList) {
		device.handleReturnEmvReportList(emvReportList);
	}

	@Override
	public void onReturnEncryptDataResult(boolean isSuccess, Hashtable<String, String> result) {
		device.handleReturnEncryptDataResult(isSuccess, result);
	}

	@Override
	public void onReturnEncryptPinResult(boolean isSuccess, Hashtable<String, String> result) {
		device.handleReturnEncryptPinResult(isSuccess, result);
	}

	@Override
	public void onReturnNfcDataExchangeResult(boolean isSuccess, Hashtable<String, String> fieldData) {
		device.handleReturnNfcDataExchangeResult(isSuccess, fieldData);
	}

	@Override
	public void onReturnPowerOffIccResult(boolean isSuccess) {
		device.handleReturnPowerOffIccResult(isSuccess);
	}

	@Override
	public void onReturnPowerOnIccResult(boolean isSuccess, String atr, String atrLen, int errorCode) {
		device.handleReturnPowerOnIccResult(isSuccess, atr, atrLen, errorCode);
	}

	/**
	 * This callback and onReturnAidData both end in handleReturnReadAidResult after convertTagMap,
	 * so the controller cannot tell them apart.
	 */
	@Override
	public void onReturnReadAIDResult(Hashtable<String, Object> tlvData) {
		device.handleReturnReadAidResult(EnumMapper.convertTagMap(tlvData));
	}

	@Override
	public void onReturnReversalData(String tlv) {
		device.handleReturnReversalData(tlv);
	}

	/**
	 * Each per-tag library result is converted through mapTagStatuses before forwarding.
	 */
	@Override
	public void onReturnUpdateAIDResult(Hashtable<String, EmvSwipeController.TagResult> result) {
		device.handleReturnUpdateAidResult(EnumMapper.mapTagStatuses(result));
	}

	@Override
	public void onReturnUpdateCAPKResult(boolean isSuccess) {
		device.handleReturnUpdateCapkResult(isSuccess);
	}

	@Override
	public void onSessionInitialized() {
		device.handleSessionInitialized();
	}

	@Override
	public void onUsbConnected() {
		device.handleUsbConnected();
	}

	@Override
	public void onUsbDisconnected() {
		device.handleUsbDisconnected();
	}

	@Override
	public void onReturnAidData(Hashtable<String, Object> tlvData) {
		device.handleReturnReadAidResult(EnumMapper.convertTagMap(tlvData));
	}

	/**
	 * Merges only while a table is parked. statusData is copied last, so it wins on shared keys:
	 * parked {a=1, b=2} with statusData {b=9, c=3} gives {a=1, b=9, c=3}. If no incomplete info
	 * has arrived yet, the parked table is the initial empty one, so statusData alone is
	 * forwarded.
	 */
	@Override
	public void onReturnAdditionalDeviceInfo(Hashtable<String, String> statusData) {
		if (pendingDeviceInfo != null) {
			// Merging into a new table leaves both received tables unchanged.
			Hashtable<String, String> deviceInfo = new Hashtable<String, String>();
			deviceInfo.putAll(pendingDeviceInfo);
			deviceInfo.putAll(statusData);
			device.handleReturnDeviceInfo(deviceInfo);
			// After clearing, a repeated additional-info callback does nothing until
			// onReturnDeviceInfo parks another incomplete table.
			pendingDeviceInfo = null;
		}
	}

	@Override
	public void onBatteryLevel(EmvSwipeController.BatteryLevel status) {
		device.handleBatteryLevel(EnumMapper.fromCoreBatteryLevel(status));
	}

	/**
	 * Also dropped: neither the status nor the message reaches the controller.
	 */
	@Override
	@Deprecated
	public void onLegacyOperationResult(EmvSwipeController.OperationResult status, String message) {
		
	}

	/**
	 * Same wrapping as onReturnApduWithLength, but without an apduLength entry.
	 */
	@Override
	public void onReturnApdu(boolean result, String response) {
		Hashtable<String, Object> Level1ResponseApdu = new Hashtable<String, Object>();
		Level1ResponseApdu.put("", response);
		device.handleApduResult(result, Level1ResponseApdu);
	}

	@Override
	public void onError(EmvSwipeController.ErrorCode error, String message) {
		device.handleError(EnumMapper.fromCoreError(error), message);
	}

	/**
	 * The library's EMV result is mapped to the SDK transaction result, and the data table passes
	 * unchanged.
	 */
	@Override
	public void onReturnEmvResult(EmvSwipeController.EmvResult result, Hashtable<String, String> data) {
		device.handleEmvResult(EnumMapper.fromCoreTransactionResult(result), data);
	}

	@Override
	public void onCardReadMode(EmvSwipeController.CardReadMode mode) {
		device.handleCardReadMode(EnumMapper.fromCoreCardInputMode(mode));
	}

	/**
	 * Uses the same fromCoreTagStatus as onTagStatusMessage; only the missing message differs.
	 */
	@Override
	public void onTagStatus(EmvSwipeController.TagResult tagResult) {
		device.handleTagStatus(EnumMapper.fromCoreTagStatus(tagResult));
	}

	@Override
	@Deprecated
	public void onLegacyText(String message) {
		
	}

	/**
	 * Swipe status goes through fromCoreCardStatus, while the CardStatus callback above uses
	 * fromCoreCardDetectionState. The status map is forwarded unchanged.
	 */
	@Override
	public void onSwipeStatus(EmvSwipeController.SwipeStatus swipeStatus, Hashtable<String, String> statusData) {
		device.handleSwipeStatus(EnumMapper.fromCoreCardStatus(swipeStatus), statusData);
	}
}
