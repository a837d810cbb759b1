/*
 * Attaches a session token header when the session holds one and sends the request. On a 401 or
 * 403 it logs the status with a redacted copy of the stored account, clears the session and
 * restarts the app at the splash screen. The unauthorized response itself is still returned, so
 * the caller sees the original status after logout has begun.
 */
package app.network.interceptor;

import android.content.Context;
import android.content.Intent;

import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.popup.AccountEntity;

import com.google.gson.Gson;

import com.qualafen.pelteria.ui.splash.SplashActivity;

import app.common.pair.AnalyticsEvent;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UnauthorizedInterceptor implements Interceptor {

  private final Context context;
  private final SessionManager session;
  private final RemoteLogger analytics;
  private final Gson serializer;

  public UnauthorizedInterceptor(final Context context, final SessionManager session,
      final RemoteLogger analytics, final Gson serializer) {
    this.context = context;
    this.session = session;
    this.analytics = analytics;
    this.serializer = serializer;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException {
    try {
      final Request originalRequest = chain.request();
      final Request.Builder builder = originalRequest.newBuilder();
      final String sessionToken = session.getOrderName();
      // A null token means the request goes out with no session header at all, not an empty one.
      if (sessionToken != null) {
        builder.addHeader("X-SessionToken", sessionToken);
      }
      final Response response = chain.proceed(builder.build());
      // Only these two statuses force a logout; every other error code passes through unchanged.
      if (response.code() == 401 || response.code() == 403) {
        analytics.logErrorMessage("unexpected_unauthorized_error",
            new AnalyticsEvent("account_data", getFilteredAccountData()),
            new AnalyticsEvent("status", response.code()));
        forceLogout();
      }
      return response;
    } catch (Exception e) {
      // Failures are reported as a synthetic response with status 999
      return new Response.Builder()
          .request(chain.request())
          .protocol(Protocol.HTTP_1_1)
          .code(999)
          .message("")
          .body(ResponseBody.create(e.getMessage() != null ? e.getMessage() : "", null))
          .build();
    }
  }

  /**
   * Returns null when no account is stored. Otherwise it serializes a new AccountEntity that keeps
   * only the first and last name and puts "FILTERED", null or -1 in the other positions, so the
   * analytics event does not carry those values.
   */
  private String getFilteredAccountData() {
    final AccountEntity accountEntity = session.getOrder();
    if (accountEntity == null) {
      return null;
    }

    final AccountEntity filteredAccount = new AccountEntity(null, "FILTERED", null, -1L,
        accountEntity.getFirstName(),
        accountEntity.getLastName(),
        "FILTERED");
    return serializer.toJson(filteredAccount);
  }

  /**
   * The session is cleared before the splash screen starts. NEW_TASK lets the launch work from a
   * non-Activity context, and CLEAR_TASK removes the existing back stack so the user cannot return
   * to screens of the ended session.
   */
  private void forceLogout() {
    session.clearOrder();
    context.startActivity(SplashActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
  }
}
