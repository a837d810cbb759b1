/*
 * Keeps the connection and transaction state for a card reader, mostly in static fields shared by
 * every instance, and sends each command over one of several links chosen by the current
 * deviceType. sendCommand and sendCommandForResponse pick the serial protocol through
 * commandRunner, the listener, the BLE controller, the COM link transport2 or the shared static
 * transport, and each path shows the outgoing bytes to callback.dataInOutMonitor before sending.
 * mapResponseError and mapStatusError turn a ResultCode and the reply bytes into numeric error
 * codes. runEmvTransaction drives one EMV stage by reading card info, polling and sending
 * follow-up commands through sendCommandForResponse.
 */
package cardreader;

import android.bluetooth.BluetoothDevice;
import app.bluetooth.BleController;
import app.bluetooth.DataHandler;
import device.connection.DeviceConnection;
import link.BluetoothLink;
import logging.Logger;
import protocol.Protocol2;
import protocol.Protocol2.ResultCode;

public class CardReader
{
	public static boolean autoDetect;
	public static boolean commandPending;
	public static boolean cardDataReady;
	public static boolean awaitingInput;
	public static boolean approved;
	public static int retryCount;
	public static boolean polledForAutoStop;
	public static boolean vp6300Detected;
	/**
	 * Link used by the last branch of both send methods and by isDeviceReady; resetState sets it
	 * to null.
	 */
	private static DeviceConnection transport;
	public static boolean cardMode;
	public static boolean autoStopped;
	private static boolean busy2;
	/**
	 * Starts true and changes only through setAllowScan.
	 */
	static boolean allowScan = true;
	static boolean ackFlag;
	public static boolean busy3;
	public static boolean bypassChecks;
	public static boolean autoReconnect = true;
	public static boolean busy5;
	public static boolean loggingEnabled;
	public static boolean aborted;
	public static boolean comPortMode;
	public static boolean cancelled2;
	public static BluetoothDevice bluetoothDevice;
	public static BleController activeHandler;
	public static boolean initialized2 = true;

    /**
     * Chooses the branch in both send methods and in mapResponseError; resetState puts it back to
     * this same DEVICE_UNIMAG value.
     */
    private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;
    private static boolean allowMiddle = true;
	private static boolean debugMode = false;
	private static boolean deviceStarted = false;

	public static DeviceType defaultDevice = DeviceType.DEVICE_UNKNOWN;

	private static int lastStatus = 0;
	private static byte[] receiveBuffer = new byte[4000];

	private static boolean cancelled = false;
	private static boolean busy = false;
    private static boolean dataPending = false;
    private static boolean polling = false;

	private static byte[] cachedKey = null;
	private static byte[] lastResponse = null;
	private static int lastError = -1;

	/**
	 * Instance links: transport2 serves COM devices, listener serves the BtPay/Mag path and
	 * bleController the BLE path; completeDeviceCommand treats any of them being connected as
	 * success.
	 */
	private BluetoothLink transport2 = null;
	private DataHandler listener = null;
	private BleController bleController = null;
	/**
	 * While true, runEmvTransaction stops polling and skips its closing command.
	 */
	private boolean augustaActive = false;
	private boolean inEmvTransaction = false;
	private boolean ready2 = true;
	/**
	 * Set by the background thread only after initializeDevice returns.
	 */
	private boolean connected = false;

	// Reports a command timeout to the listener
	private Runnable timeoutTask2 = new Runnable()
	{
		@Override
		public void run()
		{
			// Any timeout code other than 61088 also sets initialized2 back to true; the callback
			// is told in every case.
			if (timeoutCode != 61088)
				initialized2 = true;
			callback.timeout(timeoutCode);
		}
	};

	/**
	 * Monitor that waitSeconds waits on; a notify on it ends the wait early.
	 */
	private final Object lock = new Object();

	// device control
	private DeviceControl controller;
	/**
	 * Attached to commandRunner before connecting and prepared before each serial command.
	 */
	private final Logger bluetoothLink;
	private final Protocol2 commandRunner;
    private EmvListener callback;

