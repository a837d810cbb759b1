package app.network;

import android.content.Context;
import app.json.JsonConverter;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import okhttp3.Interceptor;
import zr.a_2;

/**
 * Supplies the Interceptor from RestApiModule.provideRestInterceptor. tokenProvider yields a
 * RemoteLogger and clockProvider yields a JsonConverter.
 */
public final class InterceptorFactory implements jq.c_2<Interceptor> {
  private final RestApiModule module;

  private final a_2<Context> contextProvider;

  private final a_2<SessionManager> sessionProvider;

  private final a_2<RemoteLogger> tokenProvider;

  private final a_2<JsonConverter> clockProvider;

  public InterceptorFactory(
      RestApiModule module,
      a_2<Context> contextProvider,
      a_2<SessionManager> sessionProvider,
      a_2<RemoteLogger> tokenProvider,
      a_2<JsonConverter> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.clockProvider = clockProvider;
  }

  public static InterceptorFactory create(
      RestApiModule module,
      a_2<Context> contextProvider,
      a_2<SessionManager> sessionProvider,
      a_2<RemoteLogger> tokenProvider,
      a_2<JsonConverter> clockProvider) {
    return new InterceptorFactory(module, contextProvider, sessionProvider, tokenProvider, clockProvider);
  }

  public static Interceptor provideAuthInterceptor(
      RestApiModule instance,
      Context context,
      SessionManager session,
      RemoteLogger token,
      JsonConverter clock) {
    return jq.e_2.c(instance.provideRestInterceptor(context, session, token, clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    // The order must match provideRestInterceptor: Context, SessionManager, RemoteLogger,
    // JsonConverter. All four values are fetched again on every call.
    return provideAuthInterceptor(module, contextProvider.get(), sessionProvider.get(), tokenProvider.get(), clockProvider.get());
  }
}
