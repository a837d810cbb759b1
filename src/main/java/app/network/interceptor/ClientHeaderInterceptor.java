/*
 * Adds a client token header and a User-Agent header to each request passing through this OkHttp
 * interceptor, reading both values from the injected providers on every call. Any exception raised
 * while building or sending the request becomes a synthetic response with status 999 whose body is
 * the exception message, or empty when there is none.
 */
package app.network.interceptor;

import app.environment.EnvironmentOverrides;
import device.info.DeviceInfoProvider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ClientHeaderInterceptor implements Interceptor {

  private final DeviceInfoProvider userAgentProvider;
  private final EnvironmentOverrides tokenProvider;

  public ClientHeaderInterceptor(final EnvironmentOverrides tokenProvider,
      final DeviceInfoProvider userAgentProvider) {
    this.tokenProvider = tokenProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public Response intercept(final Chain chain) throws IOException {
    try {
      final Request originalRequest = chain.request();
      final Request.Builder builder = originalRequest.newBuilder();
      // addHeader appends rather than replaces, so a request that already carries either header
      // leaves with two values for it.
      builder.addHeader("X-ClientToken", tokenProvider.getApiKey());
      builder.addHeader("User-Agent", userAgentProvider.getUserAgent());
      return chain.proceed(builder.build());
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
