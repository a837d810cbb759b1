package app.network;

import java.util.concurrent.Executor;

import app.logging.RemoteLogger;

import app.order.session.SessionManager;

import crashreport.CrashLogger;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import errors.ErrorParser;

import javax.inject.Provider;

import retrofit2.CallAdapter;

public final class ProvideGraphQLCallFactoryFactory implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<ErrorParser> apiProvider;

  private final Provider<CrashLogger> cacheProvider;

  private final Provider<SessionManager> tokenProvider;

  private final Provider<RemoteLogger> taskProvider;

  public ProvideGraphQLCallFactoryFactory(NetworkModule module,
      Provider<Executor> executorProvider, Provider<ErrorParser> apiProvider,
      Provider<CrashLogger> cacheProvider, Provider<SessionManager> tokenProvider,
      Provider<RemoteLogger> taskProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.tokenProvider = tokenProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    return provideCallFactory(module, executorProvider.get(), apiProvider.get(), cacheProvider.get(), tokenProvider.get(), taskProvider.get());
  }

  public static ProvideGraphQLCallFactoryFactory create(NetworkModule module,
      Provider<Executor> executorProvider, Provider<ErrorParser> apiProvider,
      Provider<CrashLogger> cacheProvider, Provider<SessionManager> tokenProvider,
      Provider<RemoteLogger> taskProvider) {
    return new ProvideGraphQLCallFactoryFactory(module, executorProvider, apiProvider, cacheProvider, tokenProvider, taskProvider);
  }

  public static CallAdapter.Factory provideCallFactory(NetworkModule instance, Executor executor,
      ErrorParser errorParser, CrashLogger crashLogger, SessionManager sessionManager,
      RemoteLogger remoteLogger) {
    return Preconditions.checkNotNull(instance.provideGraphQLCallFactory(executor, errorParser, crashLogger, sessionManager, remoteLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
