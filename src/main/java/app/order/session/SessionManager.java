/*
 * Holds a session made of one AccountEntity row in accountDao, mirrored in currentOrder, plus a
 * session token, a referral code and a deeplink token in preferences, and two listener sets.
 * createOrder replaces the row and the token and notifies SessionListeners; updateOrder and
 * updateComment change the row in place and notify too. hasValidOrder gates the reloading getters
 * on a non-empty order name, which falls back to the stored session token. clearOrder is the one
 * teardown path: it wipes memory, the store, preferences, the Flushable, the other DAOs and the
 * cache, then calls the ResetListeners.
 */
package app.order.session;

import android.text.TextUtils;

import app.cache.ResponseCache;
import app.cart.dao.AccountDao;
import app.cart.dao.CouponDao;
import app.cart.dao.Flushable;
import app.cart.dao.SubsidyDao;
import app.config.remote.RemoteConfig;
import app.environment.Environment2;
import app.environment.EnvironmentOverrides;
import app.password.validation.StringUtils;
import app.popup.AccountEntity;
import app.sharedpreferences.SharedPreferencesManager;

import experiment.Experiment;
import experiment.Variant;

import experiments.DefaultConfigSource;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the account row from accountDao in memory. Most getters reload it from the store first,
 * and if the store turns out empty while an order name is still known, they wipe the whole
 * session.
 */
public class SessionManager {
    // *****************************************************
    // MANAGERS
    // *****************************************************
    private final SharedPreferencesManager preferences;
    private final ResponseCache responseCache;
    private final Flushable flushable;
    private final SubsidyDao subsidyDao;
    private final CouponDao couponDao;
    private final EnvironmentOverrides environmentOverrides;
    private final AccountDao accountDao;
    private final RemoteConfig remoteConfig;
    
    // *****************************************************
    // MEMBER VARIABLES
    // *****************************************************
    private AccountEntity currentOrder;
    /**
     * Plain HashSet: a listener must not add or remove listeners from inside onChanged, or the
     * iteration in notifyListeners throws ConcurrentModificationException. It also accepts null,
     * which notifyListeners skips.
     */
    private Set<SessionListener> listeners = new HashSet<>();
    /**
     * Backed by a ConcurrentHashMap, so notifyReset walks a weakly consistent view and a listener
     * may register another during onReset without an exception. Null cannot be added to this set.
     */
    private Set<ResetListener> resetListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    // *****************************************************
    // CONSTRUCTOR
    // *****************************************************
    public SessionManager(SharedPreferencesManager preferences,
                          ResponseCache responseCache,
                          Flushable flushable,
                          SubsidyDao subsidyDao,
                          CouponDao couponDao,
                          EnvironmentOverrides environmentOverrides,
                          AccountDao accountDao,
                          RemoteConfig remoteConfig) {
        this.preferences = preferences;
        this.responseCache = responseCache;
        this.flushable = flushable;
        this.subsidyDao = subsidyDao;
        this.couponDao = couponDao;
        this.environmentOverrides = environmentOverrides;
        this.accountDao = accountDao;
        this.remoteConfig = remoteConfig;

        currentOrder = accountDao.getAccount();
        // The web pages follow the environment setting from the app's start (the secret settings
        // save only that setting and ask for a restart), as they do after a reset.
        preferences.setSelectedEndpoint(environmentOverrides.getEnvironment());
        preferences.setUniversalSignup(environmentOverrides.getLoginUrl());
        preferences.setUniversalLogin(environmentOverrides.getSignupUrl());
    }

    // *****************************************************
    // PRIVATE HELPERS
    // *****************************************************
    private void notifyReset() {
        for(ResetListener listener : resetListeners) {
            if (listener != null)
                listener.onReset();
        }
    }

    private void notifyListeners(boolean shouldLogout) {
        for (SessionListener listener : listeners) {
            if (listener != null) {
                listener.onChanged(shouldLogout);
            }
        }
    }

    /**
     * Writes the current environment override values back into preferences through
     * resetForEndpoint. clearOrder calls it right after nulling the session preferences.
     */
    private void persistState() {
        Environment2 environment = environmentOverrides.getEnvironment();
        String googleMapsApiKey = environmentOverrides.getApiKey();
        String baseUrl = environmentOverrides.getApiUrl();
        String signUpUrl = environmentOverrides.getSignupUrl();
        String loginUrl = environmentOverrides.getLoginUrl();
        String cmsUrl = environmentOverrides.getCmsUrl(environment);
        preferences.resetForEndpoint(environment, googleMapsApiKey, baseUrl, loginUrl, signUpUrl, true);
    }

