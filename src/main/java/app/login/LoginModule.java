/*
 * Exposes a LoginPresenter as the LoginView binding by returning the same object unchanged.
 */
package app.login;

public class LoginModule {

    LoginView providePresenter(LoginPresenter loginPresenter) {
        return loginPresenter;
    }
}
