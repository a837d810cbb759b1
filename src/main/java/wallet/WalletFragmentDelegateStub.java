/*
 * Base class for service-side WalletFragmentDelegate implementations, registering the shared
 * descriptor through WalletBinderBase. asInterface maps a binder from the same process to its
 * local implementation, any other binder to a WalletFragmentDelegateProxy, and null to null.
 */
package wallet;

import android.os.IBinder;
import android.os.IInterface;

public abstract class WalletFragmentDelegateStub extends WalletBinderBase implements WalletFragmentDelegate {
    public static WalletFragmentDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
        return local instanceof WalletFragmentDelegate ? (WalletFragmentDelegate) local : new WalletFragmentDelegateProxy(binder);
    }

    protected WalletFragmentDelegateStub() {
        super("com.google.android.gms.wallet.fragment.internal.IWalletFragmentDelegate");
    }
}