    public void addListener(SessionListener listener) {
        this.listeners.add(listener);
    }

    public void addResetListener(ResetListener resetListener) {
        this.resetListeners.add(resetListener);
    }

    /**
     * True only when the reloaded address is non-empty. It goes through getCustomerAddress, so it
     * can run a full clearOrder as a side effect.
     */
    public boolean hasActiveOrder() {
        return !StringUtils.isEmpty(getCustomerAddress());
    }

    public AccountEntity getOrder() {
        return currentOrder;
    }

    public String getAccountId() {
        return preferences.getDeeplinkToken();
    }

    /**
     * All the customer getters, getTimestamp and getOrderToken follow this pattern: with no valid
     * order name they return an empty value; otherwise they reread the row, and if the store is
     * empty they wipe the session and return empty. Example: currentOrder is null but preferences
     * hold session token abc, so hasValidOrder is true, getAccount returns null, clearOrder runs
     * and fires both listener sets, and the caller gets an empty string.
     */
    public String getCustomerName() {
        if (hasValidOrder()) {
            AccountEntity order = accountDao.getAccount();
            currentOrder = order;

            if (currentOrder != null) {
                return order.getCustomerName();
            } else {
                clearOrder();
                return "";
            }
        } else {
            return "";
        }
    }

    public String getCustomerPhone() {
        if (hasValidOrder()) {
            AccountEntity order = accountDao.getAccount();
            currentOrder = order;

            if (currentOrder != null) {
                return order.getCustomerPhone();
            } else {
                clearOrder();
                return "";
            }
        } else {
            return "";
        }
    }

    public String getCustomerEmail() {
        if (hasValidOrder()) {
            AccountEntity order = accountDao.getAccount();
            currentOrder = order;

            if (currentOrder != null) {
                return order.getCustomerEmail();
            } else {
                clearOrder();
                return "";
            }
        } else {
            return "";
        }
    }

    public String getCustomerAddress() {
        if (hasValidOrder()) {
            AccountEntity order = accountDao.getAccount();
            currentOrder = order;

            if (currentOrder != null) {
                return order.getCustomerAddress();
            } else {
                clearOrder();
                return "";
            }
        } else {
            return "";
        }
    }

    public String getDefaultName() {
        return preferences.getReferralCode();
    }


    /**
     * Uses the in-memory order name and falls back to the preference session token when there is
     * no order or its name is empty. It never reads the store.
     */
    public String getOrderName() {
        String orderName = null;
        if (currentOrder != null) {
            orderName = currentOrder.getOrderName();
        }
        if (!StringUtils.isEmpty(orderName)) {
            return orderName;
        } else {
            return preferences.getSessionToken();
        }
    }

    /**
     * Returns 0 when there is no valid order, but -1 when the store was empty and the session has
     * just been cleared, so callers can tell the two cases apart.
     */
    public long getTimestamp() {
        if (hasValidOrder()) {
            AccountEntity order = accountDao.getAccount();
            currentOrder = order;

            if (currentOrder != null) {
                return order.getTimestamp();
            } else {
                clearOrder();
                return -1;
            }
        } else {
            return 0;
        }
    }

    public String getOrderToken() {
        if (hasValidOrder()) {
            AccountEntity order = accountDao.getAccount();
            currentOrder = order;

            if (currentOrder != null) {
                return order.getOrderToken();
            } else {
                clearOrder();
                return "";
            }
        } else {
            return "";
        }

    }

    /**
     * Depends only on memory and preferences, so it can be true while the store is empty; the
     * reloading getters use that case to detect a lost row.
     */
    public boolean hasValidOrder() {
        return !StringUtils.isEmpty(getOrderName());
    }


