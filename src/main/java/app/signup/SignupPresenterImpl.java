/*
 * Drives the signup screen. handleIntent restores saved form details and reads the locations and
 * entry flags from the launching Intent; a signup token also starts an onboarding request that
 * replaces the locations and shows the account's phone number. onSubmit validates the form in a
 * fixed order, then chains reCAPTCHA client setup, a reCAPTCHA task and the create-user request,
 * whose result CreateUserCallback handles through the static accessors. The presenter also listens
 * to EnrollmentManager loading events, which send the user home. callSet, composite and
 * locationsSubscription track the open work so that onDestroy can release it.
 */
package app.signup;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.error.ApiError;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_user.CreateUserRequest;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_user.Device;
import com.qualafen.pelteria.data.api.model.graph_ql.request.create_user.Referrals;
import com.qualafen.pelteria.data.api.model.rest.response.onboarding.OnboardingAccountResponse;
import com.qualafen.pelteria.data.api.model.rest.response.onboarding.OnboardingResponse;
import com.qualafen.pelteria.data.api.model.rest.response.onboarding.OnboardingResponseWrapper;
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;
import com.qualafen.pelteria.ui.search.model.UiSignupLocation;
import com.qualafen.pelteria.ui.signup.SignupActivity;
import com.qualafen.pelteria.ui.signup.model.SignupFormDetails;

import app.api.service.OnboardingApiClient;
import app.analytics2.EcommerceAnalytics;
import app.coupons2.CouponManager;
import app.di.LocaleConstants;
import app.mapping.locations.LocationMapper;
import app.order.session.SessionManager;
import app.password.validation.CollectionUtils;
import app.password.validation.DisposableUtils;
import app.password.validation.DisposableUtils2;
import app.password.validation.PhoneFormatter;
import app.password.validation.PhoneValidator;
import app.password.validation.StringUtils;
import app.sharedpreferences.SharedPreferencesManager;
import app.user.UserRepositoryImpl;
import device.info.DeviceInfoProvider;
import error.ErrorMessageResolver;
import io.reactivex.rxjava3.disposables.Disposable;
import allalor.BasePresenter;
import phoneverify.PhoneVerifier;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import tracking2.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <p>
 * Presenter for the signup screen
 */

