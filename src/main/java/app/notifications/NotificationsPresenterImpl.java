/*
 * Drives the notifications settings screen. start() sets the title, records a screen view and
 * fetches the two reminder flags, which are cached in fields and shown in the view. Each toggle
 * updates one cached flag, sends both flags to the server and, on any response, reports both to
 * analytics. A shared Timer cancels the fetch if it is still running three seconds after it is
 * issued. Each new fetch or save first cancels the previous one, and stop() cancels both calls and
 * the pending timeout.
 */
package app.notifications;

import android.content.res.Resources;

import com.qualafen.pelteria.R;
import com.qualafen.pelteria.data.api.model.rest.request.ReminderRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.notifications.NotificationResponse;

import app.api.service.NotificationApiClient;
import app.password.validation.DisposableUtils;

import error.ErrorMessageResolver;

import allalor.BasePresenter;

import tracking2.AnalyticsTracker;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;

public class NotificationsPresenterImpl extends BasePresenter implements NotificationsPresenter {

    private final NotificationsView view;
    private final NotificationApiClient repository;
    private final AnalyticsTracker analytics;
    private final Resources resources;
    private final Timer timer;
    /**
     * Both flags start false and hold the last loaded or toggled value; every save sends both, so
     * toggling one resends the other as cached.
     */
    private boolean newPopupEnabled;
    private boolean deliveryReminderEnabled;
    /**
     * Latest fetch and save, kept so the next request of the same kind or stop() can cancel them.
     */
    private Call notificationsCall;
    private Call reminderCall;
    private TimerTask timeoutTask;

    public NotificationsPresenterImpl(NotificationsView view,
                                      NotificationApiClient repository,
                                      ErrorMessageResolver errorMessageResolver,
                                      AnalyticsTracker analytics,
                                      Resources resources,
                                      Timer timer) {
        super(view, errorMessageResolver, resources);
        this.view = view;
        this.repository = repository;
        this.analytics = analytics;
        this.resources = resources;
        this.timer = timer;
    }

    @Override
    public void start() {
        view.setTitle(R.string.notifications);
        analytics.trackScreen(resources.getString(R.string.analytics_screen_notifications));

        loadNotifications();
    }

    private void loadNotifications() {
        // Drop any earlier fetch so two responses cannot both write the flags.
        DisposableUtils.cancelIfActive(notificationsCall);
        notificationsCall = repository.fetchNotifications(new Callback<BaseApiResponse<NotificationResponse>>() {

            @Override
            public void onFailure(Call<BaseApiResponse<NotificationResponse>> call, Throwable t) {
                // Also reached when the timeout cancels the call, since a cancelled call ends in
                // onFailure.
                showErrorFor(t, true);
            }

            @Override
            public void onResponse(Call<BaseApiResponse<NotificationResponse>> call, Response<BaseApiResponse<NotificationResponse>> response) {
                // Any response, even one without a body, ends the timeout first.
                cancelTimeoutTask();
                // A null body, as with a non-2xx status, leaves the flags and switches unchanged.
                if (response.body() == null) {
                    hideProgress();
                    return;
                }
                // The getter names differ from the screen's: isSelectOrdering feeds the delivery
                // reminder and isNewPopupVendor the popup.
                deliveryReminderEnabled = response.body().getData().isSelectOrdering();
                newPopupEnabled = response.body().getData().isNewPopupVendor();
                view.setReminderOptions(deliveryReminderEnabled,
                        newPopupEnabled);
                view.showSavedMessage();
                hideProgress();
            }
        });

        scheduleTimeout(notificationsCall);
    }

    // Cancels the call if it is still running three seconds from now
    private void scheduleTimeout(Call call) {
        // The task holds the call passed in, not the field, so it can only cancel the fetch it was
        // made for.
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                call.cancel();
            }
        };
        // Runs once at an absolute time three seconds ahead; if that moment has already passed,
        // Timer runs it at once.
        timer.schedule(timeoutTask, DateTime.now().plusSeconds(3).toDate());
    }

    private void cancelTimeoutTask() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
    }

    private void saveNotificationSettings() {
        DisposableUtils.cancelIfActive(reminderCall);
        // Built from both fields at this moment: with delivery loaded as true and
        // setNewPopupEnabled(false), the request is (true, false).
        ReminderRequest request = new ReminderRequest(deliveryReminderEnabled, newPopupEnabled);
        reminderCall = repository.scheduleReminder(request, new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // A save cancelled by a newer toggle or by stop() ends silently.
                if (!call.isCanceled()) {
                    handleError(t);
                }
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Reads the fields when the response arrives, so it reports the values current
                // then, which may include a later toggle.
                if (newPopupEnabled) {
                    analytics.broadcastScreenEvent("Notifications", "New Popup", "On");
                } else {
                    analytics.broadcastScreenEvent("Notifications", "New Popup", "Off");
                }

                if (deliveryReminderEnabled) {
                    analytics.broadcastScreenEvent("Notifications", "Delivery Reminder", "On");
                } else {
                    analytics.broadcastScreenEvent("Notifications", "Delivery Reminder", "Off");
                }
            }
        });
    }

    @Override
    public void setNewPopupEnabled(boolean enabled) {
        this.newPopupEnabled = enabled;
        saveNotificationSettings();
    }

    @Override
    public void setDeliveryReminderEnabled(boolean enabled) {
        this.deliveryReminderEnabled = enabled;
        saveNotificationSettings();
    }

    @Override
    public void close() {
        view.finish();
    }

    public void finishScreen() {
        view.finish();
    }

    @Override
    public void stop() {
        DisposableUtils.cancelAll(notificationsCall, reminderCall);
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
        // purge only removes cancelled tasks from the queue; the Timer and its thread stay usable.
        timer.purge();
    }
}
