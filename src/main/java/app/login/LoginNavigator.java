/*
 * Screen callbacks that LoginPresenter invokes after a successful login or a sent reset request.
 */
package app.login;

import allalor.ActionView;

public interface LoginNavigator extends ActionView {

    void navigateToHome();

    void showPasswordResetSent();
}
