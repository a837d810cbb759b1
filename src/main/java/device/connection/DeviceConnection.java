/*
 * Wraps one USB card-reader channel. The constructor picks a UsbCardReader with a model-specific
 * product id from the selector's device type and wires it to an inner listener. Connection is
 * completed either by that listener's onDeviceReady callback or by an explicit connectDevice call;
 * both run connectHid, set the shared connected flag, record the USB form of the device type in
 * the selector and open the UsbLink. Until connected is set, sendCommand and sendCommandRaw return
 * null and enableListen and enableSwipe return false. Incoming bytes flow from the channel through
 * onDataReceived into the link, while a wakeup thread, which is paused around each command in
 * debug mode, sends a zero packet about every four seconds.
 */
package device.connection;

import android.content.Context;

import cardreader.ApduResult;
import cardreader.CardReader;
import cardreader.CardUtil;
import cardreader.DeviceType;
import cardreader.ReaderConfig;
import logging.Logger2;

public class DeviceConnection {

    /**
     * The same link is handed to the UsbCardReader and is opened, reset and fed received bytes by
     * this class's connection code.
     */
    private final UsbLink link;
    /**
     * Holds the active device type; connectDevice and onDeviceReady overwrite it with the USB form
     * of the type once the HID connection succeeds.
     */
    private CardReader.DeviceControl selector;
    private Context context;

    /**
     * Every switch branch in the constructor, default included, assigns this, so it is only null
     * while the constructor is still running.
     */
    private UsbCardReader channel = null;

    /**
     * Written by the listener callbacks, connectDevice and disconnect and read by the send and
     * enable methods; volatile so a write made on one thread is seen on the others.
     */
    private volatile boolean connected;

    /**
     * Shared stop flag for WakeupThread: startWakeup sets it, stopWakeup and the thread's own
     * finally block clear it, and the thread checks it on every loop pass.
     */
    volatile boolean running = false;
    WakeupThread wakeupThread = null;

    private boolean autoReconnect = true;

    /**
     * productId is only used for DEVICE_KIOSK_III (when debugMode3 is off and the id is nonzero)
     * and for DEVICE_NEO2_USB. The static CardReader flags are read once here, so changing them
     * later does not change the product id of an existing channel.
     */
    public DeviceConnection(UsbLink link, Context context, CardReader.DeviceControl selector, ReaderConfig readerConfig, int productId) {
        this.link = link;
        this.context = context;
        connected = false;
        this.selector = selector;
        // each reader model is opened with its own USB product id
        switch (this.selector.getDeviceType()) {
            case DEVICE_MINISMART_II:
                // Every branch passes the same first numeric argument 2765 and a fresh
                // UsbConnectionListener, so the channel's callbacks always reach this instance;
                // only the product-id argument differs between models.
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 13328, null);
                break;

            case DEVICE_VP3300_AJ_USB:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 13600, null);
                break;