public class SignupPresenterImpl extends BasePresenter
    implements SignupPresenter, EnrollmentManager.LoadingListener {

  /**
   * Formatted phone number from onboarding. CreateUserCallback compares it with the new user's
   * digits to decide whether to verify the phone again.
   */
  private String phoneNumber;
  /**
   * Signup token taken from the intent. It also becomes the order session token and the referral
   * sent with the request, and it takes priority over the order session's account id.
   */
  private String referralCode;

  /**
   * Set as soon as onboarding starts. It makes back navigation open the location picker instead of
   * closing the screen.
   */
  private boolean onboardingStarted;
  /**
   * When true, back navigation returns to the locations screen, and this is checked before the
   * onboarding flag.
   */
  private boolean launchedFromSearch;
  /**
   * Account name from onboarding. Together with userId it forms the enrollment analytics label in
   * onLoadStarted.
   */
  private String accountLabel;
  private long userId;
  /**
   * The locations shown on screen. They are replaced from the intent or by onboarding, toggled by
   * the user and enrolled after signup, and onSubmit requires at least one of them to be selected.
   */
  private List<UiSignupLocation> locations = new ArrayList<>();
  /**
   * Phone verification subscription set by CreateUserCallback. It is disposed before it is
   * replaced and again in onDestroy.
   */
  private Disposable locationsSubscription;
  /**
   * Onboarding Retrofit calls, kept so that onDestroy can cancel them.
   */
  private final Set<Call> callSet = new HashSet<>();
  /**
   * The create-user subscription is added here. CreateUserCallback calls clear() on it after success
   * or a generic error.
   */
  private CompositeDisposable composite = new CompositeDisposable();

  /**
   * onSubmit needs it to obtain the reCAPTCHA client, and it stays null until setApplication is
   * called.
   */
  private Application app;

  private final SessionManager orderSession;
  private final EnrollmentManager enrollmentManager;
  private final OnboardingApiClient onboardingRepository;
  private final PhoneVerifier phoneVerifier;
  private final DeviceInfoProvider deviceInfo;
  private final CouponManager couponManager;
  private final Resources resources;
  private final LocationMapper locationMapper;
  private final SharedPreferencesManager preferences;
  private final UserRepositoryImpl userRepository;
  private final EcommerceAnalytics ecommerceAnalytics;
  private final SignupView view;
  private final AnalyticsTracker analytics;
  /**
   * A different SessionManager type from orderSession. After signup it receives the tokenization
   * key and the feature flags.
   */
  private final session.SessionManager sessionManager;

  public SignupPresenterImpl(SignupView view,
                             EnrollmentManager enrollmentManager,
                             SessionManager orderSession,
                             OnboardingApiClient onboardingRepository,
                             AnalyticsTracker analytics,
                             DeviceInfoProvider deviceInfo,
                             ErrorMessageResolver errorMessageResolver,
                             PhoneVerifier phoneVerifier,
                             CouponManager couponManager,
                             Resources resources,
                             LocationMapper locationMapper,
                             SharedPreferencesManager preferences,
                             UserRepositoryImpl userRepository,
                             EcommerceAnalytics ecommerceAnalytics,
                             session.SessionManager sessionManager) {
    super(view, errorMessageResolver, resources);
    this.view = view;
    this.enrollmentManager = enrollmentManager;
    this.orderSession = orderSession;
    this.onboardingRepository = onboardingRepository;
    this.analytics = analytics;
    this.deviceInfo = deviceInfo;
    this.phoneVerifier = phoneVerifier;
    this.couponManager = couponManager;
    this.resources = resources;
    this.locationMapper = locationMapper;
    this.preferences = preferences;
    this.userRepository = userRepository;
    this.ecommerceAnalytics = ecommerceAnalytics;
    this.sessionManager = sessionManager;

    // Paired with removeLoadingListener in onDestroy.
    enrollmentManager.addLoadingListener(this);
  }

  // Accessors used by CreateUserCallback
  static SessionManager getOrderSession(SignupPresenterImpl presenter) {
    return presenter.orderSession;
  }

  static String getReferralCode(SignupPresenterImpl presenter) {
    return presenter.referralCode;
  }

  static CouponManager getCouponManager(SignupPresenterImpl presenter) {
    return presenter.couponManager;
  }

  static EnrollmentManager getEnrollmentManager(SignupPresenterImpl presenter) {
    return presenter.enrollmentManager;
  }

  static EcommerceAnalytics getEcommerceAnalytics(SignupPresenterImpl presenter) {
    return presenter.ecommerceAnalytics;
  }

  static PhoneVerifier getPhoneVerifier(SignupPresenterImpl presenter) {
    return presenter.phoneVerifier;
  }

  static List<UiSignupLocation> getLocations(SignupPresenterImpl presenter) {
    return presenter.locations;
  }

  static String getPhoneNumber(SignupPresenterImpl presenter) {
    return presenter.phoneNumber;
  }

  static session.SessionManager getSessionManager(SignupPresenterImpl presenter) {
    return presenter.sessionManager;
  }

  static CompositeDisposable getComposite(SignupPresenterImpl presenter) {
    return presenter.composite;
  }

  static Disposable getLocationsSubscription(SignupPresenterImpl presenter) {
    return presenter.locationsSubscription;
  }

  static SignupView getSignupView(SignupPresenterImpl presenter) {
    return presenter.view;
  }

  static void setLocationsSubscription(SignupPresenterImpl presenter, Disposable subscription) {
    presenter.locationsSubscription = subscription;
  }

  @Override
  public void setApplication(Application app) {
    this.app = app;
  }

  @Override
  public void onSaveFormDetails(String firstname, String lastName, String email, String password, String phone, String referralCode) {
    // The password is saved as an empty string, so restored forms never bring back a password.
    preferences.setSignupFormDetails(new SignupFormDetails(firstname, lastName, email, "", phone, referralCode));

    // The branch order matters: a launch from search wins even after onboarding has started, and
    // only the other two paths log the back-to-search event.
    if (launchedFromSearch) {
      view.goBackToLocations();
    } else if (onboardingStarted) {
      analytics.broadcastProperty("Auth", "Back to Search");
      view.openLocationPicker();
    } else {
      analytics.broadcastProperty("Auth", "Back to Search");
      view.closeScreen();
    }
  }

  @Override
  public void onSubmit(String firstname, String lastName, String email, String password, String confirmPassword, String phone, String referralCode) {

    // The checks stop at the first failure and show one error. The order is first name, last name,
    // email, password rules, password match, phone, and at least one selected location.
    if (StringUtils.isEmpty(firstname)) {
      view.showError(resources.getString(R.string.error_first_name_empty));
      return;
    }

    if (StringUtils.isEmpty(lastName)) {
      view.showError(resources.getString(R.string.error_last_name_empty));
      return;
    }

    if (!PhoneValidator.isValidEmail(email)) {
      view.showError(resources.getString(R.string.error_not_authorized_invalid_email));
      return;
    }

    if (!PhoneValidator.isValidPassword(password)) {
      view.showError(resources.getString(R.string.password_warning_universal));
      return;
    }

    if (!password.equals(confirmPassword)) {
      view.showError(resources.getString(R.string.confirm_password_wrong_password));
      return;
    }

    if (!PhoneValidator.isValidPhoneNumber(phone)) {
      view.showError(resources.getString(R.string.error_invalid_phone));
      return;
    }

    if (!PhoneValidator.containsSelectedLocation(locations)) {
      view.showError(resources.getString(R.string.error_empty_locations));
      return;
    }

    // The field token takes priority, and without it the order session's account id is used. The
    // enrollment event fires only when this yields a non-null value.
    String referral = StringUtils.isEmpty(this.referralCode) ? orderSession.getAccountId() : this.referralCode;
    if (referral != null) {
      analytics.broadcastScreenEvent("Rewards", "Enrollment", "SMS");
    }

    // Progress is hidden by CreateUserCallback.onError or by the enrollment listener callbacks.
    showProgress();

    // The phone number is sent as the event label.
    analytics.broadcastEventWithLabel("Auth", "Sign Up Submit", phone);

    // Asynchronous chain: get a reCAPTCHA client for app, run the signup action, then call
    // createUser with the token. A failure at either step goes to handleError and no user is
    // created.
    Recaptcha.getTasksClient(
            app, "YOUR_RECAPTCHA_SITE_KEY")
        .addOnSuccessListener(tasksClient -> {
          onRecaptchaReady(firstname, lastName, email, password, referral, phone, referralCode, tasksClient);
        })
        .addOnFailureListener(
            this::handleError);
  }

  private void onRecaptchaReady(String firstname, String lastName, String email, String password,
                                String referral, String phone, String referralCode, RecaptchaTasksClient tasksClient) {
    runRecaptchaTask(tasksClient, firstname, lastName, email, password, referral, phone, referralCode);
  }

  private void runRecaptchaTask(RecaptchaTasksClient tasksClient, String firstname,
                                String lastName, String email, String password, String referral, String phone, String referralCode) {
    // The token produced by this action is the last argument of the create-user request.
    tasksClient.executeTask(
            RecaptchaAction.custom("pelteria_signup"))
        .addOnSuccessListener(
            token ->
                createUser(firstname, lastName, email, password, phone, referral, referralCode, token)
        )
        .addOnFailureListener(
            this::handleError);
  }

  private void createUser(String firstname, String lastName, String email, String password, String phone, String referral, String referralCode, String token) {
    // The referral (token or account id) fills the referral field. The typed form code, if any,
    // becomes a Referrals entry, upper-cased in the default locale and then trimmed, so " ab12 "
    // becomes "AB12"; an empty code sends null.
    CreateUserRequest createUserRequest = new CreateUserRequest(
        firstname,
        lastName,
        email,
        password,
        new Device(deviceInfo.getDeviceId(), deviceInfo.getDeviceModel(), deviceInfo.getOsVersion(), "Android"),
        phone,
        referral,
        StringUtils.isEmpty(referralCode) ? null : new Referrals(referralCode.toUpperCase(LocaleConstants.defaultLocale).trim()),
        token
    );
    // subscribeOn runs the request on the io scheduler. Adding it to composite lets onDestroy
    // dispose it, and CreateUserCallback clears the composite once the request is done.
    composite.add(userRepository.createUserAndParse(createUserRequest)
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .subscribeWith(new CreateUserCallback(this))
    );
  }

  @Override
  public void onContactUs(String email, String phone) {
    // The account name comes from the first location, or is empty when there is none. email
    // fills both the first and the fourth format argument.
    String url = resources.getString(R.string.contact_us_form_url, email, phone, locations != null && locations.size() > 0 ? locations.get(0).accountName : "", email);
    view.openContactUrl(url);

    ecommerceAnalytics.logTapSupportHelp();

    // Two events are sent: a generic support tap and one that marks the signup screen as the
    // source.
    analytics.broadcastScreenEvent("Outbound links", "Tap support", "Support");
    analytics.broadcastScreenEvent("Outbound links", "Tap support", "Sign Up support");
  }

  @Override
  public void handleIntent(Intent intent) {
    // Opening home does not return here, so the form restore and the intent parsing still run
    // afterwards.
    if (orderSession.hasValidOrder()) {
      view.openHome();
    }

    //Restore saved form changes
    SignupFormDetails formDetails = preferences.getSignupFormDetails();
    if (formDetails != null) {
      view.showFormDetails(formDetails);
    }

    launchedFromSearch = intent.getBooleanExtra(SignupActivity.EXTRA_FROM_REFERRAL_LANDING, false);

    // Replaces the locations field with the list carried in the intent, unwrapped from its
    // Parceler wrapper.
    locations = (List) org.parceler.Parcels.unwrap(intent.getParcelableExtra(SignupActivity.EXTRA_LOCATIONS));
    if (!CollectionUtils.isEmpty(locations)) {
      view.showLocations(locations);
    }
    if (intent.getStringExtra(SignupActivity.EXTRA_BRANCH_SIGNUP_TOKEN) != null) {
      referralCode = intent.getStringExtra(SignupActivity.EXTRA_BRANCH_SIGNUP_TOKEN);
      orderSession.setSessionToken(referralCode);

      // Onboarding then replaces the intent's locations with the account's own.
      startOnboarding(referralCode);
    }
  }

  @Override
  public void onLoadStarted() {
    hideProgress();

    // accountLabel is only set after onboarding succeeds. For example, accountLabel "Main" with
    // userId 42 gives the label "Main (42)".
    if (!StringUtils.isEmpty(accountLabel)) {
      String param = String.format(LocaleConstants.defaultLocale, "%s (%d)", accountLabel, userId);
      analytics.broadcastScreenEvent("Onboarding", "Enrollment", param);
    }

    view.openHome();
  }

  @Override
  public void onChangeLocation(String firstName, String lastName, String email, String password, String phone, String referralCode) {
    analytics.broadcastProperty("Auth", "Change Location");

    SignupFormDetails formDetails = new SignupFormDetails(firstName, lastName, email, "", phone, referralCode);
    preferences.setSignupFormDetails(formDetails);
    view.openLocationPicker();
  }

  /**
   * pass must not be null. The mismatch hint is hidden only when both strings are exactly equal,
   * so two empty fields also hide it.
   */
  @Override
  public void onPasswordChanged(String pass, String confirm) {
    //Passwords don't match
    view.setPasswordMismatchVisibility(pass.equals(confirm) ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onLoadFinished(boolean isSelectedEmpty, Throwable error) {
    hideProgress();
    view.openHome();
  }

  @Override
  public void onPrivacyClicked() {
    view.openLink(resources.getString(R.string.privacy_url), resources.getString(R.string.privacy_policy));
  }

  @Override
  public void onDestroy() {
    // Disposes open onboarding calls, the create-user request and the phone-verification
    // subscription, then stops listening for enrollment events.
    DisposableUtils.cancelAll(callSet);
    // Once disposed, the composite also disposes anything added to it later, so a request started
    // after onDestroy is disposed at once.
    composite.dispose();
    DisposableUtils2.closeQuietly(locationsSubscription);
    enrollmentManager.removeLoadingListener(this);
  }

  @Override
  public void onLocationToggled(int position) {
    // With only one location the toggle is ignored, so a sole location cannot be deselected.
    // position must be a valid index into locations.
    if (locations.size() > 1) {

      UiSignupLocation uiSignupLocation = locations.get(position);
      uiSignupLocation.setSelected(!uiSignupLocation.isSelected());

      // The event name follows the state after the flip.
      if (uiSignupLocation.isSelected()) {
        analytics.broadcastScreenEvent("Auth", "Include Location", String.valueOf(uiSignupLocation.getBuildingId()));
      } else {
        analytics.broadcastScreenEvent("Auth", "Exclude Location", String.valueOf(uiSignupLocation.getBuildingId()));
      }

      // Only the changed row is refreshed.
      view.notifyLocationChanged(position);
    }
  }

  @Override
  public void onEnterCodeClicked() {
    view.showReferralCodeField();
  }

  @Override
  public void onTermsClicked() {
    view.openLink(resources.getString(R.string.tos_url), resources.getString(R.string.terms_of_use));

  }

  @Override
  public void onPasswordEntered(String password) {
    // The errors are recomputed from the password rules each time this is called.
    view.showPasswordErrors(PhoneValidator.getPasswordErrors(password));
  }

  /**
   * Start onboarding service to get account details
   */
  private void startOnboarding(String code) {
    // Set before the request, so back navigation switches to the location picker even if
    // onboarding later fails.
    onboardingStarted = true;
    showProgress();

    Call<OnboardingResponseWrapper> call = onboardingRepository.fetchOnboarding(code, new Callback<OnboardingResponseWrapper>() {
      @Override
      public void onResponse(Call<OnboardingResponseWrapper> call, Response<OnboardingResponseWrapper> response) {
        OnboardingResponse onboardingResponse = response.body().getOnboarding();
        OnboardingAccountResponse account = onboardingResponse.getAccount();
        accountLabel = account.getName();
        userId = account.getId();
        // Stored in formatted form, and CreateUserCallback compares exactly this value with the
        // new user's digits.
        phoneNumber = PhoneFormatter.format(onboardingResponse.getPhoneNumber());

        // The previous list is emptied in place before the field points to the new one, so
        // anything still holding the old list sees it empty.
        if (!CollectionUtils.isEmpty(locations)) {
          locations.clear();
        }
        // Onboarding locations all come back selected and replace any locations from the intent.
        locations = locationMapper.mapLocationDetails(account.getLocations(), account.getId(), account.getName());
        view.showLocations(locations);
        view.showPhoneNumber(phoneNumber);

        hideProgress();
      }

      @Override
      public void onFailure(Call<OnboardingResponseWrapper> call, Throwable throwable) {
        hideProgress();

        //User doesn't exist
        if (throwable instanceof ApiError) {
          // A 400 or 404 code shows the account-not-found message. handleError below still runs
          // unless the call was cancelled.
          int code = ((ApiError) throwable).getCode();
          if (code == 404 || code == 400) {
            view.showAccountNotFound();
          }
        }

        // Cancelled calls, such as those cancelled in onDestroy, still arrive here, but no error
        // is shown for them.
        if (!call.isCanceled()) {
          handleError(throwable);
        }
      }
    });

    // Stored so that onDestroy can cancel the call; it stays in the set after it completes.
    callSet.add(call);
  }
}
