package cardreader;

import android.content.Context;
import audio.Logger;
import app.bluetooth.BleController;
import app.bluetooth.BtleController;
import app.bluetooth.DataHandler;
import java.util.Arrays;
import protocol.Protocol2;
import serial.BluetoothLink;
import device.connection.DeviceConnection;

/** Provides methods and resources for communicating with card readers. */
public class CardReader
{
	/** Set when a device is opened with the default options. */
	public static boolean openRequested;

	public static boolean swiped;

	public static boolean polling;

	public static boolean cardMode;

	/** Reset to 0 when a device is opened with the default options. */
	public static int openState;

	public static boolean cardDataReady;

	public static boolean comPortMode;

	/** Wired connection object. */
	private static DeviceConnection serialPort;

	/** Context of the application using this reader object */
	public static Context appContext;

	public static boolean commandPending;

	public static boolean btConnected;

	private static boolean autoStopped;

	/** Maximum number of send command retry. */
	public static int maxRetries = 1;

	/** Set while an application command is being processed. */
	public static boolean busy5;

	/** Tell whether the reader accepts a new command. */
	public static boolean initialized2 = true;

	/** Mode of the reader. */
	private static DeviceType deviceType = DeviceType.DEVICE_UNIMAG;

	/** Options the device was opened with. */
	public static boolean debugMode2 = false;
	/**
	 * openDeviceWith compares these with the requested options and returns early when nothing
	 * changed.
	 */
	public static boolean cardPresent = false;
	public static boolean debugMode3 = false;

	/** High bit of the delay value the device was opened with. */
	public static boolean lastHighBitFlag = false;

	private static boolean deviceStarted = false;

	private static int lastStatus = 0;

	private static boolean dataPending = false;

	private static boolean initialized = false;

	private static boolean closing = false;

	private static boolean stopping = false;

	private static byte[] cachedKey = null;

	private static byte[] lastResponse = null;

	private static int lastEvent = -1;

	public static boolean cancelled2 = false;

	/** Serial port connection object. */
	private BluetoothLink bluetoothMgr = null;

	/** Bluetooth connection object. */
	private DataHandler dataHandler = null;

	/** Bluetooth LE connection object. */
	private BleController mainEventHandler = null;

	/** Event handler for the wired connection. */
	private AudioPlayer player = null;

	/** Event handler for the serial port connection. */
	private SerialEventHandler serialListener = null;

	/** Event handler for the Bluetooth connections. */
	private PortEventListener eventHandler = null;

	/** Not consulted by cancel and stop, which try the wired connection first. */
	private boolean preferUsb = false;

	/** Tell whether the device is ready to accept commands. */
	private boolean ready2 = true;

	/** Tell whether the device is busy with some command. */
	private boolean busy = false;

	/** Device type of the command in progress. */
	private DeviceType pendingDeviceType = DeviceType.DEVICE_UNKNOWN;

	/** Runnable timeout task for internal command session. */
	private Runnable timeoutTask = new Runnable()
	{
		@Override
		public void run()
		{
			// initialized2 is set before the callback runs, so commands issued from inside
			// timeout() are accepted.
			initialized2 = true;

			callback.timeout(10);
		}
	};

	/** Runnable timeout task reporting the stored timeout code. */
	private Runnable timeoutTask2 = new Runnable()
	{
		@Override
		public void run()
		{
			// For timeout code 61088, initialized2 is left unchanged. If it was false, sendDataAt
			// and readDeviceInfo keep returning 29696 after this timeout.
			if(timeoutCode != 61088)
				initialized2 = true;

			/* Timeout event */
			callback.timeout(timeoutCode);
		}
	};

	private final Object lock = new Object();

	private boolean initialized3 = false;

	/** Bluetooth device connection state. */
	private boolean bluetoothConnected = false;

	/** Driver device controller object. */
	private DeviceControl controlObj;

	/** Port manager. */
	private final Logger monitor;

	/** Command processor for port manager. */
	private final Protocol2 apiClient;

	/** Callback to application event handler methods. */
	private EmvListener callback;

	/** Callback to application CARD event handler methods. */
	private CardHandler callback2;

