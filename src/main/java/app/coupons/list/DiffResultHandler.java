/*
 * Delivers a DiffUtil result computed off the main thread to a single listener on the main looper;
 * messages that arrive while no listener is set are dropped, so after clearListener later results
 * reach nothing.
 */
package app.coupons.list;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.recyclerview.widget.DiffUtil;

public class DiffResultHandler extends Handler {
    private ResultListener listener;

    public DiffResultHandler() {
        super(Looper.getMainLooper());
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    @Override
    public void handleMessage(Message msg) {
        if (listener != null) {
            listener.onDiffResult((DiffUtil.DiffResult) msg.obj);
        }
    }

    public interface ResultListener {
        void onDiffResult(DiffUtil.DiffResult result);
    }
}
