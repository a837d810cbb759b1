/*
 * Keeps the device's OneSignal tags in step with the signed-in user and routes notification taps
 * into the app. The constructor subscribes this object to session, enrollment, points and rewards
 * events. On app start or a session change it sends user tags, or, with no valid order, deletes
 * every stored tag. Enrollments are reconciled against the account tags OneSignal already holds,
 * and points, rewards and coupon state are written as tags. onCreate initialises OneSignal with
 * the context and registers this object to handle opened notifications.
 */
package com.qualafen.pelteria.push;

import timber.log.Timber;
import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;
import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.response.enrollments.EnrollmentResponse;
import com.qualafen.pelteria.data.api.model.rest.response.popup_rewards.PointsResponse;
import com.qualafen.pelteria.manager.enrollment.EnrollmentManager;
import com.qualafen.pelteria.scenes.home_nav.HomeNavigationActivity;

import device.info.DeviceInfoProvider;
import app.popup.Coupon;
import map.SimpleEntry;
import app.rewards2.RewardsPresenter;
import app.order.session.SessionManager;
import tracking2.AnalyticsTracker;
import app.password.validation.CollectionUtils;
import app.datetime.DateTimeParser;
import app.password.validation.StringUtils;
import app.validation.ResponseValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationManager implements DefaultLifecycleObserver,
        SessionManager.SessionListener, OneSignal.OSNotificationOpenedHandler,
        EnrollmentManager.EnrollmentsListener, OneSignal.OSRemoteNotificationReceivedHandler,
        RewardsPresenter.PointsListener, RewardsPresenter.RewardsListener {

    private final Context context;
    private final ResponseValidator responseValidator;
    private final Resources resources;
    private final SessionManager session;
    private final AnalyticsTracker analytics;
    private final String deviceId;

    public PushNotificationManager(Context context,
                                   ResponseValidator responseValidator,
                                   Resources resources,
                                   SessionManager session,
                                   EnrollmentManager enrollmentManager,
                                   AnalyticsTracker analytics,
                                   DeviceInfoProvider deviceInfoProvider,
                                   RewardsPresenter rewardsPresenter) {
        this.context = context;
        this.responseValidator = responseValidator;
        this.resources = resources;
        this.session = session;
        this.analytics = analytics;
        // The device id is read once here and reused for every later device_id tag.
        deviceId = deviceInfoProvider.getDeviceId();
        rewardsPresenter.addRewardsListener(this);
        rewardsPresenter.addPointsListener(this);
        session.addListener(this);
        // Listeners are registered in the constructor, so events can arrive as soon as this object
        // exists.
        enrollmentManager.addEnrollmentsListener(this);
    }

    private void handleAccountTags(ArrayList<Integer> accountIds,
                                   JSONObject jsonObject) {
        // With a null tag object, reconciliation is skipped entirely: no stale account tags are
        // removed and no new ones are sent.
        if (jsonObject != null) {
            syncAccountTags(accountIds, jsonObject);
        }
    }

    private void deleteTagsIfPresent(JSONObject jsonObject) {
        if (jsonObject != null) {
            deleteTagsFromJson(jsonObject);
        }
    }

    private void deleteTagsFromJson(JSONObject jsonObject) {
        Iterator iterator = jsonObject.keys();
        List<String> tags = new ArrayList<>();
        // Every existing key is collected, whatever its prefix, so a user without a valid order
        // loses all tags, not only the account ones.
        while (iterator.hasNext()) {
            tags.add((String) iterator.next());
        }
        deleteTags(tags);
    }

    private void sendUserTags() {
        sendEntries(new SimpleEntry<>("firstname", session.getCustomerName()),
                new SimpleEntry<>("lastname", session.getCustomerEmail()),
                new SimpleEntry<>("user_id", session.getOrderToken()),
                new SimpleEntry<>("device_id", deviceId));
    }

    private void sendTag(String tag, String value) {
        OneSignal.sendTag(tag, value);
    }

    private void sendTags(JSONObject jsonObject) {
        OneSignal.sendTags(jsonObject);
    }

    private void unsubscribe() {
        // Passing false to OneSignal.disablePush leaves push delivery enabled, and it is called
        // whenever a valid order is present.
        OneSignal.disablePush(false);
    }

    private void syncAccountTags(List<Integer> accountIds, JSONObject jsonObject) {
        List<SimpleEntry<String, String>> entries = new ArrayList<>();

        // remove entries that shouldn't be there
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // Only keys starting with "account_" take part; coupon, rewards and user tags are left
            // alone.
            if (!key.startsWith("account_")) {
                continue;
            }

            // The eight-character "account_" prefix is cut off and the rest parsed as the id. For
            // example, "account_42" yields 42 and is deleted when 42 is not in accountIds. A
            // non-numeric rest throws NumberFormatException out of this callback.
            int accountId = Integer.parseInt(key.substring(8));
            if (!accountIds.contains(accountId)) {
                deleteTag(key);
            }
        }

        // add entries that weren't there before
        for (Integer accountId : accountIds) {
            // New keys come from the account_tag string resource formatted with the id. Each id
            // whose key the stored tags lack is queued with value "true", and all queued tags go
            // out in one sendTags call.
            String key = resources.getString(R.string.account_tag, accountId);
            if (!jsonObject.has(key)) {
                entries.add(new SimpleEntry<>(key, "true"));
            }
        }
        sendTagList(entries);
    }

    private void deleteTag(String tag) {
        OneSignal.deleteTag(tag);
    }

    private void deleteTags(List<String> tags) {
        // An empty list makes no OneSignal call.
        if (CollectionUtils.isEmpty(tags)) return;
        OneSignal.deleteTags(tags);
    }

    private void sendTagList(List<SimpleEntry<String, String>> entries) {
        if (CollectionUtils.isEmpty(entries)) return;
        JSONObject jsonObject = new JSONObject();
        for (SimpleEntry<String, String> entry : entries) {
            try {
                // A failed put is logged and skipped, so the remaining entries are still sent.
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        sendTags(jsonObject);
    }

    @SafeVarargs
    private final void sendEntries(SimpleEntry<String, String>... entries) {
        // Unlike sendTagList there is no empty check; the callers here always pass a fixed set of
        // entries.
        JSONObject jsonObject = new JSONObject();
        for (SimpleEntry<String, String> entry : entries) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        sendTags(jsonObject);
    }

    private void requestTags(OneSignal.OSGetTagsHandler handler) {
        OneSignal.getTags(handler);
    }

    private Coupon findActiveCoupon(List<Coupon> coupons) {
        // find the single coupon worth sending to one signal
        for (Coupon coupon : coupons) {
            // The first coupon that is unredeemed and expires after now is returned. Because the
            // list is sorted by expiry beforehand, that is the earliest-expiring usable coupon.
            // Null means none qualifies.
            if (coupon.getRedeemedAt() == null &&
                    new DateTimeParser().parseIso(coupon.getExpiresAt()).isAfter(DateTime.now())) {
                return coupon;
            }
        }
        return null;
    }

    public void clearCouponTags() {
        deleteTags(Arrays.asList("coupon_unused_amount", "coupon_unused_expires"));
    }

    public void updateCouponTags(List<Coupon> coupons) {
        // An empty list removes both coupon tags rather than leaving old values behind.
        if (CollectionUtils.isEmpty(coupons)) {
            // nothing to track
            clearCouponTags();
            return;
        }

        // ensure sort
        Collections.sort(coupons, java.util.Comparator.comparing(Coupon::getExpiresAt, java.util.Comparator.nullsLast(String::compareTo)));

        // The list has been sorted in place by its expiresAt string with nulls last, which
        // reorders the caller's list. Example: A redeemed, B already expired, C unredeemed and
        // expiring next week gives C, whose amount and parsed expiry become the coupon_unused
        // tags.
        Coupon coupon = findActiveCoupon(coupons);

        if (coupon != null) {
            // send the found coupon to one signal
            sendCouponUnused(coupon.getAmount(), new DateTimeParser().parseIso(coupon.getExpiresAt()));
        } else {
            // With no usable coupon both coupon tags are deleted.
            clearCouponTags();
        }
    }

    public void sendCouponRedeemedAt(DateTime date) {
        sendTag("coupon_redeemed_at", String.valueOf(date));
    }

    public void sendCouponUnused(int amount, DateTime date) {
        sendEntries(new SimpleEntry<>("coupon_unused_amount", String.valueOf(amount)),
                new SimpleEntry<>("coupon_unused_expires", String.valueOf(date)));
    }

    //<editor-fold desc="Lifecycle">
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        // OneSignal setup with the app context, then register this as the opened handler
        OneSignal.initWithContext(context);
        OneSignal.setNotificationOpenedHandler(this);
    }

    @Override
    public void onRewardsStarted() {

    }

    @Override
    public void onPointsError(Throwable throwable, boolean badCache) {

    }

    @Override
    public void onChanged(boolean isSameSession) {
        // isSameSession is not consulted. Every session change either re-enables push and resends
        // the user tags, or, without a valid order, fetches the stored tags and deletes all of
        // them.
        if (session.hasValidOrder()) {
            unsubscribe();
            sendUserTags();
        } else {
            requestTags(this::deleteTagsIfPresent);
        }
    }

    @Override
    public void onEnrollmentsLoaded(List<EnrollmentResponse> response) {
        ArrayList<Integer> accountIds = new ArrayList<>();
        for (EnrollmentResponse enrollment : response) {
            // Enrollments the validator rejects contribute no account id, so their account tags
            // are removed if present.
            if (responseValidator.isInvalid(enrollment)) {
                continue;
            }
            // Ids are narrowed to int so the list holds Integers comparable with the ids parsed
            // back from tag keys in syncAccountTags.
            accountIds.add((int) enrollment.getAccountId());
        }
        // accountIds is captured by the callback and reconciled only once OneSignal returns the
        // current tags.
        requestTags((jsonObject -> handleAccountTags(accountIds, jsonObject)));
    }

    @Override
    public void onPointsLoaded(PointsResponse pointsResponse) {
        // The points value is sent as its string form under rewards_points.
        sendTag("rewards_points", String.valueOf(pointsResponse.getPoints()));
    }

    @Override
    public void onEnrollmentsFailed(boolean isCancelled, Throwable throwable) {
    }

    @Override
    public void onRewardsError(Throwable throwable, boolean badCache) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        // Each start with a valid order re-enables push and resends the device and user tags;
        // without one nothing is sent.
        if (session.hasValidOrder()) {
            unsubscribe();
            sendTag("device_id", deviceId);
            sendUserTags();
        }
    }

    @Override
    public void onRewardsFinished() {
        // record when rewards were redeemed
        sendTag("rewards_redeemed_at", String.valueOf(DateTime.now()));
    }
    //</editor-fold>

    //<editor-fold desc="Notification handlers">
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        // A notification without additional data is recorded with a null push type and opens the
        // home screen.
        if (data == null) {
            analytics.broadcastScreenEvent("Notifications", "PushOpened", null);
            context.startActivity(HomeNavigationActivity.newIntent(context));
            return;
        }

        // optString returns an empty string for a missing key, which the empty check below also
        // routes to the home screen.
        String pushType = data.optString("push_type");
        analytics.broadcastScreenEvent("Notifications", "PushOpened", pushType);

        if (StringUtils.isEmpty(pushType)) {
            context.startActivity(HomeNavigationActivity.newIntent(context));
            return;
        }
        switch (pushType) {
            case "new_popup_vendor":
                // optLong returns 0 for a missing or non-numeric value, and that 0 is passed on to
                // the intent.
                long popupEventId = data.optLong("popup_event_id");
                long eventVendorId = data.optLong("event_vendor_id");
                long vendorId = data.optLong("vendor_id");
                long accountId = data.optLong("account_id");
                String essenceShot = data.optString("essence_shot");
                context.startActivity(HomeNavigationActivity
                        .newPopupVendorIntent(context, popupEventId, eventVendorId, vendorId,
                                accountId, essenceShot));
                break;
            // Both rewards push types open the same rewards screen.
            case "reward_level_reached":
            case "points_earned":
                context.startActivity(HomeNavigationActivity.newRewardsIntent(context));
                break;
            case "coupon_earned":
                context.startActivity(HomeNavigationActivity.newCouponsIntent(context));
                break;
            case "delivery_reminder":
                context.startActivity(HomeNavigationActivity
                        .newDeliveryReminderIntent(context,
                                data.optLong("select_event_id")));
                break;
            case "feedback_request_created":
                context.startActivity(HomeNavigationActivity.newIntent(context));
                break;
            case "unused_coupon_reminder":
                long couponId = data.optLong("coupon_id");
                context.startActivity(HomeNavigationActivity.newUnusedCouponIntent(context, couponId));
                break;
            // Unrecognised push types fall back to the home screen.
            default:
                context.startActivity(HomeNavigationActivity.newIntent(context));
                break;
        }
    }

    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent event) {
        JSONObject data = event.getNotification().getAdditionalData();
        // Only notifications carrying additional data are recorded. Every notification is then
        // completed unchanged, so OneSignal still shows it.
        if (data != null) {
            String pushType = data.optString("push_type");
            analytics.broadcastScreenEvent("Notifications", "PushReceived", pushType);
        }
        event.complete(event.getNotification());
    }

    //</editor-fold>
}