            case DEVICE_BTPAY_USB:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 10512, null);
                break;

            case DEVICE_AUGUSTA:
                // Priority for the Augusta: debugMode3 wins over debugMode2, and only when both
                // are off does the CardReader.cardPresent flag choose between the last two ids.
                if (CardReader.debugMode3)
                    channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 14624, null);
                else if (CardReader.debugMode2)
                    channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 14384, null);
                else {
                    if (CardReader.cardPresent)
                        channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 17424, null);
                    else
                        channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 14368, null);
                }
                break;
            case DEVICE_UNIPAY_I_V_USB:
                if (CardReader.debugMode2)
                    channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 12608, null);
                else
                    channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 12592, null);
                break;

            case DEVICE_KIOSK_III:
                if (CardReader.debugMode3)
                    channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 10288, null);
                else {
                    // A zero productId falls back to the fixed Kiosk III id; any other value is
                    // used as given.
                    if (productId == 0)
                        channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 14096, null);
                    else
                        channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, productId, null);
                }
                break;

            case DEVICE_PIP_READER:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 17984, null);
                break;

            case DEVICE_VENDI:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 13584, null);
                break;

            case DEVICE_VP3300_USB:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 13616, null);
                break;

            case DEVICE_VP3300_BT_USB:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 13632, null);
                break;

            case DEVICE_VP2000:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 17460, null);
                break;

            case DEVICE_NEO2_USB:
                // No fallback here: a zero productId is passed to UsbCardReader unchanged.
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, productId, null);
                break;

            case DEVICE_VP8800:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 16912, null);
                break;

            case DEVICE_SECUREMAG:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 8208, null);
                break;

            case DEVICE_SECUREMAG_KB:
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 8240, null);
                break;


            default:
                // Any device type not listed above, including base forms such as DEVICE_UNIPAY,
                // gets this id.
                channel = new UsbCardReader(this.context, link, new UsbConnectionListener(), 2765, 12560, null);
                break;

        }

    }

    public void writeNothing() {
        // Polling is stopped before the empty packet goes out, the same order sendCommand and the
        // wakeup thread use; the return code is only logged, not returned.
        channel.stopPolling();

        int ret = channel.sendEmptyPacket();
        Logger2.log("**writeNothing:", " ret = " + ret);
    }

    public void startWakeup() {
        // Stopping a running thread first keeps only one wakeup thread; otherwise the old one
        // would keep sending while its reference was overwritten.
        if (running) {
            stopWakeup();
        }
        running = true;
        wakeupThread = new WakeupThread();
        wakeupThread.start();
    }

    public void stopWakeup() {
        // Returns at once when no thread is running, so sendCommand can call it whether or not a
        // thread was ever started.
        if (!running)
            return;

        running = false;
        try {
            // The pause gives the thread, which sleeps up to 300 ms per pass, time to see the
            // cleared flag; the join below then waits for it to end.
            Thread.sleep(200);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }

        if (wakeupThread != null) {
            // An interrupt during join is ignored and the loop joins again, so the method returns
            // only after the thread has ended.
            while (wakeupThread.isAlive()) {

                try {
                    wakeupThread.join();
                } catch (InterruptedException ignored) {
                }
            }
            wakeupThread = null;
        }
    }

    class WakeupThread
            extends Thread {
        @Override
        public void run() {
            setName("Wakeup PAT-110 Thread Background");

            try {
                long startTime = System.currentTimeMillis();
                do {
                    if (!running) return;

                    try {
                        // Worked example with startTime at 0 and 300 ms sleeps: checks at 300, 600
                        // … 3900 ms stay under the limit and 4200 ms is the first over 4000, so
                        // the first zero packet goes out about 4.2 s after start, never
                        // immediately.
                        long timeDiff = System.currentTimeMillis() - startTime;
                        // while running, send a zero packet every 4 seconds
                        if (timeDiff > 4000) {
                            // The timer restarts before sending, so time spent in sendWithDelay
                            // counts toward the next interval.
                            startTime = System.currentTimeMillis();
                            // Polling is stopped before each wakeup packet and is not restarted by
                            // this thread.
                            channel.stopPolling();
                            byte[] withDelay = new byte[1];
                            withDelay[0] = 0;
                            channel.sendWithDelay(withDelay, 5);
                            Logger2.log("**Wakeup: Zero Packet **" + timeDiff, " Zero Packet  ");
                        } else {
                            Thread.sleep(300L);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt ends the loop rather than being swallowed, so interrupting
                        // the thread stops it.
                        break;
                    }
                }
                while (running);
            } catch (Exception e) {
                // Any other exception from the channel ends the thread after its stack trace is
                // printed.
                e.printStackTrace();
            } finally {
                // Because the flag is cleared here, a thread that died on an exception leaves
                // running false, and the next startWakeup starts a new thread without trying to
                // stop the old one.
                running = false;
            }
        }
    }

    /**
     * Receives the channel's callbacks; each UsbCardReader created in the constructor gets its own
     * instance.
     */
    private class UsbConnectionListener implements ConnectionListener {
        @Override
        public void onConnected() {

            // channel is still null until the UsbCardReader constructor has returned and been
            // assigned, so a callback made during that construction skips monitoring.
            if (channel != null) {
                channel.startMonitoring();
            }
        }

        @Override
        public void onDeviceReady() {
            // Nothing changes unless connectHid succeeds; on failure connected keeps its value and
            // the link is not opened.
            if (channel.connectHid()) {
                connected = true;

                // The first four branches map base device types to their USB forms; the rest set
                // the type the selector already has, and any unlisted type is left untouched.
                if (selector.getDeviceType() == DeviceType.DEVICE_UNIPAY) {
                    selector.setDevice(DeviceType.DEVICE_UNIPAY_USB);
                }

                else if (selector.getDeviceType() == DeviceType.DEVICE_VP3300_AJ)
                {
                    selector.setDevice(DeviceType.DEVICE_VP3300_AJ_USB);
                }

                else if (selector.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V)
                {
                    selector.setDevice(DeviceType.DEVICE_UNIPAY_I_V_USB);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_BTPAY)
                {
                    selector.setDevice(DeviceType.DEVICE_BTPAY_USB);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_MINISMART_II)
                {
                    selector.setDevice(DeviceType.DEVICE_MINISMART_II);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_AUGUSTA)
                {
                    selector.setDevice(DeviceType.DEVICE_AUGUSTA);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_KIOSK_III)
                {
                    selector.setDevice(DeviceType.DEVICE_KIOSK_III);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_PIP_READER)
                {
                    selector.setDevice(DeviceType.DEVICE_PIP_READER);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_VP2000)
                {
                    selector.setDevice(DeviceType.DEVICE_VP2000);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_VENDI)
                {
                    selector.setDevice(DeviceType.DEVICE_VENDI);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_VP3300_USB)
                {
                    selector.setDevice(DeviceType.DEVICE_VP3300_USB);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB)
                {
                    selector.setDevice(DeviceType.DEVICE_VP3300_BT_USB);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_NEO2_USB)
                {
                    selector.setDevice(DeviceType.DEVICE_NEO2_USB);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_VP8800)
                {
                    selector.setDevice(DeviceType.DEVICE_VP8800);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_SECUREMAG)
                {
                    selector.setDevice(DeviceType.DEVICE_SECUREMAG);
                } else if (selector.getDeviceType() == DeviceType.DEVICE_SECUREMAG_KB)
                {
                    selector.setDevice(DeviceType.DEVICE_SECUREMAG_KB);
                }
                // The link is opened only after connected and the device type are set.
                link.open();
            }
        }

        @Override
        public void onDisconnected() {
            // From here sendCommand returns null and enableListen and enableSwipe return false
            // until a new connection succeeds.
            connected = false;
            link.reset();
            if (channel != null) {
                // Monitoring is started again, the same call onConnected makes.
                channel.startMonitoring();
            }
        }

        @Override
        public void onDataReceived(byte[] data) {
            Logger2.log("SDK::USB", "Data: " + CardUtil.toHexString(data));

            // Bytes go to the link exactly as received; no buffering or framing happens here.
            link.receiveBytes(data);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * No connected check: the call and its arguments go straight to the channel.
     */
    public boolean readData(int byteCount, long timeout, ApduResult apduResult, boolean url) {
        return channel.readData(byteCount, timeout, apduResult, url);
    }

    public void connectDevice() {
        // Receivers are registered only when not already registered, so repeated calls do not
        // register them twice.
        if (!channel.isReceiverRegistered()) {
            channel.registerReceivers();
        }
        if (channel.connectHid()) {
            connected = true;

            // Unlike onDeviceReady, this reads the type from CardUtil.getDeviceType() instead of
            // the selector, and every unmatched type, DEVICE_UNIPAY included, ends as
            // DEVICE_UNIPAY_USB.
            if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_AJ_USB) {
                selector.setDevice(DeviceType.DEVICE_VP3300_AJ_USB);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_BTPAY_USB) {
                selector.setDevice(DeviceType.DEVICE_BTPAY_USB);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_MINISMART_II)
            {
                selector.setDevice(DeviceType.DEVICE_MINISMART_II);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_AUGUSTA)
            {
                selector.setDevice(DeviceType.DEVICE_AUGUSTA);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_UNIPAY_I_V_USB) {
                selector.setDevice(DeviceType.DEVICE_UNIPAY_I_V_USB);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_VENDI)
            {
                selector.setDevice(DeviceType.DEVICE_VENDI);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_KIOSK_III)
            {
                selector.setDevice(DeviceType.DEVICE_KIOSK_III);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_PIP_READER)
            {
                selector.setDevice(DeviceType.DEVICE_PIP_READER);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP2000)
            {
                selector.setDevice(DeviceType.DEVICE_VP2000);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_USB)
            {
                selector.setDevice(DeviceType.DEVICE_VP3300_USB);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP3300_BT_USB)
            {
                selector.setDevice(DeviceType.DEVICE_VP3300_BT_USB);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_NEO2_USB)
            {
                selector.setDevice(DeviceType.DEVICE_NEO2_USB);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_VP8800)
            {
                selector.setDevice(DeviceType.DEVICE_VP8800);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_SECUREMAG)
            {
                selector.setDevice(DeviceType.DEVICE_SECUREMAG);
            } else if (CardUtil.getDeviceType() == DeviceType.DEVICE_SECUREMAG_KB)
            {
                selector.setDevice(DeviceType.DEVICE_SECUREMAG_KB);
            } else {
                selector.setDevice(DeviceType.DEVICE_UNIPAY_USB);
            }
            link.open();
        }
    }

    public byte[] sendCommand(String apdu, int timeout) {

        byte[] ret = null;
        // Returns null without touching the device while not connected; otherwise the result is
        // whatever channel.sendCommand returns.
        if (!connected) return ret;

        byte[] cmd;

        // In debug mode the wakeup thread is stopped and joined before the command, so its zero
        // packets cannot go out between command and reply, and startWakeup restarts it afterwards.
        if (CardUtil.isDebugMode())
            stopWakeup();

        // SecureMag and SecureMag KB are the only types whose polling is left running while a
        // command is sent.
        if( (CardUtil.getDeviceType()!=DeviceType.DEVICE_SECUREMAG) && (CardUtil.getDeviceType()!=DeviceType.DEVICE_SECUREMAG_KB) )
            channel.stopPolling();


        // The apdu string is converted by CardUtil.toBytes, and the resulting bytes are logged
        // before sending.
        cmd = CardUtil.toBytes(apdu);
        Logger2.log("**sendCommand**", CardUtil.toDebugString(cmd) + " timeout: " + timeout);
        ret = channel.sendCommand(cmd, timeout);

        if (CardUtil.isDebugMode())
            startWakeup();



        return ret;
    }

    public byte[] sendCommandRaw(String apdu, int timeout) {
        byte[] ret = null;
        byte[] cmd;

        if (!connected) return ret;

        if (CardUtil.isDebugMode())
            stopWakeup();

        // Unlike sendCommand, polling is stopped for every device type, and the bytes go out
        // through sendRaw.
        channel.stopPolling();
        cmd = CardUtil.toBytes(apdu);
        Logger2.log("**sendCommand**", CardUtil.toDebugString(cmd) + " timeout: " + timeout);
        ret = channel.sendRaw(cmd, timeout);

        if (CardUtil.isDebugMode())
            startWakeup();



        return ret;
    }

    public boolean enableListen() {
        Logger2.log("SDK::USB", "To enable Listen...");
        if (!connected) {
            return false;
        }
        return channel.startListening();
    }

    public boolean enableSwipe() {
        Logger2.log("SDK::USB", "To enable Swipe...");
        if (!connected) {
            // A refused swipe request also clears the static CardReader.busy5 flag before
            // returning false.
            CardReader.busy5 = false;
            return false;
        }
        return channel.startPolling();
    }

    public boolean disableListen() {
        Logger2.log("SDK::USB", "To disable Listen...");
        // No connected check, so this reaches the channel even after disconnect.
        return channel.stopListening();
    }

    public void disconnect() {
        // Receivers are unregistered only if registered, so a second disconnect call skips this
        // step.
        if (channel.isReceiverRegistered()) {
            channel.unregisterReceivers();
        }
        // The wakeup thread and the link are left as they are.
        connected = false;
    }
}
