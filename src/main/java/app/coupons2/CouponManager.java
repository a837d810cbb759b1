/*
 * Loads coupons from the coupon API, falls back to stored coupons when the request fails, and
 * keeps them in an id-keyed map of UiCoupon that is passed to listeners. After each load a timer
 * task is scheduled per coupon: state 0 coupons are removed at their end date, and state 1
 * coupons, as set by redeem, are replaced by a state 2 copy ten minutes after redemption. The
 * tasks run on the Timer's thread but post their work to the main looper, where the map and the
 * listeners are used. redeem, the viewed-id preferences and impression tracking all read the same
 * map, which stays null until a fetch result or the stored fallback sets it.
 */
package app.coupons2;

import android.os.Handler;
import android.os.Looper;

import app.api.service.CouponApiClient;
import app.cache.ResponseCache;
import app.cart.dao.CouponDao;
import app.coupon.CouponMapper;
import app.password.validation.CollectionUtils;
import app.password.validation.StringUtils;
import app.popup.Coupon;
import app.sharedpreferences.SharedPreferencesManager;

import androidx.collection.LongSparseArray;

import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponV3Response;
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response;
import com.qualafen.pelteria.push.PushNotificationManager;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.CouponItem;
import com.qualafen.pelteria.scenes.fragment.discounts_nav.discounts_pager.pager.coupons.model.UiCoupon;

import device.info.DeviceInfoProvider;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractInstant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tracking2.AnalyticsTracker;

import io.reactivex.rxjava3.core.Observable;

public class CouponManager {
    private final CouponApiClient service;
    private final CouponMapper mapper;
    private final PushNotificationManager pushManager;
    private final ResponseCache cache;
    private final CouponDao storage;
    private final SharedPreferencesManager preferences;
    private final AnalyticsTracker analytics;
    private final Timer timer;
    private final DeviceInfoProvider params;

    /**
     * Both listener sets are HashSets, so adding the same listener twice registers it once, and
     * notification order is not fixed.
     */
    private final Set<CouponsListener> listeners = new HashSet<>();
    private final Set<CouponEventListener> couponListeners = new HashSet<>();

    /**
     * Set before a request starts and cleared in either callback or by cancelRequest; load checks
     * it so that only one fetch runs at a time.
     */
    private boolean fetching;
    private Call<BaseApiResponse<CouponsV3Response>> request;
    /**
     * Replaced as a whole on each successful fetch or stored fallback; until then it is null,
     * which redeem checks for.
     */
    private Map<Long, UiCoupon> coupons;
    /**
     * One pending task per coupon id. A new task for an id cancels the old one and takes its slot.
     */
    private LongSparseArray<TimerTask> timers = new LongSparseArray<>();
    /**
     * Timer tasks post through this handler, so map changes and listener callbacks happen on the
     * main thread rather than on the Timer thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());


    public CouponManager(CouponApiClient service, PushNotificationManager pushManager, CouponMapper mapper,
                         ResponseCache cache, CouponDao storage, SharedPreferencesManager preferences,
                         AnalyticsTracker analytics, Timer timer, DeviceInfoProvider params) {
        this.service = service;
        this.mapper = mapper;
        this.pushManager = pushManager;
        this.cache = cache;
        this.storage = storage;
        this.preferences = preferences;
        this.analytics = analytics;
        this.timer = timer;
        this.params = params;
    }

    private void notifyError(Throwable throwable, boolean canceled) {
        for (CouponsListener listener : listeners) {
            listener.onCouponsError(throwable, canceled);
        }
    }

    /**
     * The argument only feeds the push tags; the map that is scheduled and sent to listeners is
     * the coupons field, so callers must set that field first, as both fetch callbacks do.
     */
    private void applyLoadedCoupons(List<Coupon> coupons) {
        scheduleAll();
        syncPreferences();
        pushManager.updateCouponTags(coupons);
        notifyCouponsLoaded(this.coupons);
    }

