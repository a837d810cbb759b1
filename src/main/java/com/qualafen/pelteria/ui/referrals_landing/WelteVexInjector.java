/*
 * Sets WelteVexActivity's package-private presenter field from outside the activity.
 */
package com.qualafen.pelteria.ui.referrals_landing;

import weltevex.WelteVexView;

public final class WelteVexInjector {
    public static void injectPresenter(
        WelteVexActivity target, WelteVexView presenter
    ) {
        target.presenter = presenter;
    }
}
