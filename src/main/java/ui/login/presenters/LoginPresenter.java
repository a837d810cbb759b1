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
 * SharedPreferencesManager, and hideProgress reads those flags back into the view.
 */
public class LoginPresenter implements LoginView {

    private final SharedPreferencesManager environment;
    private final CrashLogger analytics;
    private final EnvironmentOverrides validator;
    private final Resources resources;
    private SettingsView view;

    public LoginPresenter(SettingsView view,
                          SharedPreferencesManager manager,
                          CrashLogger firebaseAnalyticsTracker,
                          EnvironmentOverrides validator,
                          Resources resources) {

        this.view = view;
        this.environment = manager;
        this.analytics = firebaseAnalyticsTracker;
        this.validator = validator;
        this.resources = resources;
    }



    @Override
    public void showProgress() {
        view.showLoading();
    }

    @Override
    public void hideProgress() {

        // The list must reach the view before selectIndex, which points into it.
        List<Environment2> environments = Environment2.all();
        view.showEnvironments(environments);

        Environment2 environment = validator.getEnvironment();
        // This is -1 when the stored environment is not among Environment2.all(), and it is passed
        // on unchanged.
        int index = environments.indexOf(environment);
        view.selectIndex(index);

        view.showUserDetails(validator.getEnvironmentName(),validator.getApiUrl(),validator.getApiKey());
        updateViewState(environment);

        view.setDarkMode(this.environment.isNearbyPopupsForcedEnabled());
        view.setTrackingEnabled(this.environment.isSubsidiesForcedEnabled());
        view.setAutoLogin(this.environment.isReferralsForcedEnabled());
        view.setLocationEnabled(this.environment.isRewardsForcedEnabled());
        view.setPushEnabled(this.environment.isMobileOrderingForceEnabled());
        view.setRegionChoice(this.environment.getPaymentGateway());
    }

    @Override
    public void submitCredentials(Environment2 environment, boolean crash, String apiUrl, String apiKey) {

        // An invalid URL returns here before anything is written.
        if (!PhoneValidator.isValidUrl(apiUrl)) {
            view.showMessage(resources.getString(R.string.invalid_url));
            return;
        }

        // URLs and the key are stored only for allowed environments, but the environment itself is
        // set either way.
        if (validator.isAllowed(environment)) {
            validator.setApiUrl(apiUrl);
            validator.setApiKey(apiKey);
            // Fixed paths are appended to apiUrl as given, so a trailing slash in apiUrl produces
            // a double slash before the path.
            validator.setLoginUrl(apiUrl + "/login?return_to=https://login/");
            validator.setSignupUrl(apiUrl + "/register?sign_up=true&return_to=https://signup/");
        }

        validator.setEnvironment(environment);


        this.environment.setSimulateServerDown(crash);

        // getName() runs after all the writes above, so a null environment fails here only once
        // they are done.
        analytics.logEnvironment(environment.getName());

        view.showSaved();
    }

    @Override
    public void setRememberMe(boolean notRem) {
        environment.setRewardsForcedEnabled(notRem);
    }

    /**
     * Always throws a RuntimeException with the crash_text string. Nothing is opened.
     */
    @Override
    public void openSignUp() {
      // simulate crash
      throw new RuntimeException(resources.getString(R.string.crash_text));
    }

    @Override
    public void setTermsAccepted(boolean notRead) {
        environment.setNearbyPopupsForcedEnabled(notRead);
    }

    @Override
    public void showError() {
        // Each call stores a fresh random UUID as the mock device id, then confirms with
        // showSaved.
        environment.setMockDeviceId(UUID.randomUUID().toString());
        view.showSaved();
    }

    @Override
    public void setAnalyticsEnabled(boolean enab) {
        environment.setSubsidiesForcedEnabled(enab);
    }

    @Override
    public void setNotificationsEnabled(boolean enab) {
        environment.setReferralsForcedEnabled(enab);
    }

    @Override
    public void showRegionPicker() {
        view.showMenu();
    }

    @Override
    public void setRegion(PaymentGateway openapi) {
        environment.setPaymentGateway(openapi);

    }

    @Override
    public void showEnvironment(Environment2 environment) {
        // Shows the given environment's own values, not the stored overrides that hideProgress
        // shows.
        updateViewState(environment);
        view.showUserDetails(environment.getName(),environment.getApiUrl(),environment.getApiKey());
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        environment.setMobileOrderingForceEnabled(enabled);
    }

    /** Shows the home state if the environment is allowed, otherwise the failure state */
    private void updateViewState(Environment2 environment) {
        if (validator.isAllowed(environment)) {
            view.showHome();
        } else {
            view.showFailure();
        }
    }
}
