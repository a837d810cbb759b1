/*
 * Finds a USB card reader by vendor and product id, claims one of its interfaces with its
 * interrupt endpoints, and exchanges commands and card data with it in 64-byte reports framed by
 * length or marker bytes. connectHid or connectAndListen open the device through openDevice, and
 * registerReceivers sets up the permission and detach broadcasts that feed back into the
 * ConnectionListener. Background PollThread, ListenThread, ReaderMonitorThread and
 * CommandResponseThread objects read from the device and pass parsed CardData or raw bytes to the
 * UsbLink and ConnectionListener callbacks. sendCommand writes through writeData and reads back
 * through readResponse, readFrame or HID feature reports, with the path chosen by
 * CardUtil.getDeviceType(). The polling, transferring and cancelled flags are shared between these
 * threads and releaseDevice, which raises cancelled and waits for a running transfer before
 * closing the connection.
 */
package device.connection;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.util.Log;

import java.util.Arrays;
import java.util.Iterator;

import cardreader.ApduResult;
import cardreader.CardData;
import cardreader.CardUtil;
import cardreader.DeviceType;
import cardreader.ReaderConfig;
import qc.Logger2;

public final class UsbCardReader {
    /**
     * Static, so one guard is shared by every instance: connectAndListen returns false at once
     * while another call sits between setting and clearing it.
     */
    private static boolean checking;
    /**
     * Milliseconds that sendCommand and sendRaw sleep before writing; static, so one value applies
     * to all instances, and it is 0 until something assigns it.
     */
    public static int delayBeforeCommand;
    /**
     * Milliseconds sendCommand sleeps between its write and the first read, used only on its
     * branch for the ten framed device types.
     */
    public static int delayBeforeRead;
    private UsbManager usbManager = null;
    private UsbDevice usbDevice = null;
    private UsbInterface usbInterface = null;
    private UsbDeviceConnection usbConnection = null;
    private UsbEndpoint readEndpoint = null;
    private UsbEndpoint writeEndpoint = null;
    private Context context = null;
    /**
     * Receives parsed results through setStatusListener, raw replies through write and sendBytes,
     * and the timeout notices setTimeout and close.
     */
    private UsbLink eventListener = null;
    /**
     * Gets device-ready, connected and disconnected notices and, from the feature-report polling
     * branch, raw card records through onDataReceived.
     */
    private ConnectionListener cardListener = null;
    private PermissionCallback permissionCallback = null;
    private IntentFilter intentFilter = null;
    private PendingIntent permissionIntent;
    private PollThread pollThread;
    private ReaderMonitorThread monitorThread;
    private CommandResponseThread commandThread;
    /**
     * Raised by startPolling and by the feature-report path of sendCommand; while it is set,
     * sendCommand, sendWithDelay and sendRaw refuse to send and clear it, and the feature-report
     * path spins on it until CommandResponseThread clears it.
     */
    private boolean polling = false;
    /**
     * Held true only around a blocking bulkTransfer so releaseDevice can wait until no transfer is
     * running before it releases the interface.
     */
    private boolean transferring = false;
    /**
     * Set by releaseDevice and cleared by openDevice; every read and write loop that checks it
     * returns 0 before starting another transfer.
     */
    private boolean cancelled = false;
    /**
     * Counts empty reads in PollThread's third branch against timeoutSeconds; with the
     * constructor's 200 and two 100 ms sleeps per empty read, that branch gives up after at least
     * about 40 s.
     */
    private int pollCount = 0;
    private ListenThread listenThread = null;
    private Handler handler = null;
    /**
     * cmdCode of the last feature-report command; a value of 6 gets a 1000 ms pause before the
     * answer is polled, any other value 500 ms.
     */
    private  int commandCode = -1;
    /**
     * responseCounter counts CommandResponseThread polls up to 80, responseHex collects the hex of
     * the 8-byte reports read so far, and lastResponse keeps the previous report for repeat
     * detection.
     */
    private int responseCounter = 0;
    private String responseHex = "";
    private byte[] lastResponse = null;
    /**
     * Answer left by CommandResponseThread for sendCommand to copy: parsed bytes, null for a
     * malformed reply, or a single 0 after 80 empty polls.
     */
    private byte[] commandResponse = null;
    /**
     * Shared buffer PollThread reads into; the feature-report branch replaces it with a fresh
     * 1024-byte array on each pass.
     */
    private byte[] receiveBuffer;
    /**
     * Eight-byte target of readStatusLength, compared and appended by CommandResponseThread.
     */
    private byte[] statusBuffer;
    /**
     * Scratch area where the read methods assemble reports; readCardData reallocates it, readFrame
     * and readResponse zero it first.
     */
    private byte[] responseBuffer;
    /**
     * Read as seconds by PollThread's second branch and as a count of empty reads by its third
     * branch.
     */
    private int timeoutSeconds;
    private final int vendorId;
    private final int productId;


    /**
     * Fixes the vendor and product id to match, allocates two 4096-byte buffers and the 8-byte
     * status buffer, sets timeoutSeconds to 200, and binds the Handler to the main looper so
     * sendAttachedRunnable runs on the UI thread. No USB access happens here.
     */
    public UsbCardReader(Context context, UsbLink eventListener, ConnectionListener cardReceiver, int vid, int pid, ReaderConfig config) {
        this.context = context;
        this.vendorId = vid;
        this.productId = pid;
        this.eventListener = eventListener;
        this.cardListener = cardReceiver;
        this.receiveBuffer = new byte[4096];
        this.statusBuffer = new byte[8];
        this.responseBuffer = new byte[4096];
        this.timeoutSeconds = 200;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.handler = new Handler(context.getMainLooper());
    }

    /**
     * openDevice calls this when a matching device lacks permission; the versions built in
     * connectHid and connectAndListen request permission, while the one inside permissionReceiver
     * only logs.
     */
    private interface PermissionCallback {
        void onPermissionDenied(UsbDevice usbDevice);
    }

    /**
     * Posted to the main-looper handler by connectAndListen, so onDeviceReady runs on the UI
     * thread and not on the monitor thread.
     */
    Runnable sendAttachedRunnable = new Runnable() {
        @Override
        public void run() {
            Logger2.debug("SDK::USB Controller", "Sending attached for device_filter");
            cardListener.onDeviceReady();
        }
    };

    /**
     * Single connect attempt. Its callback asks the user for permission through permissionIntent
     * unless tertiaryEnabled is set, and that PendingIntent is only created by registerReceivers.
     * Returns true when openDevice succeeds; when it fails it still calls onConnected on the card
     * listener and then returns false.
     */
    public boolean connectHid() {
        if (cardreader.CardReader.isEmvDone()) {
            throw null;
        }
        this.permissionCallback = new PermissionCallback() {
            @Override
            public void onPermissionDenied(UsbDevice device) {
                if (!cardreader.CardReader.tertiaryEnabled) {
                    Logger2.debug("SDK::USB Controller", "Asking a permission for accessing USB-HID device");
                    UsbCardReader.this.usbManager.requestPermission(device, UsbCardReader.this.permissionIntent);
                }
            }
        };
        if (openDevice(this.permissionCallback)) {
            Logger2.debug("SDK::USB Controller", "USB-HID device is found.");
            return true;
        }
        Logger2.debug("SDK::USB Controller", "USB-HID device is not found.");
        this.cardListener.onConnected();
        return false;
    }

    /**
     * Same open sequence as connectHid, guarded by the static checking flag so overlapping calls,
     * for example from ReaderMonitorThread and the app, get false at once; every return after the
     * guard clears checking again. On success with tertiaryEnabled it posts sendAttachedRunnable;
     * otherwise no ready callback comes from here, and permissionReceiver calls onDeviceReady when
     * a permission grant arrives.
     */
    public boolean connectAndListen() {
        if (checking) {
            return false;
        }
        if (cardreader.CardReader.isEmvDone()) {
            throw null;
        }
        checking = true;
        this.permissionCallback = new PermissionCallback() {
            @Override
            public void onPermissionDenied(UsbDevice device) {
                if (!cardreader.CardReader.tertiaryEnabled) {
                    Logger2.debug("SDK::USB Controller", "Asking a permission for accessing USB-HID device");
                    UsbCardReader.this.usbManager.requestPermission(device, UsbCardReader.this.permissionIntent);
                }
            }
        };
        if (openDevice(this.permissionCallback)) {
            Logger2.debug("SDK::USB Controller", "USB-HID device is found.");
            Logger2.debug("SDK::USB Controller", "Permission Granted");
            if (cardreader.CardReader.tertiaryEnabled) {
                Logger2.debug("SDK::USB Controller", "Sending attached for device_filter");
                this.handler.post(this.sendAttachedRunnable);
                checking = false;
                return true;
            }
            checking = false;
            return true;
        }
        checking = false;
        return false;
    }


    /**
     * Always true while CardReader.isEmvDone() holds; otherwise it is the flag that
     * registerReceivers sets and unregisterReceivers clears.
     */
    public boolean isReceiverRegistered() {
        if (cardreader.CardReader.isEmvDone()) {
            return true;
        }
        return this.receiverRegistered;
    }

    /**
     * Registers detachReceiver for ACTION_USB_DEVICE_DETACHED and permissionReceiver for the
     * custom permission action, and builds permissionIntent as a broadcast of that same action, so
     * the answer to requestPermission arrives at permissionReceiver. The detach filter is built
     * once and reused until unregisterReceivers clears it.
     */
    public void registerReceivers() {
        if (cardreader.CardReader.isEmvDone()) {
            return;
        }
        Logger2.debug("SDK::USB Controller", "Register a Broadcast receiver to get UsbManager.ACTION_USB_DEVICE_DETACHED.");
        if (this.intentFilter == null) {
            this.intentFilter = new IntentFilter();
            this.intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        }
        this.context.registerReceiver(this.detachReceiver, this.intentFilter);
        this.permissionIntent = PendingIntent.getBroadcast(this.context, 0, new Intent("com.idtechproducts.usbhid.USB_PERMISSION"), 0);
        this.context.registerReceiver(this.permissionReceiver, new IntentFilter("com.idtechproducts.usbhid.USB_PERMISSION"));
        this.receiverRegistered = true;
    }

    private boolean receiverRegistered = false;

    /**
     * Undoes registerReceivers and closes the device through releaseDevice, which blocks this
     * thread for at least 50 ms while it waits on transfers. Context.unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so registerReceivers must
     * have run first.
     */
    public void unregisterReceivers() {
        if (cardreader.CardReader.isEmvDone()) {
            this.receiverRegistered = false;
            return;
        }
        Logger2.debug("SDK::USB Controller", "A Broadcast receiver unregistered.");
        this.context.unregisterReceiver(this.detachReceiver);
        this.context.unregisterReceiver(this.permissionReceiver);
        releaseDevice();
        this.intentFilter = null;
        this.receiverRegistered = false;
    }

