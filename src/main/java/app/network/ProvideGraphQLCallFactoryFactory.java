/*
 * Dagger factory for the @GraphQL CallAdapter.Factory. Its get() pulls an Executor, an
 * ErrorParser, a CrashLogger, a SessionManager and a RemoteLogger, and
 * NetworkModule.provideGraphQLCallFactory wraps them in a new ApiCallAdapterFactory. Both GraphQL
 * Retrofit instances take this factory, so call handling is shared between the plain and the
 * authenticated services.
 */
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

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * The constructor only stores the module and the providers; no provider is read until get()
   * runs.
   */
  public ProvideGraphQLCallFactoryFactory(NetworkModule module,
      Provider<Executor> executorProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.errorParserProvider = errorParserProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // Each call builds a new adapter factory from fresh provider values, and this class keeps none
    // of them.
    return provideCallFactory(module, executorProvider.get(), errorParserProvider.get(), crashLoggerProvider.get(), sessionManagerProvider.get(), remoteLoggerProvider.get());
  }

  public static ProvideGraphQLCallFactoryFactory create(NetworkModule module,
      Provider<Executor> executorProvider, Provider<ErrorParser> errorParserProvider,
      Provider<CrashLogger> crashLoggerProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new ProvideGraphQLCallFactoryFactory(module, executorProvider, errorParserProvider, crashLoggerProvider, sessionManagerProvider, remoteLoggerProvider);
  }

  public static CallAdapter.Factory provideCallFactory(NetworkModule instance, Executor executor,
      ErrorParser errorParser, CrashLogger crashLogger, SessionManager sessionManager,
      RemoteLogger remoteLogger) {
    // The five dependencies are passed by position in the order the module method declares them,
    // and a null result fails as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideGraphQLCallFactory(executor, errorParser, crashLogger, sessionManager, remoteLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
