package app.network;

import android.content.Context;
import com.google.gson.Gson;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import okhttp3.Interceptor;
import javax.inject.Provider;

/**
 * Supplies the Interceptor from RestApiModule.provideRestInterceptor. tokenProvider yields a
 * RemoteLogger and clockProvider yields a Gson.
 */
public final class InterceptorFactory implements dagger.internal.Factory<Interceptor> {
  private final RestApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<RemoteLogger> tokenProvider;

  private final Provider<Gson> clockProvider;

  public InterceptorFactory(
      RestApiModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider,
      Provider<RemoteLogger> tokenProvider,
      Provider<Gson> clockProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.clockProvider = clockProvider;
  }

  public static InterceptorFactory create(
      RestApiModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider,
      Provider<RemoteLogger> tokenProvider,
      Provider<Gson> clockProvider) {
    return new InterceptorFactory(module, contextProvider, sessionProvider, tokenProvider, clockProvider);
  }

  public static Interceptor provideAuthInterceptor(
      RestApiModule instance,
      Context context,
      SessionManager session,
      RemoteLogger token,
      Gson clock) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestInterceptor(context, session, token, clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    // The order must match provideRestInterceptor: Context, SessionManager, RemoteLogger,
    // Gson. All four values are fetched again on every call.
    return provideAuthInterceptor(module, contextProvider.get(), sessionProvider.get(), tokenProvider.get(), clockProvider.get());
  }
}
