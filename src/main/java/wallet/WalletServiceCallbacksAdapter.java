/*
 * Gives every WalletServiceCallbacks method an empty body, so a subclass handles only the
 * callbacks it needs and the rest are dropped. Eight of the fourteen are final and cannot be
 * overridden: the wallet-details, status, acknowledged, complete, update, save-instrument,
 * wallet-access and masked-wallet-loaded callbacks. Only onFullWalletLoaded, onSecondaryCheck,
 * onLoadWalletRequest, onCheckResult, onMaskedWallet and onPreAuthorizationChecked are open to
 * subclasses.
 */
package wallet;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;

import walletapi.MaskedWalletResult;
import walletapi.WalletRequestResult;

/**
 * The class is not abstract, so it can be created directly as a callbacks binder that ignores
 * every result.
 */
public class WalletServiceCallbacksAdapter extends WalletServiceCallbacksStub {

	@Override
	public final void onLoadWalletDetails(Status status, ByteArrayParcelable bytes, Bundle extras) {
	}

	@Override
	public final void onReceiveStatus(Status status, Bundle extras) {
	}

	@Override
	public void onFullWalletLoaded(int code, FullWallet fullWallet, Bundle extras) {
	}

	@Override
	public final void onAcknowledged(Status status, Bundle extras) {
	}

	@Override
	public final void onCompleteStatus(Status status, Bundle extras) {
	}

	@Override
	public final void onUpdateWallet(Status status, RemoteViewsParcelable remoteViews, Bundle extras) {
	}

	@Override
	public final void onSaveInstrument(Status status, BytesParcelable bytes, Bundle extras) {
	}

	@Override
	public void onSecondaryCheck(int code, Bundle extras) {
	}

	@Override
	public final void onWalletAccessChecked(int code, boolean flag, Bundle extras) {
	}

	@Override
	public void onLoadWalletRequest(Status status, WalletRequestResult walletRequestResult, Bundle extras) {
	}

	@Override
	public final void onMaskedWalletLoaded(Status status, MaskedWalletResult maskedWalletResult, Bundle extras) {
	}

	@Override
	public void onCheckResult(Status status, boolean flag, Bundle extras) {
	}

	@Override
	public void onMaskedWallet(int code, MaskedWallet maskedWallet, Bundle extras) {
	}

	@Override
	public void onPreAuthorizationChecked(int code, boolean flag, Bundle extras) {
	}
}