    /**
     * Prepares the reader of the given type and reports whether it is connected.
     */
	private boolean completeDeviceCommand(DeviceType startType)
	{
		// Runs before either path, so controller changes stay off even when an existing link makes
		// the method return early.
		controller.setAllowChange(false);
		commandRunner.attach(bluetoothLink);
		CardUtil.CardType cardType = null;
		ResultCode result = null;
		if(usesSerialProtocol())
		{
			if(!maximizeVolume())
				callback.msgAudioVolumeAjustFailed();

			// Only these five types get a CardType; UNIMAG_PRO gives MSR1xx, UNIMAG gives MSR3xx,
			// and the three UniPay-class types give UniPay. Any other type passes null to connect.
			if(startType == DeviceType.DEVICE_UNIMAG_PRO)
                cardType = CardUtil.CardType.MSR1xx;
			else if(startType == DeviceType.DEVICE_UNIMAG)
                cardType = CardUtil.CardType.MSR3xx;
            else if(startType == DeviceType.DEVICE_UNIPAY)
                cardType = CardUtil.CardType.UniPay;
            else if(startType == DeviceType.DEVICE_UNIPAY_I_V)
                cardType = CardUtil.CardType.UniPay;
            else if (startType == DeviceType.DEVICE_VP3300_AJ)
                cardType = CardUtil.CardType.UniPay;

            result = commandRunner.connect(cardType);
		}
		else
		{
			// The non-serial path makes no connect attempt; it returns true on the first link
			// found connected, else result stays null.
			if (transport != null && transport.isConnected())
				return true;
			if (transport2 != null && transport2.isConnected())
				return true;
			if (listener != null && listener.isConnected())
				return true;
			if (bleController != null && bleController.isConnected())
				return true;
		}

		// A null result never equals SUCCESS, so a non-serial reader with no connected link
		// reports false.
		return ResultCode.SUCCESS == result;
	}

	/**
	 * resetState():
	 * 		method resets the connection state
	 */
	private void resetState()
	{
        // The fields are static, so this clears the state seen by every instance, not just this
        // one.
        transport = null;
        cardMode = false;
		autoStopped = false;
        busy2 = false;
        busy5 = false;
        cancelled2 = false;
        bluetoothDevice = null;
        activeHandler = null;
		initialized2 = true;
		commandPending = false;
		cardDataReady = false;
		awaitingInput = false;
		approved = false;
		retryCount = 0;
		deviceType = DeviceType.DEVICE_UNIMAG;

		// Clears the shared Logger.current as well.
		Logger.current	= null;
	}

