package ui.login.presenters;

import app.environment.Environment2;

import app.input.PaymentGateway;

/**
 * Calls implemented by LoginPresenter, where each one's effect is defined. For example, openSignUp
 * throws, and showError stores a new random device id.
 */
public interface LoginView {

    void showProgress();

    void hideProgress();

    void submitCredentials(Environment2 environment, boolean crash, String apiUrl, String apiKey);

    void setRememberMe(boolean notRem);

    void openSignUp();

    void setTermsAccepted(boolean notRead);

    void showError();

    void setAnalyticsEnabled(boolean enab);

    void setNotificationsEnabled(boolean enab);

    void showRegionPicker();

    void setRegion(PaymentGateway openapi);

    void showEnvironment(Environment2 environment);

    void setDebugEnabled(boolean enabled);

}