	/**
	 * Check whether a command session is ongoing or the connection to the
	 * device is present.
	 * 
	 * @return true if the connection is ready to accept command.
	 */
	public boolean isConnected()
	{
		// While a command is in progress, completeDeviceCommand gives the answer and no connection
		// is checked.
		boolean result = false;

		/* Check whether communication to device in progress */
		if(busy)
			return completeDeviceCommand(pendingDeviceType);

		/* Reset response state */
		controlObj.setResponded(false);

		/* Hand the port manager to the command processor */
		apiClient.attach(monitor);

		// These types check the link through apiClient after raising the volume. A failed volume
		// change is only reported and does not change the result.
		if(usesSerialProtocol())
		{
			/* Set audio volume to maximum level */
			if(maximizeVolume() == false)
				callback.msgAudioVolumeAjustFailed();

			/* Ensure read connection */
			result = apiClient.checkConnection() == Protocol2.ResultCode.SUCCESS;
		}
		/* Wired connection */
		else if(serialPort != null && serialPort.isConnected())
		{
			// The other connections are tried in a fixed order and the first present one decides.
			// If none is present, the result is false.
			result = true;
		}
		/* Serial port connection */
		else if(bluetoothMgr != null && bluetoothMgr.isConnected())
		{
			result = true;
		}
		/* Bluetooth connection */
		else if(dataHandler != null && dataHandler.isConnected())
		{
			result = true;
		}
		/* Bluetooth LE connection */
		else if(mainEventHandler != null && mainEventHandler.isConnected())
		{
			result = true;
		}

		return result;
	}

	/**
	 * Interrupt card reading command.
	 * 
	 * Clear current command session.
	 */
	public void cancelRead()
	{
		if(usesSerialProtocol())
		{
			/* Cancel current command session */
			monitor.cancel();
		}
		else if(serialPort != null)
		{
			// A present wired connection is cancelled before the other connections are tried.
			serialPort.cancel();
		}
		else if(bluetoothMgr != null)
		{
			bluetoothMgr.cancel();
		}
		else if(dataHandler != null)
		{
			dataHandler.cancel();
		}
		else if(mainEventHandler != null)
		{
			mainEventHandler.cancel();
		}
	}

	/**
	 * Close current command session and force the command processor to drop
	 * all processing and reset to its default startup state.
	 */
	public void resetSession()
	{
		// The steps run in order: clear, invalidate, clear the task, then close the streams. Other
		// device types are left untouched.
		if(usesSerialProtocol())
		{
			/* Clear any transaction session state */
			monitor.getSession().clear();

			/* Forcefully invalidate the running task */
			monitor.getSession().invalidate();

			/* Reset current command session state */
			apiClient.clearTask();

			/* Close device file streams */
			monitor.closeStreams();
		}
	}

	/**
	 * @return the type of the device currently selected.
	 */
	public DeviceType getDeviceType()
	{
		return deviceType;
	}