    /**
     * Builds a copy with state 2 and all other fields unchanged, replaces the map entry and
     * reports the copy through onCouponAdded.
     */
    private void markExpired(UiCoupon coupon) {
        UiCoupon expired = new UiCoupon(coupon.getId(), coupon.getCouponValue(), coupon.getTitle(), coupon.getExpiration(),
                                        2, coupon.getStartDate(), coupon.getEndDate(), coupon.getRedemptionDate(),
                                        coupon.getCode(), coupon.isQRSupported(), coupon.getAccountId(), coupon.getValueInCents());
        coupons.put(coupon.getId(), expired);
        notifyAdded(expired);
    }

    /**
     * Drops the coupon from the map and from storage before telling listeners, so a listener that
     * reads the map already sees it gone.
     */
    private void removeCoupon(long amount) {
        coupons.remove(amount);
        storage.deleteById(amount);
        notifyRemoved(amount);
    }

    /**
     * Only state 0 coupons may be scheduled here; scheduleAll filters on that state, and any other
     * state throws IllegalArgumentException. The task fires at the coupon's end date.
     */
    private void scheduleExpiration(UiCoupon coupon) {
        if (coupon.getCouponState() != 0) {
            throw new IllegalArgumentException("scheduling expiration task for redeemed coupons is not possible");
        }
        TimerTask task = new TimerTask() {
            private void expire(UiCoupon coupon) {
                long id = coupon.getId();

                removeCoupon(id);
            }

            @Override
            public void run() {
                // The TimerTask captures itself so that the posted lambda can call its private
                // expire method on the main thread.
                var self = this;
                handler.post(() -> self.expire(coupon));
            }
        };
        // Cancels the task of an earlier load, so that it does not fire as well or delete the
        // coupon after a redemption.
        TimerTask oldTask = timers.get(coupon.getId());
        if (oldTask != null) {
            oldTask.cancel();
        }
        timers.put(coupon.getId(), task);
        timer.schedule(task, coupon.getEndDate().toDate());
    }

    private void scheduleRemoval(UiCoupon coupon) {
        // Cancelling the earlier task matters on redeem: without it, the expiration task scheduled
        // at load would still remove the coupon at its end date.
        TimerTask oldTask = timers.get(coupon.getId());
        if (oldTask != null) {
            oldTask.cancel();
        }
        // ten minutes after redemption the coupon is replaced by a copy in state 2
        AbstractInstant instant = new DateTime(coupon.getRedemptionDate()).plusMinutes(10);
        TimerTask task = new TimerTask() {
            private void markCoupon(UiCoupon coupon) {
                markExpired(coupon);
            }

            @Override
            public void run() {
                var self = this;
                handler.post(() -> self.markCoupon(coupon));
            }
        };
        timers.put(coupon.getId(), task);
        timer.schedule(task, instant.toDate());
    }

    /**
     * Coupons whose state is neither 0 nor 1 get no task.
     */
    private void scheduleAll() {
        for (Map.Entry<Long, UiCoupon> entry : coupons.entrySet()) {
            UiCoupon coupon = entry.getValue();
            if (coupon.getCouponState() == 1) {
                scheduleRemoval(coupon);
            } else if (coupon.getCouponState() == 0) {
                scheduleExpiration(coupon);
            }
        }
    }

