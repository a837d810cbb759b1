package ui.login.presenters;

import app.environment.Environment2;

import app.input.PaymentGateway;

/**
 * Calls implemented by LoginPresenter, where each one's effect is defined. For example, simulateCrash
 * throws, and resetDeviceId stores a new random device id.
 */
public interface LoginView {

    void openForcedExperiments();

    void loadSettings();

    void submitCredentials(Environment2 environment, boolean simulateServerDown, String apiUrl, String apiKey);

    void setRewardsForced(boolean forced);

    void simulateCrash();

    void setNearbyPopupsForced(boolean forced);

    void resetDeviceId();

    void setSubsidiesForced(boolean forced);

    void setReferralsForced(boolean forced);

    void requestDeviceIdReset();

    void setPaymentGateway(PaymentGateway gateway);

    void showEnvironment(Environment2 environment);

    void setMobileOrderingForced(boolean forced);

}
