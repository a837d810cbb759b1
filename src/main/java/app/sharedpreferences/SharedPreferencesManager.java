/*
 * Stores and reads the app's settings, feature flags, tokens, URLs and small objects in one
 * SharedPreferences instance, each under a fixed string key. Typed private helpers wrap every read
 * and write: writes go through apply(), and reads return false, -1, null or an empty copied set
 * when a key is missing. Several getters fall back to values from the selected Environment2 when
 * nothing is stored, so the endpoint choice drives the base URL, token and web login and sign-up
 * pages. Objects are kept as JSON through the injected Gson. resetForEndpoint wipes the whole
 * store, then restores a chosen set of values and the new endpoint.
 */
package app.sharedpreferences;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.environment.Environment2;
import app.payment.dropin.PaymentMethod2;
import com.google.gson.Gson;

import com.qualafen.pelteria.manager.account.AccountData;
import com.qualafen.pelteria.ui.signup.model.SignupFormDetails;

import experiment.Experiment;
import experiment.Variant;

import app.input.PaymentGateway;

import java.util.HashSet;
import java.util.Set;

import experiments.DefaultConfigSource;

public class SharedPreferencesManager {
    /**
     * Keys are used verbatim as the stored names, so changing the text of any constant below
     * leaves values saved under the old text unreachable and reads then return defaults.
     */
    private static final String TOKEN = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.token";
    private static final String BASE_URL = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.baseUrl";
    private static final String PAYMENT_GATEWAY = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.paymentGateway";
    private static final String CARDPOINTE_PREFIX_URL = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.cardpointePrefixUrl";
    private static final String UNIVERSAL_LOGIN = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.universalLogin";
    private static final String UNIVERSAL_SIGNUP = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.universalSignup";
    private static final String DEFAULT_PAYMENT_METHOD = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.defaultPaymentMethod";
    private static final String AAC_INTRO_GOT_IT = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.aroundMeIntroGotIt";
    private static final String DELIVERY_ENABLED = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.deliveryEnabled";
    private static final String APP_VERSION_NAME = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.appVersionName";
    private static final String IGNORE_APP_RATINGS = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.ignoreAppRatings";
    private static final String PREVIOUS_VERSION = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.previousVersion";
    private static final String OLD_PREVIOUS_VERSION = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.oldPreviousVersion";
    private static final String PREVIOUS_APP_VERSION_NAME = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.previousAppVersionName";
    private static final String VERSIONS_IGNORED = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.versionsIgnored";

    /**
     * This key, like REFERRALS_ENABLED, NEARBY_POPUPS_ENABLED and REWARDS_ENABLED, joins the class
     * name and field name with no dot between them; the stored name is exactly this text and must
     * stay so.
     */
    private static final String SUBSIDY_ENABLED = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManagersubsidyEnabled";
    private static final String SUBSIDY_INTRO_GOT_IT = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.subsidyIntroGotIt";
    private static final String REFERRALS_ENABLED = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManagerreferralsEnabled";
    private static final String NEARBY_POPUPS_ENABLED = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager" +
            "nearbyPopupsEnabled";
    private static final String SUBSIDY_FEATURE_FLAG = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.subsidyFeatureFlag";
    private static final String USER_ORDER_CANCELLATION_DATE_FEATURE_FLAG = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager" +
            ".userOrderCancellationDateFeatureFlag";
    private static final String REWARDS_ENABLED = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManagerrewardsEnabled";

    private static final String SELECTED_ENDPOINT = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.selectedEndpoint";

    private static final String SIMULATE_SERVER_DOWN = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.simulateServerDown";

    private static final String PREVIOUSLY_SELECTED_ACCOUNT = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager" +
            ".previouslySelectedAccount";

    private static final String RECEIVED_LOCATION_PERMISSION_RESPONSE = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager" +
            ".receivedLocationPermissionResponse";

    private static final String QR_COUPONS_ENABLED = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager" +
            ".qrCouponsEnabled";

    private static final String DEEPLINK_TOKEN = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.deeplinkToken";

    private static final String MOCK_DEVICE_ID = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.mockDeviceId";

    private static final String AB_EXPERIMENT_F_SETTINGS_F_VALUE = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager" +
            ".abExperimentFsettingsFValue";

