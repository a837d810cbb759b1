/*
 * Drives a settings screen. It shows the selectable environments with their API URL and key, lets
 * allowed environments override those values, and stores feature-forcing toggles, the payment
 * gateway, simulated server outage and a mock device id. EnvironmentOverrides holds environment
 * state, while SharedPreferencesManager holds the flags. Most setters write silently: only
 * submitCredentials and resetDeviceId confirm with showSaved, and only submitCredentials validates
 * input.
 */
package ui.login.presenters;

import android.content.res.Resources;

import com.qualafen.pelteria.R;

import app.environment.Environment2;
import app.environment.EnvironmentOverrides;
import app.password.validation.PhoneValidator;
import app.sharedpreferences.SharedPreferencesManager;

import crashreport.CrashLogger;

import app.input.PaymentGateway;

import java.util.List;
import java.util.UUID;

/**
 * Implements LoginView and reports to SettingsView. Each toggle setter writes one flag to
 * SharedPreferencesManager, and loadSettings reads those flags back into the view.
 */
public class LoginPresenter implements LoginView {

    private final SharedPreferencesManager preferences;
    private final CrashLogger crashLogger;
    /**
     * Named validator, but this is the EnvironmentOverrides store: it reads and writes the current
     * environment, URLs and key, and says which environments may be edited.
     */
    private final EnvironmentOverrides validator;
    private final Resources resources;
    private SettingsView view;

    public LoginPresenter(SettingsView view,
                          SharedPreferencesManager manager,
                          CrashLogger crashLogger,
                          EnvironmentOverrides validator,
                          Resources resources) {

        this.view = view;
        this.preferences = manager;
        this.crashLogger = crashLogger;
        this.validator = validator;
        this.resources = resources;
    }



    @Override
    public void openForcedExperiments() {
        view.openForcedExperiments();
    }

    @Override
    public void loadSettings() {

        // The list must be shown before selectIndex picks a position in it.
        List<Environment2> environments = Environment2.all();
        view.showEnvironments(environments);

        Environment2 environment = validator.getEnvironment();
        // indexOf returns -1 when the stored environment is not in Environment2.all(), and that
        // value reaches selectIndex unchanged.
        int index = environments.indexOf(environment);
        view.selectIndex(index);

        view.showEnvironmentDetails(validator.getEnvironmentName(),validator.getApiUrl(),validator.getApiKey());
        updateViewState(environment);

        view.showNearbyPopupsForced(this.preferences.isNearbyPopupsForcedEnabled());
        view.showSubsidiesForced(this.preferences.isSubsidiesForcedEnabled());
        view.showReferralsForced(this.preferences.isReferralsForcedEnabled());
        view.showRewardsForced(this.preferences.isRewardsForcedEnabled());
        view.showMobileOrderingForced(this.preferences.isMobileOrderingForceEnabled());
        view.showPaymentGateway(this.preferences.getPaymentGateway());
    }

    @Override
    public void submitCredentials(Environment2 environment, boolean simulateServerDown, String apiUrl, String apiKey) {

        // An invalid URL aborts the whole call: nothing is stored, the environment stays
        // unchanged, and showSaved is not called.
        if (!PhoneValidator.isValidUrl(apiUrl)) {
            view.showMessage(resources.getString(R.string.invalid_url));
            return;
        }

        // Only allowed environments take the entered URL and key; for others these are dropped,
        // though the environment itself is still switched below.
        if (validator.isAllowed(environment)) {
            validator.setApiUrl(apiUrl);
            validator.setApiKey(apiKey);
            // Login and signup URLs are built by appending a fixed path and query to apiUrl, so
            // saving a new apiUrl here also rewrites both.
            validator.setLoginUrl(apiUrl + "/login?return_to=https://login/");
            validator.setSignupUrl(apiUrl + "/register?sign_up=true&return_to=https://signup/");
        }

        validator.setEnvironment(environment);


        this.preferences.setSimulateServerDown(simulateServerDown);

        crashLogger.logEnvironment(environment.getName());

        view.showSaved();
    }

    @Override
    public void setRewardsForced(boolean forced) {
        preferences.setRewardsForcedEnabled(forced);
    }

    /**
     * The exception carries the crash_text string as its message and is not caught here.
     */
    @Override
    public void simulateCrash() {
      // simulate crash
      throw new RuntimeException(resources.getString(R.string.crash_text));
    }

    @Override
    public void setNearbyPopupsForced(boolean forced) {
        preferences.setNearbyPopupsForcedEnabled(forced);
    }

    @Override
    public void resetDeviceId() {
        preferences.setMockDeviceId(UUID.randomUUID().toString());
        view.showSaved();
    }

    @Override
    public void setSubsidiesForced(boolean forced) {
        preferences.setSubsidiesForcedEnabled(forced);
    }

    @Override
    public void setReferralsForced(boolean forced) {
        preferences.setReferralsForcedEnabled(forced);
    }

    @Override
    public void requestDeviceIdReset() {
        // This only asks the view for the reset dialog; the id changes only when resetDeviceId
        // runs.
        view.showResetDeviceIdDialog();
    }

    @Override
    public void setPaymentGateway(PaymentGateway gateway) {
        // Stored without feedback; the view shows the gateway again on the next loadSettings.
        preferences.setPaymentGateway(gateway);

    }

    @Override
    public void showEnvironment(Environment2 environment) {
        // Shows the given environment's own values, not the stored overrides that loadSettings
        // shows.
        updateViewState(environment);
        view.showEnvironmentDetails(environment.getName(),environment.getApiUrl(),environment.getApiKey());
    }

    @Override
    public void setMobileOrderingForced(boolean forced) {
        preferences.setMobileOrderingForceEnabled(forced);
    }

    /** Enables the URL fields if the environment is allowed, otherwise disables them */
    private void updateViewState(Environment2 environment) {
        // Uses the same allowed check as submitCredentials, so the fields are editable exactly
        // when an entered URL and key would be saved.
        if (validator.isAllowed(environment)) {
            view.enableUrlEditing();
        } else {
            view.disableUrlEditing();
        }
    }
}
