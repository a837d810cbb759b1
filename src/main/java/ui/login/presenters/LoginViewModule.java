/*
 * Binds LoginPresenter as LoginView by returning the same instance unchanged.
 */
package ui.login.presenters;

public class LoginViewModule {
    LoginView provideLoginView(LoginPresenter presenter) {
        return presenter;
    }
}