    private static final String CURRENT_USERNAME = "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.currentUsername";

    private static final String USE_AUTH0_AUTHENTICATION =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.useAuth0Authentication";

    private static final String VIEWED_COUPONS_SET =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.viewedCouponsSet";

    private static final String REFERRALS_FORCED_ENABLED =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.referralsForcedEnabled";
    private static final String REWARDS_FORCED_ENABLED =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.rewardsForcedEnabled";
    private static final String SUBSIDIES_FORCED_ENABLED =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.subsidiesForcedEnabled";
    private static final String NEARBY_POPUPS_FORCED_ENABLED =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.nearbyPopupsForcedEnabled";
    private static final String MOBILE_ORDERING_FORCE_ENABLED =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.mobileOrderingForceEnabled";
    private static final String POPUPS_ENABLED =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.popupsEnabled";
    private static final String DID_DISPLAY_NO_THANK_REWARDS_SHORTCUT =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.didDisplayNoThankRewardsShortcut";
    private static final String DID_DISPLAY_NO_THANK_SUBSIDY_SHORTCUT =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.didDisplayNoThankSubsidyShortcut";
    private static final String SIGN_UP_FORM_DETAILS =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.signupFormDetails";
    private static final String REFERRAL_CODE =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.referralCode";
    /**
     * The stored name ends in ratingsReopenDate; setRatingsReopenDate, getRatingsReopenDate and
     * clearRatingsReopenDate all use this key.
     */
    private static final String POPUP_CRM_REWARDS_REOPEN_DATE =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.ratingsReopenDate";
    private static final String LAUNCHED_DATES =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.launchedDates";
    private static final String SESSION_TOKEN =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.sessionToken";
    private static final String ACCOUNT_DATA =
            "com.qualafen.pelteria.manager.sharedpreferences.SharedPreferencesManager.accountData";

    /**
     * Single backing store for every key in this class, including the free-form keys from
     * setStringValue and the parent-child keys from setValueByKey.
     */
    private final SharedPreferences prefs;
    /**
     * Turns AccountData and SignupFormDetails into JSON strings for storage and back again on
     * read.
     */
    private final Gson serializer;

    /**
     * Both dependencies are injected and kept as given; no key is read or written here.
     */
    public SharedPreferencesManager(SharedPreferences sharedPreferences, Gson serializer) {
        this.prefs = sharedPreferences;
        this.serializer = serializer;
    }