	/**
	 * Query the device and append its answer to the given builder.
	 * 
	 * @param builder
	 *            receives the text returned by the device
	 * @return Response status after processing the response.
	 */
	public int readDeviceInfo(StringBuilder builder)
	{
		// While either ready flag is clear, the result is 29696. 1 means no open connection and
		// 27392 a null builder, the same codes sendDataAt uses.
		if(ready2 && initialized2)
		{
			if(!isDeviceOpen())
				return 1;

			if(builder == null)
				return 27392;

			ApduResult result = new ApduResult();

			/* Set the application command busy state */
			busy5 = true;

			/* Wait since initialization executes commands */
			waitWhileBusy();

			Protocol2.ResultCode resultCode;

			if(deviceType != DeviceType.DEVICE_UNIMAG && deviceType != DeviceType.DEVICE_UNIJACK && deviceType != DeviceType.DEVICE_BTMAG)
			{
				/* RBA securemag family */
				if(deviceType == DeviceType.DEVICE_SECUREMAG || deviceType == DeviceType.DEVICE_SECUREMAG_KB)
				{
					// Securemag readers send the same text as the UniMag family, but with address
					// 3 and no framing strip.
					int status = mapResponseError(sendCommandForResponse("0252220371", 3, result), result);

					if(status == 0)
						builder.append(new String(result.data));

					// Every return after busy5 is set clears it again, so an early exit does not
					// leave the flag raised.
					busy5 = false;

					return status;
				}

				if(deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_UNIPAY_I_V
					|| deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER
					|| deviceType == DeviceType.DEVICE_VENDI || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT
					|| deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP2000 || deviceType == DeviceType.DEVICE_NEO2_USB
					|| deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT
					|| deviceType == DeviceType.DEVICE_VP3300_COM)
				{
					// Only VP3300_AJ and UNIPAY_I_V run prepareDevice before the loop.
					if(deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_UNIPAY_I_V)
						prepareDevice();

					byte statusByte = 9;
					byte commandByte = 41;
					int attempt = 0;
					Protocol2.ResultCode code;

					/* Keep sending until the device answers the command or retries run out */
					do
					{
						// This sends command 41 with sub-byte 0 and no payload. The loop ends once
						// the reply echoes 41 with status 0.
						code = sendCommandForResponse(CardUtil.encodeCommand(CardUtil.buildCommand((byte)41, (byte)0, new byte[0])), 0, result);

						attempt++;

						if(code == Protocol2.ResultCode.SUCCESS)
						{
							byte[] data = result.data;

							if(data == null)
							{
								busy5 = false;
								return 21;
							}

							if(data.length == 1 && data[0] == 0)
							{
								busy5 = false;
								return 3;
							}

							// Bytes 10, 11 and 13 are read only when the reply is longer than 13
							// bytes. Shorter replies count as a failed attempt.
							if(data.length > 13)
							{
								statusByte = data[11];
								commandByte = data[10];

								if(statusByte == 0 && commandByte == 41)
								{
									/* Length-prefixed text starts at offset 14 */
									int length = Math.min(data[13] & 0xff, data.length - 14);
									// The length byte at offset 13 is read as unsigned and capped
									// at the bytes left after offset 14. A 20-byte reply that
									// declares 48 copies only 6.
									byte[] text = new byte[length];
									System.arraycopy(data, 14, text, 0, length);
									builder.append(CardUtil.toAsciiString(text));
								}
								else if(commandByte == -18 && statusByte == -16)
								{
									// The pair -18 / -16 ends the retries at once, and
									// mapResponseError decides the outcome.
									break;
								}
							}
							else
							{
								statusByte = 9;
							}
						}

						// This uses the loop condition, so it sleeps only when another attempt
						// follows. With the default maxRetries of 1 there is one send and no
						// delay, and a value of 0 or less still sends once.
						if(attempt < maxRetries && (statusByte != 0 || commandByte != 41))
						{
							try
							{
								/* Delay for execution */
								Thread.sleep(100L);
							}
							catch(InterruptedException e)
							{
							}
						}
					}
					while(attempt < maxRetries && (statusByte != 0 || commandByte != 41));

					busy5 = false;

					return mapResponseError(code, result);
				}

				resultCode = sendCommandForResponse("784601", 0, result);
			}
			else
			{
				resultCode = sendCommandForResponse("0252220371", 0, result);
			}

			int status = mapResponseError(resultCode, result);

			if(status == 0)
			{
				byte[] data = result.data;
				int length = data.length;
				new String();
				int end;
				int start;

				/* Strip the framing bytes around the answer */
				if(deviceType != DeviceType.DEVICE_UNIMAG && deviceType != DeviceType.DEVICE_UNIJACK && deviceType != DeviceType.DEVICE_BTMAG)
				{
					// Other types drop 4 leading and 3 trailing framing bytes. UniMag, UniJack and
					// BTMag drop 2 at each end.
					end = length - 3;
					start = 4;
				}
				else
				{
					start = 2;
					end = length - 2;
				}

				// copyOfRange rejects a start past the end, so a frame too short for its framing
				// appends nothing. A 10-byte reply from another type yields bytes 4 to 6.
				if(end >= start)
					builder.append(CardUtil.bytesToString(Arrays.copyOfRange(data, start, end)));
			}

			busy5 = false;

			return status;
		}

		return 29696;
	}