	/**
	 * mapResponseError():
	 * 		method map response to error code.
	 *
	 * @return	Error codes
	 */
    private int mapResponseError( ResultCode result, ApduResult recv )
    {
        // Success is a bit complicated because of deviceType checks
        if (result == ResultCode.SUCCESS) {
            // A SUCCESS with no reply object or no reply bytes gives 21, the same code
            // mapStatusError gives for NO_RESPONSE.
            if (recv == null)
                return 21;
            try {
                if (recv.data == null)
                    return 21;
                // For these two types the three-byte reply 15 81 00 gives 3, and a single zero
                // byte gives 3 for any type.
                if (((deviceType == DeviceType.DEVICE_MINISMART_II) || (deviceType == DeviceType.DEVICE_AUGUSTA))
                        && (recv.data.length == 3) && (recv.data[0] == 0x15) && (recv.data[1] == (byte) 0x81)
                        && (recv.data[2] == 0x00)) {
                    return 3;
                }
                if ((recv.data.length == 1) && (recv.data[0] == 0x00)) {
                    return 3;
                }
                // If the reply is 11 bytes or shorter, or byte 11 is zero, the code drops out of
                // the try and reaches mapStatusError, which returns 0 for SUCCESS.
                if ((deviceType == DeviceType.DEVICE_VP3300_AJ)
					|| (deviceType == DeviceType.DEVICE_VP3300_AJ_USB)
					|| (deviceType == DeviceType.DEVICE_UNIPAY_I_V)
					|| (deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB)
					|| (deviceType == DeviceType.DEVICE_KIOSK_III)
					|| (deviceType == DeviceType.DEVICE_PIP_READER)
					|| (deviceType == DeviceType.DEVICE_VENDI)
					|| (deviceType == DeviceType.DEVICE_VP3300_USB)
					|| (deviceType == DeviceType.DEVICE_VP3300_BT)
					|| (deviceType == DeviceType.DEVICE_VP3300_BT_USB)
					|| (deviceType == DeviceType.DEVICE_VP2000)
					|| (deviceType == DeviceType.DEVICE_NEO2_USB)
					|| (deviceType == DeviceType.DEVICE_NEO2_BT)
					|| (deviceType == DeviceType.DEVICE_VP8800)
					|| (deviceType == DeviceType.DEVICE_VP8800_BT)
					|| (deviceType == DeviceType.DEVICE_VP3300_COM)) {
                    // Byte 11 of the response carries the reader's error code
                    if ((recv.data.length > 11) && (recv.data[11] != 0))
                        return (0xEE00 | (recv.data[11] & 0x00ff));
                }
                else if ((deviceType == DeviceType.DEVICE_UNIMAG)
					|| (deviceType == DeviceType.DEVICE_UNIJACK)
					|| (deviceType == DeviceType.DEVICE_BTMAG)
					|| (deviceType == DeviceType.DEVICE_SECUREMAG)
					|| (deviceType == DeviceType.DEVICE_SECUREMAG_KB)) {
                    // A check result of 1 means success (0); 0 gives 10 for UNIMAG and the reply's
                    // own error code for the other four types; any other value gives 9.
                    int result2 = CardUtil.ResponseEncoder.checkUniMagResponse(recv.data);
                    if (result2 == 1)
                        return 0;
                    if (result2 == 0) {
                        if (deviceType == DeviceType.DEVICE_UNIMAG)
                            return 10;
                        else
                            return CardUtil.ResponseEncoder.errorCode(recv.data);
                    } else
                        return 9;
                }
                else {
                    // Same rule for all other types, without the UNIMAG special case.
                    int result2 = CardUtil.ResponseEncoder.checkResponse(recv.data);
                    if (1 == result2)
                        return 0; // Good
                    if (result2 == 0)
                        return CardUtil.ResponseEncoder.errorCode(recv.data);
                    else
                        return 9;
                }
            } catch (Exception ex) {
                // Any exception while reading the reply is reported as 9.
                return 9;
            }
        }
        // Every non-SUCCESS result, and each SUCCESS reply that no rule above rejected, ends here.
        return mapStatusError(result);
    }

	/**
	 * mapStatusError():
	 * 		method map status to error code.
	 *
	 * @return	Error codes
	 */
	private int mapStatusError(ResultCode result)
	{
	    // The busy code comes from commandRunner rather than a fixed number.
	    if (result == ResultCode.SDK_BUSY) return commandRunner.busyErrorCode();
		if (result == ResultCode.NO_READER) return 18;
		if (result == ResultCode.NO_CONFIG) return 17;
		if (result == ResultCode.NOT_CONNECTED) return 1;
		if (result == ResultCode.NOT_SUPPORTED) return 20;
		if (result == ResultCode.NO_RESPONSE) return 21;
		if (result == ResultCode.BLE_CMD_OVERFLOW) return 60941; // Command too long
		if (result == ResultCode.SUCCESS) return 0;
		// Any ResultCode not listed above gives 9.
		return 9;
	}

	/**
     * waitSeconds():
     * 		method suspend the thread for a few moments
     *
     * @param 	seconds
     * @return	boolean
     */
	private boolean waitSeconds(double seconds)
	{
		// Fractions of a millisecond are cut off: 1.5 gives 1500 ms, but anything below 0.001
		// gives 0, and wait(0) waits until notified with no time limit. A negative value makes
		// wait throw IllegalArgumentException.
		long milliseconds = (long) (seconds * 1000);
		long startTime = System.currentTimeMillis ();
		try
		{
            // wait may only be called while holding the monitor, or it throws
            // IllegalMonitorStateException.
            synchronized(lock)
            {
                lock.wait(milliseconds);
            }
		}
		catch (InterruptedException ie)
		{
			// An interrupt ends the wait the same way as a notify; the elapsed-time check below
			// then decides the result.
			;
		}
		// True when woken before the full time passed: asked to wait 2 s and notified at 800 ms
		// gives true; a full 2000 ms timeout gives false.
		return ((System.currentTimeMillis () - startTime) < milliseconds) ? true : false;	// If still waiting, then exit
	}

