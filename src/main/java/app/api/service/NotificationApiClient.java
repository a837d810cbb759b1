/*
 * Sends the two notification requests over MainApi, fetching notifications and scheduling a
 * reminder. Each is enqueued with the caller's callback and returned so it can be cancelled.
 */
package app.api.service;

import com.qualafen.pelteria.data.api.model.rest.request.ReminderRequest;
import com.qualafen.pelteria.data.api.model.rest.response.BaseApiResponse;
import com.qualafen.pelteria.data.api.model.rest.response.notifications.NotificationResponse;

import api.MainApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;

public class NotificationApiClient {

  private final MainApi api;

  public NotificationApiClient(MainApi api) {
    this.api = api;
  }

  public Call<BaseApiResponse<NotificationResponse>> fetchNotifications(Callback<BaseApiResponse<NotificationResponse>> callback) {
    Call<BaseApiResponse<NotificationResponse>> call = api.getNotifications();
    call.enqueue(callback);
    return call;
  }

  /**
   * Schedule a reminder
   * @param reminderRequest The request object needed to schedule the reminder
   */
  public Call<Void> scheduleReminder(@Body ReminderRequest reminderRequest, Callback<Void> callback) {
    // The reminder request is passed whole to updateReminder. The callback's response carries no
    // body because the call is typed Void.
    Call<Void> call = api.updateReminder(reminderRequest);
    call.enqueue(callback);
    return call;
  }
}
