/*
 * Runs each submitted Runnable later on the Android main thread by posting it to a Handler bound
 * to the main Looper.
 */
package network.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(final Runnable r) {
        handler.post(r);
    }
}