	/**
	 * sendCommand: sends the command to the reader over the active connection.
	 *
	 * @return	Operation success status
	 */
	private ResultCode sendCommand(String data,int timeOut)
	{

        // UNIMAG_PRO takes no raw commands; the caller gets NOT_SUPPORTED, which mapStatusError
        // turns into 20.
        if (deviceType == DeviceType.DEVICE_UNIMAG_PRO)
            return ResultCode.NOT_SUPPORTED;

        if (usesSerialProtocol()) {
            // Each serial command gets a fresh command mark, and a timeout of 0 is stored as 0
            // here, whereas sendCommandForResponse turns 0 into 5.0.
            CardUtil.commandMark = CardUtil.newCommandMark();
            if(timeOut == 0) CardUtil.responseTimeout = 0;
            else CardUtil.responseTimeout = timeOut;
            bluetoothLink.prepare();
            ResultCode returnCode;
            if ((deviceType == DeviceType.DEVICE_UNIMAG) || (deviceType == DeviceType.DEVICE_UNIJACK))
            {
                byte [] x = CardUtil.encodeUniMagCommand(data);
                callback.dataInOutMonitor( x, false );
                returnCode =  commandRunner.send(x);
            }
            else if ((deviceType == DeviceType.DEVICE_VP3300_AJ) || (deviceType == DeviceType.DEVICE_UNIPAY_I_V))
            {
                // Sets dataPending for these two types; a null command is passed on to
                // commandRunner as null rather than encoded.
                dataPending = true;
                if (data == null) {
                    callback.dataInOutMonitor(null, false);
                    returnCode = commandRunner.send(null);
                }
                else
                {
                    byte [] y = CardUtil.commandToBytes(data);
                    byte [] x = CardUtil.addFraming(y);
                    callback.dataInOutMonitor( x, false );
                    returnCode = commandRunner.send(x);
                }

            }
            else{
                // All other serial types use the audio encoding.
                byte [] x = CardUtil.encodeAudioCommand(data, 200 );
                callback.dataInOutMonitor( x, false);
                returnCode = commandRunner.send(x);
            }
            // SDK_BUSY is passed back as it is; mapStatusError later asks commandRunner for the
            // matching busy code.
            if(returnCode == ResultCode.SDK_BUSY) return ResultCode.SDK_BUSY;
            return returnCode;
        }
    	else if(isBtPayOrMag()) {
			byte [] x = CardUtil.hexStringToBytes(data);
			callback.dataInOutMonitor( x, false );
			listener.sendCommandRaw(data, timeOut);
			return ResultCode.SUCCESS;
		}
		else if(isBluetoothLe()) {
			byte [] x = CardUtil.hexStringToBytes(data);
			// Commands over 0x800 (2048) bytes are refused before being shown to the monitor;
			// mapStatusError turns BLE_CMD_OVERFLOW into 60941.
			if(x.length > 0x800) return ResultCode.BLE_CMD_OVERFLOW;
			callback.dataInOutMonitor( x, false );
			bleController.sendCommandRaw(data, timeOut);
			return ResultCode.SUCCESS;
		}
		else if(isVp3300Com())
	    {
	    	if(deviceType == DeviceType.DEVICE_VP3300_COM) {
	    		// For VP3300_COM a timeout of 0 becomes 5 seconds, both in
	    		// CardUtil.responseTimeout and in the value passed to the link.
	    		if (timeOut == 0) {
	    		    CardUtil.responseTimeout = 5;
	    		    timeOut = 5;
	    	    }
	    		else
	    			CardUtil.responseTimeout = timeOut;
	    	}

	    	byte[] x = CardUtil.hexStringToBytes(data);
	    	byte[] y = null;
	    	// The monitor is shown the bytes without the first one: 01 02 03 shows 02 03. The link
	    	// still gets the full hex string. With one byte or none, the monitor gets null.
	    	if ((deviceType == DeviceType.DEVICE_VP3300_COM) && (x != null) && (x.length > 1)) {
	    		y = new byte [x.length - 1];
	    		System.arraycopy(x, 1, y, 0, y.length);
	    		callback.dataInOutMonitor( y, false );
	    	}
	    	else callback.dataInOutMonitor( y, false );

	    	// A command that parses to null sends nothing over transport2 and still reports
	    	// SUCCESS.
	    	if(x == null) {
	            transport2.writeNothing();
		    	return ResultCode.SUCCESS;
	    	}
	    	else {
	    		transport2.sendCommandRaw(data, timeOut);
	    		return ResultCode.SUCCESS;
	    	}
	    }
	    else
    	{
			if ((deviceType == DeviceType.DEVICE_VP3300_AJ_USB) || (deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB)
				|| (deviceType == DeviceType.DEVICE_KIOSK_III) || (deviceType == DeviceType.DEVICE_PIP_READER)
				|| (deviceType == DeviceType.DEVICE_VENDI) || (deviceType == DeviceType.DEVICE_VP3300_USB)
				|| (deviceType == DeviceType.DEVICE_VP3300_BT_USB)|| (deviceType == DeviceType.DEVICE_VP2000)
				|| (deviceType == DeviceType.DEVICE_NEO2_USB)
				|| (deviceType == DeviceType.DEVICE_VP8800)
				|| (deviceType == DeviceType.DEVICE_VP8800_BT)) {
    			// This group defaults a timeout of 0 to 5 seconds. MINISMART_II and AUGUSTA also
    			// default to 5, but only in the value passed on; CardUtil.responseTimeout is left
    			// as it was.
    			if (timeOut != 0) CardUtil.responseTimeout = timeOut;
	    		else {
	    		    CardUtil.responseTimeout = 5;
	    		    timeOut = 5;
	    	    }
    		}
    		else if ((deviceType == DeviceType.DEVICE_MINISMART_II)
				|| (deviceType == DeviceType.DEVICE_AUGUSTA)) if (timeOut == 0) timeOut = 5;

	    	byte[] x = CardUtil.hexStringToBytes(data);

	    	byte[] y = null;
			// VP8800 and VP8800_BT are not in this group, so they get the 5 s default above but
			// show the monitor a full copy, not the bytes after the first.
			if ((deviceType == DeviceType.DEVICE_VP3300_AJ_USB) || (deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB)
				|| (deviceType == DeviceType.DEVICE_KIOSK_III) || (deviceType == DeviceType.DEVICE_PIP_READER)
				|| (deviceType == DeviceType.DEVICE_VENDI) || (deviceType == DeviceType.DEVICE_VP3300_USB)
				|| (deviceType == DeviceType.DEVICE_VP3300_BT_USB) || (deviceType == DeviceType.DEVICE_VP2000)
				|| (deviceType == DeviceType.DEVICE_NEO2_USB)) {
	    		if ((x != null) && (x.length > 1)) {
		    		y = new byte [x.length - 1];
		    		System.arraycopy(x, 1, y, 0, y.length);
		    		callback.dataInOutMonitor( y, false );
	    		}
	    		else callback.dataInOutMonitor( y, false );
	    	}
	    	else
	    	{
	    		if((x != null) && (x.length > 0))
	    		{
		    		y = new byte [x.length];
		    		System.arraycopy(x, 0, y, 0, y.length);
	    		}

	    		callback.dataInOutMonitor( y, false );

	    	}

	    	// As on the COM path, a null parse calls writeNothing and reports SUCCESS.
	    	if(x == null) {
	    		transport.writeNothing();
		    	return ResultCode.SUCCESS;
	    	}
	    	else {
	    		transport.sendCommandRaw(data, timeOut);
	    		return ResultCode.SUCCESS;
	    	}
        }
	}

