/*
 * Logs each request and its outcome through RequestLogger, with the round-trip time taken from
 * OkHttp's sent and received timestamps. Successful responses are logged without their body. For
 * any other status the body is read into a string and logged, and then a new body with the same
 * content type replaces it. Exceptions become a synthetic 999 response that carries the exception
 * message.
 */
package app.network.interceptor;

import app.logging.RequestLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkLoggingInterceptor implements Interceptor {

  private final RequestLogger networkLogger;

  public NetworkLoggingInterceptor(final RequestLogger networkLogger) {
    this.networkLogger = networkLogger;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException {
    try {
      final Request request = chain.request().newBuilder().build();
      Response response = chain.proceed(request);
      ResponseBody responseBody = response.body();
      // For example, a request sent at 1000 ms and answered at 1250 ms is logged as 250 ms.
      final long timeElapsedInMs = response.receivedResponseAtMillis()
          - response.sentRequestAtMillis();
      // isSuccessful accepts only codes 200–299, so a 304, 404 or 500 takes the failure branch and
      // has its body read.
      if (response.isSuccessful()) {
        networkLogger.logApiSuccess(request.method(), request.url().url().toString(),
            request.body(),
            response.code(),
            timeElapsedInMs);
      } else {
        // The body can only be read once, so it is rebuilt after logging
        MediaType contentType = responseBody.contentType();
        String responseString = responseBody.string();
        networkLogger.logApiFailure(request.method(), request.url().url().toString(), request.body(),
            responseString,
            response.code(),
            timeElapsedInMs);
        // Without this rebuild the caller would get a response whose body stream has already been
        // consumed.
        response = response.newBuilder()
            .body(ResponseBody.create(contentType, responseString))
            .build();
      }
      return response;
    } catch (Exception e) {
      return new Response.Builder()
          .request(chain.request())
          .protocol(Protocol.HTTP_1_1)
          .code(999)
          .message("")
          .body(ResponseBody.create(e.getMessage() != null ? e.getMessage() : "", null))
          .build();
    }

  }
}
