/*
 * Gives injection a way to obtain the REST interceptor. The factory keeps the module and four
 * providers, and only when get() runs does it pull a Context, SessionManager, RemoteLogger and
 * Gson and hand them to the module. The static provideRestInterceptor lets code that already has
 * those values skip the providers, and both paths end in the same null check.
 */
package app.network;

import android.content.Context;
import com.google.gson.Gson;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import okhttp3.Interceptor;
import javax.inject.Provider;

/**
 * Supplies the Interceptor from RestApiModule.provideRestInterceptor.
 */
public final class InterceptorFactory implements dagger.internal.Factory<Interceptor> {
  /**
   * The module whose provideRestInterceptor builds the result; it is held directly rather than
   * through a provider, so the same module serves every call.
   */
  private final RestApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<Gson> jsonConverterProvider;

  public InterceptorFactory(
      RestApiModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<Gson> jsonConverterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  public static InterceptorFactory create(
      RestApiModule module,
      Provider<Context> contextProvider,
      Provider<SessionManager> sessionProvider,
      Provider<RemoteLogger> remoteLoggerProvider,
      Provider<Gson> jsonConverterProvider) {
    return new InterceptorFactory(module, contextProvider, sessionProvider, remoteLoggerProvider, jsonConverterProvider);
  }

  public static Interceptor provideRestInterceptor(
      RestApiModule instance,
      Context context,
      SessionManager session,
      RemoteLogger remoteLogger,
      Gson jsonConverter) {
    // A null from the module becomes a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestInterceptor(context, session, remoteLogger, jsonConverter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Interceptor get() {
    // The order must match provideRestInterceptor: Context, SessionManager, RemoteLogger,
    // Gson. All four values are fetched again on every call.
    return provideRestInterceptor(module, contextProvider.get(), sessionProvider.get(), remoteLoggerProvider.get(), jsonConverterProvider.get());
  }
}