	/**
	 * Check whether the connection for the current device type is open.
	 * 
	 * @return true if the device connection is open.
	 */
	public boolean isDeviceOpen()
	{
		boolean operating = false;

		if(usesSerialProtocol())
		{
			operating = monitor.isOpen();
		}
		else if(isBtPayOrMag())
		{
			if(dataHandler == null)
				operating = false;
			else
				operating = dataHandler.isConnected();
		}
		else if(isBluetoothLe())
		{
			if(mainEventHandler == null)
				operating = false;
			else
				operating = mainEventHandler.isConnected();

		}
		else if(isVp3300Com())
		{
			if(bluetoothMgr == null)
				operating = false;
			else
				operating = bluetoothMgr.isConnected();
		}
		else
		{
			if(serialPort == null)
				operating = false;
			else
				operating = serialPort.isConnected();
		}

		return operating;
	}

	/**
	 * Send data to device and collect response.
	 * 
	 * @param commandText
	 *            command string that needs to be sent to device
	 * @param addLrc
	 *            append LRC to the command flag
	 * @param responseText
	 *            optional data field sent with the command
	 * @param result
	 *            receives the status and response data
	 * @return Response status after processing the logical response.
	 */
	public int sendData(String commandText, boolean addLrc, String responseText, ApduResult result)
	{
		return sendDataAt(commandText, addLrc, responseText, result, 0);
	}