    private void fetchCoupons() {
        fetching = true;
        Callback<BaseApiResponse<CouponsV3Response>> callback = new Callback<BaseApiResponse<CouponsV3Response>>() {
            @Override
            public void onFailure(Call<BaseApiResponse<CouponsV3Response>> call, Throwable t) {
                fetching = false;

                // On failure, including after cancelRequest, the stored coupons are mapped with
                // the saved QR setting and applied; only when storage yields none do listeners get
                // onCouponsError with the call's canceled flag.
                List<Coupon> coupons = loadStoredCoupons();
                if (!CollectionUtils.isEmpty(coupons)) {
                    CouponManager.this.coupons = mapper.mapCoupons(coupons, preferences.isQrCouponsEnabled());
                    applyLoadedCoupons(coupons);
                } else {
                    notifyError(t, call.isCanceled());
                }
            }

            @Override
            public void onResponse(Call<BaseApiResponse<CouponsV3Response>> call, Response<BaseApiResponse<CouponsV3Response>> response) {
                fetching = false;

                CouponsV3Response data = response.body().getData();
                List<CouponV3Response> couponsResponse = data.getCoupons();
                boolean qrEnabled = data.isCouponsEnabled();

                List<Coupon> coupons = mapper.convertCoupons(couponsResponse);
                preferences.setQrCouponsEnabled(qrEnabled);
                // Storage is cleared before the fresh list is inserted, so coupons missing from
                // the response no longer come back through the failure fallback.
                storage.deleteAll();
                storage.insertCoupons(coupons);
                cache.setCoupons(coupons);

                CouponManager.this.coupons = mapper.mapCoupons(coupons, qrEnabled);
                applyLoadedCoupons(coupons);
            }
        };
        String deviceId = params.getDeviceId();
        request = service.fetchCoupons(deviceId, callback);
    }

    private String buildImpressionIds() {
        String ids = "";
        // Returns "" for an empty map. Only VIEW_TYPE_COUPON and VIEW_TYPE_AVAILABLE_COUPONS items
        // are listed; for example, ids 5 and 9 give "5,9".
        if (!CollectionUtils.isEmpty(coupons)) {
            List<String> idList = new ArrayList<>();
            for (Map.Entry<Long, UiCoupon> entry : coupons.entrySet()) {
                UiCoupon coupon = entry.getValue();
                if (coupon.getItemType() != CouponItem.VIEW_TYPE_COUPON &&
                    coupon.getItemType() != CouponItem.VIEW_TYPE_AVAILABLE_COUPONS) {
                    continue;
                }
                idList.add(Long.toString(coupon.getId()));
            }
            return StringUtils.joinArray(idList.toArray(new String[]{}), ",");
        }

        return ids;
    }

    /**
     * For each coupon not in state 0, its id is taken out of the viewed-id set, and the result is
     * written back as a fresh HashSet.
     */
    private void syncPreferences() {
        if (!CollectionUtils.isEmpty(coupons)) {
            Set<String> viewedIds = preferences.getViewedCouponsSet();
            for (Map.Entry<Long, UiCoupon> entry : coupons.entrySet()) {
                UiCoupon coupon = entry.getValue();
                String id = String.valueOf(coupon.getId());

                if (coupon.getCouponState() == 0) {
                    viewedIds.contains(id);
                } else {
                    viewedIds.remove(String.valueOf(entry.getKey()));
                }
            }
            preferences.setViewedCouponsSet(new HashSet<>(viewedIds));
        }
    }

    private void notifyAdded(UiCoupon coupon) {
        for (CouponEventListener listener : couponListeners) {
            listener.onCouponAdded(coupon);
        }
    }

    private void notifyRemoved(long couponId) {
        for (CouponEventListener listener : couponListeners) {
            listener.onCouponRemoved(couponId);
        }
    }

    private void notifyRedeemed(UiCoupon coupon) {
        for (CouponEventListener listener : couponListeners) {
            listener.onCouponChanged(coupon);
        }
    }

    private void notifyCouponsLoaded(Map<Long, UiCoupon> coupons) {
        for (CouponsListener listener : listeners) {
            listener.onCouponsLoaded(coupons);
        }
    }

    // EXTERNAL

