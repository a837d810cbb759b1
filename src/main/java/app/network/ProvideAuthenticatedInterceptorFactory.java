/*
 * Dagger factory that builds an UnauthorizedInterceptor through
 * NetworkModule.provideAuthenticatedInterceptor from a Context, a SessionManager, a RemoteLogger
 * and a Gson, each pulled from its provider when get() runs. The module method carries the
 * @AuthenticatedGraphQL qualifier, the same one used on the interceptor set that the authenticated
 * client takes.
 */
package app.network;

import android.content.Context;

import okhttp3.Interceptor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.logging.RemoteLogger;

import app.order.session.SessionManager;

import javax.inject.Provider;

public final class ProvideAuthenticatedInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<com.google.gson.Gson> jsonConverterProvider;

  public ProvideAuthenticatedInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider, Provider<com.google.gson.Gson> jsonConverterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public Interceptor get() {
    // Providers are resolved in argument order on each call, so any of them throwing stops the
    // build before the module is reached; no interceptor is kept between calls.
    return provideInterceptor(module, contextProvider.get(), sessionManagerProvider.get(), remoteLoggerProvider.get(), jsonConverterProvider.get());
  }

  public static ProvideAuthenticatedInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider, Provider<com.google.gson.Gson> jsonConverterProvider) {
    return new ProvideAuthenticatedInterceptorFactory(module, contextProvider, sessionManagerProvider, remoteLoggerProvider, jsonConverterProvider);
  }

  public static Interceptor provideInterceptor(NetworkModule instance, Context context,
      SessionManager sessionManager, RemoteLogger remoteLogger, com.google.gson.Gson jsonConverter) {
    // checkNotNull rejects a null result with a NullPointerException carrying the message shown.
    return Preconditions.checkNotNull(instance.provideAuthenticatedInterceptor(context, sessionManager, remoteLogger, jsonConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
