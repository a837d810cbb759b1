/*
 * Declares the fourteen result callbacks the wallet service can invoke. WalletServiceCallbacksStub
 * maps each one to a single incoming transaction code, and every callback ends with an extras
 * Bundle.
 */
package wallet;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import walletapi.MaskedWalletResult;
import walletapi.WalletRequestResult;

public interface WalletServiceCallbacks extends IInterface {

	/**
	 * Delivered as transaction 12. It differs from onMaskedWallet, which is transaction 1 and
	 * takes an int code with a MaskedWallet.
	 */
	void onMaskedWalletLoaded(Status status, MaskedWalletResult maskedWalletResult, Bundle extras) throws RemoteException;

	/**
	 * Transaction 2, which starts with an int code rather than a Status.
	 */
	void onFullWalletLoaded(int code, FullWallet fullWallet, Bundle extras) throws RemoteException;

	void onPreAuthorizationChecked(int code, boolean flag, Bundle extras) throws RemoteException;

	void onSaveInstrument(Status status, BytesParcelable bytes, Bundle extras) throws RemoteException;

	/**
	 * Transactions 13, 8 and 11 (onCompleteStatus, onAcknowledged, onReceiveStatus) share this
	 * Status-plus-extras shape.
	 */
	void onCompleteStatus(Status status, Bundle extras) throws RemoteException;

	void onLoadWalletDetails(Status status, ByteArrayParcelable bytes, Bundle extras) throws RemoteException;

	void onLoadWalletRequest(Status status, WalletRequestResult walletRequestResult, Bundle extras) throws RemoteException;

	void onAcknowledged(Status status, Bundle extras) throws RemoteException;

	void onWalletAccessChecked(int code, boolean flag, Bundle extras) throws RemoteException;

	void onUpdateWallet(Status status, RemoteViewsParcelable remoteViews, Bundle extras) throws RemoteException;

	void onMaskedWallet(int code, MaskedWallet maskedWallet, Bundle extras) throws RemoteException;

	void onReceiveStatus(Status status, Bundle extras) throws RemoteException;

	/**
	 * Transaction 4, the only int-code callback with nothing but extras after the code.
	 */
	void onSecondaryCheck(int code, Bundle extras) throws RemoteException;

	void onCheckResult(Status status, boolean flag, Bundle extras) throws RemoteException;
}