	/**
	 * Send data to device and collect response.
	 * 
	 * @param commandText
	 *            command string that needs to be sent to device
	 * @param addLrc
	 *            append LRC to the command flag
	 * @param responseText
	 *            optional data field sent with the command
	 * @param result
	 *            receives the status and response data
	 * @param cmdAddress
	 *            value passed along with the command
	 * @return Response status after processing the logical response.
	 */
	public int sendDataAt(String commandText, boolean addLrc, String responseText, ApduResult result, int cmdAddress)
	{
		int finalStatus;
		byte[] commandData;
		Protocol2.ResultCode resultCode;

		/* Check if we have a valid status holder */
		if(result == null)
			return 27392;

		/* Check if we are in a connected state */
		if(ready2 == false || initialized2 == false)
		{
			/* Set output */
			result.status = 29696;

			return 29696;
		}

		if(isDeviceOpen() == false)
		{
			/* Set output */
			result.status = 1;

			return 1;
		}

		/* Check if the command and response text are within limit */
		if(commandText == null || commandText.length() > 4064)
		{
			/* Set output */
			result.status = 27392;

			return 27392;
		}

		/* Allow the user to pass null as responseText */
		if(responseText != null && responseText.length() > 4064)
		{
			/* Set output */
			result.status = 27392;

			return 27392;
		}

		/* Set the application command busy state */
		busy5 = true;

		/* Wait since initialization executes commands */
		waitWhileBusy();

		// The checks above cap commandText at 4064 hex characters, which is at most 2032 bytes.
		commandData = CardUtil.hexToBytes(commandText);

		if(deviceType == DeviceType.DEVICE_VP3300_AJ || deviceType == DeviceType.DEVICE_VP3300_AJ_USB || deviceType == DeviceType.DEVICE_UNIPAY_I_V
			|| deviceType == DeviceType.DEVICE_UNIPAY_I_V_USB || deviceType == DeviceType.DEVICE_KIOSK_III || deviceType == DeviceType.DEVICE_PIP_READER
			|| deviceType == DeviceType.DEVICE_VENDI || deviceType == DeviceType.DEVICE_VP3300_USB || deviceType == DeviceType.DEVICE_VP3300_BT
			|| deviceType == DeviceType.DEVICE_VP3300_BT_USB || deviceType == DeviceType.DEVICE_VP2000 || deviceType == DeviceType.DEVICE_NEO2_USB
			|| deviceType == DeviceType.DEVICE_NEO2_BT || deviceType == DeviceType.DEVICE_VP8800 || deviceType == DeviceType.DEVICE_VP8800_BT
			|| deviceType == DeviceType.DEVICE_VP3300_COM)
		{
			// The command is built from the first two bytes of commandData, so on this path
			// commandText needs at least four hex characters.
			byte[] data = new byte[0];

			/* Check if there is a optional data */
			if(responseText != null && responseText.length() > 0)
			{
				data = CardUtil.hexToBytes(responseText);
			}

			byte statusByte = 9;
			int attempt = 0;
			byte commandByte = 0;

			/* Keep sending until the device answers the command or retries run out */
			do
			{
				/* Send the command */
				resultCode = sendCommandForResponse(CardUtil.encodeCommand(CardUtil.buildCommand(commandData[0], commandData[1], data)), cmdAddress, result);

				attempt++;

				/* Check response status */
				if(resultCode == Protocol2.ResultCode.SUCCESS)
				{
					byte[] response = result.data;

					if(response == null)
					{
						busy5 = false;
						result.status = 21;
						return 21;
					}

					if(response.length == 1 && response[0] == 0)
					{
						busy5 = false;
						result.status = 3;
						return 3;
					}

					// Bytes 10 and 11 are read only when the reply is longer than 11 bytes.
					// Shorter replies are treated as failures.
					if(response.length > 11)
					{
						statusByte = response[11];
						commandByte = response[10];

						if(commandByte == -18 && statusByte == -16)
						{
							break;
						}

						// Any nonzero status is folded to 9. Only status 0 with an echoed command
						// byte equal to commandData[0] ends the loop before retries run out.
						if(statusByte != 0)
						{
							statusByte = 9;
						}
					}
					else
					{
						statusByte = 9;
					}
				}

				if(attempt < maxRetries && (statusByte != 0 || commandByte != commandData[0]))
				{
					try
					{
						/* Delay for execution */
						Thread.sleep(100L);
					}
					catch(InterruptedException e)
					{
					}
				}
			}
			while(attempt < maxRetries && (statusByte != 0 || commandByte != commandData[0]));
		}
		else if(deviceType == DeviceType.DEVICE_BTMAG)
		{
			/* Send the command */
			resultCode = sendCommandForResponse(commandText, cmdAddress, result);
		}
		else if(deviceType != DeviceType.DEVICE_SECUREMAG && deviceType != DeviceType.DEVICE_SECUREMAG_KB)
		{
			if(deviceType == DeviceType.DEVICE_UNIMAG)
			{
				if(addLrc)
				{
					/* Append LRC */
					String lrc = CardUtil.computeLrc(commandText);

					// For UniMag, addLrc appends the LRC of commandText as text. In the branch
					// below, addLrc instead decides whether the framing is stripped.
					commandText = new StringBuilder(commandText).append(lrc).toString();
				}

				/* Send the command */
				resultCode = sendCommandForResponse(commandText, cmdAddress, result);
			}
			else
			{
				if(!addLrc)
				{
					/* Get only the data from the command */
					if(commandData[0] != 0x02 || commandData[commandData.length - 1] != 0x03)
					{
						/* Set application command busy state */
						busy5 = false;

						/* Set output */
						result.status = 27136;

						return 27136;
					}

					// When addLrc is false, the text must be a full frame starting with 0x02 and
					// ending with 0x03. Three bytes are dropped from each end, so a 10-byte frame
					// sends bytes 3 to 6.
					byte[] tempData = new byte[commandData.length - 6];
					System.arraycopy(commandData, 3, tempData, 0, (commandData.length - 6));

					commandText = CardUtil.toHexString(tempData);
				}

				/* Send the command */
				resultCode = sendCommandForResponse(commandText, cmdAddress, result);
			}
		}
		else
		{
			/* RBA securemag family */
			resultCode = sendCommandForResponse(commandText, 18, result);
		}

		finalStatus = mapResponseError(resultCode, result);

		// Securemag results are returned as mapped, without extractPayload.
		if(deviceType != DeviceType.DEVICE_SECUREMAG && deviceType != DeviceType.DEVICE_SECUREMAG_KB)
		{
			/* Set response value */
			extractPayload(result, 0);
		}

		/* Set application command busy state */
		busy5 = false;

		/* Set output */
		result.status = finalStatus;

		return finalStatus;
	}

	/**
	 * Starts communication with a card reader device.
	 * 
	 * @param type
	 *            The device type
	 * 
	 * @return true if open operation succeeded, false otherwise.
	 */
	public boolean open(DeviceType type)
	{
		// openRequested and openState are set only on this default path, not by openDevice or
		// openDeviceWith.
		openRequested = true;
		openState = 0;
		/* Open with default debug mode and card present */
		return openDevice(type, false, false);
	}

