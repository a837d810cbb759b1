/*
 * Runs DiffUtil.calculateDiff with move detection on its own thread, then sends the result in a
 * Message to a DiffResultHandler, which hands it to the main thread.
 */
package app.coupons.list;

import android.os.Message;

import androidx.recyclerview.widget.DiffUtil;

public class DiffThread extends Thread {
    public DiffThread(DiffUtil.Callback callback, DiffResultHandler handler) {
        super(() -> computeDiffAndPost(callback, handler));
    }

    private static void computeDiffAndPost(DiffUtil.Callback callback, DiffResultHandler handler) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, true);

        Message msg = new Message();
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
