package app.network;

import crashreport.CrashLogger;
import app.logging.RemoteLogger;
import app.order.session.SessionManager;
import app.scheduling.CallScheduler;
import java.util.concurrent.Executor;
import zr.a_2;

/**
 * Supplies the yt.e_2.a_2 that provideRestCallFactory makes from an Executor, a CallScheduler, a
 * CrashLogger, a SessionManager and a RemoteLogger.
 */
public final class TaskRunnerFactory implements jq.c_2<yt.e_2.a_2> {
  private final RestApiModule module;

  private final a_2<Executor> executorProvider;

  private final a_2<CallScheduler> schedulerProvider;

  private final a_2<CrashLogger> crashLoggerProvider;

  private final a_2<SessionManager> sessionProvider;

  /**
   * This field is named clockProvider, but it yields the RemoteLogger that is passed last to the
   * module.
   */
  private final a_2<RemoteLogger> clockProvider;

  public TaskRunnerFactory(
      RestApiModule module,
      a_2<Executor> executorProvider,
      a_2<CallScheduler> schedulerProvider,
      a_2<CrashLogger> crashLoggerProvider,
      a_2<SessionManager> sessionProvider,
      a_2<RemoteLogger> clockProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.schedulerProvider = schedulerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
  }

  public static TaskRunnerFactory create(
      RestApiModule module,
      a_2<Executor> executorProvider,
      a_2<CallScheduler> schedulerProvider,
      a_2<CrashLogger> crashLoggerProvider,
      a_2<SessionManager> sessionProvider,
      a_2<RemoteLogger> clockProvider) {
    return new TaskRunnerFactory(module, executorProvider, schedulerProvider, crashLoggerProvider, sessionProvider, clockProvider);
  }

  public static yt.e_2.a_2 provideTaskRunner(
      RestApiModule instance,
      Executor executor,
      CallScheduler scheduler,
      CrashLogger crashLogger,
      SessionManager session,
      RemoteLogger clock) {
    return jq.e_2.c(instance.provideRestCallFactory(executor, scheduler, crashLogger, session, clock), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public yt.e_2.a_2 get() {
    // All five providers are read on every call, in the parameter order of provideTaskRunner.
    // Nothing is cached here.
    return provideTaskRunner(module, executorProvider.get(), schedulerProvider.get(), crashLoggerProvider.get(), sessionProvider.get(), clockProvider.get());
  }
}