    public void createOrder(long timestamp, String orderToken, String selectedPhone, String selectedEmail, String sessionToken, String selectedName, String selectedAddress, String promoCode, boolean shouldLogout) {
        // Deleting every row first leaves the store holding only the account inserted below.
        accountDao.deleteAll();

        AccountEntity account = new AccountEntity(orderToken, sessionToken, selectedAddress, timestamp, selectedPhone, selectedEmail, selectedName);
        currentOrder = account;
        accountDao.insertAccount(currentOrder);

        preferences.setSessionToken(sessionToken);
        // Listeners run after the row and session token are saved but before setPromoCode, so
        // during onChanged the referral code still holds its previous value.
        notifyListeners(shouldLogout);
        setPromoCode(promoCode);

        preferences.clearSignupFormDetails();

    }

    /**
     * Drops memory, the store and preferences before notifying listeners, then flushes the Flushable
     * and clears the other DAOs and the cache. Reset listeners run last, after everything is gone.
     */
    public void clearOrder() {
        // With currentOrder nulled, getOrderName falls back to the session token, which the next
        // lines set to null before any listener runs.
        currentOrder = null;
        accountDao.deleteAll();

        preferences.setSessionToken(null);
        preferences.setReferralCode(null);
        preferences.setViewedCouponsSet(new HashSet<>());

        persistState();
        notifyListeners(false);

        flushable.flush();

        subsidyDao.deleteAll();
        couponDao.deleteAll();
        responseCache.clear();

        notifyReset();
    }

    /**
     * The && binds tighter than ||, so the empty phone or email check gates only the
     * stored-variant branch. Examples: a stored force_name_collection with an empty phone gives
     * true; no stored variant and a remote force_name_collection gives true even when phone and
     * email are filled; any other non-empty stored variant gives false whatever the remote says.
     * Reading phone and email can clear the session, as in the other getters.
     */
    public boolean isNameCollectionForced() {
        Experiment<Variant> experiment = new DefaultConfigSource();
        String forcedVariant = preferences.getStoredString(experiment.getForcedKey());
        String remoteVariant = remoteConfig.getFirstAndLastNameExperiment();

        // A stored variant takes precedence; the remote value applies only when none is stored
        return (TextUtils.isEmpty(getCustomerPhone()) || TextUtils.isEmpty(getCustomerEmail()))
                && (forcedVariant != null && forcedVariant.equals("force_name_collection"))
                || ((forcedVariant == null || forcedVariant.isEmpty())
                && remoteVariant.equals("force_name_collection"));
    }

    /**
     * Replaces the in-memory order with whatever the store holds, possibly null, without clearing
     * the session or notifying anyone.
     */
    public void reloadOrder() {
            currentOrder = accountDao.getAccount();
    }

    public void removeListener(SessionListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Writes the deeplink token preference, the same one that getAccountId reads back.
     */
    public void setSessionToken(String accountId) {
        preferences.setDeeplinkToken(accountId);
    }

    /**
     * Stored as the referral code, which getDefaultName returns and clearOrder nulls.
     */
    public void setPromoCode(String promoCode) {
        preferences.setReferralCode(promoCode);
    }

    /**
     * With an order in memory, edits that object and updates its row. Otherwise inserts a new row
     * whose second constructor argument comes from getOrderName; because currentOrder is still
     * null at that point, that value is the preference session token. Listeners are notified in
     * both cases with false.
     */
    public void updateOrder(String token, long timestamp, String phone, String email, String address, String name) {
        if (currentOrder != null) {
            currentOrder.setOrderToken(token);
            currentOrder.setTimestamp(timestamp);
            currentOrder.setCustomerPhone(phone);
            currentOrder.setCustomerName(email);
            currentOrder.setCustomerEmail(address);
            currentOrder.setCustomerAddress(name);

            accountDao.updateAccount(currentOrder);
        } else {
            currentOrder = new AccountEntity(phone, getOrderName(), token, timestamp, email, address, name);
            accountDao.insertAccount(currentOrder);
        }
        notifyListeners(false);
    }


    /**
     * Does nothing, not even notify, when no order is in memory, and it never reloads from the
     * store first.
     */
    public void updateComment(String comment) {
        if (currentOrder != null) {
            currentOrder.setOrderName(comment);
            accountDao.updateAccount(currentOrder);
            notifyListeners(false);
        }
    }

    // *****************************************************
    // LISTENER
    // *****************************************************

    public interface SessionListener {
        /**
         * Receives the flag passed to createOrder; clearOrder, updateOrder and updateComment
         * always pass false.
         */
        void onChanged(boolean shouldSignOut);
    }

    public interface ResetListener {
        void onReset();
    }
}