    /**
     * Handles the broadcast permissionIntent fires once the user answers the dialog. On a grant it
     * calls onDeviceReady on the card listener unless isEmvDone() holds; on a denial it calls the
     * callback given to the constructor. The extras read use the UsbManager.EXTRA_DEVICE and
     * EXTRA_PERMISSION_GRANTED keys.
     */
    private class PermissionReceiver extends BroadcastReceiver {
        private final PermissionCallback callback;

        public PermissionReceiver(PermissionCallback callback2) {
            this.callback = callback2;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.idtechproducts.usbhid.USB_PERMISSION")) {
                synchronized (this) {
                    Logger2.debug("SDK::USB Controller", "ACTION_USB_PERMISSION received, asking permission to user");
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                    if (intent.getBooleanExtra("permission", false)) {
                        if (!cardreader.CardReader.isEmvDone()) {
                            Logger2.debug("SDK::USB Controller", "User granted permission");
                            UsbCardReader.this.cardListener.onDeviceReady();
                            return;
                        }
                        return;
                    }
                    Logger2.debug("SDK::USB Controller", "User denied permission");
                    this.callback.onPermissionDenied(device);
                }
            }
        }
    }

    /**
     * Its denial callback only logs the device id, so a denied permission does not lead to another
     * request from this receiver.
     */
    private BroadcastReceiver permissionReceiver = new PermissionReceiver(new PermissionCallback() {
        @Override
        public void onPermissionDenied(UsbDevice device) {
            Logger2.debug("SDK::USB Controller", "Permission denied on " + device.getDeviceId());
        }
    });

    /**
     * Reacts only to the detach of a device with this instance's vendor and product id and ignores
     * other USB devices. onDisconnected fires only when both listeners are set; the connection
     * itself is not released here.
     */
    private BroadcastReceiver detachReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
                UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                if (device != null && device.getVendorId() == UsbCardReader.this.vendorId && device.getProductId() == UsbCardReader.this.productId) {
                    Logger2.debug("SDK::USB Controller", "USB device detached: " + device.getVendorId());
                    if (!(UsbCardReader.this.cardListener == null || UsbCardReader.this.eventListener == null)) {
                        UsbCardReader.this.cardListener.onDisconnected();
                    }
                }
            }
        }
    };

    /**
     * Scans the attached devices for the first match on vendorId and productId. A missing
     * permission is only reported to the callback; the device is still chosen and opening goes on.
     * Returns false when nothing matches, when UsbManager.openDevice gives null, or when the
     * chosen interface has no IN interrupt endpoint. On true, usbConnection, usbInterface and
     * readEndpoint are set and cancelled is cleared, so transfer loops run again after an earlier
     * releaseDevice.
     */
    public boolean openDevice(PermissionCallback permissionCallback2) {
        if (cardreader.CardReader.isEmvDone()) {
            throw null;
        }
        if (this.usbManager == null) {
            this.usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        }
        // Cleared first so that a device from an earlier call cannot pass the null check below.
        this.usbDevice = null;
        Iterator<UsbDevice> it = this.usbManager.getDeviceList().values().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            UsbDevice device = it.next();
            if (device.getVendorId() == this.vendorId && device.getProductId() == this.productId) {
                if (!this.usbManager.hasPermission(device)) {
                    permissionCallback2.onPermissionDenied(device);
                }
                this.usbDevice = device;
                break;
            }
        }
        if (this.usbDevice == null) {
            return false;
        }
        // For these two device types the first interface with at least two endpoints is taken; if
        // none has two, the loop ends with the last interface still assigned. Every other type
        // takes the last interface.
        if (CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000) {
            int loopIndex = 0;
            while (loopIndex < this.usbDevice.getInterfaceCount()) {
                this.usbInterface = this.usbDevice.getInterface(loopIndex);
                if (this.usbInterface.getEndpointCount() >= 2) {
                    break;
                }
                loopIndex++;
            }
        } else {
            this.usbInterface = this.usbDevice.getInterface(this.usbDevice.getInterfaceCount() - 1);
        }
        this.usbConnection = this.usbManager.openDevice(this.usbDevice);
        if (this.usbConnection == null) {
            return false;
        }
        // Passing true lets Android detach a kernel driver bound to the interface; the boolean
        // result is not checked.
        this.usbConnection.claimInterface(this.usbInterface, true);
        for (int i = 0; i < this.usbInterface.getEndpointCount(); i++) {
            // Type 3 is UsbConstants.USB_ENDPOINT_XFER_INT, and directions 128 and 0 are
            // USB_DIR_IN and USB_DIR_OUT, so only interrupt endpoints are picked up; when there
            // are several in one direction, the last one wins.
            if (this.usbInterface.getEndpoint(i).getType() == 3) {
                if (this.usbInterface.getEndpoint(i).getDirection() == 128) {
                    this.readEndpoint = this.usbInterface.getEndpoint(i);
                } else if (this.usbInterface.getEndpoint(i).getDirection() == 0) {
                    this.writeEndpoint = this.usbInterface.getEndpoint(i);
                }
            }
        }
        // Only the read endpoint is required; without an OUT endpoint the method still returns
        // true and writeEndpoint keeps whatever value it had.
        if (this.readEndpoint == null) {
            this.usbConnection.releaseInterface(this.usbInterface);
            this.usbConnection.close();
            this.usbConnection = null;
            return false;
        }
        this.cancelled = false;
        return true;
    }

    /**
     * Each call starts a new ReaderMonitorThread and overwrites monitorThread.
     */
    public void startMonitoring() {
        if (cardreader.CardReader.isEmvDone()) {
            return;
        }
        Logger2.debug("SDK::USB Controller", "SDK starts monitoring if reader is connected.");
        this.monitorThread = new ReaderMonitorThread();
        this.monitorThread.start();
    }

    /**
     * Waits 300 ms, then calls connectAndListen every 2 s until one call returns true or
     * usbManager becomes null; a false caused by the checking guard counts as one more failed try.
     */
    private class ReaderMonitorThread extends Thread {
        boolean running = false;

        private ReaderMonitorThread() {
        }

        @Override
        public void run() {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            while (!this.running && UsbCardReader.this.usbManager != null) {
                this.running = UsbCardReader.this.connectAndListen();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Raises cancelled so each read and write loop returns 0 at its next check, then sleeps in 50
     * ms steps until transferring drops, so the interface is never released under a running bulk
     * transfer. releaseInterface is tried up to 3 times, 500 ms apart, so the worst case adds
     * about 1.5 s; the connection is closed and the fields cleared either way, and false means the
     * release never succeeded.
     */
    public boolean releaseDevice() {
        if (cardreader.CardReader.isEmvDone()) {
            return true;
        }
        this.cancelled = true;
        // wait until any running bulk transfer has returned
        do {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (this.transferring);
        if (this.readEndpoint != null) {
            this.readEndpoint = null;
        }
        if (this.usbConnection != null) {
            int count = 0;
            while (true) {
                if (count >= 3) {
                    break;
                } else if (this.usbConnection.releaseInterface(this.usbInterface)) {
                    break;
                } else {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                    count++;
                }
            }
            if (count >= 3) {
                this.usbConnection.close();
                this.usbInterface = null;
                this.usbConnection = null;
                return false;
            }
            this.usbConnection.close();
            this.usbInterface = null;
            this.usbConnection = null;
        }
        System.gc();
        return true;
    }

    /**
     * Two paths. For all device types except the two feature-report types, it needs an open
     * connection (or isEmvDone) and no poll already running, replaces any earlier PollThread, and
     * sets polling and resets pollCount before starting it. For the feature-report types it first
     * sends a fixed command with cmdCode 21 through sendCommand, which runs the whole
     * feature-report exchange and returns with polling cleared, and then starts the PollThread
     * without setting polling.
     */
    public boolean startPolling() {
        if (CardUtil.getDeviceType() != DeviceType.DEVICE_SECUREMAG && CardUtil.getDeviceType() != DeviceType.DEVICE_SECUREMAG_KB) {
            if ((this.usbConnection == null && !cardreader.CardReader.isEmvDone()) || this.polling) {
                return false;
            }
            Logger2.debug("SDK::USB Controller", "SDK starts polling card data from reader.");
            // stopPolling on the old thread only sets its flag; that thread leaves at its next
            // loop check.
            if (this.pollThread != null) {
                this.pollThread.stopPolling();
            }
            this.pollThread = new PollThread();
            this.polling = true;
            this.pollCount = 0;
            this.pollThread.start();
            return true;
        } else if (this.usbConnection == null || this.polling) {
            return false;
        } else {
            Logger2.debug("SDK::USB Controller", "Set Auto Mode...");
            sendCommand(new byte[]{2, 83, 26, 1, 49, 3, 120}, 21);
            if (this.pollThread != null) {
                this.pollThread.stopPolling();
            }
            Logger2.debug("SDK::USB Controller", "SDK starts polling card data from reader.");
            this.pollThread = new PollThread();
            this.pollThread.start();
            return true;
        }
    }

    /**
     * Waits for card data in one of three ways chosen by device type: a raw read loop that
     * forwards checked records until stopped, a loop that resends a fixed command every 100 ms for
     * up to timeoutSeconds seconds, or a loop that reads card data about every 200 ms for up to
     * timeoutSeconds empty reads. Every path ends by clearing polling; the last two also clear
     * CardReader.busy5 and report a timeout through eventListener.close().
     */
    private class PollThread extends Thread {
        private boolean stopRequested;

        private PollThread() {
            this.stopRequested = false;
        }

        /**
         * XOR of the bytes from index 3 up to length-4, which leaves out the first three bytes and
         * the last three, the XOR byte, the sum byte and the trailing 3. For a 10-byte record it
         * covers indices 3 to 6.
         */
        private byte computeXor(byte[] data) {
            byte result = 0;
            for (int index = 3; index < data.length - 3; index++) {
                result = (byte) (data[index] ^ result);
            }
            return (byte) (result & 255);
        }

        /**
         * Byte sum over the same range as computeXor, wrapping modulo 256 through the byte cast.
         */
        private byte computeSum(byte[] data) {
            byte result = 0;
            for (int index = 3; index < data.length - 3; index++) {
                result = (byte) (data[index] + result);
            }
            return (byte) (result & 255);
        }

        /**
         * A record passes when the byte at length-3 equals the XOR and the byte at length-2 equals
         * the sum; in a 10-byte record, indices 7 and 8 are checked against bytes 3 to 6.
         */
        private boolean verifyChecksum(byte[] data) {
            return data[data.length - 3] == computeXor(data) && data[data.length - 2] == computeSum(data);
        }

        /**
         * Cuts the zero padding after the last non-zero byte. An all-zero buffer gives an empty
         * array because lastIndex ends at -1, while a buffer whose only non-zero byte is the first
         * gives null; the caller drops both.
         */
        private byte[] trimTrailingZeros(byte[] data) {
            int lastIndex = data.length - 1;
            while (lastIndex >= 0 && data[lastIndex] == 0) {
                lastIndex--;
            }
            if (lastIndex == 0) {
                return null;
            }
            byte[] trimmed = new byte[(lastIndex + 1)];
            System.arraycopy(data, 0, trimmed, 0, lastIndex + 1);
            return trimmed;
        }

        public void stopPolling() {
            this.stopRequested = true;
        }

        @Override
        public void run() {
            // First branch, for the two feature-report types: 1024-byte reads with a 300 ms
            // timeout until stopped. A record that starts with 2 and ends with 3 must pass
            // verifyChecksum, or setTimeout(103) is reported instead; a record that starts with 0
            // and ends with 13 is forwarded without its contents being logged; anything else is
            // dropped.
            if (CardUtil.getDeviceType() == DeviceType.DEVICE_SECUREMAG || CardUtil.getDeviceType() == DeviceType.DEVICE_SECUREMAG_KB) {
                while (!this.stopRequested) {
                    try {
                        // A fresh buffer on each pass keeps bytes from a longer earlier read from
                        // surviving the trailing-zero trim.
                        UsbCardReader.this.receiveBuffer = new byte[1024];
                        if (UsbCardReader.this.bulkRead(UsbCardReader.this.receiveBuffer) <= 0) {
                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            byte[] payload = trimTrailingZeros(UsbCardReader.this.receiveBuffer);
                            if (payload != null && payload.length > 0) {
                                if (payload[0] == 2 && payload[payload.length - 1] == 3) {
                                    if (verifyChecksum(payload)) {
                                        Logger2.debug("SDK::USB Controller", "Card data received: " + CardUtil.bytesToHex(payload));
                                        UsbCardReader.this.cardListener.onDataReceived(payload);
                                    } else {
                                        Logger2.error("SDK::USB Controller", "Card data error: " + CardUtil.bytesToHex(payload));
                                        UsbCardReader.this.eventListener.setTimeout(103);
                                    }
                                } else if (payload[0] != 0 || payload[payload.length - 1] != 13) {
                                    Logger2.debug("SDK::USB Controller", "Filtered non-MSR data: " + CardUtil.bytesToHex(payload));
                                } else {
                                    Logger2.debug("SDK::USB Controller", "Card data received: clean text cannot shown shown in Log");
                                    UsbCardReader.this.cardListener.onDataReceived(payload);
                                }
                            }
                        }
                    } catch (Exception e2) {
                        Logger2.error("SDK::USB Controller", "Exception caught: " + e2.getMessage().toString());
                    }
                }
                UsbCardReader.this.polling = false;
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_AUGUSTA) {
                long startTime = System.currentTimeMillis();
                long deltaTime = startTime - startTime;
                while (deltaTime <= ((long) (UsbCardReader.this.timeoutSeconds * 1000)) && !this.stopRequested) {
                    // The same fixed command goes out on every pass with cmdCode 1. On a command
                    // timeout this type gets the 3-byte reply 21, -127, 0 from sendCommand, which
                    // fails the length > 3 test, so the loop just tries again.
                    byte[] resultBytes = UsbCardReader.this.sendCommand(new byte[]{2, 5, 0, 115, 70, 81, 1, 48, 85, 59, 3}, 1);
                    if (resultBytes != null && resultBytes.length > 3) {
                        // A 21 at byte 3 marks an error answer. errorCode starts at 10; when byte
                        // 1 is 3 it becomes the big-endian value of bytes 4 and 5, so 0x85,0x00
                        // gives 133*256 = 34048. Only that code keeps the loop going; any other
                        // ends polling and is reported.
                        if (resultBytes[3] == 21) {
                            CardData result = new CardData();
                            result.errorCode = 10;
                            if (resultBytes[1] == 3) {
                                result.errorCode = (resultBytes[5] & 255) + ((resultBytes[4] & 255) * 256);
                            }
                            Logger2.debug("SDK::USB Controller", "got: Error Code " + result.errorCode);
                            if (result.errorCode != 34048) {
                                this.stopRequested = true;
                                UsbCardReader.this.eventListener.setStatusListener(result);
                                break;
                            }
                        } else {
                            // Any other answer longer than 3 bytes is taken as card data, parsed
                            // by CardUtil.ResponseEncoder and reported, which also ends the loop.
                            CardData result2 = new CardData();
                            CardUtil.ResponseEncoder.parseAugustaData(resultBytes, result2);
                            Logger2.debug("SDK::USB Controller", "got: " + CardUtil.formatBytes(resultBytes));
                            this.stopRequested = true;
                            UsbCardReader.this.eventListener.setStatusListener(result2);
                            break;
                        }
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e4) {
                        e4.printStackTrace();
                    }
                    deltaTime = System.currentTimeMillis() - startTime;
                }
                // Only running out of time calls eventListener.close(); a result or a stop request
                // leaves the loop without it. busy5 and initialized2 are set on every exit.
                if (deltaTime > ((long) (UsbCardReader.this.timeoutSeconds * 1000))) {
                    stopPolling();
                    UsbCardReader.this.eventListener.close();
                }
                UsbCardReader.this.polling = false;
                cardreader.CardReader.busy5 = false;
                cardreader.CardReader.initialized2 = true;
            } else {
                // Third branch: up to timeoutSeconds empty reads, each one between two 100 ms
                // sleeps and bounded by readCardData's own 300 ms transfer timeout.
                while (UsbCardReader.this.pollCount < UsbCardReader.this.timeoutSeconds && !this.stopRequested) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e5) {
                        e5.printStackTrace();
                    }
                    int len = UsbCardReader.this.readCardData(UsbCardReader.this.receiveBuffer);
                    if (len > 0) {
                        this.stopRequested = true;
                        CardData result3 = new CardData();
                        byte[] data = new byte[len];
                        System.arraycopy(UsbCardReader.this.receiveBuffer, 0, data, 0, len);
                        // Chooses the parser: a record that starts with 2 and has one of the seven
                        // listed values at byte 3 goes to parseFrameData; otherwise byte 1
                        // decides, where anything but 2 means parseLegacyData, and when byte 1 is
                        // 2 byte 4 is checked against the same seven values to pick
                        // parseEnhancedData over parseLegacyData.
                        if (data[0] == 2 && (data[3] == Byte.MIN_VALUE || data[3] == -127 || data[3] == -125 || data[3] == -124 || data[3] == -123 || data[3] == -122 || data[3] == -64)) {
                            CardUtil.ResponseEncoder.parseFrameData(data, result3, 0);
                        } else if (data[1] != 2) {
                            CardUtil.ResponseEncoder.parseLegacyData(data, result3);
                        } else if (data[4] == Byte.MIN_VALUE || data[4] == -127 || data[4] == -125 || data[4] == -124 || data[4] == -123 || data[4] == -122 || data[4] == -64) {
                            CardUtil.ResponseEncoder.parseEnhancedData(data, result3);
                        } else {
                            CardUtil.ResponseEncoder.parseLegacyData(data, result3);
                        }
                        // The log shows the whole receiveBuffer, not only the len bytes that were
                        // copied.
                        Logger2.debug("SDK::USB Controller", "got: " + CardUtil.formatBytes(UsbCardReader.this.receiveBuffer));
                        UsbCardReader.this.eventListener.setStatusListener(result3);
                        break;
                    } else {
                        UsbCardReader.this.pollCount++;
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e6) {
                            e6.printStackTrace();
                        }
                    }
                }
                // Only running out of empty reads calls close(); pollCount is not cleared here,
                // but startPolling resets it before each new thread.
                if (UsbCardReader.this.pollCount >= UsbCardReader.this.timeoutSeconds) {
                    stopPolling();
                    UsbCardReader.this.eventListener.close();
                }
                UsbCardReader.this.polling = false;
                cardreader.CardReader.busy5 = false;
            }
        }
    }

    /**
     * Asks the current PollThread to stop and clears polling at once, so commands can be sent
     * before the thread's loop notices the request.
     */
    public void stopPolling() {
        Logger2.debug("SDK::USB Controller", "SDK stops polling card data from reader.");
        if (this.pollThread != null) {
            this.pollThread.stopPolling();
        }
        this.polling = false;
    }

    /**
     * Needs an open connection unless isEmvDone() holds. A ListenThread starts only when none is
     * referenced; the thread clears listenThread itself when it exits, so while a stopped thread
     * is still finishing its last pass this returns true without starting another.
     */
    public boolean startListening() {
        if (this.usbConnection == null && !cardreader.CardReader.isEmvDone()) {
            return false;
        }
        Logger2.debug("SDK::USB Controller", "SDK starts listening card data from reader.");
        if (this.listenThread == null) {
            this.listenThread = new ListenThread();
            this.listenThread.listening = true;
            this.listenThread.start();
        }
        return true;
    }

    /**
     * Only lowers the flag; the thread finishes its current pass, which can include reads and a
     * 950 ms wait, before it exits. Returns false when no thread is referenced.
     */
    public boolean stopListening() {
        Logger2.debug("SDK::USB Controller", "SDK stops listening card data from reader.");
        if (this.listenThread == null) {
            return false;
        }
        this.listenThread.listening = false;
        return true;
    }

    /**
     * Runs until listening is cleared, waking about every 30 ms. For two device types it reads raw
     * packets with readPacket whenever CardReader.autoReconnect is set and busy5 is clear, and
     * passes each one to sendBytes without its first and last three bytes. For the other types it
     * reads whole frames with readFrame when the CardReader flags allow it and
     * CardUtil.isCommandPending() is false, turns some frames into error codes or skips them, and
     * parses the rest with CardUtil.parseCardData for setStatusListener. CardReader.aborted stays
     * true across each read.
     */
    private class ListenThread extends Thread {
        public boolean listening;

        private ListenThread() {
            this.listening = true;
        }

        @Override
        public void run() {
            // One 4096-byte buffer is reused for every read; only the returned length is valid.
            byte[] buffer = new byte[4096];
            while (this.listening) {
                if (CardUtil.getDeviceType() == DeviceType.DEVICE_MINISMART_II || CardUtil.getDeviceType() == DeviceType.DEVICE_AUGUSTA) {
                    if (!cardreader.CardReader.autoReconnect || cardreader.CardReader.busy5) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        cardreader.CardReader.aborted = true;
                        int len = UsbCardReader.this.readPacket(buffer);
                        if (len > 0) {
                            // len-6 bytes from index 3, so three bytes are dropped at each end; a
                            // 20-byte packet yields 14 bytes.
                            byte[] data = new byte[(len - 6)];
                            System.arraycopy(buffer, 3, data, 0, len - 6);
                            Logger2.debug("listenForDataOnThread", "got: " + CardUtil.formatBytes(data));
                            UsbCardReader.this.eventListener.sendBytes(data);
                        }
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e2) {
                            e2.printStackTrace();
                        }
                        cardreader.CardReader.aborted = false;
                    }
                    continue;
                }
                if (CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB) {
                    // This type reads only when busy3 or the other detection flag tested is set,
                    // busy5 is clear and no command is pending; otherwise it sleeps 30 ms and
                    // checks again.
                    if ((!cardreader.CardReader.busy3 && !cardreader.CardReader.vp6300Detected) || cardreader.CardReader.busy5 || CardUtil.isCommandPending()) {
                        try {
                            Thread.sleep(30);
                        } catch (InterruptedException e6) {
                            e6.printStackTrace();
                        }
                        continue;
                    }
                } else if (!cardreader.CardReader.cryptoDetected || !cardreader.CardReader.busy3 || cardreader.CardReader.busy5 || CardUtil.isCommandPending()) {
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException e7) {
                        e7.printStackTrace();
                    }
                    if (!cardreader.CardReader.cryptoDetected && cardreader.CardReader.busy3 && (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800)) {
                        try {
                            Thread.sleep(950);
                        } catch (InterruptedException e8) {
                            e8.printStackTrace();
                        }
                        if (!cardreader.CardReader.busy5) {
                            if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB) {
                                if (cardreader.CardReader.bypassChecks) {
                                    CardData data3 = new CardData();
                                    byte[] response = UsbCardReader.this.sendCommand(CardUtil.parseHexString("105669564F7465636832000340000096E2"), 1);
                                    // The reply needs more than 13 bytes and a big-endian length
                                    // at bytes 12-13 of at least 8, since the length plus 8 must
                                    // exceed 15: a length of 8 gives 16 and passes, 7 gives 15 and
                                    // yields 61092.
                                    if (response == null || response.length <= 13 || (((response[12] & 255) * 256) + (response[13] & 255)) + 8 <= 15) {
                                        data3.errorCode = 61092;
                                        UsbCardReader.this.eventListener.setStatusListener(data3);
                                    } else {
                                        CardUtil.parseResponseData(response, data3);
                                        Logger2.debug("listenForDataOnThread", "got: " + CardUtil.formatBytes(response));
                                        UsbCardReader.this.eventListener.setStatusListener(data3);
                                    }
                                } else {
                                    CardData data5 = new CardData();
                                    data5.errorCode = 61092;
                                    UsbCardReader.this.eventListener.setStatusListener(data5);
                                }
                            } else {
                                CardData data4 = new CardData();
                                data4.errorCode = 61092;
                                UsbCardReader.this.eventListener.setStatusListener(data4);
                            }
                        }
                    }
                    continue;
                }
                // readFrame returns 0 early when loggingEnabled, busy5 and the detection flag it
                // tests are all set, which is why loggingEnabled is held true only around that
                // call.
                cardreader.CardReader.aborted = true;
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e9) {
                    e9.printStackTrace();
                }
                cardreader.CardReader.loggingEnabled = true;
                int length = UsbCardReader.this.readFrame(buffer);
                cardreader.CardReader.loggingEnabled = false;
                if (length > 0) {
                    if (CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB) {
                        // For this type a frame longer than 12 bytes with 97 and 1 at bytes 10 and
                        // 11 is skipped without a report; waitForResponse skips the same pattern
                        // when onEMV is set.
                        if (length > 12 && buffer[10] == 97 && buffer[11] == 1) {
                            try {
                                Thread.sleep(30);
                            } catch (InterruptedException e4) {
                                e4.printStackTrace();
                            }
                            continue;
                        }
                    } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB) {
                        // For this type two patterns at bytes 10-11 become the error codes 61088
                        // and 61168 instead of being parsed.
                        if (length > 12 && buffer[10] == 2 && buffer[11] == -96) {
                            CardData data6 = new CardData();
                            data6.errorCode = 61088;
                            UsbCardReader.this.eventListener.setStatusListener(data6);
                            try {
                                Thread.sleep(30);
                            } catch (InterruptedException e10) {
                                e10.printStackTrace();
                            }
                            continue;
                        }
                        if (length > 12 && buffer[10] == -18 && buffer[11] == -16) {
                            CardData data7 = new CardData();
                            data7.errorCode = 61168;
                            UsbCardReader.this.eventListener.setStatusListener(data7);
                            try {
                                Thread.sleep(30);
                            } catch (InterruptedException e11) {
                                e11.printStackTrace();
                            }
                            continue;
                        }
                    }
                    byte[] data2 = new byte[length];
                    System.arraycopy(buffer, 0, data2, 0, length);
                    CardData result = new CardData();
                    CardUtil.parseCardData(data2, result);
                    Logger2.debug("listenForDataOnThread", "got: " + CardUtil.formatBytes(data2));
                    UsbCardReader.this.eventListener.setStatusListener(result);
                }
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e12) {
                    e12.printStackTrace();
                }
                cardreader.CardReader.aborted = false;
            }
            // Clearing the field lets the next startListening create a fresh thread.
            UsbCardReader.this.listenThread = null;
        }
    }

    /**
     * One bulk read of up to 4096 bytes with a 300 ms timeout into a fresh responseBuffer, where
     * byte 0 is taken as the report length. If byte 1 is 2 and byte 0 equals the little-endian
     * length at bytes 2-3 plus 6 and is below 64, cnt+1 bytes after byte 0 are copied and cnt is
     * returned: 0x0C,0x02,0x06,0x00 gives 6+6 = 12 and returns 12. Otherwise any byte 0 below 64
     * is used the same way, 191 starts the multi-report walk below, and everything else returns 0.
     */
    public int readCardData(byte[] receivedData) {
        if (cardreader.CardReader.isEmvDone()) {
            return cardreader.CardReader.readBuffered(receivedData);
        }
        if (this.usbConnection == null) {
            return 0;
        }
        this.responseBuffer = new byte[4096];
        if (this.cancelled) {
            return 0;
        }
        // Raised only for the blocking call, so releaseDevice waits for it to return.
        this.transferring = true;
        int res = this.usbConnection.bulkTransfer(this.readEndpoint, this.responseBuffer, 4096, 300);
        this.transferring = false;
        if (res > 0) {
            if (this.responseBuffer[1] == 2) {
                int cnt = this.responseBuffer[0] & 255;
                if (cnt == ((this.responseBuffer[2] & 255) + ((this.responseBuffer[3] & 255) * 256) + 6) && cnt < 64) {
                    int i = 0;
                    while (i < cnt + 1) {
                        receivedData[i] = this.responseBuffer[i + 1];
                        i++;
                    }
                    return cnt;
                }
            }
            int temp = this.responseBuffer[0] & 255;
            byte msbLen = this.responseBuffer[3];
            byte lsbLen = this.responseBuffer[4];
            if (temp < 64) {
                int i2 = 0;
                while (i2 < temp + 1) {
                    receivedData[i2] = this.responseBuffer[i2 + 1];
                    i2++;
                }
                return temp;
            }
            // Trace: report 0 starts with 191 and report 1 with 10. At position 0 mod grows to 63
            // and bytes 1-63 go to receivedData[0..62]; at position 64 the marker 10 copies bytes
            // 65-74 to receivedData[63..72] and 73 is returned. A 0 marker returns the bytes
            // counted so far.
            if (temp == 191) {
                // every 64-byte report starts with a marker byte that is skipped
                int index = 0;
                int count = 0;
                int mod = 0;
                while (index + count < 4096) {
                    if ((index + count) % 64 == 0) {
                        int marker = this.responseBuffer[index + count] & 255;
                        if (marker == 191) {
                            mod += 63;
                        } else if (marker < 64 && marker > 0) {
                            int skip = count + 1;
                            for (int k = 0; k < marker; k++) {
                                receivedData[index + k] = this.responseBuffer[index + skip + k];
                            }
                            return mod + marker;
                        } else if (marker == 0) {
                            return mod;
                        }
                        count++;
                    }
                    receivedData[index] = this.responseBuffer[index + count];
                    index++;
                }
                return mod;
            }
        }
        return 0;
    }

    /**
     * Central command exchange with three transport paths chosen by device type, each refusing
     * while polling is set or no connection is open. For the ten framed types it writes through
     * writeData, then reads with readFrame or readResponse until a matching reply arrives or
     * commandTimeout + 2 s pass; the two feature-report types use HID control transfers and
     * CommandResponseThread; the rest write and wait for the first non-empty readResponse. Replies
     * on the framed and plain paths are also passed to eventListener.write.
     */
    public byte[] sendCommand(byte[] data, int cmdCode) {
        if ((this.usbConnection == null && !cardreader.CardReader.isEmvDone()) || this.polling) {
            Logger2.debug("SDK::USB Controller", "Failed to send a command: ");
            this.polling = false;
            return null;
        }
        try {
            Thread.sleep((long) delayBeforeCommand);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        byte[] response = new byte[4096];
        // The two feature-report types skip the bulk write here; their bytes go out through
        // controlTransfer further down.
        if (!(data == null || CardUtil.getDeviceType() == DeviceType.DEVICE_SECUREMAG || CardUtil.getDeviceType() == DeviceType.DEVICE_SECUREMAG_KB)) {
            writeData(data, data.length);
        }
        long startTime = System.currentTimeMillis();
        if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III || CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000 || CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800) {
            try {
                Thread.sleep((long) delayBeforeRead);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            long deltaTime = 0;
            int resultCode = 0;
            while (true) {
                // commandTimeout is in seconds and the limit in milliseconds from startTime, which
                // is taken after the write: with commandTimeout 3.0 the limit is (3 + 2) * 1000 =
                // 5000 ms.
                if (deltaTime > (CardUtil.commandTimeout + 2.0d) * 1000.0d) {
                    break;
                }
                // CardReader.isPolling() aborts the wait with null on any pass.
                if (cardreader.CardReader.isPolling()) {
                    this.polling = false;
                    return null;
                }
                // Three of the framed types read whole frames with readFrame while busy3 is set;
                // all others use readResponse.
                if ((CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III || CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI) && cardreader.CardReader.busy3) {
                    resultCode = readFrame(response);
                } else {
                    resultCode = readResponse(response);
                }
                if (resultCode <= 0) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e5) {
                        e5.printStackTrace();
                    }
                    deltaTime = System.currentTimeMillis() - startTime;
                    continue;
                }
                // skip responses that do not belong to the command just sent
                if ((resultCode <= 8 || !CardUtil.toHexString(response).startsWith("45005500")) && resultCode > 12 && response[10] != data[11] && (data[11] != 97 || data[12] != 1 || (response[10] != 96 && response[10] != 2))) {
                    // A reply is dropped only when it is longer than 12 bytes, its hex does not
                    // start with the prefix tested, its byte 10 differs from the command's byte
                    // 11, and it is not the 96 or 2 answer accepted for a command with 97 and 1 at
                    // bytes 11-12. Reaching that test needs a command of at least 12 bytes.
                    // Dropping resets resultCode so the loop keeps reading.
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e4) {
                        e4.printStackTrace();
                    }
                    deltaTime = System.currentTimeMillis() - startTime;
                    resultCode = 0;
                    continue;
                }
                break;
            }
            // On timeout this path returns the one-byte array {0}, which differs from the null
            // returned when sending is refused or cancelled.
            if (deltaTime > (CardUtil.commandTimeout + 2.0d) * 1000.0d) {
                return new byte[]{0};
            }
            if (resultCode > 0) {
                byte[] d = new byte[resultCode];
                System.arraycopy(response, 0, d, 0, resultCode);
                this.polling = false;
                Logger2.debug("**getResponse**", CardUtil.toHexString(d));
                this.eventListener.write(d);
                return d;
            }
            Logger2.debug("**getResponse**", "NULL");
            this.polling = false;
            return null;
        } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_SECUREMAG || CardUtil.getDeviceType() == DeviceType.DEVICE_SECUREMAG_KB) {
            if (this.usbConnection == null) {
                Logger2.debug("SDK::USB Controller", "Failed to send a command: ");
                return null;
            } else if (this.commandThread == null || !this.commandThread.isAlive()) {
                // Runs only when no CommandResponseThread is alive; otherwise the call fails with
                // null.
                this.commandCode = cmdCode;
                // The command goes out in 8-byte pieces as HID SET_REPORT requests (bmRequestType
                // 0x21, bRequest 9, wValue 0x0300 for feature report 0); 20 bytes go as 8, 8 and
                // 4, and only the last piece can be shorter.
                if (data.length > 8) {
                    int total = data.length / 8;
                    if (data.length % 8 != 0) {
                        total++;
                    }
                    for (int idx = 0; idx < total; idx++) {
                        byte[] temp = new byte[8];
                        int copyLen = 8;
                        if (idx == total - 1) {
                            copyLen = data.length - (idx * 8);
                        }
                        System.arraycopy(data, idx * 8, temp, 0, copyLen);
                        this.usbConnection.controlTransfer(33, 9, 768, 0, temp, copyLen, 0);
                    }
                } else {
                    this.usbConnection.controlTransfer(33, 9, 768, 0, data, data.length, 0);
                }
                if (this.commandCode == 6) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e6) {
                        e6.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e7) {
                        e7.printStackTrace();
                    }
                }
                // polling, responseHex, responseCounter and lastResponse are reset before the
                // thread starts, and this caller spins in 50 ms steps until the thread clears
                // polling, so the call blocks for the whole exchange of up to 80 polls.
                this.commandThread = new CommandResponseThread();
                this.polling = true;
                this.responseHex = "";
                this.responseCounter = 0;
                this.lastResponse = null;
                this.commandThread.start();
                while (this.polling) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e8) {
                    }
                }
                // The thread sets commandResponse on every exit: the parsed reply, null for a
                // malformed one, or {0} after 80 empty polls, which comes back here as a one-byte
                // copy.
                if (this.commandResponse == null || this.commandResponse.length <= 0) {
                    return null;
                }
                byte[] cmdRes = new byte[this.commandResponse.length];
                System.arraycopy(this.commandResponse, 0, cmdRes, 0, this.commandResponse.length);
                return cmdRes;
            } else {
                Logger2.debug("SDK::USB Controller", "Failed to send a command: ");
                return null;
            }
        } else {
            // Plain path: no reply filtering; readResponse is polled every 100 ms until it returns
            // data or commandTimeout + 2 s pass.
            long deltaTime2 = 0;
            int resultCode2 = 0;
            while (true) {
                if (deltaTime2 > (CardUtil.commandTimeout + 2.0d) * 1000.0d) {
                    break;
                }
                resultCode2 = readResponse(response);
                if (resultCode2 <= 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e9) {
                        e9.printStackTrace();
                    }
                    deltaTime2 = System.currentTimeMillis() - startTime;
                } else {
                    break;
                }
            }
            // On timeout two types get the 3-byte reply 21, -127, 0, the same default
            // waitForResponse presets for non-framed types; other types get null.
            if (deltaTime2 > (CardUtil.commandTimeout + 2.0d) * 1000.0d && (CardUtil.getDeviceType() == DeviceType.DEVICE_MINISMART_II || CardUtil.getDeviceType() == DeviceType.DEVICE_AUGUSTA)) {
                byte[] timeoutResponse = new byte[3];
                timeoutResponse[0] = 21;
                timeoutResponse[1] = -127;
                return timeoutResponse;
            } else if (resultCode2 > 0) {
                byte[] d2 = new byte[resultCode2];
                System.arraycopy(response, 0, d2, 0, resultCode2);
                this.polling = false;
                Logger2.debug("**getResponse**", CardUtil.toHexString(d2));
                this.eventListener.write(d2);
                return d2;
            } else {
                Logger2.debug("**getResponse**", "NULL");
                this.polling = false;
                return null;
            }
        }
    }

    /**
     * Writes with a 10 ms pause before and after, reads nothing back and always returns null; when
     * the write goes ahead it leaves polling as it was, unlike sendRaw.
     */
    public byte[] sendWithDelay(byte[] data, int cmdCode) {
        if ((this.usbConnection == null && !cardreader.CardReader.isEmvDone()) || this.polling) {
            Logger2.debug("SDK::USB Controller", "Failed to send a command: ");
            this.polling = false;
            return null;
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (data != null) {
            writeData(data, data.length);
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        return null;
    }

    /**
     * Write-only variant that waits delayBeforeCommand first; it always returns null and always
     * clears polling.
     */
    public byte[] sendRaw(byte[] data, int cmdCode) {
        if ((this.usbConnection == null && !cardreader.CardReader.isEmvDone()) || this.polling) {
            Logger2.debug("SDK::USB Controller", "Failed to send a command: ");
            this.polling = false;
            return null;
        }
        try {
            Thread.sleep((long) delayBeforeCommand);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (data != null) {
            writeData(data, data.length);
        }
        this.polling = false;
        return null;
    }

    /**
     * Reads packets through readPacket every 100 ms until timeoutSeconds2 seconds have passed
     * since the caller's startTime, so time spent before the call counts. On a packet, the ten
     * framed types get it whole in result.data, the others get it without three bytes at each end,
     * and the raw packet also goes to eventListener.write. Returns false on timeout or a failed
     * copy.
     */
    public boolean waitForResponse(int timeoutSeconds2, long startTime, ApduResult result, boolean onEMV) {
        if (this.usbConnection == null && !cardreader.CardReader.isEmvDone()) {
            return false;
        }
        // The preset answer stays in result.data on a timeout or a cancel: one zero byte for the
        // ten framed types and 21, -127, 0 for the rest, the same values sendCommand returns on a
        // timeout.
        if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III || CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000 || CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800) {
            result.data = new byte[1];
        } else {
            result.data = new byte[]{21, -127, 0};
        }
        byte[] data = new byte[4096];
        long deltaTime = System.currentTimeMillis() - startTime;
        int res = 0;
        while (deltaTime <= ((long) (timeoutSeconds2 * 1000))) {
            // A cancel returns true with the preset data still in place; only for the one type
            // checked are autoStopped and polling cleared here.
            if (cardreader.CardReader.autoStopped && (cardreader.CardReader.cancelled2 || cardreader.CardReader.polling)) {
                if (CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB) {
                    cardreader.CardReader.autoStopped = false;
                    cardreader.CardReader.polling = false;
                }
                Log.i("SDK::USB Controller", "## Transaction Cancelled ");
                return true;
            }
            res = readPacket(data);
            if (res <= 0) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                deltaTime = System.currentTimeMillis() - startTime;
            } else if (!onEMV || CardUtil.getDeviceType() != DeviceType.DEVICE_NEO2_USB || res <= 12 || data[10] != 97 || data[11] != 1) {
                break;
            } else {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                deltaTime = System.currentTimeMillis() - startTime;
            }
        }
        if (deltaTime > ((long) (timeoutSeconds2 * 1000))) {
            return false;
        } else if (res > 0) {
            result.data = null;
            if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III || CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000 || CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800) {
                result.data = new byte[res];
                try {
                    System.arraycopy(data, 0, result.data, 0, res);
                } catch (ArrayIndexOutOfBoundsException e3) {
                    return false;
                }
                Logger2.debug("**getResponse**", CardUtil.toHexString(result.data));
                this.eventListener.write(result.data);
            } else {
                byte[] resp;
                // For non-framed types a 20-byte packet gives 14 bytes taken from index 3, while
                // the full packet goes to the listener.
                result.data = new byte[(res - 6)];
                resp = new byte[res];
                try {
                    System.arraycopy(data, 3, result.data, 0, res - 6);
                    System.arraycopy(data, 0, resp, 0, res);
                } catch (ArrayIndexOutOfBoundsException e4) {
                    return false;
                }
                Logger2.debug("**getResponse**", CardUtil.toHexString(resp));
                this.eventListener.write(resp);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps data in the reader's report format and writes it to writeEndpoint with a 2300 ms
     * timeout per transfer. One type goes to writeChunked; payloads of 64 bytes or more are split
     * into 64-byte reports, each led by a marker byte; shorter payloads on the listed types go as
     * one zero-padded 64-byte report led by the length and are retried up to 10 times until the
     * result is positive; other types get len+1 bytes, unpadded, in one attempt. Returns the last
     * bulkTransfer result, or 0 when cancelled, not connected or len is not positive.
     */
    public int writeData(byte[] data, int len) {
        if (cardreader.CardReader.isEmvDone()) {
            if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III || CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000 || CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB) {
                byte[] sendData = new byte[(len - 1)];
                System.arraycopy(data, 1, sendData, 0, len - 1);
            } else {
                byte[] buffer2 = new byte[len];
                System.arraycopy(data, 0, buffer2, 0, len);
            }
            throw null;
        } else if (len <= 0) {
            return 0;
        } else {
            if (this.usbConnection == null) {
                return 0;
            }
            if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800) {
                return writeChunked(data, len);
            }
            byte[] newData = null;
            int res = 0;
            int count = 0;
            // Example with len 100: temp holds (99/63) + 1 + 100 = 102 bytes; index 0 gets -65
            // (0xBF) since 102 bytes remain, indices 1-63 take data 0-62, index 64 gets 100 % 63 =
            // 37, and indices 65-101 take the last 37 bytes. Two 64-byte reports follow, the
            // second zero-padded after its 38 bytes.
            if (len >= 64) {
                // one length/continuation marker byte in front of every 63 data bytes
                byte[] temp = new byte[(((len - 1) / 63) + 1 + len)];
                for (int idx = 0; idx < temp.length; idx++) {
                    if (idx % 64 == 0) {
                        count++;
                        // When exactly 64 bytes remain the marker is 63, because len % 63 would be
                        // 0 there: len 126 gives a 128-byte temp whose second marker is 63.
                        if (temp.length - idx > 64) {
                            temp[idx] = -65;
                        } else if (temp.length - idx < 64) {
                            temp[idx] = (byte) (len % 63);
                        } else {
                            temp[idx] = 63;
                        }
                    } else {
                        // idx - count skips the markers written so far: at idx 65 count is 2, so
                        // data[63] is taken.
                        temp[idx] = data[idx - count];
                    }
                }
                int loops = 0;
                while (loops * 64 < temp.length) {
                    newData = new byte[64];
                    int offset = loops * 64;
                    loops++;
                    if (loops * 64 > temp.length) {
                        System.arraycopy(temp, offset, newData, 0, temp.length - offset);
                    } else {
                        System.arraycopy(temp, offset, newData, 0, 64);
                    }
                    if (this.cancelled) {
                        return 0;
                    }
                    this.transferring = true;
                    // A failed report is logged but not retried, later reports still go out, and
                    // only the last result is returned.
                    res = this.usbConnection.bulkTransfer(this.writeEndpoint, newData, 64, 2300);
                    this.transferring = false;
                    Logger2.debug("**USB bulkTransfer 1**", "write res=" + res);
                }
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_AUGUSTA || CardUtil.getDeviceType() == DeviceType.DEVICE_MINISMART_II || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III || CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000 || CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800) {
                // The length fits in newData[0] because len is below 64 on this branch.
                newData = new byte[64];
                newData[0] = (byte) len;
                System.arraycopy(data, 0, newData, 1, len);
                for (int idx2 = len + 1; idx2 < 64; idx2++) {
                    newData[idx2] = 0;
                }
                do {
                    count++;
                    if (this.cancelled) {
                        return 0;
                    }
                    this.transferring = true;
                    res = this.usbConnection.bulkTransfer(this.writeEndpoint, newData, 64, 2300);
                    this.transferring = false;
                    Logger2.debug("**USB bulkTransfer 2**", "write res=" + res);
                    if (res > 0) {
                        break;
                    }
                } while (count < 10);
            } else {
                newData = new byte[(len + 1)];
                newData[0] = (byte) len;
                System.arraycopy(data, 0, newData, 1, len);
                if (this.cancelled) {
                    return 0;
                }
                this.transferring = true;
                res = this.usbConnection.bulkTransfer(this.writeEndpoint, newData, newData.length, 2300);
                this.transferring = false;
                Logger2.debug("**USB bulkTransfer 3**", "write res=" + res);
            }
            Logger2.debug("**USB SEND**", "write res=" + res);
            return res;
        }
    }

    /**
     * Report framing for the one type routed here from writeData. A payload of up to 63 bytes goes
     * as a single 64-byte report with type byte 1 and is retried up to 10 times until the result
     * is positive. Longer payloads are cut into 63-byte chunks, each sent once: 130 bytes give
     * 130/63 = 2 plus a remainder, so 3 reports, the last holding 4 bytes followed by zeros; 100
     * bytes give only a first and a last report.
     */
    public int writeChunked(byte[] data, int len) {
        byte[] newData = new byte[64];
        int res = 0;
        if (len > 63) {
            int totalLen = 0;
            int total = len / 63;
            if (len % 63 != 0) {
                total++;
            }
            for (int i = 0; i < total; i++) {
                // Zeroing bytes 1-63 on each pass keeps bytes of the previous chunk out of a
                // shorter last chunk.
                for (int j = 1; j < 64; j++) {
                    newData[j] = 0;
                }
                // report type: 2 = first, 3 = middle, 4 = last packet
                if (i == 0) {
                    newData[0] = 2;
                } else if (i == total - 1) {
                    newData[0] = 4;
                } else {
                    newData[0] = 3;
                }
                int chunk_len = len - totalLen;
                if (chunk_len > 63) {
                    chunk_len = 63;
                }
                System.arraycopy(data, totalLen, newData, 1, chunk_len);
                totalLen += 63;
                if (this.cancelled) {
                    return 0;
                }
                this.transferring = true;
                res = this.usbConnection.bulkTransfer(this.writeEndpoint, newData, 64, 2300);
                this.transferring = false;
                Logger2.debug("**USB bulkTransfer 1**", "write res=" + res);
            }
        } else {
            newData[0] = 1;
            System.arraycopy(data, 0, newData, 1, len);
            for (int idx = len + 1; idx < 64; idx++) {
                newData[idx] = 0;
            }
            int count = 0;
            do {
                count++;
                if (this.cancelled) {
                    return 0;
                }
                this.transferring = true;
                res = this.usbConnection.bulkTransfer(this.writeEndpoint, newData, newData.length, 2300);
                this.transferring = false;
                Logger2.debug("**USB bulkTransfer 2**", "write res=" + res);
                if (res > 0) {
                    break;
                }
            } while (count < 10);
        }
        Logger2.debug("**USB SEND**", "write res=" + res);
        return res;
    }


    /**
     * Drains the read endpoint in 64-byte reports with a 5 ms timeout each until a transfer
     * returns -1, drops the first byte of each report and joins the rest, then trims trailing
     * zeros. Two fixed four-byte starts become error results 61093 and 61094 sent to
     * setStatusListener and return 0; anything else returns the trimmed length. Returns 0 at once
     * when cancelled, or when the three CardReader flags tested are all set before or after a
     * transfer.
     */
    private int readFrame(byte[] outData) {
        if (cardreader.CardReader.isEmvDone()) {
            return cardreader.CardReader.readBuffered(outData);
        }
        if (this.usbConnection == null) {
            return 0;
        }
        Arrays.fill(this.responseBuffer, (byte) 0);
        byte[] data = new byte[64];
        int res = 0;
        int count = 0;
        while (res != -1) {
            if (this.cancelled) {
                return 0;
            }
            if (cardreader.CardReader.vp6300Detected && cardreader.CardReader.loggingEnabled && cardreader.CardReader.busy5) {
                return 0;
            }
            this.transferring = true;
            res = this.usbConnection.bulkTransfer(this.readEndpoint, data, 64, 5);
            this.transferring = false;
            if (cardreader.CardReader.vp6300Detected && cardreader.CardReader.loggingEnabled && cardreader.CardReader.busy5) {
                return 0;
            }
            // A full report adds 63 bytes; for a short read the payload is res-1 bytes after the
            // report byte, and count advances by that amount.
            if (res == 64) {
                System.arraycopy(data, 1, outData, count, 63);
                count += 63;
            } else if (res == -1) {
                break;
            } else if (res != 0) {
                if (res > 0) {
                    System.arraycopy(data, 1, outData, count, res);
                    count += res - 1;
                }
            }
        }
        // The zero padding of the last report is trimmed, so a frame whose real data ends in zero
        // bytes is shortened as well.
        while (count - 1 >= 0 && outData[count - 1] == 0) {
            count--;
        }
        if (count <= 3 || outData[0] != 2 || outData[1] != 2 || outData[2] != 91 || outData[3] != 47) {
            if (count <= 3 || outData[0] != 2 || outData[1] != 3 || outData[2] != 75 || outData[3] != 14) {
                return count;
            }
            CardData result = new CardData();
            result.errorCode = 61094;
            this.eventListener.setStatusListener(result);
            return 0;
        }
        CardData result2 = new CardData();
        result2.errorCode = 61093;
        this.eventListener.setStatusListener(result2);
        return 0;
    }

    /**
     * Polls the 8-byte feature report about every 30 ms, at most 80 times. Non-empty reports are
     * appended as hex to responseHex until the same 8 bytes come twice in a row, which ends the
     * reply; an empty read once at least 8 bytes (16 hex characters) are collected also ends it.
     * The collected bytes go through parseCommandResponse into commandResponse, after 80 polls
     * commandResponse becomes {0}, and clearing polling at the end releases the waiting
     * sendCommand.
     */
    private class CommandResponseThread extends Thread {
        private CommandResponseThread() {
        }

        @Override
        public void run() {
            while (UsbCardReader.this.responseCounter < 80) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                int len = UsbCardReader.this.readStatusLength();
                Logger2.debug("SDK::USB Controller", "Command response length received: " + len);
                if (len > 0) {
                    // The repeated report is not appended, since its first copy is already in
                    // responseHex.
                    if (UsbCardReader.this.isRepeatedResponse()) {
                        byte[] commandRes2 = UsbCardReader.this.parseCommandResponse(CardUtil.hexToBytes(UsbCardReader.this.responseHex));
                        if (commandRes2 == null) {
                            Logger2.debug("SDK::USB Controller", "Wrong command response received: " + UsbCardReader.this.responseHex);
                            // Only this ending reports setTimeout(102) for a malformed reply; the
                            // empty-read ending below just stores null.
                            UsbCardReader.this.eventListener.setTimeout(102);
                            UsbCardReader.this.commandResponse = null;
                            break;
                        }
                        Logger2.debug("SDK::USB Controller", "Command response received: " + CardUtil.bytesToHex(commandRes2));
                        UsbCardReader.this.commandResponse = new byte[commandRes2.length];
                        System.arraycopy(commandRes2, 0, UsbCardReader.this.commandResponse, 0, commandRes2.length);
                        break;
                    }
                    UsbCardReader.this.responseHex = String.valueOf(UsbCardReader.this.responseHex) + CardUtil.bytesToHex(UsbCardReader.this.statusBuffer);
                } else if (UsbCardReader.this.responseHex.length() >= 16) {
                    byte[] commandRes3 = UsbCardReader.this.parseCommandResponse(CardUtil.hexToBytes(UsbCardReader.this.responseHex));
                    if (commandRes3 == null) {
                        Logger2.debug("SDK::USB Controller", "Wrong command response received: " + UsbCardReader.this.responseHex);
                        UsbCardReader.this.commandResponse = null;
                        break;
                    }
                    Logger2.debug("SDK::USB Controller", "Command response received: " + CardUtil.bytesToHex(commandRes3));
                    UsbCardReader.this.commandResponse = new byte[commandRes3.length];
                    System.arraycopy(commandRes3, 0, UsbCardReader.this.commandResponse, 0, commandRes3.length);
                    break;
                }
                UsbCardReader.this.responseCounter++;
            }
            if (UsbCardReader.this.responseCounter >= 80) {
                UsbCardReader.this.responseCounter = 0;
                UsbCardReader.this.commandResponse = new byte[1];
                UsbCardReader.this.commandResponse[0] = 0;
            }
            UsbCardReader.this.polling = false;
        }
    }

    /**
     * Compares statusBuffer with the previous report and stores it when it differs; the first call
     * after lastResponse was reset only stores it and returns false.
     */
    private boolean isRepeatedResponse() {
        if (this.lastResponse == null) {
            this.lastResponse = new byte[8];
            System.arraycopy(this.statusBuffer, 0, this.lastResponse, 0, 8);
            return false;
        }
        for (int i = 0; i < 8; i++) {
            if (this.lastResponse[i] != this.statusBuffer[i]) {
                System.arraycopy(this.statusBuffer, 0, this.lastResponse, 0, 8);
                return false;
            }
        }
        return true;
    }

    /**
     * Reads one reply into data and returns its length, or 0 when nothing usable arrived. Three
     * formats by device type: for two types, a run of 64-byte reports with marker bytes; for the
     * other non-framed types, one 1024-byte read; for the ten framed types, 64-byte reports whose
     * first byte is dropped and whose message length sits big-endian at report bytes 13-14.
     */
    private int readResponse(byte[] data) {
        if (cardreader.CardReader.isEmvDone()) {
            return cardreader.CardReader.readBuffered(data);
        }
        if (this.usbConnection == null) {
            return 0;
        }
        Arrays.fill(this.responseBuffer, (byte) 0);
        byte[] backupData = new byte[64];
        if (!(CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III || CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000 || CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800)) {
            if (CardUtil.getDeviceType() == DeviceType.DEVICE_AUGUSTA || CardUtil.getDeviceType() == DeviceType.DEVICE_MINISMART_II) {
                int res = 0;
                int count = 0;
                int packetLen = 0;
                int packets = 0;
                // Reports are read with a 1000 ms timeout; only full 64-byte reads are kept, -1
                // ends the loop and any other result retries. When byte 1 is 2, reading stops once
                // packetLen + 6 + packets fits in what was read, so packetLen 100 stops after 2
                // reports because 108 <= 128; otherwise packetLen stays 0 and one report ends the
                // loop.
                while (res != -1) {
                    Arrays.fill(backupData, (byte) 0);
                    if (this.cancelled) {
                        return 0;
                    }
                    this.transferring = true;
                    res = this.usbConnection.bulkTransfer(this.readEndpoint, backupData, 64, 1000);
                    this.transferring = false;
                    Logger2.debug("**USB READ**", "Read res=" + res);
                    if (res != 64) {
                        continue;
                    }
                    try {
                        System.arraycopy(backupData, 0, this.responseBuffer, count, 64);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        return 0;
                    }
                    if (count == 0 && this.responseBuffer[1] == 2) {
                        packetLen = (this.responseBuffer[2] & 255) + ((this.responseBuffer[3] & 255) * 256);
                    }
                    count += 64;
                    packets++;
                    if (packetLen + 6 + packets <= count) {
                        break;
                    }
                }
                if (count <= 0) {
                    return 0;
                }
                // Marker chain: each 0xBF (-65) report adds 63 bytes and the walk moves 64 bytes
                // on; the first other marker is taken as the byte count of that report and ends
                // the walk, so 0xBF followed by 10 gives 73.
                if (this.responseBuffer[1] != 2) {
                    int dataLen = 0;
                    int packLen = 0;
                    while (true) {
                        byte marker = this.responseBuffer[packLen];
                        if (marker != -65) {
                            try {
                                System.arraycopy(this.responseBuffer, packLen + 1, data, dataLen, marker);
                            } catch (ArrayIndexOutOfBoundsException e2) {
                                return 0;
                            }
                            return dataLen + this.responseBuffer[packLen];
                        }
                        try {
                            System.arraycopy(this.responseBuffer, packLen + 1, data, dataLen, 63);
                            dataLen += 63;
                            packLen += 64;
                        } catch (ArrayIndexOutOfBoundsException e3) {
                            return 0;
                        }
                    }
                } else {
                    // A report starting with 12 with length 6 at bytes 2-3 matches, since 12 == 6
                    // + 6; 13 bytes are copied and 12 returned. A first byte of 191 copies 1024
                    // bytes with every 64th byte skipped and returns len3.
                    int len2 = this.responseBuffer[0] & 255;
                    int len3 = (this.responseBuffer[2] & 255) + ((this.responseBuffer[3] & 255) * 256) + 6;
                    if (len2 == len3 && len2 < 64) {
                        int i2 = 0;
                        while (i2 < len2 + 1) {
                            data[i2] = this.responseBuffer[i2 + 1];
                            i2++;
                        }
                        return len2;
                    } else if (len2 != 191) {
                        return 0;
                    } else {
                        // Skipping trace: data[0] comes from byte 1 and data[63] from byte 65, so
                        // the marker at byte 64 is left out.
                        int index = 0;
                        int count2 = 0;
                        while (count2 + index < 1024) {
                            if ((count2 + index) % 64 == 0) {
                                index++;
                            }
                            data[count2] = this.responseBuffer[count2 + index];
                            count2++;
                        }
                        return len3;
                    }
                }
            } else if (this.cancelled) {
                return 0;
            } else {
                this.transferring = true;
                // A single 1024-byte read; the same length-byte rules as above apply, and only
                // when byte 1 is 2.
                int res2 = this.usbConnection.bulkTransfer(this.readEndpoint, this.responseBuffer, 1024, 2300);
                this.transferring = false;
                if (res2 > 0 && this.responseBuffer[1] == 2) {
                    int tempData = this.responseBuffer[0] & 255;
                    int tempLen = (this.responseBuffer[2] & 255) + ((this.responseBuffer[3] & 255) * 256) + 6;
                    if (tempData == tempLen && tempData < 64) {
                        int i4 = 0;
                        while (i4 < tempData + 1) {
                            data[i4] = this.responseBuffer[i4 + 1];
                            i4++;
                        }
                        return tempData;
                    } else if (tempData == 191) {
                        int index2 = 0;
                        int count3 = 0;
                        while (count3 + index2 < 1024) {
                            if ((count3 + index2) % 64 == 0) {
                                index2++;
                            }
                            data[count3] = this.responseBuffer[count3 + index2];
                            count3++;
                        }
                        return tempLen;
                    }
                }
                return 0;
            }
        } else {
            int res3 = 0;
            int count4 = 0;
            int packetLen2 = 0;
            int packets2 = 0;
            // Framed reports with a 300 ms timeout each; reading stops once packetLen2 + 16 +
            // packets2 fits in the bytes read, so msgLen 100 needs 2 reports because 117 > 64 but
            // 118 <= 128.
            while (res3 != -1) {
                if (this.cancelled) {
                    return 0;
                }
                this.transferring = true;
                res3 = this.usbConnection.bulkTransfer(this.readEndpoint, backupData, 64, 300);
                this.transferring = false;
                if (res3 != 64) {
                    continue;
                }
                if (count4 > 4096) {
                    break;
                }
                try {
                    System.arraycopy(backupData, 0, this.responseBuffer, count4, 64);
                } catch (ArrayIndexOutOfBoundsException e4) {
                    return 0;
                }
                if (count4 == 0) {
                    packetLen2 = (this.responseBuffer[14] & 255) | ((this.responseBuffer[13] & 255) << 8);
                }
                count4 += 64;
                packets2++;
                if (packetLen2 + 16 + packets2 <= count4) {
                    break;
                }
            }
            // These are the same two error starts readFrame checks, here with the report byte
            // still in front.
            if (count4 > 4 && this.responseBuffer[0] == 1 && this.responseBuffer[1] == 2 && this.responseBuffer[2] == 2 && this.responseBuffer[3] == 91 && this.responseBuffer[4] == 47) {
                CardData result = new CardData();
                result.errorCode = 61093;
                this.eventListener.setStatusListener(result);
                return 0;
            } else if (count4 > 4 && this.responseBuffer[0] == 1 && this.responseBuffer[1] == 2 && this.responseBuffer[2] == 3 && this.responseBuffer[3] == 75 && this.responseBuffer[4] == 14) {
                CardData result2 = new CardData();
                result2.errorCode = 61094;
                this.eventListener.setStatusListener(result2);
                return 0;
            } else if (CardUtil.isMultiPacketMode()) {
                int msgLen = (this.responseBuffer[14] & 255) | ((this.responseBuffer[13] & 255) << 8);
                int resp2 = packets2 > 0 ? msgLen + 16 : 0;
                for (int packet2 = 0; packet2 < packets2; packet2++) {
                    if (packets2 == 1) {
                        boolean empty = true;
                        for (int i7 = 0; i7 < 64; i7++) {
                            if (this.responseBuffer[i7] != 0) {
                                empty = false;
                            }
                        }
                        if (empty) {
                            return 0;
                        }
                    }
                    if (packet2 == packets2 - 1) {
                        if (resp2 > 4096) {
                            return 0;
                        }
                        try {
                            System.arraycopy(this.responseBuffer, (packet2 * 64) + 1, data, packet2 * 63, resp2 - packet2 * 63);
                        } catch (ArrayIndexOutOfBoundsException e7) {
                            return 0;
                        }
                    } else {
                        try {
                            System.arraycopy(this.responseBuffer, (packet2 * 64) + 1, data, packet2 * 63, 63);
                        } catch (ArrayIndexOutOfBoundsException e8) {
                            return 0;
                        }
                    }
                }
                return resp2;
            } else if (packets2 == 1) {
                try {
                    System.arraycopy(this.responseBuffer, 1, data, 0, 16);
                    return 16;
                } catch (ArrayIndexOutOfBoundsException e5) {
                    return 0;
                }
            } else if (packets2 > 1) {
                int msLen = ((this.responseBuffer[13] & 255) << 8) | (this.responseBuffer[14] & 255);
                int resp = msLen + 16;
                try {
                    System.arraycopy(this.responseBuffer, 1, data, 0, 14);
                } catch (ArrayIndexOutOfBoundsException e6) {
                    return 0;
                }
                int copyLen = msLen + 2;
                if (this.responseBuffer[74] == 68) {
                    if (copyLen <= 53) {
                        try {
                            System.arraycopy(this.responseBuffer, 75, data, 14, copyLen);
                            return resp;
                        } catch (ArrayIndexOutOfBoundsException e9) {
                            return 0;
                        }
                    }
                    int dataLen2 = msLen - 51;
                    int pos = 67;
                    int packet = 2;
                    try {
                        System.arraycopy(this.responseBuffer, 75, data, 14, 53);
                        while (packet < packets2 && 63 - dataLen2 < 0) {
                            System.arraycopy(this.responseBuffer, (packet * 64) + 1, data, pos, 63);
                            dataLen2 -= 63;
                            pos += 63;
                            packet++;
                        }
                    } catch (ArrayIndexOutOfBoundsException e10) {
                        return 0;
                    }
                    if (packet < packets2) {
                        try {
                            System.arraycopy(this.responseBuffer, (packet * 64) + 1, data, pos, dataLen2);
                        } catch (ArrayIndexOutOfBoundsException e11) {
                            return 0;
                        }
                    }
                }
                return resp;
            } else {
                return 0;
            }
        }
    }

    /**
     * Sends a zero-length bulk write, with up to 10 attempts until the result is 0; returns the
     * last result, or 0 when not connected or cancelled.
     */
    public int sendEmptyPacket() {
        if (this.usbConnection != null) {
            int res = 0;
            int count = 0;
            do {
                count++;
                if (this.cancelled) {
                    return 0;
                }
                this.transferring = true;
                if (cardreader.CardReader.isEmvDone()) {
                    throw null;
                }
                res = this.usbConnection.bulkTransfer(this.writeEndpoint, null, 0, 2300);
                this.transferring = false;
                Logger2.debug("**USB bulkTransfer**", "write res=" + res);
                if (res == 0) {
                    break;
                }
            } while (count < 10);
            return res;
        }
        return 0;
    }

    /**
     * Plain 300 ms bulk read used by the feature-report branch of PollThread; it neither checks
     * cancelled nor sets transferring.
     */
    private int bulkRead(byte[] data) throws Exception {
        if (this.usbConnection == null) {
            return 0;
        }
        return this.usbConnection.bulkTransfer(this.readEndpoint, data, data.length, 300);
    }

    /**
     * HID GET_REPORT (bmRequestType 0xA1, bRequest 1, wValue 0x0300) for feature report 0 into
     * statusBuffer; returns the byte count, and a negative failure result is treated by the caller
     * like an empty read.
     */
    private int readStatusLength() {
        if (this.usbConnection == null) {
            return 0;
        }
        return this.usbConnection.controlTransfer(161, 1, 768, 0, this.statusBuffer, 8, 0);
    }

    /**
     * Accepts replies that start with 6 or 21 and returns null for anything else. If byte 1 is not
     * 2, only the first byte comes back. Otherwise trailing zeros are cut and the last 3 before
     * them is found; the bytes from index 1 through that 3 go through CardUtil.checksum and are
     * compared with the byte right after it. A match returns the frame up to and including that
     * checksum byte; a mismatch, or a 3 at index 2 or lower, returns the zero-trimmed bytes
     * unchanged.
     */
    private byte[] parseCommandResponse(byte[] data) {
        if (data[0] != 6 && data[0] != 21) {
            return null;
        }
        if (data.length > 1 && (data[0] == 6 || data[0] == 21) && data[1] != 2) {
            byte[] commandRes = new byte[1];
            commandRes[0] = data[0];
            return commandRes;
        }
        int count2 = data.length - 1;
        while (count2 >= 0 && data[count2] == 0) {
            count2--;
        }
        byte[] temp = new byte[(count2 + 1)];
        System.arraycopy(data, 0, temp, 0, count2 + 1);
        int count3 = count2;
        while (count3 >= 0 && data[count3] != 3) {
            count3--;
        }
        // Stepping back over two adjacent 3s handles a checksum byte that is itself 3: for 06 02
        // AA 03 03 the scan stops on the checksum at index 4, moves to index 3, and checks 02 AA
        // 03 against 03.
        if (count3 > 0 && data[count3 - 1] == 3) {
            count3--;
        }
        if ((temp[0] != 6 && temp[0] != 21) || temp[1] != 2 || count3 <= 2) {
            return temp;
        }
        // For 06 02 AA BB 03 CS, count3 is 4, temp1 is 02 AA BB 03, its checksum is compared with
        // CS, and a match returns those 6 bytes.
        byte[] temp1 = new byte[count3];
        System.arraycopy(temp, 1, temp1, 0, count3);
        if (CardUtil.checksum(temp1) != temp[count3 + 1]) {
            return temp;
        }
        byte[] temp2 = new byte[(count3 + 2)];
        System.arraycopy(temp, 0, temp2, 0, temp2.length);
        return temp2;
    }

    /**
     * Reads one message, starting with a single 64-byte read with a 300 ms timeout. For framed
     * types the two error starts become error results and 0; otherwise the length is the
     * big-endian value at report bytes 13-14 plus 16, and more reports are read until it is
     * filled, each without its report byte. Other types use the little-endian bytes 2-3 plus 6,
     * where a first byte of 0xBF (-65) marks a full 63-byte report. Returns the length, or 0 on
     * cancel, on overflowing outData, or when nothing was read.
     */
    private int readPacket(byte[] outData) {
        if (cardreader.CardReader.isEmvDone()) {
            return cardreader.CardReader.readBuffered(outData);
        }
        if (this.usbConnection == null) {
            return 0;
        }
        byte[] data = new byte[64];
        if (this.cancelled) {
            return 0;
        }
        this.transferring = true;
        int res2 = this.usbConnection.bulkTransfer(this.readEndpoint, data, 64, 300);
        this.transferring = false;
        if (res2 > 0) {
            int count;
            if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III || CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER || CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000 || CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB || CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800) {
                if (res2 > 4 && data[0] == 1 && data[1] == 2 && data[2] == 2 && data[3] == 91 && data[4] == 47) {
                    CardData result = new CardData();
                    result.errorCode = 61093;
                    this.eventListener.setStatusListener(result);
                    return 0;
                } else if (res2 > 4 && data[0] == 1 && data[1] == 2 && data[2] == 3 && data[3] == 75 && data[4] == 14) {
                    CardData result2 = new CardData();
                    result2.errorCode = 61094;
                    this.eventListener.setStatusListener(result2);
                    return 0;
                }
                // msgLen 100 gives 116: 63 bytes from the first report, no pass of the middle loop
                // since 53 is not over 63, then 53 bytes from one more read.
                count = ((data[14] & 255) | ((data[13] & 255) << 8)) + 16;
                if (count > 63) {
                    int currentCount;
                    try {
                        System.arraycopy(data, 1, outData, 0, 63);
                        currentCount = 63;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        return 0;
                    }
                    while (count - currentCount > 63) {
                        if (this.cancelled) {
                            return 0;
                        }
                        this.transferring = true;
                        this.usbConnection.bulkTransfer(this.readEndpoint, data, 64, 300);
                        this.transferring = false;
                        if (currentCount + 63 > outData.length) {
                            return 0;
                        }
                        try {
                            System.arraycopy(data, 1, outData, currentCount, 63);
                            currentCount += 63;
                        } catch (ArrayIndexOutOfBoundsException e1) {
                            return 0;
                        }
                    }
                    int remain = count - currentCount;
                    if (this.cancelled) {
                        return 0;
                    }
                    this.transferring = true;
                    this.usbConnection.bulkTransfer(this.readEndpoint, data, 64, 300);
                    this.transferring = false;
                    if (count > outData.length) {
                        return 0;
                    }
                    try {
                        System.arraycopy(data, 1, outData, currentCount, remain);
                    } catch (ArrayIndexOutOfBoundsException e2) {
                        return 0;
                    }
                } else {
                    try {
                        System.arraycopy(data, 1, outData, 0, count);
                    } catch (ArrayIndexOutOfBoundsException e3) {
                        return 0;
                    }
                }
            } else {
                // Bytes 0x14,0x00 at 2-3 give 20 + 6 = 26; with a first byte other than 0xBF all
                // 26 bytes are copied from offset 1 at once and the loop below does not run.
                count = ((data[2] & 255) | ((data[3] & 255) << 8)) + 6;
                int currentCount2;
                if (data[0] == -65) {
                    try {
                        System.arraycopy(data, 1, outData, 0, 63);
                        currentCount2 = 63;
                    } catch (ArrayIndexOutOfBoundsException e4) {
                        return 0;
                    }
                } else {
                    if (count > outData.length) {
                        return 0;
                    }
                    try {
                        System.arraycopy(data, 1, outData, 0, count);
                        currentCount2 = count;
                    } catch (ArrayIndexOutOfBoundsException e5) {
                        return 0;
                    }
                }
                // 0xBF marks a full continuation report, anything else is the last one
                while (currentCount2 < count) {
                    if (this.cancelled) {
                        return 0;
                    }
                    this.transferring = true;
                    this.usbConnection.bulkTransfer(this.readEndpoint, data, 64, 300);
                    this.transferring = false;
                    if (data[0] == -65) {
                        if (currentCount2 + 63 > outData.length) {
                            return 0;
                        }
                        try {
                            System.arraycopy(data, 1, outData, currentCount2, 63);
                            currentCount2 += 63;
                        } catch (ArrayIndexOutOfBoundsException e6) {
                            return 0;
                        }
                    } else if (count > outData.length) {
                        return 0;
                    } else {
                        try {
                            System.arraycopy(data, 1, outData, currentCount2, count - currentCount2);
                            currentCount2 = count;
                        } catch (ArrayIndexOutOfBoundsException e7) {
                            return 0;
                        }
                    }
                }
            }
            return count;
        }
        return 0;
    }
}