    public void redeem(long id, DateTime time) {
        // Until a fetch result or the fallback has set the map, a redeem is only logged and
        // ignored, and no push is sent.
        if (coupons == null) {
            Timber.w("data is null on redeem");
            return;
        }
        pushManager.sendCouponRedeemedAt(time);
        UiCoupon coupon = coupons.get(id);
        if (coupon != null) {
            // The stored coupon is changed in place, while listeners get a separate state 1 copy
            // that carries the redemption time.
            coupon.setRedeemed();

            coupon.setRedemptionDate(time);
            // Replaces the coupon's expiration task, so ten minutes after the given time the
            // coupon turns into a state 2 copy instead of being removed at its end date.
            scheduleRemoval(coupon);

            notifyRedeemed(
                    new UiCoupon(
                            coupon.getId(),
                            coupon.getCouponValue(),
                            coupon.getTitle(),
                            coupon.getExpiration(),
                            1,
                            coupon.getStartDate(),
                            coupon.getEndDate(),
                            time,
                            coupon.getCode(),
                            coupon.isQRSupported(),
                            coupon.getAccountId(),
                            coupon.getValueInCents()
                    )
            );
        }
    }

    public void removeCouponListener(CouponEventListener listener) {
        couponListeners.remove(listener);
    }

    public void removeListener(CouponsListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sends one analytics event whose single entry, under key 6, holds the comma-joined ids from
     * buildImpressionIds, or "" when there are none.
     */
    public void trackImpression() {
        String ids = buildImpressionIds();
        analytics.trackEvent("Coupons", "Impression", null, 0L,
                             analytics.convertEntries(Collections.singletonList(new AbstractMap.SimpleEntry<>(6, ids))));
    }

    public void addCouponListener(CouponEventListener listener) {
        couponListeners.add(listener);
    }

    public void addListener(CouponsListener listener) {
        listeners.add(listener);
    }

    /**
     * Resets fetching at once so that a later load can start a new request; the call's own failure
     * callback still runs, with isCanceled true.
     */
    public void cancelRequest() {
        if (request != null) {
            request.cancel();
            fetching = false;
        }
    }

    public boolean hasStoredCoupons() {
        long all = storage.countCoupons();
        return all > 0;
    }

    /**
     * A forced load, or one for which isCacheValid returns true, fetches from the network unless a
     * request is already running. Otherwise the cached list is applied only when it is not empty,
     * and the map sent to listeners is whatever the field already holds.
     */
    public void load(boolean force) {
        if (force || cache.isCacheValid("COUPONS_CACHE_NAME")) {
            if (!fetching) {
                fetchCoupons();
            }
        } else {
            if (!CollectionUtils.isEmpty(cache.getCoupons())) {
                applyLoadedCoupons(cache.getCoupons());
            }
        }
    }

    public List<Coupon> loadStoredCoupons() {
        return storage.getCoupons();
    }

    /**
     * Emits the stored list on the IO scheduler and skips any emission equal to the one before it.
     */
    public Observable<List<Coupon>> observeCoupons() {
        return storage
                .observeCoupons()
                .distinctUntilChanged()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
    }

    /**
     * Adds the ids of all state 0 coupons to the viewed-id set, the counterpart of
     * syncPreferences, which later removes ids whose coupons have left state 0.
     */
    public void saveActiveCouponIds() {
        if (!CollectionUtils.isEmpty(coupons)) {
            Set<String> viewedIds = preferences.getViewedCouponsSet();
            for (Map.Entry<Long, UiCoupon> entry : coupons.entrySet()) {
                UiCoupon coupon = entry.getValue();

                if (coupon.getCouponState() == 0) {
                    viewedIds.add(String.valueOf(coupon.getId()));
                }
            }
            preferences.setViewedCouponsSet(new HashSet<>(viewedIds));
        }
    }

    /**
     * onCouponsLoaded receives the manager's own map rather than a copy, so changes a listener
     * makes to it alter the manager's state.
     */
    public interface CouponsListener {
        void onCouponsLoaded(Map<Long, UiCoupon> coupons);

        void onCouponsError(Throwable error, boolean canceled);
    }

    /**
     * onCouponChanged reports redemptions, onCouponAdded the state 2 copies, and onCouponRemoved
     * the removals at the end date.
     */
    public interface CouponEventListener {
        void onCouponChanged(UiCoupon coupon);

        void onCouponRemoved(long id);

        void onCouponAdded(UiCoupon coupon);
    }
}
