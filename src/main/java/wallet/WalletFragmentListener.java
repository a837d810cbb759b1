/*
 * Binder callback that reports a request code, a result code and Bundle data back to its caller.
 */
package wallet;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface WalletFragmentListener extends IInterface {
    void onRequestResult(int requestCode, int resultCode, Bundle data) throws RemoteException;
}
