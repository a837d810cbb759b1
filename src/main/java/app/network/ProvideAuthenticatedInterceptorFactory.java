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

  private final Provider<SessionManager> tokenProvider;

  private final Provider<RemoteLogger> taskProvider;

  private final Provider<com.google.gson.Gson> tokenStoreProvider;

  public ProvideAuthenticatedInterceptorFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<SessionManager> tokenProvider,
      Provider<RemoteLogger> taskProvider, Provider<com.google.gson.Gson> tokenStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tokenProvider = tokenProvider;
    this.taskProvider = taskProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public Interceptor get() {
    return provideInterceptor(module, contextProvider.get(), tokenProvider.get(), taskProvider.get(), tokenStoreProvider.get());
  }

  public static ProvideAuthenticatedInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<SessionManager> tokenProvider,
      Provider<RemoteLogger> taskProvider, Provider<com.google.gson.Gson> tokenStoreProvider) {
    return new ProvideAuthenticatedInterceptorFactory(module, contextProvider, tokenProvider, taskProvider, tokenStoreProvider);
  }

  public static Interceptor provideInterceptor(NetworkModule instance, Context context,
      SessionManager sessionManager, RemoteLogger remoteLogger, com.google.gson.Gson jsonConverter) {
    return Preconditions.checkNotNull(instance.provideAuthenticatedInterceptor(context, sessionManager, remoteLogger, jsonConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
