package app.network;

import crashreport.CrashLogger;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import errors.ErrorParser;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Supplies the retrofit2.CallAdapter.Factory that provideRestCallFactory makes from an Executor, a CallScheduler, a
 * CrashLogger, a SessionManager and a RemoteLogger.
 */
public final class TaskRunnerFactory implements dagger.internal.Factory<retrofit2.CallAdapter.Factory> {
  private final RestApiModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<ErrorParser> schedulerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SessionManager> sessionProvider;

  /**
   * This field is named clockProvider, but it yields the RemoteLogger that is passed last to the
   * module.
   */
  private final Provider<RemoteLogger> clockProvider;

  public TaskRunnerFactory(
      RestApiModule module,
      Provider<Executor> executorProvider,
      Provider<ErrorParser> schedulerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SessionManager> sessionProvider,
      Provider<RemoteLogger> clockProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
  }

  public static TaskRunnerFactory create(
      RestApiModule module,
      Provider<Executor> executorProvider,
      Provider<ErrorParser> schedulerProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<SessionManager> sessionProvider,
      Provider<RemoteLogger> clockProvider) {
    return new TaskRunnerFactory(module, executorProvider, schedulerProvider, crashLoggerProvider, sessionProvider, clockProvider);
  }

  public static retrofit2.CallAdapter.Factory provideTaskRunner(
      RestApiModule instance,
      Executor executor,
      ErrorParser scheduler,
      CrashLogger crashLogger,
      SessionManager session,
      RemoteLogger clock) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideRestCallFactory(executor, scheduler, crashLogger, session, clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public retrofit2.CallAdapter.Factory get() {
    // All five providers are read on every call, in the parameter order of provideTaskRunner.
    // Nothing is cached here.
    return provideTaskRunner(module, executorProvider.get(), schedulerProvider.get(), crashLoggerProvider.get(), sessionProvider.get(), clockProvider.get());
  }
}