	/**
	 * Function for releasing current running task.
	 */
	public void releaseTask()
	{
		Protocol2.TaskType taskType;

		/* Forward to port manager */
		taskType = apiClient.getTask();

		// Only these task types are released. Unlike resetSession, the session is not invalidated
		// and the streams stay open.
		if(taskType == Protocol2.TaskType.TASK_MSR ||
			taskType == Protocol2.TaskType.TASK_EMVL2 ||
			taskType == Protocol2.TaskType.TASK_CONNECT ||
			taskType == Protocol2.TaskType.TASK_COMMAND ||
			taskType == Protocol2.TaskType.TASK_AUTO_CONFIG ||
			taskType == Protocol2.TaskType.TASK_RKI)
		{
			/* Clear any transaction session state */
			monitor.getSession().clear();

			/* Reset current command session state */
			apiClient.clearTask();
		}
	}

	/**
	 * Starts communication with a card reader device.
	 * 
	 * @param type
	 *            the device type to open
	 * @param debug
	 *            enable diagnostic mode
	 * @param card
	 *            open in card present mode
	 * 
	 * @return true if open operation succeeded, false otherwise.
	 */
	public boolean openDevice(DeviceType type, boolean debug, boolean card)
	{
		/* Open the device */
		return openDeviceWith(type, debug, card, false, 0);
	}

	/**
	 * Stop the connection with the card reader device.
	 */
	public void stopAll()
	{
		/* Terminate any current background session */
		monitor.stop();

		/* Wired connection */
		if(serialPort != null)
		{
			// Only the first matching connection is closed, while monitor.stop() runs for every
			// device type.
			serialPort.close();
		}
		/* Serial port connection */
		else if(bluetoothMgr != null)
		{
			bluetoothMgr.close();
		}
		/* Bluetooth connection */
		else if(dataHandler != null)
		{
			dataHandler.close();
		}
		/* Bluetooth LE connection */
		else if(mainEventHandler != null)
		{
			mainEventHandler.close();
		}
	}

