/*
 * Sets the two package-private dependencies of MiriVanActivity: its fragment injector and its
 * presenter. Both must be set before onCreate reaches restoreState, or before a hosted fragment
 * asks for injection.
 */
package com.qualafen.pelteria.ui.popup_feedback;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.di.popup_feedback.MiriVanView;

public final class MiriVanActivityInjector {
    public static void setFragmentInjector(final MiriVanActivity activity, final DispatchingAndroidInjector<Fragment> fragmentInjector) {
        activity.fragmentInjector = fragmentInjector;
    }

    public static void setPresenter(final MiriVanActivity activity, final MiriVanView presenter) {
        activity.presenter = presenter;
    }
}