    /**
     * sendCommandForResponse():
     *      method sends command and waits for response
     *
     * @return  Operation success status
     *
     */
    private ResultCode sendCommandForResponse(String command, int timeout, ApduResult recv)
    {
        // Same NOT_SUPPORTED rule as sendCommand.
        if (deviceType == DeviceType.DEVICE_UNIMAG_PRO)
            return ResultCode.NOT_SUPPORTED;

        if (usesSerialProtocol()) {
            CardUtil.commandMark = CardUtil.newCommandMark();
            // Here a timeout of 0 becomes 5.0 seconds.
            if(timeout==0) CardUtil.responseTimeout = 5.0;
            else CardUtil.responseTimeout = timeout;
            bluetoothLink.prepare();
            ResultCode returnCode;
            if ((deviceType == DeviceType.DEVICE_UNIMAG) || (deviceType == DeviceType.DEVICE_UNIJACK))
            {
                byte [] x = CardUtil.encodeUniMagCommand( command);
                callback.dataInOutMonitor( x, false );
                returnCode =  commandRunner.sendForResponse(x, recv);
            }
            else if ((deviceType == DeviceType.DEVICE_VP3300_AJ) || (deviceType == DeviceType.DEVICE_UNIPAY_I_V))
            {
                dataPending = true;
                if (command == null) {
                    callback.dataInOutMonitor(null, false);
                    returnCode = commandRunner.sendForResponse(null, recv);
                }
                else
                {
                    byte [] y = CardUtil.commandToBytes(command);
                    byte [] x = CardUtil.addFraming(y);
                    callback.dataInOutMonitor( x, false );
                    returnCode = commandRunner.sendForResponse(x, recv);
                }

            }
            else{
                byte [] x = CardUtil.encodeAudioCommand(command, 200 );
                callback.dataInOutMonitor( x, false);
                returnCode = commandRunner.sendForResponse(x, recv);
            }
            if(returnCode == ResultCode.SDK_BUSY) return ResultCode.SDK_BUSY;
            // recv must not be null. A serial exchange that leaves recv.data null is reported as
            // NO_RESPONSE even when commandRunner returned SUCCESS.
            return ((recv.data == null) ? ResultCode.NO_RESPONSE : returnCode);
        }

    	else if(isBtPayOrMag()) {
			byte [] x = CardUtil.hexStringToBytes(command);
			callback.dataInOutMonitor( x, false );
			// Blocks for the reply; a null reply gives NO_RESPONSE, and otherwise a new array is
			// filled so recv.data holds its own copy.
			byte[] buffer = listener.sendCommand(command, timeout);
			if(buffer == null) return ResultCode.NO_RESPONSE;
			recv.data = new byte[buffer.length];
    		System.arraycopy(buffer, 0, recv.data, 0, buffer.length);
			return ResultCode.SUCCESS;
		}
		else if(isBluetoothLe()) {
			byte [] x = CardUtil.hexStringToBytes(command);
			// Same 2048-byte limit as sendCommand, checked before anything is shown to the monitor
			// or sent.
			if(x.length > 0x800) return ResultCode.BLE_CMD_OVERFLOW;
			callback.dataInOutMonitor( x, false );
			byte[] buffer = bleController.sendCommand(command, timeout);
			if(buffer == null) return ResultCode.NO_RESPONSE;
			recv.data = new byte[buffer.length];
    		System.arraycopy(buffer, 0, recv.data, 0, buffer.length);
			return ResultCode.SUCCESS;
		}
        else if(isVp3300Com())
        {
	    	if(deviceType == DeviceType.DEVICE_VP3300_COM) {
    			// The default timeout for a reply on VP3300_COM is 3 seconds, not the 5 used by
    			// sendCommand.
    			if (timeout == 0){
    				CardUtil.responseTimeout = 3;
    				timeout = 3;
    			}
	    		else CardUtil.responseTimeout = timeout;
	    	}
	    	byte[] x = CardUtil.hexStringToBytes(command);
	    	byte[] y = null;
	    	if ((deviceType == DeviceType.DEVICE_VP3300_COM) && (x != null) && (x.length > 1)) {
	    		y = new byte [x.length - 1];
	    		System.arraycopy(x, 1, y, 0, y.length);
	    		callback.dataInOutMonitor( y, false );
	    	}
	    	else callback.dataInOutMonitor( y, false );

	    	// Returns SUCCESS without touching recv.data, so mapResponseError then judges whatever
	    	// recv already held.
	    	if(x == null) {
	            transport2.writeNothing();
		    	return ResultCode.SUCCESS;
	    	}
	    	else {
	    		byte[] buffer = transport2.sendCommand(command, timeout);
	    		if(buffer == null) return ResultCode.NO_RESPONSE;
	    		recv.data = new byte[buffer.length];
	    		System.arraycopy(buffer, 0, recv.data, 0, buffer.length);
	    		return ResultCode.SUCCESS;
	    	}
	    }
	    else
	    {
			if ((deviceType == DeviceType.DEVICE_VP3300_AJ_USB) || (deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB)
				|| (deviceType == DeviceType.DEVICE_KIOSK_III) || (deviceType == DeviceType.DEVICE_PIP_READER)
				|| (deviceType == DeviceType.DEVICE_VENDI) || (deviceType == DeviceType.DEVICE_VP3300_USB)
				|| (deviceType == DeviceType.DEVICE_VP3300_BT_USB) || (deviceType == DeviceType.DEVICE_VP2000)
				|| (deviceType == DeviceType.DEVICE_NEO2_USB)
				|| (deviceType == DeviceType.DEVICE_VP8800)
				|| (deviceType == DeviceType.DEVICE_VP8800_BT)) {
	    		// This group and MINISMART_II/AUGUSTA default to 3 seconds here; only this group
	    		// also sets CardUtil.responseTimeout.
	    		if (timeout != 0) CardUtil.responseTimeout = timeout;
	    		else {
		    		CardUtil.responseTimeout = 3.0;
		    		timeout = 3;
	    		}
    		}
    		else if ((deviceType == DeviceType.DEVICE_MINISMART_II)
					|| (deviceType == DeviceType.DEVICE_AUGUSTA))
    			if (timeout == 0) timeout = 3;

	    	byte[] x = CardUtil.hexStringToBytes(command);

	    	byte[] y = null;
			if ((deviceType == DeviceType.DEVICE_VP3300_AJ_USB) || (deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB)
				|| (deviceType == DeviceType.DEVICE_KIOSK_III) || (deviceType == DeviceType.DEVICE_PIP_READER)
				|| (deviceType == DeviceType.DEVICE_VENDI) || (deviceType == DeviceType.DEVICE_VP3300_USB)
				|| (deviceType == DeviceType.DEVICE_VP3300_BT_USB) || (deviceType == DeviceType.DEVICE_VP2000)
				|| (deviceType == DeviceType.DEVICE_NEO2_USB)) {
	    		if ((x != null) && (x.length > 1)) {
		    		y = new byte [x.length - 1];
		    		System.arraycopy(x, 1, y, 0, y.length);
		    		callback.dataInOutMonitor( y, false );
	    		}
	    		else callback.dataInOutMonitor( y, false );
	    	}
	    	else
	    	{
	    		if((x != null) && (x.length > 0))
	    		{
		    		y = new byte [x.length];
		    		System.arraycopy(x, 0, y, 0, y.length);
	    		}

	    		callback.dataInOutMonitor( y, false );

	    	}

	    	if(x == null) {
	    		transport.writeNothing();
		    	return ResultCode.SUCCESS;
	    	}
	    	else {
	    		// Blocks until the link returns a reply or null; the reply is copied into a new
	    		// array in recv.data.
	    		byte[] buffer = transport.sendCommand(command, timeout);
	    		if(buffer == null) return ResultCode.NO_RESPONSE;
	    		recv.data = new byte[buffer.length];
	    		System.arraycopy(buffer, 0, recv.data, 0, buffer.length);
	    		return ResultCode.SUCCESS;
	    	}
        }
    }

