/*
 * Actions the login screen asks of its presenter; LoginPresenter implements these four.
 */
package app.login;

import allalor.BaseView;

public interface LoginView extends BaseView {

    void login(final String username, final String password);

    void forgotPassword(final String email);

    void trackScreen();

    void cancelRequests();
}
