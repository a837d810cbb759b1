package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import walletapi.MaskedWalletResult;
import walletapi.WalletRequestResult;

/**
 * Receiving side of the callbacks. Each case reads arguments in exactly the order the sender wrote
 * them, so reordering one read shifts every later value.
 */
public abstract class WalletServiceCallbacksStub extends WalletBinderBase implements WalletServiceCallbacks {
    public WalletServiceCallbacksStub() {
        super("com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
        // Codes 1 to 4 and 6 lead with an int code, and 7 to 15 lead with a Status. Code 5 has no
        // case and falls to default. The flags argument n2 is never read.
        switch (n) {
            case 1: {
                this.onMaskedWallet(parcel.readInt(), ParcelWriters.readParcelable(parcel, MaskedWallet.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 2: {
                this.onFullWalletLoaded(parcel.readInt(), ParcelWriters.readParcelable(parcel, FullWallet.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 3: {
                this.onPreAuthorizationChecked(parcel.readInt(), ParcelWriters.readBoolean(parcel), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 4: {
                this.onSecondaryCheck(parcel.readInt(), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 6: {
                this.onWalletAccessChecked(parcel.readInt(), ParcelWriters.readBoolean(parcel), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 7: {
                this.onLoadWalletDetails(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readParcelable(parcel, ByteArrayParcelable.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 8: {
                this.onAcknowledged(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 9: {
                this.onCheckResult(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readBoolean(parcel), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 10: {
                this.onSaveInstrument(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readParcelable(parcel, BytesParcelable.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 11: {
                this.onReceiveStatus(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 12: {
                this.onMaskedWalletLoaded(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readParcelable(parcel, MaskedWalletResult.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 13: {
                this.onCompleteStatus(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 14: {
                this.onLoadWalletRequest(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readParcelable(parcel, WalletRequestResult.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            case 15: {
                this.onUpdateWallet(ParcelWriters.readParcelable(parcel, Status.CREATOR), ParcelWriters.readParcelable(parcel, RemoteViewsParcelable.CREATOR), ParcelWriters.readParcelable(parcel, Bundle.CREATOR));
                break;
            }
            default: {
                // Returning false reports the code as not handled here.
                return false;
            }
        }
        // Handled codes write nothing to the reply parcel, unlike WalletFragmentStateListenerStub.
        return true;
    }
}
