/*
 * Produces a WalletFragmentDelegate through a RemoteCreator that is named by class. The static
 * factory checks Play services availability, creates one shared creator on first use, resolves the
 * remote creator object for the activity, and asks it to build the fragment with the activity
 * wrapped as an ObjectHandle. getRemoteCreator converts the binder it is given into a
 * WalletFragmentCreator, either local or proxied.
 */
package wallet;

import android.app.Activity;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.RemoteCreator;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;

import remote.FragmentHandle;
import remote.ObjectHandleWrapper;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

public final class WalletDynamiteCreator extends RemoteCreator {
    /**
     * Created on the first call and reused by every later call.
     */
    private static WalletDynamiteCreator instance;

    protected WalletDynamiteCreator() {
        super("com.google.android.gms.wallet.dynamite.WalletDynamiteCreatorImpl");
    }

    public static WalletFragmentDelegate createWalletFragmentDelegate(
            Activity activity, FragmentHandle fragmentHelper, WalletFragmentOptions options, WalletFragmentListener listener)
            throws GooglePlayServicesNotAvailableException {
        int servicesAvailable = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(activity, 12451000);
        // Any status other than 0 stops here before the remote creator is touched, and the
        // exception carries that status.
        if (servicesAvailable != 0) {
            throw new GooglePlayServicesNotAvailableException(servicesAvailable);
        }
        try {
            if (instance == null) {
                instance = new WalletDynamiteCreator();
            }
            return ((WalletFragmentCreator) instance.getRemoteCreatorInstance(activity))
                    .createWalletFragment(ObjectHandleWrapper.wrap(activity), fragmentHelper, options, listener);
        } catch (RemoteException e) {
            // Remote call failures are rethrown unchecked, so callers only declare the
            // availability exception.
            throw new RuntimeException(e);
        } catch (RemoteCreatorException e) {
            // Failures to resolve the remote creator are likewise rethrown as RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected final Object getRemoteCreator(IBinder binder) {
        // A null binder gives a null creator.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.wallet.internal.IWalletDynamiteCreator");
        // A binder in the same process yields its own object, and any other binder is wrapped in a
        // proxy that sends calls across.
        return local instanceof WalletFragmentCreator ? (WalletFragmentCreator) local : new WalletFragmentCreatorProxy(binder);
    }
}
