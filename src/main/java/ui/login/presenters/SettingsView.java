package ui.login.presenters;

import java.util.List;

import app.environment.Environment2;

import app.input.PaymentGateway;

/**
 * Screen driven by LoginPresenter. loadSettings fills it in this order: environment list, selected
 * index, environment details, editable or locked URL fields, then toggles.
 */
public interface SettingsView {

    void openForcedExperiments();

    void showEnvironmentDetails(String name, String apiUrl, String apiKey);

    void enableUrlEditing();

    void showEnvironments(List<Environment2> environments);

    void showSaved();

    void disableUrlEditing();

    void showRewardsForced(boolean forced);

    void showMobileOrderingForced(boolean forced);

    void showSubsidiesForced(boolean forced);

    /**
     * Receives the indexOf result on the environment list, so it gets -1 when the current
     * environment is not in that list.
     */
    void selectIndex(int index);

    void showPaymentGateway(PaymentGateway gateway);

    void showNearbyPopupsForced(boolean forced);

    void showResetDeviceIdDialog();

    void showReferralsForced(boolean forced);

    void showMessage(String msg);
}
