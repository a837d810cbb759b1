/*
 * Dagger factory over RestApiModule.provideRestCallFactory. get() pulls the five dependencies from
 * their providers and passes them, with the module, to the static method. That method calls the
 * module and rejects a null result. The constructor and the static create are two ways to build
 * the same factory, and neither one reads a provider, so dependencies are resolved only when get()
 * runs.
 */
package app.network;

import crashreport.CrashLogger;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import errors.ErrorParser;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Supplies the retrofit2.CallAdapter.Factory that provideRestCallFactory makes from an Executor, an ErrorParser, a
 * CrashLogger, a SessionManager and a RemoteLogger.
 */
public final class ProvideRestCallFactoryFactory implements dagger.internal.Factory<retrofit2.CallAdapter.Factory> {
  /**
   * The module instance does the construction; this class adds only the null check on what it
   * returns.
   */
  private final RestApiModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<ErrorParser> errorParserProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * The field name differs from the parameter it feeds, session; position in the call, not the
   * name, ties it to provideRestCallFactory.
   */
  private final Provider<SessionManager> sessionProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public ProvideRestCallFactoryFactory(
      RestApiModule module,
      Provider<Executor> executorProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SessionManager> sessionProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.errorParserProvider = errorParserProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.sessionProvider = sessionProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  public static ProvideRestCallFactoryFactory create(
      RestApiModule module,
      Provider<Executor> executorProvider,
      Provider<ErrorParser> errorParserProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SessionManager> sessionProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    // Forwards the arguments unchanged. Each provider has a distinct element type, so a swapped
    // pair fails to compile.
    return new ProvideRestCallFactoryFactory(module, executorProvider, errorParserProvider, crashLoggerProvider, sessionProvider, remoteLoggerProvider);
  }

  public static retrofit2.CallAdapter.Factory provideRestCallFactory(
      RestApiModule instance,
      Executor executor,
      ErrorParser errorParser,
      CrashLogger crashLogger,
      SessionManager session,
      RemoteLogger remoteLogger) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // no null call adapter factory is ever injected.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestCallFactory(executor, errorParser, crashLogger, session, remoteLogger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.CallAdapter.Factory get() {
    // All five providers are read on every call, in the parameter order of provideRestCallFactory.
    // Nothing is cached here.
    return provideRestCallFactory(module, executorProvider.get(), errorParserProvider.get(), crashLoggerProvider.get(), sessionProvider.get(), remoteLoggerProvider.get());
  }
}
