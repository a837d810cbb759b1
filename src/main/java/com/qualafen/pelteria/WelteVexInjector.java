package com.qualafen.pelteria;

import com.qualafen.pelteria.ui.referrals_landing.WelteVexActivity;

import dagger.android.AndroidInjector;

/**
 * AndroidInjector for WelteVexActivity; Dagger implements the abstract Factory, which
 * binds the instance.
 */
public interface WelteVexInjector extends AndroidInjector<WelteVexActivity> {

    abstract class Factory extends AndroidInjector.Builder<WelteVexActivity> {
    }
}
