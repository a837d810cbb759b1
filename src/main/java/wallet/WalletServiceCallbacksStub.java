/*
 * Receiving side of WalletServiceCallbacks. dispatchTransaction reads the arguments for one
 * incoming transaction code from the parcel and calls the matching callback, whose body a subclass
 * such as WalletServiceCallbacksAdapter supplies. Java evaluates arguments left to right, so each
 * call reads the parcel fields in the exact order the sender wrote them; reordering the argument
 * expressions would misread the data. Unlike WalletFragmentStateListenerStub, no reply is written
 * for any code.
 */
package wallet;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import walletapi.MaskedWalletResult;
import walletapi.WalletRequestResult;

public abstract class WalletServiceCallbacksStub extends WalletBinderBase implements WalletServiceCallbacks {
    public WalletServiceCallbacksStub() {
        // This descriptor has to be the same string the sending side writes with
        // writeInterfaceToken.
        super("com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes 1 to 4 and 6 lead with an int code, and 7 to 15 lead with a Status. Code 5 has no
        // case and falls to default. The flags argument is never read.
        switch (code) {
            case 1: {
                // Reads an int code, then a MaskedWallet, then the extras Bundle, each object
                // through its CREATOR.
                this.onMaskedWallet(data.readInt(), ParcelWriters.readParcelable(data, MaskedWallet.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 2: {
                this.onFullWalletLoaded(data.readInt(), ParcelWriters.readParcelable(data, FullWallet.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 3: {
                // The flag is read with ParcelWriters.readBoolean, between the int code and the
                // extras.
                this.onPreAuthorizationChecked(data.readInt(), ParcelWriters.readBoolean(data), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 4: {
                this.onSecondaryCheck(data.readInt(), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 6: {
                this.onWalletAccessChecked(data.readInt(), ParcelWriters.readBoolean(data), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 7: {
                // For this code and every later one, the first field is a Status parcelable, not
                // an int.
                this.onLoadWalletDetails(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readParcelable(data, ByteArrayParcelable.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 8: {
                this.onAcknowledged(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 9: {
                // A boolean sits between the Status and the extras, just as codes 3 and 6 place
                // one after their int code.
                this.onCheckResult(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readBoolean(data), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 10: {
                this.onSaveInstrument(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readParcelable(data, BytesParcelable.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 11: {
                this.onReceiveStatus(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 12: {
                // Code 12 reads a MaskedWalletResult, not the MaskedWallet that code 1 reads.
                this.onMaskedWalletLoaded(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readParcelable(data, MaskedWalletResult.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 13: {
                this.onCompleteStatus(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 14: {
                this.onLoadWalletRequest(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readParcelable(data, WalletRequestResult.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            case 15: {
                this.onUpdateWallet(ParcelWriters.readParcelable(data, Status.CREATOR), ParcelWriters.readParcelable(data, RemoteViewsParcelable.CREATOR), ParcelWriters.readParcelable(data, Bundle.CREATOR));
                break;
            }
            // Returning false leaves the code unhandled; every handled case breaks out of the
            // switch to return true.
            default: {
                return false;
            }
        }
        return true;
    }
}
