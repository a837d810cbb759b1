/*
 * Writes a supplied JalriLorMvp.Presenter straight into the activity's jalriLorPresenter field,
 * which must be visible within this package for the assignment.
 */
package com.qualafen.pelteria.scenes.scan_to_pay;

import javax.inject.Provider;

import allalor.BaseView;

public final class JalriLorActivity_MembersInjector {

    private Provider<JalriLorMvp.Presenter> jalriLorPresenterProvider;
    private Provider<BaseView> presenterProvider;

    public static void injectJalriLorPresenter(JalriLorActivity activity, JalriLorMvp.Presenter jalriLorPresenter) {
        activity.jalriLorPresenter = jalriLorPresenter;
    }
}