	/**
	 * Starts communication with a card reader device.
	 * 
	 * @param type
	 *            The device type to open
	 * @param debug
	 *            Enable the diagnostic mode
	 * @param card
	 *            Open in card present mode
	 * @param visual
	 *            Additional open option
	 * @param delay
	 *            Value passed to the wired connection; the high bit is kept
	 *            as a separate flag
	 * 
	 * @return True if open operation succeeded, false otherwise.
	 */
	public boolean openDeviceWith(DeviceType type, boolean debug, boolean card, boolean visual, int delay)
	{
		// The top bit of delay is a separate flag and the low 31 bits are the value. For example,
		// 0x80000064 gives newStatus true and visualDelay 100, while 100 gives false and 100.
		final boolean newStatus = (delay & 0x80000000) != 0;
		int visualDelay = delay & 0x7FFFFFFF;

		/* Check if the device is already open */
		if((deviceType != DeviceType.DEVICE_VP3300_BT && deviceType != DeviceType.DEVICE_VP8800_BT && deviceType != DeviceType.DEVICE_NEO2_BT) && deviceType == type &&
			debugMode2 == debug && debugMode3 == card && cardPresent == visual && newStatus == lastHighBitFlag && isDeviceOpen())
			return true;

		/* Check if something is already open */
		if(isDeviceOpen())
		{
			/* Bluetooth LE devices count as opened */
			if(deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP8800_BT || deviceType == DeviceType.DEVICE_NEO2_BT)
				return true;

			/* Tell we failed to open port */
			return false;
		}

		/* Save the current device mode */
		deviceType = type;

		/* Save the information received */
		debugMode2 = debug;
		// These are written only after both early returns, so a refused open keeps the previous
		// options. cardPresent holds the visual option and debugMode3 the card option.
		debugMode3 = card;
		cardPresent = visual;
		lastHighBitFlag = newStatus;

		CardUtil.bNotGet7757Track = false;

		/* Set the event callback object */
		if((deviceType == DeviceType.DEVICE_NEO2_USB || deviceType == DeviceType.DEVICE_NEO2_BT) && callback2 == null)
			callback2 = (CardHandler)callback;

		if(usesSerialProtocol())
		{
			/* Close all other connections */
			if(serialPort != null)
				serialPort.close();

			if(bluetoothMgr != null)
				bluetoothMgr.close();

			if(mainEventHandler != null)
				mainEventHandler.close();

			if(dataHandler != null)
				dataHandler.close();

			// Nulling after close keeps the else-if chains in cancelRead, stopAll and isDeviceOpen
			// from reaching a closed object.
			dataHandler = null;
			mainEventHandler = null;
			serialPort = null;
			bluetoothMgr = null;

			/* Clear transaction session state just in case */
			monitor.getSession().reset();

			/* Register this object with the port manager */
			Logger.owner = this;
		}

		/* Apply the device type to the utility settings */
		CardUtil.setDeviceType(type);

		/* Special setting for UniMag Pro */
		if(type == DeviceType.DEVICE_UNIMAG_PRO)
			apiClient.setFastMode(false);

		if(usesSerialProtocol())
		{
			/* Do nothing */
		}
		/* Bluetooth connection */
		else if(isBtPayOrMag())
		{
			/* Close previous connections */
			if(serialPort != null)
				serialPort.close();

			if(bluetoothMgr != null)
				bluetoothMgr.close();

			if(mainEventHandler != null)
				mainEventHandler.close();

			// An existing dataHandler makes the open fail, while an existing BLE controller below
			// counts as success. In both cases deviceType and the options are already updated.
			serialPort = null;
			mainEventHandler = null;
			bluetoothMgr = null;

			/* Initialize Bluetooth object */
			if(dataHandler != null)
				return false;
			else
				dataHandler = new DataHandler(eventHandler, appContext, controlObj);
		}
		/* Bluetooth LE connection */
		else if(isBluetoothLe())
		{
			/* Close previous connections */
			if(serialPort != null)
				serialPort.close();

			if(bluetoothMgr != null)
				bluetoothMgr.close();

			if(dataHandler != null)
				dataHandler.close();

			serialPort = null;
			bluetoothMgr = null;
			dataHandler = null;

			/* Initialize Bluetooth LE object */
			if(mainEventHandler != null)
				return true;
			else
			{
				/* Set the bluetooth LE device type */
				if(deviceType == DeviceType.DEVICE_VP3300_BT || deviceType == DeviceType.DEVICE_VP8800_BT)
				{
					// bOniTM17 is 1 for VP3300_BT and VP8800_BT and 2 for NEO2_BT. These statics
					// are assigned before BleController is constructed.
					BtleController.bOniTM17 = 1;
				}
				else if(deviceType == DeviceType.DEVICE_NEO2_BT)
				{
					BtleController.bOniTM17 = 2;
				}

				if(deviceType == DeviceType.DEVICE_VP8800_BT)
					BtleController.bGetMacByScanLogic = true;

				mainEventHandler = new BleController(eventHandler, appContext, controlObj);
			}
		}
		/* Serial port connection */
		else if(isVp3300Com())
		{
			/* Close previous connections */
			if(serialPort != null)
				serialPort.close();

			if(bluetoothMgr != null)
				bluetoothMgr.close();

			if(mainEventHandler != null)
				mainEventHandler.close();

			if(dataHandler != null)
				dataHandler.close();

			dataHandler = null;
			mainEventHandler = null;
			serialPort = null;

			/* Initialize serial port connection object */
			bluetoothMgr = new BluetoothLink(serialListener, appContext, controlObj, "android_serialport_api.sample_preferences", "115200", 0);
		}
		/* Wired connection */
		else
		{
			/* Close previous connections */
			if(serialPort != null)
				serialPort.close();

			if(bluetoothMgr != null)
				bluetoothMgr.close();

			if(mainEventHandler != null)
				mainEventHandler.close();

			if(dataHandler != null)
				dataHandler.close();

			// serialPort is closed but not nulled here because it is replaced below.
			dataHandler = null;
			mainEventHandler = null;
			bluetoothMgr = null;

			/* Initialize wired connection object */
			if(deviceType != DeviceType.DEVICE_NEO2_USB && deviceType != DeviceType.DEVICE_KIOSK_III)
			{
				// Only NEO2_USB and KIOSK_III get visualDelay, and the flag bit never reaches the
				// connection.
				serialPort = new DeviceConnection(player, appContext, controlObj, null, 0);
			}
			else
			{
				/* These devices get the delay value */
				serialPort = new DeviceConnection(player, appContext, controlObj, null, visualDelay);
			}
		}

		// true means the connection object is in place; isConnected is not checked here.
		return true;
	}

}