    private void startBackgroundInit()
	{
		// The caller returns at once; connected becomes true only after initializeDevice returns
		// on the new thread, and stays false if it throws.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				initializeDevice();
				connected = true;
			}
		}).start();
	}

	// Checks over the active connection whether the reader is ready.
	private boolean isDeviceReady()
	{
		// Links are tested in the same order as in the send methods, so the same link is chosen;
		// the serial path asks commandRunner, the others report the result of enableSwipe.
		if (usesSerialProtocol())
		{
			ResultCode result = commandRunner.checkReady();
		    return ((ResultCode.SUCCESS == result) ? true : false);
		}
		else if(isBtPayOrMag()) {
			return listener.enableSwipe();
		}
		else if(isBluetoothLe()) {
			return bleController.enableSwipe();
		}
        else if(isVp3300Com()) return transport2.enableSwipe();
        else  return transport.enableSwipe();
	}

	// Sleeps while a previous exchange with the reader is still marked as running
	private void waitWhileBusy()
	{
		// MINISMART_II and AUGUSTA wait only while autoReconnect is set, looping in 50 ms steps
		// for as long as aborted stays true; nothing here limits the wait, so another thread must
		// clear the flag.
		if((deviceType == DeviceType.DEVICE_MINISMART_II) || (deviceType == DeviceType.DEVICE_AUGUSTA))
    	{
    		if(autoReconnect) {
    			while(aborted) {
    				try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						// An interrupt is printed and the loop goes on checking the flag.
						e.printStackTrace();
					}
    			}
    		}
    	}
		else if(busy3 || vp6300Detected)
		{
			// For busy3 or vp6300Detected, either aborted or loggingEnabled keeps the thread
			// waiting.
			while(aborted || loggingEnabled) {
    			try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
    	}
	}

	/**
	 * set card reader allow scan
	 *
	 * @param enabled boolean flag to indicate the status(true: allow scan, false: not allow scan)
	 */
	public static void setAllowScan(boolean enabled)
	{
		allowScan = enabled;
	}

	/**
	 * set debug mode
	 *
	 * @param enabled boolean flag to indicate the status(true/false)
	 */
	public static void setLogEnabled(boolean enabled)
	{
		// Writes debugMode, despite the method's name.
		debugMode = enabled;
	}

    /**
	 * set debug mode
	 *
	 * @param enabled boolean flag to indicate the status(true/false)
	 */
	public static void setDebugMode(boolean enabled)
	{
		// Writes allowMiddle, not debugMode.
		allowMiddle = enabled;
	}

	/**
	 * Runs the given stage of an EMV transaction on the reader.
	 */
	private boolean runEmvTransaction(CardUtil.EmvEvent option, int cardType)
	{
        // One reply object is reused for every follow-up command in this call.
        ApduResult recv = new ApduResult();
        int x = 0;
		CardResult cardResult = new CardResult();
		inEmvTransaction = true;
		// inProgress starts true so the poll loop below runs at least once, until readCardInfoFor
		// clears it.
		cardResult.inProgress = true;

		try
		{
            Thread.sleep(100);
        }
		catch(InterruptedException e)
		{}

		// Middle and after stages skip the first read and set x to 9; all other stages take x from
		// readCardInfoFor.
		if((option == CardUtil.EmvEvent.EMV_MIDDLE_TRANSACTION)
                || (option == CardUtil.EmvEvent.EMV_AFTER_TRANSACTION))
        {
			x = 9;
		}
        else{
            x = readCardInfoFor(cardResult, option);
		}

		// Before stage: ready2 is cleared, then "7246200201F4" is sent only when the read returned
		// 0 and the card is no longer in progress; every other case sends "724620010000". The
		// replies are not checked.
		if(option == CardUtil.EmvEvent.EMV_BEFORE_TRANSACTION)
		{
			ready2 = false;
            if (x == 0)
            {
				if (!cardResult.inProgress)
				{
					sendCommandForResponse("7246200201F4", 5, recv);
				}
				else
				{
					sendCommandForResponse("724620010000", 5, recv);
				}
            }
            else
            {
				sendCommandForResponse("724620010000", 5, recv);
			}
        }
        else if(option == CardUtil.EmvEvent.EMV_AFTER_TRANSACTION)
        {
			// After stage only sets ready2 back to true and sends nothing.
			ready2 = true;
        }
        else{
            // Poll the reader until the card is no longer reported as in progress
            while(cardResult.inProgress && !augustaActive)
            {
                try
                {
                    Thread.sleep(100);
                }
                catch(InterruptedException e)
                {}
                readCardInfoFor(cardResult, option);
            }
            try
            {
                Thread.sleep(100);
            }
            catch(InterruptedException e){}

            // The closing command is skipped when the loop ended because of augustaActive.
            if(!augustaActive)
            {
            	sendCommandForResponse( "7246200001F4", 5, recv);
            }
        }
		inEmvTransaction = false;
		// Returns true for every stage, whatever the reads and commands returned.
		return true;
	}

}