    private void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value, but a process crash before the write finishes may
        // lose it.
        prefs.edit().putString(key, value).apply();
    }

    private void putStringSet(String key, Set<String> set) {
        prefs.edit().putStringSet(key, set).apply();
    }

    private boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    private int getInt(String key) {
        // Missing keys read as -1, so a stored -1 cannot be told apart from an absent key.
        return prefs.getInt(key, -1);
    }

    private long getLong(String key) {
        return prefs.getLong(key, -1);
    }

    private String getString(String key) {
        // Null means the key is absent; getBaseUrl, getToken, getSelectedEndpoint and the
        // universal URL getters use that null to choose their fallback.
        return prefs.getString(key, null);
    }

    /**
     * The copy lets callers change the result freely; a change is kept only when the set is passed
     * back to a setter such as setViewedCouponsSet. A missing key yields a new empty set.
     */
    private Set<String> getStringSet(String key) {
        // Returns a copy of the stored set
        return new HashSet<>(prefs.getStringSet(key,
                new HashSet<String>()));
    }

    /**
     * Removes the key whatever type of value it holds; clearSignupFormDetails,
     * clearVersionsIgnored and removeValue use it for strings and sets as well.
     */
    private void removeBoolean(String key) {
        prefs.edit().remove(key).apply();
    }

    private void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    private String generateKey(long parentId, long childId){
        // Builds the composite key from both ids, for example parentId 12 and childId 5 give
        // "12-5"; setValueByKey and getValueByKey use only this format.
        return String.format("%s-%s", parentId, childId);
    }

    private void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    private void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getPreviousAppVersionName() {
        return getString(PREVIOUS_APP_VERSION_NAME);
    }

    public long getValueByKey(long parentId, long childId) {
        // Returns -1 when nothing was stored for that pair, through getLong's default.
        return getLong(generateKey(parentId, childId));
    }

    public void setCardpointePrefixUrl(String cardpointePrefixUrl) {
        putString(CARDPOINTE_PREFIX_URL, cardpointePrefixUrl);
    }

    public void setPaymentGateway(PaymentGateway gateway) {
        // Stores the enum constant's name, which getPaymentGateway matches back by exact string
        // comparison.
        putString(PAYMENT_GATEWAY, gateway.name());
    }

    public void setBaseUrl(String baseUrl) {
        putString(BASE_URL, baseUrl);
    }

    public void setUniversalSignup(String universalSignup) {
        putString(UNIVERSAL_SIGNUP, universalSignup);
    }

    public void setDeliveryEnabled(boolean enabled) {
        putBoolean(DELIVERY_ENABLED, enabled);
    }

    public void setPreviousAppVersionName(String versionName) {
        putString(PREVIOUS_APP_VERSION_NAME, versionName);
    }

    public void setSubsidyEnabled(boolean enabled) {
        putBoolean(SUBSIDY_ENABLED, enabled);
    }

    public void enableUserOrderCancellationDateFeatureFlag() {
        putBoolean(USER_ORDER_CANCELLATION_DATE_FEATURE_FLAG, true);
    }

    public void disableUserOrderCancellationDateFeatureFlag() {
        putBoolean(USER_ORDER_CANCELLATION_DATE_FEATURE_FLAG, false);
    }

    public void setSelectedEndpoint(Environment2 selectedEndpoint) {
        // A null endpoint is ignored and any earlier choice stays in place; after the clear in
        // resetForEndpoint this means no key is stored and getSelectedEndpoint falls back.
        if (selectedEndpoint != null) {
            putString(SELECTED_ENDPOINT, selectedEndpoint.getName());
        }
    }

    public void setAppVersionName(String versionName) {
        putString(APP_VERSION_NAME, versionName);
    }

    public Environment2 getSelectedEndpoint() {
        // A stored name wins; with no key the current environment's name is used, and both paths
        // resolve through Environment2.fromName, so the result for an unknown name depends on that
        // method.
        String selectedEndpoint = getString(SELECTED_ENDPOINT);

        if (selectedEndpoint == null) {
            selectedEndpoint = Environment2.current().getName();
        }

        return Environment2.fromName(selectedEndpoint);
    }

    /**
     * Boxed from a primitive read, so it is never null and is false when unset.
     */
    public Boolean getUseAuth0Authentication() {
        return getBoolean(USE_AUTH0_AUTHENTICATION);
    }

    public String getAppVersionName() {
        return getString(APP_VERSION_NAME);
    }

    public String getCardpointePrefixUrl() {
        return getString(CARDPOINTE_PREFIX_URL);
    }

    public void setPreviousVersion(int version) {
        putInt(PREVIOUS_VERSION, version);
    }

    public void enableUseAuth0Authentication() {
        putBoolean(USE_AUTH0_AUTHENTICATION, true);
    }

    public void setOldPreviousVersion(int version) {
        putInt(OLD_PREVIOUS_VERSION, version);
    }

    public void disableUseAuth0Authentication() {
        putBoolean(USE_AUTH0_AUTHENTICATION, false);
    }

    public int getPreviousVersion() {
        // -1 when no previous version has been saved.
        return getInt(PREVIOUS_VERSION);
    }

    public void setValueByKey(long parentId, long childId, long value) {
        // Writes to the "parentId-childId" key, for example (3, 40) goes to "3-40"; these values
        // share the store with the named keys above.
        String key = generateKey(parentId, childId);
        putLong(key, value);
    }

    public int getOldPreviousVersion() {
        // -1 when nothing has been saved.
        return getInt(OLD_PREVIOUS_VERSION);
    }

    public void setSimulateServerDown(boolean enabled) {
        putBoolean(SIMULATE_SERVER_DOWN, enabled);
    }

    public void setReferralsEnabled(boolean enabled) {
        putBoolean(REFERRALS_ENABLED, enabled);
    }

    public void setPreviouslySelectedAccount(long accountId) {
        putLong(PREVIOUSLY_SELECTED_ACCOUNT, accountId);
    }

    /**
     * Only ever set to true; nothing in this class resets it except the clear in resetForEndpoint.
     */
    public void setReceivedLocationPermissionResponse() {
        putBoolean(RECEIVED_LOCATION_PERMISSION_RESPONSE, true);
    }

    public void setRewardsEnabled(boolean enabled) {
        putBoolean(REWARDS_ENABLED, enabled);
    }

    public void disableSubsidyFeatureFlag() {
        putBoolean(SUBSIDY_FEATURE_FLAG, false);
    }

    public void setQrCouponsEnabled(boolean qrCouponsEnabled) {
        putBoolean(QR_COUPONS_ENABLED, qrCouponsEnabled);
    }

    public void setStringValue(String key, String value) {
        // Writes under a caller-supplied key with no prefix; resetForEndpoint uses it to put back
        // the forced experiment value.
        putString(key, value);
    }

    public void setDeeplinkToken(String token) {
        putString(DEEPLINK_TOKEN, token);
    }

    public void setRatingsReopenDate(String date) {
        putString(POPUP_CRM_REWARDS_REOPEN_DATE, date);
    }

    public void setDefaultPaymentMethod(String method) {
        putString(DEFAULT_PAYMENT_METHOD, method);
    }

    public void setReferralsForcedEnabled(boolean enabled) {
        putBoolean(REFERRALS_FORCED_ENABLED, enabled);
    }

    public void enableSubsidyFeatureFlag() {
        putBoolean(SUBSIDY_FEATURE_FLAG, true);
    }

    public void setMobileOrderingForceEnabled(boolean enabled) {
        putBoolean(MOBILE_ORDERING_FORCE_ENABLED, enabled);
    }

    public void setMockDeviceId(String deviceId) {
        putString(MOCK_DEVICE_ID, deviceId);
    }

    public void removeValue(String key) {
        // Removes whatever key is given, not only boolean ones.
        removeBoolean(key);
    }

    public void setAbExperimentFsettingsFValue() {
        putBoolean(AB_EXPERIMENT_F_SETTINGS_F_VALUE, true);
    }

    public String getDeeplinkToken() {
        return getString(DEEPLINK_TOKEN);
    }

    public void setCurrentUsername(String currentUsername) {
        putString(CURRENT_USERNAME, currentUsername);
    }

    public void setPopupsEnabled(boolean popupsEnabled) {
        putBoolean(POPUPS_ENABLED, popupsEnabled);
    }

    public void setLaunchedDates(Set<String> launchedDates) {
        putStringSet(LAUNCHED_DATES, launchedDates);
    }


    public void setSessionToken(String token) {
        // Not restored by resetForEndpoint, so switching endpoints drops the stored session token.
        putString(SESSION_TOKEN, token);
    }

    public PaymentGateway getPaymentGateway() {
        String paymentGateway = getString(PAYMENT_GATEWAY);

        // Only an exact match of BRAINTREE's name selects it; null, empty, unknown or differently
        // cased text all give CARDPOINTE, for example "braintree" yields CARDPOINTE.
        if (!TextUtils.isEmpty(paymentGateway) && paymentGateway.equals(PaymentGateway.BRAINTREE.name())) {
            return PaymentGateway.BRAINTREE;
        } else {
            return PaymentGateway.CARDPOINTE;
        }
    }

    public PaymentMethod2 getDefaultPaymentMethod() {
        String paymentMethodName = getString(DEFAULT_PAYMENT_METHOD);

        // Missing, empty and unrecognised names all map to NONE; only the exact names of
        // GOOGLE_PAY or CREDIT_CARD select those methods.
        if (paymentMethodName == null || TextUtils.isEmpty(paymentMethodName)) {
            return PaymentMethod2.NONE;

        } else if (paymentMethodName.equals(PaymentMethod2.GOOGLE_PAY.name())) {
            return PaymentMethod2.GOOGLE_PAY;

        } else if (paymentMethodName.equals(PaymentMethod2.CREDIT_CARD.name())) {
            return PaymentMethod2.CREDIT_CARD;
        } else {
            return PaymentMethod2.NONE;
        }
    }

    public boolean isSubsidyEnabled() {
        return getBoolean(SUBSIDY_ENABLED);
    }

    public boolean isDeliveryEnabled() {
        return getBoolean(DELIVERY_ENABLED);
    }

    public String getBaseUrl() {
        String baseUrl = getString(BASE_URL);

        // A stored URL wins; when none is stored, for instance after resetForEndpoint without the
        // test flag, the selected endpoint's API URL is returned.
        if (baseUrl == null) {
            baseUrl = getSelectedEndpoint().getApiUrl();
        }

        return baseUrl;
    }

    public void setToken(String token) {
        putString(TOKEN, token);
    }

    public String getToken() {
        String token = getString(TOKEN);

        // Same fallback as getBaseUrl: with no stored token the selected endpoint's API key is
        // returned.
        if (token == null) {
            token = getSelectedEndpoint().getApiKey();
        }

        return token;
    }

    public long getPreviouslySelectedAccount() {
        // -1 when no account has been saved.
        return getLong(PREVIOUSLY_SELECTED_ACCOUNT);
    }

    public boolean isReceivedLocationPermissionResponse() {
        return getBoolean(RECEIVED_LOCATION_PERMISSION_RESPONSE);
    }

    public String getRatingsReopenDate() {
        return getString(POPUP_CRM_REWARDS_REOPEN_DATE);
    }

    public boolean isQrCouponsEnabled() {
        return getBoolean(QR_COUPONS_ENABLED);
    }

    public void setReferralCode(String referralCode) {
        putString(REFERRAL_CODE, referralCode);
    }

    public String getMockDeviceId() {
        return getString(MOCK_DEVICE_ID);
    }

    public String getStoredString(String key) {
        // Reads any key as a string; if that key holds another type, SharedPreferences throws
        // ClassCastException.
        return getString(key);
    }

    /**
     * Switches to another endpoint by wiping the whole store, then writing back the endpoint, the
     * five forced-enabled flags, the forced experiment value and the two intro flags; everything
     * else, including tokens, account data and sign-up details, is lost. When isAParserTest is
     * set, the given key and URLs are stored so they win over the endpoint's own values; otherwise
     * those getters fall back to the endpoint.
     */
    public void resetForEndpoint(
            final Environment2 endpoint,
            final String apiKey,
            final String apiUrl,
            final String loginUrl,
            final String signupUrl,
            final boolean isAParserTest) {

        // Values to keep are read before the clear below; reading them after it would return only
        // defaults.
        final boolean isSubsidyIntroGotIt = isSubsidyIntroGotIt();
        final boolean isAroundMeIntroGotIt = isAroundMeIntroGotIt();

        final boolean isRewardsForcedEnabled = isRewardsForcedEnabled();
        final boolean isReferralsForcedEnabled = isReferralsForcedEnabled();
        final boolean isNearbyPopupsForcedEnabled = isNearbyPopupsForcedEnabled();
        final boolean isSubsidiesForcedEnabled = isSubsidiesForcedEnabled();
        final boolean isMobileOrderingForcedEnabled = isMobileOrderingForceEnabled();

        // Only getForcedKey() is used here, to save and then restore the value stored under that
        // key.
        final Experiment<Variant> configSource = new DefaultConfigSource();
        final String storedValue = getStoredString(configSource.getForcedKey());

        // Clears every key, including ones written by other classes through this store; the later
        // separate apply() calls are queued after it, so the restored values survive.
        prefs.edit().clear().apply();

        if (isAParserTest) {
            setToken(apiKey);
            setBaseUrl(apiUrl);
            // The universal signup key holds the web login page, the universal login key the web
            // sign-up page (see their getters).
            setUniversalSignup(loginUrl);
            setUniversalLogin(signupUrl);
        }

        // A null endpoint stores nothing, so getSelectedEndpoint then uses the current
        // environment.
        setSelectedEndpoint(endpoint);
        setRewardsForcedEnabled(isRewardsForcedEnabled);
        setReferralsForcedEnabled(isReferralsForcedEnabled);
        setNearbyPopupsForcedEnabled(isNearbyPopupsForcedEnabled);
        setSubsidiesForcedEnabled(isSubsidiesForcedEnabled);
        setMobileOrderingForceEnabled(isMobileOrderingForcedEnabled);
        // If nothing was stored under the forced key, storedValue is null, and putString with null
        // removes the key instead of storing text.
        setStringValue(configSource.getForcedKey(), storedValue);

        // The intro flags are written only when true, since a missing key already reads as false.
        if (isSubsidyIntroGotIt) {
            setSubsidyIntroGotIt();
        }

        if (isAroundMeIntroGotIt) {
            setAroundMeIntroGotIt();
        }
    }

    public String getReferralCode() {
        return getString(REFERRAL_CODE);
    }

    @Deprecated
    public void setAccountData(AccountData accountData) {
        // Null removes the stored data, because putString with null acts as a removal; otherwise
        // the object is written as JSON.
        final String stringData = accountData != null ? serializer.toJson(accountData) : null;
        putString(ACCOUNT_DATA, stringData);
    }

    public void setUniversalLogin(String universalLogin) {
        putString(UNIVERSAL_LOGIN, universalLogin);
    }

    public Boolean getUserOrderCancellationDateFeatureFlag() {
        return getBoolean(USER_ORDER_CANCELLATION_DATE_FEATURE_FLAG);
    }

    public void setSignupFormDetails(SignupFormDetails details) {
        // Gson writes a null details object as the text "null", which getSignupFormDetails reads
        // back as null.
        putString(SIGN_UP_FORM_DETAILS, serializer.toJson(details));
    }

    public String getSessionToken() {
        return getString(SESSION_TOKEN);
    }

    public void clearSignupFormDetails() {
        // Removes the stored JSON string; the key holds text, not a boolean.
        removeBoolean(SIGN_UP_FORM_DETAILS);
    }

    public void setRewardsForcedEnabled(boolean enabled) {
        putBoolean(REWARDS_FORCED_ENABLED, enabled);
    }

    public void clearRatingsReopenDate() {
        // Removes the key, so getRatingsReopenDate returns null afterwards.
        prefs.edit().remove(POPUP_CRM_REWARDS_REOPEN_DATE).apply();
    }

    public void setSubsidiesForcedEnabled(boolean enabled) {
        putBoolean(SUBSIDIES_FORCED_ENABLED, enabled);
    }

    public void setAroundMeIntroGotIt() {
        // Only ever set to true; kept across resetForEndpoint, as is the subsidy intro flag.
        putBoolean(AAC_INTRO_GOT_IT, true);
    }

    public void setDidDisplayNoThankRewardsShortcut() {
        // Only ever set to true; like the subsidy shortcut flag it is cleared only by
        // resetForEndpoint.
        putBoolean(DID_DISPLAY_NO_THANK_REWARDS_SHORTCUT, true);
    }

    public void setSubsidyIntroGotIt() {
        putBoolean(SUBSIDY_INTRO_GOT_IT, true);
    }

    public void setNearbyPopupsForcedEnabled(boolean enabled) {
        putBoolean(NEARBY_POPUPS_FORCED_ENABLED, enabled);
    }

    public void setNearbyPopupsEnabled(boolean enabled) {
        putBoolean(NEARBY_POPUPS_ENABLED, enabled);
    }

    public void setDidDisplayNoThankSubsidyShortcut() {
        putBoolean(DID_DISPLAY_NO_THANK_SUBSIDY_SHORTCUT, true);
    }

    public void clearVersionsIgnored() {
        removeBoolean(VERSIONS_IGNORED);
    }

    public void setIgnoreAppRatings() {
        // Only ever set to true; no method here sets it back to false except through the clear in
        // resetForEndpoint.
        putBoolean(IGNORE_APP_RATINGS, true);
    }

    public boolean isIgnoreAppRatings() {
        return getBoolean(IGNORE_APP_RATINGS);
    }

    public Set<String> getVersionsIgnored() {
        // Returns a modifiable copy; an empty set when nothing is stored or after
        // clearVersionsIgnored.
        return getStringSet(VERSIONS_IGNORED);
    }

    public void setViewedCouponsSet(Set<String> viewedCouponsSet) {
        // The given set replaces the stored one entirely, so callers read with
        // getViewedCouponsSet, change that copy, then pass it here.
        putStringSet(VIEWED_COUPONS_SET, viewedCouponsSet);
    }

    public boolean isAbExperimentFsettingsFValue() {
        // Reads the key directly with the same false default that getBoolean uses.
        return prefs.getBoolean(AB_EXPERIMENT_F_SETTINGS_F_VALUE, false);
    }

    public boolean isDidDisplayNoThankRewardsShortcut () {
        return getBoolean(DID_DISPLAY_NO_THANK_REWARDS_SHORTCUT);
    }

    public boolean isDidDisplayNoThankSubsidyShortcut () {
        return getBoolean(DID_DISPLAY_NO_THANK_SUBSIDY_SHORTCUT);
    }

    public boolean isSubsidyIntroGotIt () {
        return getBoolean(SUBSIDY_INTRO_GOT_IT);
    }

    public boolean isAroundMeIntroGotIt () {
        return getBoolean(AAC_INTRO_GOT_IT);
    }

    /**
     * The web sign-up page (find your company's sign-up appends the chosen locations to it). A
     * stored URL wins. Otherwise it is the selected endpoint's sign-up page.
     */
    public String getUniversalLogin () {
        String universalLogin = getString(UNIVERSAL_LOGIN);

        if (universalLogin == null) {
            universalLogin = getSelectedEndpoint().getSignupUrl();
        }

        return universalLogin;
    }

    /**
     * The web login page (the splash's log in, and the re-login pages made from it). A stored URL
     * wins. Otherwise it is taken from the selected endpoint's getLoginUrl().
     */
    public String getUniversalSignup () {
        String universalSignup = getString(UNIVERSAL_SIGNUP);

        if (universalSignup == null) {
            universalSignup = getSelectedEndpoint().getLoginUrl();
        }

        return universalSignup;
    }

    public boolean isMobileOrderingForceEnabled () {
        // Survives resetForEndpoint along with the other forced-enabled flags.
        return getBoolean(MOBILE_ORDERING_FORCE_ENABLED);
    }

    public Boolean getSubsidyFeatureFlag() {
        // Boxed from a primitive read, so it is never null and is false when unset.
        return getBoolean(SUBSIDY_FEATURE_FLAG);
    }

    public boolean isReferralsForcedEnabled() {
        return getBoolean(REFERRALS_FORCED_ENABLED);
    }

    public boolean isSubsidiesForcedEnabled() {
        return getBoolean(SUBSIDIES_FORCED_ENABLED);
    }

    public boolean isNearbyPopupsForcedEnabled() {
        return getBoolean(NEARBY_POPUPS_FORCED_ENABLED);
    }

    public boolean isPopupsEnabled() {
        return getBoolean(POPUPS_ENABLED);
    }

    public boolean isRewardsEnabled() {
        return getBoolean(REWARDS_ENABLED);
    }

    public boolean isRewardsForcedEnabled() {
        return getBoolean(REWARDS_FORCED_ENABLED);
    }

    public boolean isNearbyPopupsEnabled() {
        return getBoolean(NEARBY_POPUPS_ENABLED);
    }

    public boolean isReferralsEnabled () {
        return getBoolean(REFERRALS_ENABLED);
    }

    public boolean isSelectedEndpointDefault() {
        String selectedEndpoint = getString(SELECTED_ENDPOINT);
        // True only when a name is stored and it equals the custom environment's name; with
        // nothing stored it is false even though getSelectedEndpoint then falls back to the
        // current environment.
        return selectedEndpoint != null && selectedEndpoint.equals(Environment2.custom().getName());
    }

    public Set<String> getViewedCouponsSet(){
        // Returns a copy, so changes must be saved through setViewedCouponsSet.
        return getStringSet(VIEWED_COUPONS_SET);
    }

    public Set<String> getLaunchedDates() {
        return getStringSet(LAUNCHED_DATES);
    }

    @Deprecated
    public AccountData getAccountData() {
        // Reads the key directly with the same null default as getString; absent data returns null
        // without calling Gson.
        String stringData = prefs.getString(ACCOUNT_DATA, null);
        return stringData != null ? serializer.fromJson(stringData, AccountData.class) : null;
    }

    public SignupFormDetails getSignupFormDetails() {
        // A missing key passes null to Gson, whose fromJson returns null for null input, so
        // callers get null when no details are saved.
        return serializer.fromJson(getString(SIGN_UP_FORM_DETAILS), SignupFormDetails.class);
    }
}
