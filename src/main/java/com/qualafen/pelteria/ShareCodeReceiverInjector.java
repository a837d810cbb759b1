/*
 * Declares the Dagger AndroidInjector for a broadcast receiver, ShareCodeBroadcastReceiver, with
 * an abstract Builder-based Factory that Dagger implements.
 */
package com.qualafen.pelteria;

import com.qualafen.pelteria.receivers.ShareCodeBroadcastReceiver;

import dagger.android.AndroidInjector;

public interface ShareCodeReceiverInjector extends AndroidInjector<ShareCodeBroadcastReceiver> {

    abstract class Factory extends AndroidInjector.Builder<ShareCodeBroadcastReceiver> {
    }

}
