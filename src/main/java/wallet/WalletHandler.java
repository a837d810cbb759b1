/*
 * Android Handler bound to the given Looper, adding no message handling of its own.
 */
package wallet;

import android.os.Handler;
import android.os.Looper;

public final class WalletHandler extends Handler {
    public WalletHandler(Looper looper) {
        super(looper);
    }
}
