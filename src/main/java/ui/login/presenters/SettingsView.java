package ui.login.presenters;

import java.util.List;

import app.environment.Environment2;

import app.input.PaymentGateway;

/**
 * Screen driven by LoginPresenter. hideProgress fills it in this order: environment list, selected
 * index, user details, home or failure state, then toggles.
 */
public interface SettingsView {

    void showLoading();

    void showUserDetails(String env, String url, String key);

    void showHome();

    void showEnvironments(List<Environment2> environments);

    void showSaved();

    void showFailure();

    void setLocationEnabled(boolean enabled);

    void setPushEnabled(boolean enabled);

    void setTrackingEnabled(boolean enabled);

    /**
     * Receives the indexOf result on the environment list, so it gets -1 when the current
     * environment is not in that list.
     */
    void selectIndex(int index);

    void setRegionChoice(PaymentGateway region);

    void setDarkMode(boolean darkMode);

    void showMenu();

    void setAutoLogin(boolean auto);

    void showMessage(String msg);
}
